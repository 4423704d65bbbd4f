/*
 * Shows a grid of twelve stop-loss and take-profit buttons in three numbered groups plus a
 * pips-gap field, and builds a "10,..." command that is passed to the hosting activity. Each
 * button gets a QuantityClickListener with this fragment and an index. sendStopOrder reads the
 * field at the moment it is called, so the command carries whatever is typed then. host is set in
 * onCreateView and edtPipsGap in onViewCreated, so sendStopOrder needs both to have run.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import fragment.BaseFragment
import app.main.callbacks.DataBox

class StopLossFragment : BaseFragment() {
    
    /**
     * Nullable and filled in onCreateView. When sending, it is forced with !! and cast to
     * MainActivity, so a call before that point, or under an activity that is not MainActivity,
     * throws.
     */
    var host: DataBox? = null
    val typeNeg=1
    val typePos=2

    lateinit var btnTopSL0:    MaterialButton
    lateinit var btnTopTP0:    MaterialButton
    lateinit var btnBtmSL0:    MaterialButton
    lateinit var btnBtmTP0:    MaterialButton
    lateinit var btnTopSL1:    MaterialButton
    lateinit var btnTopTP1:    MaterialButton
    lateinit var btnBtmSL1:    MaterialButton
    lateinit var btnBtmTP1:    MaterialButton
    lateinit var btnTopSL2:    MaterialButton
    lateinit var btnTopTP2:    MaterialButton
    lateinit var btnBtmSL2:    MaterialButton
    lateinit var btnBtmTP2:    MaterialButton
    lateinit var edtPipsGap:  TextInputEditText

    // Sends the "10,..." command with the current pips gap
    fun sendStopOrder(volumeIndex:Int,verticalIndex:Int,horizontalIndex:Int) {
        // The field text is inserted without validation. Indexes 0, 1, 2 with gap "15" give
        // "10,0,1,2,15", and the same indexes with an empty field give "10,0,1,2," with a trailing
        // comma.
        val finalString = "10,$volumeIndex,$verticalIndex,$horizontalIndex,${edtPipsGap.text}"
        (host!! as MainActivity).sendCommand(finalString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        requireContext()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        host=(requireActivity() as DataBox)
        return inflater.inflate(R.layout.fragment_sl_tp, container, false)
    }

    override fun onViewCreated(view: View) {
        btnTopSL0  = view.findViewById(R.id.btnTopSL0)
        btnTopTP0  = view.findViewById(R.id.btnTopTP0)
        btnBtmSL0  = view.findViewById(R.id.btnBtmSL0)
        btnBtmTP0  = view.findViewById(R.id.btnBtmTP0)
        btnTopSL1  = view.findViewById(R.id.btnTopSL1)
        btnTopTP1  = view.findViewById(R.id.btnTopTP1)
        btnBtmSL1  = view.findViewById(R.id.btnBtmSL1)
        btnBtmTP1  = view.findViewById(R.id.btnBtmTP1)
        btnTopSL2  = view.findViewById(R.id.btnTopSL2)
        btnTopTP2  = view.findViewById(R.id.btnTopTP2)
        btnBtmSL2  = view.findViewById(R.id.btnBtmSL2)
        btnBtmTP2  = view.findViewById(R.id.btnBtmTP2)
        edtPipsGap  = view.findViewById(R.id.edtPipsGap)

        // Indexes do not follow button order: group 0 uses 0, 5, 6, 7, group 1 uses 8 to 11 and
        // group 2 uses 1 to 4. A new button needs an index that is not already in this set.
        btnTopSL0.setOnClickListener(QuantityClickListener(this,0))
        btnTopTP0.setOnClickListener(QuantityClickListener(this,5))
        btnBtmSL0.setOnClickListener(QuantityClickListener(this,6))
        btnBtmTP0.setOnClickListener(QuantityClickListener(this,7))

        btnTopSL1.setOnClickListener(QuantityClickListener(this,8))
        btnTopTP1.setOnClickListener(QuantityClickListener(this,9))
        btnBtmSL1.setOnClickListener(QuantityClickListener(this,10))
        btnBtmTP1.setOnClickListener(QuantityClickListener(this,11))

        btnTopSL2.setOnClickListener(QuantityClickListener(this,1))
        btnTopTP2.setOnClickListener(QuantityClickListener(this,2))
        btnBtmSL2.setOnClickListener(QuantityClickListener(this,3))
        btnBtmTP2.setOnClickListener(QuantityClickListener(this,4))
        
    }
}
