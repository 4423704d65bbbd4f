/*
 * Shows seven close-lots buttons, whose ids run from 20 to 80 in steps of 10, and gives each one
 * an OffsetClickListener that holds this fragment and an index from 0 to 6. sendCloseLots builds
 * the command text and hands it to the hosting activity. The host is stored in onCreateView, so
 * sending relies on the view having been created.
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

class CloseLotsFragment : BaseFragment() {
    /**
     * Set in onCreateView. sendCloseLots dereferences it with !! and casts it to MainActivity, so
     * it throws if it is called earlier or under another DataBox activity.
     */
    var host: DataBox? = null
    lateinit var btnCls20: MaterialButton
    lateinit var btnCls30: MaterialButton
    lateinit var btnCls40: MaterialButton
    lateinit var btnCls50: MaterialButton
    lateinit var btnCls60: MaterialButton
    lateinit var btnCls70: MaterialButton
    lateinit var btnCls80: MaterialButton

    // Sends the "13,<index>" close-lots command
    fun sendCloseLots(hpHeight:Int) {
        // The value is appended unchanged, e.g. 3 gives "13,3"; nothing here turns an index back
        // into the 20 to 80 steps shown on the buttons.
        val finalString = "13," + hpHeight
        (host!! as MainActivity).sendCommand(finalString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        retainInstance()
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        host=(requireActivity() as DataBox)
        return inflater.inflate(R.layout.fragment_close_lots, container, false)
    }

    override fun onViewCreated(view: View) {
        btnCls20 = view.findViewById(R.id.btnClose20)
        btnCls30 = view.findViewById(R.id.btnClose30)
        btnCls40 = view.findViewById(R.id.btnClose40)
        btnCls50 = view.findViewById(R.id.btnClose50)
        btnCls60 = view.findViewById(R.id.btnClose60)
        btnCls70 = view.findViewById(R.id.btnClose70)
        btnCls80 = view.findViewById(R.id.btnClose80)

        // Listener indexes are the positions of the buttons, from 20 → 0 up to 80 → 6, not the
        // numbers in their ids.
        btnCls20.setOnClickListener(OffsetClickListener(this, 0))
        btnCls30.setOnClickListener(OffsetClickListener(this, 1))
        btnCls40.setOnClickListener(OffsetClickListener(this, 2))
        btnCls50.setOnClickListener(OffsetClickListener(this, 3))
        btnCls60.setOnClickListener(OffsetClickListener(this, 4))
        btnCls70.setOnClickListener(OffsetClickListener(this, 5))
        btnCls80.setOnClickListener(OffsetClickListener(this, 6))
        }
}
