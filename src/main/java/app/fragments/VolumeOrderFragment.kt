/*
 * Shows twelve buy and sell buttons in three numbered groups plus volume and pips-gap fields, and
 * turns a request into a "9,..." command for the hosting activity. Each button gets a
 * DateRangeClickListener with this fragment and an index. sendVolumeOrder reads both fields at the
 * moment it is called. It refuses to send a buy or sell whose volume is empty or zero and shows a
 * short toast instead; otherwise it passes the text to MainActivity.sendCommand. The context comes
 * from onCreate, the host from onCreateView and the fields from onViewCreated, so sending needs
 * all three.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import fragment.BaseFragment
import app.main.callbacks.DataBox

class VolumeOrderFragment : BaseFragment() {
    
    /**
     * The getter is renamed to getSavedContext so it does not clash with the inherited
     * getContext(). The toast in sendVolumeOrder uses this saved value.
     */
    @get:JvmName("getSavedContext") lateinit var context: Context
    var host: DataBox? = null
    @JvmField val buyType=1
    @JvmField val sellType=2

    lateinit var btnTopBuy0:   MaterialButton
    lateinit var btnTopSell0:  MaterialButton
    lateinit var btnBtmBuy0:   MaterialButton
    lateinit var btnBtmSell0:  MaterialButton
    lateinit var btnTopBuy1:   MaterialButton
    lateinit var btnTopSell1:  MaterialButton
    lateinit var btnBtmBuy1:   MaterialButton
    lateinit var btnBtmSell1:  MaterialButton
    lateinit var btnTopBuy2:   MaterialButton
    lateinit var btnTopSell2:  MaterialButton
    lateinit var btnBtmBuy2:   MaterialButton
    lateinit var btnBtmSell2:  MaterialButton

    lateinit var edtVolume: TextInputEditText
    lateinit var edtPipsGap: TextInputEditText

    // Buy and sell orders need a non-zero volume before the "9,..." command is sent
    fun sendVolumeOrder(volumeIndex:Int,verticalIndex:Int,horizontalIndex:Int) {
        val volume=edtVolume.text.toString()
        val pipsGap=edtPipsGap.text.toString()

        // Text that does not parse as a number counts as 0.0, so "abc", "", "0" and "0.00" all
        // stop a buy or sell, while "0.5" passes. With horizontalIndex 0 or 3 the volume is not
        // checked at all.
        if ((horizontalIndex==buyType || horizontalIndex==sellType) && (volume.isEmpty() || (volume.toDoubleOrNull() ?: 0.0)==0.0)) {
            // The return ends the call after the toast, so no command is sent.
            Toast.makeText(context, "Enter Volume", Toast.LENGTH_SHORT).show(); return
        }
        // Volume and gap go in exactly as typed. Indexes 0, 1, 1 with volume "0.5" and gap "20"
        // give "9,0,1,1,0.5,20", and an empty gap leaves a trailing comma.
        val finalString = "9,$volumeIndex,$verticalIndex,$horizontalIndex,$volume,$pipsGap"
        (host!! as MainActivity).sendCommand(finalString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        context=requireContext()

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        // The cast throws if the activity does not implement DataBox, and sendVolumeOrder later
        // also requires it to be a MainActivity.
        host=(requireActivity() as DataBox)
        return inflater.inflate(R.layout.fragment_volume, container, false)
    }

    override fun onViewCreated(view: View) {
        btnTopBuy0  = view.findViewById(R.id.btnTopBuy0)
        btnTopSell0 = view.findViewById(R.id.btnTopSell0)
        btnBtmBuy0  = view.findViewById(R.id.btnBtmBuy0)
        btnBtmSell0 = view.findViewById(R.id.btnBtmSell0)
        btnTopBuy1  = view.findViewById(R.id.btnTopBuy1)
        btnTopSell1 = view.findViewById(R.id.btnTopSell1)
        btnBtmBuy1  = view.findViewById(R.id.btnBtmBuy1)
        btnBtmSell1 = view.findViewById(R.id.btnBtmSell1)
        btnTopBuy2  = view.findViewById(R.id.btnTopBuy2)
        btnTopSell2 = view.findViewById(R.id.btnTopSell2)
        btnBtmBuy2  = view.findViewById(R.id.btnBtmBuy2)
        btnBtmSell2 = view.findViewById(R.id.btnBtmSell2)

        edtVolume   = view.findViewById(R.id.edtVolume)
        edtPipsGap  = view.findViewById(R.id.edtPipsGap)

        // The index layout matches the stop-loss screen: group 0 uses 0, 5, 6, 7, group 1 uses 8
        // to 11 and group 2 uses 1 to 4. The buy and sell buttons alternate within each group.
        btnTopBuy0.setOnClickListener(DateRangeClickListener(this,0))
        btnTopSell0.setOnClickListener(DateRangeClickListener(this,5))
        btnBtmBuy0.setOnClickListener(DateRangeClickListener(this,6))
        btnBtmSell0.setOnClickListener(DateRangeClickListener(this,7))

        btnTopBuy1.setOnClickListener(DateRangeClickListener(this,8))
        btnTopSell1.setOnClickListener(DateRangeClickListener(this,9))
        btnBtmBuy1.setOnClickListener(DateRangeClickListener(this,10))
        btnBtmSell1.setOnClickListener(DateRangeClickListener(this,11))

        btnTopBuy2.setOnClickListener(DateRangeClickListener(this,1))
        btnTopSell2.setOnClickListener(DateRangeClickListener(this,2))
        btnBtmBuy2.setOnClickListener(DateRangeClickListener(this,3))
        btnBtmSell2.setOnClickListener(DateRangeClickListener(this,4))


    }
}
