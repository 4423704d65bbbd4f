/*
 * Shows eight close buttons and turns a close request into a comma-separated command string that
 * is passed to the hosting activity's sendCommand. onCreateView stores the host, and onViewCreated
 * looks up the buttons and gives each one a StepClickListener built with this fragment and a fixed
 * index from 0 to 7, so sendCloseCommand must not run before onCreateView.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.button.MaterialButton
import fragment.BaseFragment
import app.main.callbacks.DataBox

class CloseFragment : BaseFragment() {
    /**
     * Null until onCreateView stores the activity. sendCloseCommand forces it with !! and casts it
     * to MainActivity, so a call before that point throws, and so does a host that implements
     * DataBox but is not MainActivity.
     */
    var host: DataBox? = null
    lateinit var btnClsTop: MaterialButton
    lateinit var btnClsBtm: MaterialButton
    lateinit var btnClsSell:MaterialButton
    lateinit var btnClsSellPlus :MaterialButton
    lateinit var btnClsSellMinus :MaterialButton
    lateinit var btnClsBuy:MaterialButton
    lateinit var btnClsBuyPlus :MaterialButton
    lateinit var btnClsBuyMinus :MaterialButton

    // Sends the "15,<rowIndex>" close command
    fun sendCloseCommand(rowIndex:Int){
        // The index is appended as plain decimal text with no range check, e.g. rowIndex 3 gives
        // "15,3".
        val finalString = "15," + rowIndex
        (host!! as MainActivity).sendCommand(finalString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        retainInstance()
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?): View {
        // The cast throws if the activity does not implement DataBox.
        host=(requireActivity() as DataBox)
        return inflater.inflate(R.layout.fragment_close, container, false)
    }

    override fun onViewCreated(view: View) {
        btnClsTop = view.findViewById(R.id.btnClsTop)
        btnClsBtm = view.findViewById(R.id.btnClsBtm)
        btnClsSell = view.findViewById(R.id.btnClsSell)
        btnClsSellPlus = view.findViewById(R.id.btnClsSellPlus)
        btnClsSellMinus = view.findViewById(R.id.btnClsSellMinus)
        btnClsBuy = view.findViewById(R.id.btnClsBuy)
        btnClsBuyPlus = view.findViewById(R.id.btnClsBuyPlus)
        btnClsBuyMinus = view.findViewById(R.id.btnClsBuyMinus)

        // The second argument is the only thing that tells these listeners apart: top gets 0,
        // bottom 1, sell 2 to 4 and buy 5 to 7, in the order the fields are declared.
        btnClsTop.setOnClickListener(StepClickListener(this,0))
        btnClsBtm.setOnClickListener(StepClickListener(this,1))
        btnClsSell.setOnClickListener(StepClickListener(this,2))
        btnClsSellPlus.setOnClickListener(StepClickListener(this,3))
        btnClsSellMinus.setOnClickListener(StepClickListener(this,4))
        btnClsBuy.setOnClickListener(StepClickListener(this,5))
        btnClsBuyPlus.setOnClickListener(StepClickListener(this,6))
        btnClsBuyMinus.setOnClickListener(StepClickListener(this,7))
    }
}
