/*
 * Collects an alert value and a radio choice from fra_alr and sends them to the host activity as a
 * comma-separated command starting with 4. Each of the four buttons gets an IntervalClickListener
 * with its own code from 0 to 3. sendPriceRequest(type) builds the command from the radio state
 * and the typed value. The host must be both a DataBox and a MainActivity, because the callback is
 * cast to each in turn.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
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
import fragment.BaseFragment
import app.main.callbacks.DataBox

class AlarmFragment : BaseFragment() {

    @get:JvmName("getSavedContext") lateinit var context: Context
    var callback: DataBox? = null
    lateinit var radioSell: RadioButton
    lateinit var valueInput: TextInputEditText
    lateinit var btnPrice: Button
    lateinit var btnAPips: Button
    lateinit var btnIPips: Button
    lateinit var btnCurr: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        callback = requireActivity() as DataBox
        return inflater.inflate(R.layout.fra_alr, container, false)
    }

    override fun onViewCreated(view: View) {
        val group: RadioGroup = view.findViewById(R.id.radioAlert)
        radioSell = view.findViewById(R.id.rbSL)
        val button: RadioButton = view.findViewById(R.id.rbTP)
        valueInput = view.findViewById(R.id.inputPR)
        btnPrice = view.findViewById(R.id.btnPrice)
        btnAPips = view.findViewById(R.id.btnAPips)
        btnIPips = view.findViewById(R.id.btnIPips)
        btnCurr = view.findViewById(R.id.btnCurr)


        btnPrice.setOnClickListener(IntervalClickListener(this, 0))
        btnAPips.setOnClickListener(IntervalClickListener(this, 1))
        btnIPips.setOnClickListener(IntervalClickListener(this, 2))
        btnCurr.setOnClickListener(IntervalClickListener(this, 3))
    }

    fun sendPriceRequest(type: Int) {
        // The action is 1 only when rbSL is checked; a checked rbTP, or no selection at all, gives
        // 2.
        val action = if (radioSell.isChecked) 1 else 2
        val value = valueInput.text.toString()
        // Text that is empty, does not parse, or parses to zero is refused. For example "abc"
        // becomes 0.0 through the null fallback, and "0.00" is zero, so both show "Enter Value",
        // while "1.25" passes.
        if (value.isEmpty() || (value.toDoubleOrNull() ?: 0.0) == 0.0) {
            Toast.makeText(context, "Enter Value", Toast.LENGTH_SHORT).show()
            valueInput.requestFocus()
            return
        }
        // The value is sent exactly as typed, not as the parsed number. For example, type 1 with
        // rbSL checked and "01.50" typed gives "4,1,1,01.50".
        val cmd = "4,$type,$action,$value"
        (callback!! as MainActivity).sendCommand(cmd)
    }

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        retainInstance()
        // This context is what the validation toast in sendPriceRequest uses.
        context = requireContext()
    }
}
