/*
 * Builds a timed order from activity_timer and sends it to the host activity as a command string
 * starting with 8. The six order buttons get SelectTimeClickListener codes 1 to 6, the time button
 * gets code 0, and the side radio group gets a RadioSelectionListener created with 5.
 * sendOrder(type) first checks that selectedTime is non-zero and that the volume is a non-zero
 * number. For types 2, 3, 5 and 6 it also requires a non-zero distance, then joins all fields into
 * one command. The host must implement DataBox and also be a MainActivity for the send to succeed.
 */
package app.fragments

import android.content.Context
import android.icu.util.Calendar
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fragment.BaseFragment
import app.main.callbacks.DataBox
import app.main.callbacks.RadioSelectionListener

class TimerFragment : BaseFragment() {

    @get:JvmName("getSavedContext") lateinit var context: Context
    var callback: DataBox? = null
    lateinit var sideGroup: RadioGroup
    lateinit var radioBuy: RadioButton
    lateinit var btnSelectTime: Button
    lateinit var inputLayout: TextInputLayout
    lateinit var distanceInput: TextInputEditText
    lateinit var volumeInput: TextInputEditText
    lateinit var stopLossInput: TextInputEditText
    lateinit var takeProfitInput: TextInputEditText
    lateinit var btnBuyMarket: Button
    lateinit var btnBuyStop: Button
    lateinit var btnBuyLimit: Button
    lateinit var btnSellMarket: Button
    lateinit var btnSellStop: Button
    lateinit var btnSellLimit: Button
    /**
     * The value 0 means no time has been chosen, and sendOrder refuses to send while it is still
     * 0.
     */
    var selectedTime: Long = 0
    val now: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        callback = requireActivity() as DataBox
        return inflater.inflate(R.layout.activity_timer, container, false)
    }

    override fun onViewCreated(view: View) {
        sideGroup = view.findViewById(R.id.radioSell)
        radioBuy = view.findViewById(R.id.rbBuy)
        val rbSell = view.findViewById<RadioButton>(R.id.rbSell)
        btnSelectTime = view.findViewById(R.id.selectTime)
        inputLayout = view.findViewById(R.id.edDistance)
        distanceInput = view.findViewById(R.id.inputDis)
        volumeInput = view.findViewById(R.id.inputVol)
        stopLossInput = view.findViewById(R.id.inputSL)
        takeProfitInput = view.findViewById(R.id.inputTP)
        btnBuyMarket = view.findViewById(R.id.btnBM)
        btnBuyStop = view.findViewById(R.id.btnBS)
        btnBuyLimit = view.findViewById(R.id.btnBL)
        btnSellMarket = view.findViewById(R.id.btnSM)
        btnSellStop = view.findViewById(R.id.btnSS)
        btnSellLimit = view.findViewById(R.id.btnSL)


        // Codes by button: buy market 1, buy limit 2, buy stop 3, sell market 4, sell limit 5,
        // sell stop 6. sendOrder treats 2, 3, 5 and 6 as needing a distance.
        btnBuyMarket.setOnClickListener(SelectTimeClickListener(this, 1))
        btnBuyLimit.setOnClickListener(SelectTimeClickListener(this, 2))
        btnBuyStop.setOnClickListener(SelectTimeClickListener(this, 3))
        btnSellMarket.setOnClickListener(SelectTimeClickListener(this, 4))
        btnSellLimit.setOnClickListener(SelectTimeClickListener(this, 5))
        btnSellStop.setOnClickListener(SelectTimeClickListener(this, 6))
        sideGroup.setOnCheckedChangeListener(RadioSelectionListener(5, this))
        btnSelectTime.setOnClickListener(SelectTimeClickListener(this, 0))
    }

    fun sendOrder(type: Int) {
        if (selectedTime == 0L) {
            Toast.makeText(context, "Select Time", Toast.LENGTH_SHORT).show()
            return
        }
        // length() == 0 catches empty input before parsing. Text such as "0" or "x" parses to 0.0
        // and is refused too.
        if (volumeInput.length() == 0 || (volumeInput.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
            Toast.makeText(context, "Enter Volume", Toast.LENGTH_SHORT).show()
            return
        }
        // Types 1 and 4 skip the distance check, so for them the distance field may be empty and
        // is sent as an empty field.
        if (type == 2 || type == 3) {
            if (distanceInput.length() == 0 || (distanceInput.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                Toast.makeText(context, "Enter Distance Pips", Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (type == 5 || type == 6) {
            if (distanceInput.length() == 0 || (distanceInput.text.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                Toast.makeText(context, "Enter Distance Pips", Toast.LENGTH_SHORT).show()
                return
            }
        }

        val volume = volumeInput.text.toString()
        val distancePips = distanceInput.text.toString()
        // Stop loss and take profit are not validated, so empty inputs leave nothing between their
        // commas. takeProfit is an Editable, and the string template converts it with toString.
        val stopLoss = stopLossInput.text.toString()
        val takeProfit = takeProfitInput.text
        // Example: type 2 with volume "0.1", distance "20", empty stop loss, take profit "50" and
        // selectedTime 12345 gives "8,2,0.1,20,,50,12345".
        val cmd = "8,$type,$volume,$distancePips,$stopLoss,$takeProfit,$selectedTime"

        // The full command is logged at debug level under the tag "kestrel" before it is sent.
        Log.d("kestrel", cmd)
        (callback!! as MainActivity).sendCommand(cmd)
    }


    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        retainInstance()
        // Set once here, before any view exists, and used for every toast in sendOrder.
        context = requireContext()
    }

}
