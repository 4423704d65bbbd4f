/*
 * Drives a risk-based order form: a value field whose meaning is picked by a currency, percent or
 * volume toggle, a reward-ratio toggle, and six buy and sell buttons. onCreate keeps the context,
 * and onCreateView casts the host to DataBox and inflates the layout. onViewCreated binds the
 * views, loads riskType and riskRewardRatio through RestApi.getInputDefault, applies them to the
 * toggles, prefills the field and attaches the listeners. sendRiskOrder validates the field and
 * saves the typed value to PelroLiaPrefs under the key for the current mode. It then sends a
 * comma-separated order command through MainActivity.sendCommand.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import fragment.BaseFragment
import app.main.callbacks.DataBox
import app.pelrolia.api.RestApi
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RiskFragment : BaseFragment() {


    var dataBox: DataBox? = null
    lateinit var riskValueLayout: TextInputLayout
    lateinit var riskValueEdit: TextInputEditText
    lateinit var riskTypeToggle: MaterialButtonToggleGroup
    lateinit var riskCurrencyButton: MaterialButton
    lateinit var percentButton: MaterialButton

    lateinit var buyMarketButton: Button
    lateinit var buyStopButton: Button
    lateinit var buyLimitButton: Button
    lateinit var sellMarketButton: Button
    lateinit var sellStopButton: Button
    lateinit var sellLimitButton: Button

    lateinit var rrToggle: MaterialButtonToggleGroup
    lateinit var rrButton1: MaterialButton
    lateinit var rrButton2: MaterialButton
    lateinit var rrButton3: MaterialButton
    lateinit var rrButton4: MaterialButton
    lateinit var rrButton5: MaterialButton

    /**
     * Mode codes are 1 for currency, 2 for percent and 3 for volume, matching the toggle mapping
     * in onViewCreated. The initial 2 is replaced there by the stored default.
     */
    @JvmField var riskType = 2
    /**
     * Codes 1 to 5 correspond to rrButton1 through rrButton5, and the value is sent unchanged as
     * the rr field.
     */
    @JvmField var riskRewardRatio = 3

    /**
     * Filled in onCreate and used by onViewCreated and sendRiskOrder for preference reads, writes
     * and the toast, so neither of them may run before onCreate.
     */
    @get:JvmName("getSavedContext") lateinit var context: android.content.Context


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        dataBox = requireActivity() as DataBox
        return inflater.inflate(R.layout.fragment_risk, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        context = requireContext()

    }

    override fun onViewCreated(view: View) {
        riskValueLayout = view.findViewById(R.id.riskValueLayout)
        riskValueEdit = view.findViewById(R.id.riskValueEdit)

        riskTypeToggle = view.findViewById(R.id.riskTypeToggle)
        riskCurrencyButton = view.findViewById(R.id.riskCurrencyButton)
        percentButton = view.findViewById(R.id.percentButton)
        val volumeButton = view.findViewById<MaterialButton>(R.id.volumeButton)

        buyMarketButton = view.findViewById(R.id.buyMarketButton)
        buyStopButton = view.findViewById(R.id.buyStopButton)
        buyLimitButton = view.findViewById(R.id.buyLimitButton)
        sellMarketButton = view.findViewById(R.id.sellMarketButton)
        sellStopButton = view.findViewById(R.id.sellStopButton)
        sellLimitButton = view.findViewById(R.id.sellLimitButton)

        rrToggle = view.findViewById(R.id.rrToggle)
        rrButton1 = view.findViewById(R.id.rrButton1)
        rrButton2 = view.findViewById(R.id.rrButton2)
        rrButton3 = view.findViewById(R.id.rrButton3)
        rrButton4 = view.findViewById(R.id.rrButton4)
        rrButton5 = view.findViewById(R.id.rrButton5)

        riskType = RestApi.getInputDefault(context,"inp_risk_type")
        riskRewardRatio = RestApi.getInputDefault(context,"inp_risk_reward_ratio")
        // The listeners are attached before the stored selection is applied below, so the toggle
        // groups report that initial selection to them as well.
        rrToggle.addOnButtonCheckedListener(RiskToggleListener(this, 0))
        riskTypeToggle.addOnButtonCheckedListener(RiskToggleListener(this, 1))


        // A stored type outside 1 to 3 leaves no type button checked.
        if (riskType == 1) {
            riskTypeToggle.check(R.id.riskCurrencyButton)
        } else if (riskType == 2) {
            riskTypeToggle.check(R.id.percentButton)
        } else if (riskType == 3) {
            riskTypeToggle.check(R.id.volumeButton)
        }

        // Unlike the toggle mapping above, any type other than 1 or 2 falls to the volume branch.
        // A stored 4, for example, shows Risk Volume with the lot size while no toggle button is
        // checked.
        if (riskType == 1) {
            riskValueLayout.setHint("Risk Currency")
            // The currency value is read through RestApi, while percent and lot size come straight
            // from PelroLiaPrefs with defaults 1.0 and 0.01.
            riskValueEdit.text = toEditable(RestApi.getInputDefault(requireContext(), "inp_risk_currency").toString() )
        }
        else if(riskType == 2) {
            riskValueLayout.setHint("Risk Percent")
            val prefs =
                requireContext().getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE)
            riskValueEdit.text = toEditable(prefs.getFloat("inp_risk_percent", 1.0f).toString() )
        }
        else{
            riskValueLayout.setHint("Risk Volume")
            val prefs =
                requireContext().getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE)
            riskValueEdit.text = toEditable(prefs.getFloat("inp_risk_lot_size", 0.01f).toString() )
        }

        // A ratio outside 1 to 5 leaves every ratio button unchecked, yet riskRewardRatio keeps
        // that value and it is still sent.
        if (riskRewardRatio == 1) rrButton1.isChecked = true
        else if (riskRewardRatio == 2) rrButton2.isChecked = true
        else if (riskRewardRatio == 3) rrButton3.isChecked = true
        else if (riskRewardRatio == 4) rrButton4.isChecked = true
        else if (riskRewardRatio == 5) rrButton5.isChecked = true

        // Order-type codes are buy market 0, buy limit 1, buy stop 2, sell market 3, sell limit 4
        // and sell stop 5. The fields are declared with stop before limit, but the codes follow
        // these lines.
        buyMarketButton.setOnClickListener(OptionClickListener(this, 0))
        buyLimitButton.setOnClickListener(OptionClickListener(this, 1))
        buyStopButton.setOnClickListener(OptionClickListener(this, 2))

        sellMarketButton.setOnClickListener(OptionClickListener(this, 3))
        sellLimitButton.setOnClickListener(OptionClickListener(this, 4))
        sellStopButton.setOnClickListener(OptionClickListener(this, 5))

    }

    /**
     * type is the order-type code placed in the command. An empty field, text that does not parse
     * (null falls back to 0.0) or any value equal to zero, such as 0.00, only shows a toast.
     * Negative numbers pass the check.
     */
    fun sendRiskOrder(type: Int) {
        if (riskValueEdit.length() == 0 || (riskValueEdit.text.toString().toDoubleOrNull() ?: 0.0) == 0.0
        ) {
            Toast.makeText(context, "Enter Value", Toast.LENGTH_SHORT).show()
        } else {

            // The raw text goes into the command, not a re-formatted number, so 1.50 is sent as
            // 1.50.
            val riskValue = riskValueEdit.text.toString()
            // Both distances are re-read on every send, so a changed default takes effect on the
            // next order.
            val orderDistance = RestApi.getInputDefault(context, "inp_risk_order_distance")
            val slDistance = RestApi.getInputDefault(context, "inp_risk_sl_distance")
            if(riskType == 1) {
                // The stored default is whole units, so "10.5" is saved as 10 and sent as typed.
                val riskCurrency = riskValue.toDouble().toInt()
                context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE).edit()
                    .putInt("inp_risk_currency", riskCurrency)
                    .apply()
            }
            else{
                // Outside currency mode, the preference key is chosen by percentButton rather than
                // by riskType, so the two must agree for the value to be stored under the right
                // key.
                if(percentButton.isChecked ) {
                    val riskPercent = riskValue.toFloat()
                    context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE).edit()
                        .putFloat("inp_risk_percent", riskPercent)
                        .apply()
                }
                else{
                    val riskLotSize = riskValue.toFloat()
                    context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE).edit()
                        .putFloat("inp_risk_lot_size", riskLotSize)
                        .apply()
                }
            }
            // With riskType 2, type 3, riskRewardRatio 3, text 1.5 and distances 20 and 50, the
            // command is 1,2,3,3,1.5,20,50.
            val sizeType = riskType
            // Command format: 1,<sizeType>,<orderType>,<rr>,<riskValue>,<orderDistance>,<slDistance>
            val command =
                "1,$sizeType,$type,$riskRewardRatio,$riskValue,$orderDistance,$slDistance"

            (dataBox!! as MainActivity).sendCommand(command)
        }

    }



    companion object{
        /**
         * In Kotlin, EditText.text is typed as Editable, so a String cannot be assigned to it
         * directly. This wraps the string with the platform factory so it can be assigned to
         * riskValueEdit.
         */
        @JvmStatic fun toEditable(value: String): Editable {
            val factory = Editable.Factory.getInstance()
            return factory.newEditable(value)
        }
    }



}
