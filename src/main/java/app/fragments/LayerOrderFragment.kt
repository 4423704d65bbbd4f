/*
 * Collects parameters for a layered order, checks them, and sends them to the host activity as one
 * comma-separated command string. onCreateView casts the activity to DataBox. onViewCreated binds
 * the views, puts a RadioSelectionListener on the mode group, and attaches four LevelClickListener
 * instances, each given this fragment and a type code from 0 to 3. placeLayerOrder reads the field
 * text at call time. It therefore relies on onViewCreated having bound every field and on onCreate
 * having stored the context its toasts use.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import app.main.callbacks.RadioSelectionListener
import app.main.callbacks.DataBox
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fragment.BaseFragment

class LayerOrderFragment : BaseFragment() {

    lateinit var layoutLot: TextInputLayout
    lateinit var edtLayerLot: TextInputEditText
    lateinit var edtLayerGap: TextInputEditText
    lateinit var edtLayerCount: TextInputEditText
    lateinit var edtLayerPrice: TextInputEditText
    lateinit var edtLayerMultiple: TextInputEditText
    lateinit var radioGroupLayer: RadioGroup
    lateinit var radioGrpLayerNorm: RadioButton
    lateinit var radioLayerAlt: RadioButton
    lateinit var btnLayerBuyStp: Button
    lateinit var btnLayerBuyLmt: Button
    lateinit var btnLayerSelStp: Button
    lateinit var btnLayerSelLmt: Button

    var dataBox: DataBox? = null
    /**
     * Emitted under the JVM name getSavedContext, so the getter does not take the name getContext.
     */
    @get:JvmName("getSavedContext") lateinit var context: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        dataBox = requireActivity() as DataBox
        return inflater.inflate(R.layout.fragment_layering, container, false)
    }

    override fun onViewCreated(view: View) {
        layoutLot = view.findViewById(R.id.layout_lot)
        edtLayerLot = view.findViewById(R.id.edt_layer_lot)
        edtLayerGap = view.findViewById(R.id.edt_layer_gap)
        edtLayerCount = view.findViewById(R.id.edt_layer_count)
        edtLayerPrice = view.findViewById(R.id.edt_layer_price)
        edtLayerMultiple = view.findViewById(R.id.edt_layer_multiple)
        radioGroupLayer = view.findViewById(R.id.radio_group_layer)
        radioGrpLayerNorm = view.findViewById(R.id.radio_layer_norm)
        radioLayerAlt = view.findViewById(R.id.radio_layer_alt)
        btnLayerBuyStp = view.findViewById(R.id.btn_layer_buy_stp)
        btnLayerBuyLmt = view.findViewById(R.id.btn_layer_buy_lmt)
        btnLayerSelStp = view.findViewById(R.id.btn_layer_sell_stp)
        btnLayerSelLmt = view.findViewById(R.id.btn_layer_sell_lmt)
        radioGroupLayer.setOnCheckedChangeListener(RadioSelectionListener(3, this))
        btnLayerBuyLmt.setOnClickListener(LevelClickListener(this, 0))
        btnLayerBuyStp.setOnClickListener(LevelClickListener(this, 1))
        btnLayerSelLmt.setOnClickListener(LevelClickListener(this, 2))
        btnLayerSelStp.setOnClickListener(LevelClickListener(this, 3))
    }

    /**
     * Checks lot, gap and count in that order, then the multiple when rounds is 2. It stops at the
     * first failure with a toast and focus on that field. A field passes only if it is non-empty
     * and parses to a nonzero double: "abc" becomes null, then 0.0, and is rejected, as is "0.00",
     * while "-3" passes. Price is never checked and is sent as typed, even when empty.
     */
    fun placeLayerOrder(type: Int) {
        // Normal mode gives 1 round. Any other state, including neither button checked, gives 2
        // and makes the multiple field mandatory.
        val rounds = if (radioGrpLayerNorm.isChecked) 1 else 2
        if (0 != edtLayerLot.length() && 0.0 != (edtLayerLot.text.toString().toDoubleOrNull() ?: 0.0)) {
            if (0 != edtLayerGap.length() && 0.0 != (edtLayerGap.text.toString().toDoubleOrNull() ?: 0.0)) {
                if (0 != edtLayerCount.length() && 0.0 != (edtLayerCount.text.toString()
                        .toDoubleOrNull() ?: 0.0)
                ) {
                    if (2 == rounds) {
                        if (!(0 != edtLayerMultiple.length() && 0.0 != (edtLayerMultiple.text.toString()
                                .toDoubleOrNull() ?: 0.0))
                        ) {
                            Toast.makeText(context, "Multiply By value is missing",
                                    Toast.LENGTH_SHORT)
                                    .show()
                            edtLayerMultiple.requestFocus()
                            return
                        }
                    }

                    // With rounds 1, type 0, lot 0.1, gap 20, count 5 and empty price and
                    // multiple, the message is "5,1,0,0.1,20,5,,". The multiple text is appended
                    // even in normal mode, so an empty field leaves a trailing empty value.
                    val lot = edtLayerLot.text.toString()
                    val gap = edtLayerGap.text.toString()
                    val count = edtLayerCount.text.toString()
                    val price = edtLayerPrice.text.toString()
                    // Command: 5,rounds,type,lot,gap,count,price,multiple
                    val msg = StringBuilder()
                            .append("5")
                            .append(",")
                            .append(rounds).append(",")
                            .append(type).append(",")
                            .append(lot).append(",")
                            .append(gap).append(",")
                            .append(count).append(",")
                            .append(price).append(",")
                            .append(edtLayerMultiple.text).toString()
                    // The message is logged before it is sent. The dataBox cast to MainActivity
                    // throws if the host is some other DataBox implementation.
                    Log.d("jdoe", msg.toString())
                    (dataBox!! as MainActivity).sendCommand(msg)
                } else {
                    Toast.makeText(context, "Layer Count Missing", Toast.LENGTH_SHORT).show()
                    edtLayerCount.requestFocus()
                }
            } else {
                Toast.makeText(context, "Layer Gap Missing", Toast.LENGTH_SHORT).show()
                edtLayerGap.requestFocus()
            }
        } else {
            Toast.makeText(context, "Lot Missing", Toast.LENGTH_SHORT).show()
            edtLayerLot.requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        // Stored here because the toasts in placeLayerOrder read this property.
        context = requireContext()
    }
}
