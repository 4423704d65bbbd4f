/*
 * Collects volume, price, stop loss and take profit for a single order and sends them to the host
 * activity as one comma-separated command. onViewCreated binds the views and attaches a
 * RadioSelectionListener with code 4 to the mode group. It also gives each of six buttons a
 * StepClickListener2 with this fragment and a code from 0 to 5, and prefills volume from shared
 * preferences. placeOrder reads the fields at call time, so it needs onViewCreated to have bound
 * them and onCreate to have stored the context.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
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

class OrderFragment : BaseFragment() {
    lateinit var layoutOrder: TextInputLayout
    lateinit var edtPrice: TextInputEditText
    lateinit var edtVolume: TextInputEditText
    lateinit var edtStopLoss: TextInputEditText
    lateinit var edtTakeProfit: TextInputEditText
    lateinit var btnBuyMkt: Button
    lateinit var btnBuyStp: Button
    lateinit var btnBuyLmt: Button
    lateinit var btnSelMkt: Button
    lateinit var btnSelStp: Button
    lateinit var btnSelLmt: Button
    lateinit var radioGroup: RadioGroup
    lateinit var radioMarket: RadioButton
    lateinit var radioPending: RadioButton
    var dataBox: DataBox? = null

    /**
     * The getter is emitted under the JVM name getSavedContext, so it does not take the name
     * getContext.
     */
    @get:JvmName("getSavedContext") lateinit var context: Context

    override fun onCreateView(
        inflater: LayoutInflater,
            container: ViewGroup?,
    ): View? {
        // Throws ClassCastException if the host activity is not a DataBox. placeOrder later casts
        // it further to MainActivity.
        dataBox = requireActivity() as DataBox
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onViewCreated(view: View) {
        val layoutVolume: TextInputLayout = view.findViewById(R.id.layout_volume)
        layoutOrder = view.findViewById(R.id.layout_order)
        edtPrice = view.findViewById(R.id.edt_price)
        edtVolume = view.findViewById(R.id.edt_volume)
        edtStopLoss = view.findViewById(R.id.edt_stop_loss)
        edtTakeProfit = view.findViewById(R.id.edt_take_profit)
        btnBuyMkt = view.findViewById(R.id.btn_buy_market)
        btnBuyStp = view.findViewById(R.id.btn_buy_stop)
        btnBuyLmt = view.findViewById(R.id.btn_buy_limit)
        btnSelMkt = view.findViewById(R.id.btn_sell_market)
        btnSelStp = view.findViewById(R.id.btn_sell_stop)
        btnSelLmt = view.findViewById(R.id.btn_sell_limit)
        radioGroup = view.findViewById(R.id.radio_group)
        radioMarket = view.findViewById(R.id.radio_market)
        radioPending = view.findViewById(R.id.radio_pending)
        radioGroup.setOnCheckedChangeListener(RadioSelectionListener(4, this))
        // Pending is checked after the group listener is attached, so that listener is invoked for
        // this default.
        radioMarket.isChecked = false
        radioPending.isChecked = true
        btnBuyMkt.setOnClickListener(StepClickListener2(this, 0))
        btnBuyLmt.setOnClickListener(StepClickListener2(this, 1))
        btnBuyStp.setOnClickListener(StepClickListener2(this, 2))
        btnSelMkt.setOnClickListener(StepClickListener2(this, 3))
        btnSelLmt.setOnClickListener(StepClickListener2(this, 4))
        btnSelStp.setOnClickListener(StepClickListener2(this, 5))
        // Reads the context stored in onCreate. The volume field is overwritten with the saved
        // float on every view creation, and a missing key gives 0.01f, shown as "0.01".
        val preferences =
                context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE)
        edtVolume.text = Editable.Factory.getInstance().newEditable(preferences.getFloat("inp_risk_lot_size",
                0.01f).toString())
    }

    /**
     * Volume must be non-empty and parse to a nonzero double, so "abc" and "0" both count as
     * missing. Only codes 2, 3, 5 and 6 also require such a price. Other codes send the price text
     * as typed, even when empty. Stop loss and take profit are never checked.
     */
    fun placeOrder(cmdCode: Int) {
        if (0 != edtVolume.length() && 0.0 != (edtVolume.text.toString().toDoubleOrNull() ?: 0.0)) {
            // Pending order types need a price
            if (cmdCode == 2 ||
                            cmdCode == 3 ||
                            cmdCode == 5 || cmdCode == 6
            ) {
                if (!(0 != edtPrice.length() && 0.0 != (edtPrice.text.toString().toDoubleOrNull() ?: 0.0))) {
                    Toast.makeText(context, "Enter Price", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            // For code 0, volume 0.01 and empty price, stop loss and take profit, the message is
            // "2,0,0.01,,,".
            val vol = edtVolume.text.toString()
            val price = edtPrice.text.toString()
            val sl = edtStopLoss.text.toString()
            val tp = edtTakeProfit.text.toString()
            // Command: 2,code,volume,price,stopLoss,takeProfit
            val msg = StringBuilder()
                    .append("2")
                    .append(",")
                    .append(cmdCode).append(",")
                    .append(vol).append(",")
                    .append(price).append(",")
                    .append(sl).append(",")
                    .append(tp).toString()

            (dataBox!! as MainActivity).sendCommand(msg)
        } else {
            Toast.makeText(context, "Enter Volume", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        context = requireContext()
    }
}
