package app.fragments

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

/**
 * Sets the stop loss or take profit of pending orders: reads a value and sends it to the host as a
 * command whose first field is 3. The two buttons pass 0 and 1 to PanelToggleListener, which sends
 * type 1 (SL) or 2 (TP).
 */
class OrderFragment2 : BaseFragment() {

    var callback: DataBox? = null
    lateinit var edtValue: TextInputEditText
    lateinit var btnSetSL: MaterialButton
    lateinit var btnSetTP: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // The host must implement DataBox; sending additionally needs it to be MainActivity.
        callback = requireActivity() as DataBox
        return inflater.inflate(R.layout.fragment_ord_sltp, container, false)
    }

    override fun onViewCreated(view: View) {
        edtValue = view.findViewById(R.id.edtValue)
        btnSetSL = view.findViewById(R.id.btnSetSL)
        btnSetTP = view.findViewById(R.id.btnSetTP)

        btnSetSL.setOnClickListener(PanelToggleListener(this, 0))
        btnSetTP.setOnClickListener(PanelToggleListener(this, 1))
    }

    fun sendOrder(type: Int) {
        val value = edtValue.text.toString()
        if (value.isEmpty() || (value.toDoubleOrNull() ?: 0.0) == 0.0) {
            Toast.makeText(requireContext(), "Enter Value", Toast.LENGTH_SHORT).show()
            edtValue.requestFocus()
            return
        }
        // The raw text is sent, not the parsed number: type 2 and "1.2345" give "3,2,1.2345".
        val cmd = "3,$type,$value"
        (callback!! as MainActivity).sendCommand(cmd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
    }
}
