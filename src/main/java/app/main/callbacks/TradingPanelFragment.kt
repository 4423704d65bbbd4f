/*
 * Hosts a trading control panel that inflates its layout, binds about forty buttons to listener
 * objects, and turns trade requests into comma-separated command strings for the host activity.
 * The lifecycle sets things up in order: onCreate stores the context, onCreateView casts the
 * activity into dataBox and inflates the layout, and onViewCreated finds every button and attaches
 * listeners. Each listener gets the fragment itself plus an integer that identifies the button.
 * The send helpers build a string that starts with a numeric prefix and pass it to
 * MainActivity.sendCommand through dataBox, so they only work after onCreateView has run.
 */
package app.main.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.pelrolia.api.RestApi
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.button.MaterialButton
import androidx.fragment.app.Fragment

class TradingPanelFragment : Fragment() {

    /**
     * Stays null until onCreateView assigns it. Each send helper dereferences it with !!, so a
     * call made before the view is created throws NullPointerException.
     */
    var dataBox: DataBox? = null
    /**
     * This property shadows Fragment's own context property, and the JvmName gives its getter a
     * different JVM name so it does not clash with Fragment.getContext(). Reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    @get:JvmName("getSavedContext") lateinit var context: Context


    /**
     * All button fields are lateinit and are assigned only in onViewCreated. Reading any of them
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var btnChartBar: Button
    lateinit var btnReversePosition: Button
    lateinit var btnChartLevel: Button
    lateinit var btnChartVolume: Button
    lateinit var btnTradeHistory: Button
    /**
     * Typed as MaterialButton rather than Button, so the view with this id in the layout must be a
     * MaterialButton, or the lookup fails with ClassCastException.
     */
    lateinit var btnUpdatePipsValue: MaterialButton
    lateinit var btnExpRiskOrder: Button
    lateinit var btnEquityClose: Button
    lateinit var btnSetPriceAlarm: Button
    lateinit var btnSetTimeAlarm: Button
    lateinit var btnExpPlaceOrder: Button
    lateinit var btnExpMultiLayer: Button
    lateinit var btnExpAutoTrigger: Button
    lateinit var btnExpCloseCustom: Button
    lateinit var btnExpClosePercent: Button
    lateinit var btnExpSetPosSLTP: Button
    lateinit var btnExpSetOrdSLTP: Button
    lateinit var btnExpQuickSLTP: Button
    lateinit var btnTradeAtTime: Button
    lateinit var btnBarOrder: Button
    lateinit var btnBarSLTP: Button
    lateinit var btnClsAll: Button
    lateinit var btnAvgBE: Button
    lateinit var btnIndBE: Button
    lateinit var btnRemoveSLTP: Button
    lateinit var btnSos: Button
    lateinit var btnCancelOrder: Button
    lateinit var btnScalpBuyLimit: Button
    lateinit var btnScalpBuyMarket: Button
    lateinit var btnScalpBuyStop: Button
    lateinit var btnScalpSellLimit: Button
    lateinit var btnScalpSellMarket: Button
    lateinit var btnScalpSellStop: Button
    lateinit var btnBarSize: Button
    lateinit var btnStatistics: Button
    lateinit var btnDashboard: Button
    lateinit var btnOrderInfo: Button
    lateinit var btnPositionInfo: Button
    lateinit var btnCopyPos: Button
    lateinit var btnClearChart: Button


    /**
     * Builds a scalp order command with prefix 12, followed by the command id, lot size, stop
     * loss, take profit and order distance in that fixed order. For example, commandId 18 with the
     * default lot gives "12,18,0.01,<sl>,<tp>,<dist>", where the last three come from
     * RestApi.getInputDefault.
     */
    fun sendScalpSettings(commandId: Int) {
        // Uses requireContext() rather than the saved context field, so this throws
        // IllegalStateException if the fragment is detached when a button triggers it.
        val prefs = requireContext().getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE)
        // Falls back to 0.01f when no lot size has been stored. The Float is interpolated with its
        // default toString, so 0.01f becomes "0.01".
        val defLot = prefs.getFloat("inp_scalp_lot_size", 0.01f)
        val defSL = RestApi.getInputDefault(requireContext(), "inp_scalp_stop_loss")
        val defTP = RestApi.getInputDefault(requireContext(), "inp_scalp_take_profit")
        val defDist = RestApi.getInputDefault(requireContext(), "inp_scalp_order_distance")
        val command = "12,$commandId,$defLot,$defSL,$defTP,$defDist"
        (dataBox!! as MainActivity).sendCommand(command)
    }


    /**
     * Sends only the prefix 15 and the id. For example, commandId 7 produces "15,7".
     */
    fun sendTradeIndex(commandId: Int){
        val command = "15," + commandId // For simple commands, just send the ID
        (dataBox!! as MainActivity).sendCommand(command)
    }

    /**
     * Builds and sends exactly the same string as sendTradeIndex for the same id, so the receiver
     * cannot tell the two calls apart.
     */
    fun sendTradeIndexRetry(commandId: Int){
        val command = "15," + commandId // For simple commands, just send the ID
        (dataBox!! as MainActivity).sendCommand(command)
    }



    /**
     * Runs after onCreateView, so dataBox is already set by the time any listener attached here
     * can fire.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Find buttons
        btnClsAll = view.findViewById(R.id.btnClsAll)
        // Every id looked up here must exist in fragment_trading_panel.
        btnExpClosePercent = view.findViewById(R.id.btnExpClosePercent)
        btnCancelOrder = view.findViewById(R.id.btnCancelOrder)
        btnRemoveSLTP = view.findViewById(R.id.btnRemoveSLTP)
        btnAvgBE = view.findViewById(R.id.btnAvgBE)
        btnIndBE = view.findViewById(R.id.btnIndBE)
        btnSos = view.findViewById(R.id.btnSos)
        btnDashboard = view.findViewById(R.id.btnDashboard)
        btnBarSize = view.findViewById(R.id.btnBarSize)
        btnPositionInfo = view.findViewById(R.id.btnPositionInfo)
        btnOrderInfo = view.findViewById(R.id.btnOrderInfo)
        btnClearChart = view.findViewById(R.id.btnClearChart)
        btnCopyPos = view.findViewById(R.id.btnCopyPos)
        btnEquityClose = view.findViewById(R.id.btnEquityClose)
        btnTradeAtTime = view.findViewById(R.id.btnTradeAtTime)
        btnBarOrder = view.findViewById(R.id.btnBarOrder)
        btnBarSLTP = view.findViewById(R.id.btnBarSLTP)
        btnStatistics = view.findViewById(R.id.btnStatistics)
        btnScalpBuyLimit = view.findViewById(R.id.btnScalpBuyLimit)
        btnScalpBuyMarket = view.findViewById(R.id.btnScalpBuyMarket)
        btnScalpBuyStop = view.findViewById(R.id.btnScalpBuyStop)
        btnScalpSellLimit = view.findViewById(R.id.btnScalpSellLimit)
        btnScalpSellMarket = view.findViewById(R.id.btnScalpSellMarket)
        btnScalpSellStop = view.findViewById(R.id.btnScalpSellStop)
        btnExpRiskOrder = view.findViewById(R.id.btnExpRiskOrder)
        btnExpPlaceOrder = view.findViewById(R.id.btnExpPlaceOrder)
        btnExpMultiLayer = view.findViewById(R.id.btnExpMultiLayer)
        btnExpAutoTrigger = view.findViewById(R.id.btnExpAutoTrigger)
        btnExpCloseCustom = view.findViewById(R.id.btnExpCloseCustom)
        btnExpQuickSLTP = view.findViewById(R.id.btnExpQuickSLTP)
        btnExpSetPosSLTP = view.findViewById(R.id.btnExpSetPosSLTP)
        btnExpSetOrdSLTP = view.findViewById(R.id.btnExpSetOrdSLTP)
        btnSetTimeAlarm = view.findViewById(R.id.btnSetTimeAlarm)
        btnSetPriceAlarm = view.findViewById(R.id.btnSetPriceAlarm)
        btnUpdatePipsValue = view.findViewById(R.id.btnUpdatePipsValue)
        btnChartBar = view.findViewById(R.id.btnChartBar)
        btnReversePosition = view.findViewById(R.id.btnReversePosition)
        btnChartLevel = view.findViewById(R.id.btnChartLevel)
        btnChartVolume = view.findViewById(R.id.btnChartVolume)
        btnTradeHistory = view.findViewById(R.id.btnTradeHistory)


        // ButtonClickListener numbers in this method cover 0 through 29, and each number is used
        // by exactly one button.
        btnChartBar.setOnClickListener(ButtonClickListener(this, 0))
        btnReversePosition.setOnClickListener(ButtonClickListener(this, 2))
        btnChartLevel.setOnClickListener(ButtonClickListener(this, 4))

        btnTradeHistory.setOnClickListener(ButtonClickListener(this, 5))

        btnChartVolume.setOnClickListener(ButtonClickListener(this, 6))

        btnUpdatePipsValue.setOnClickListener(ButtonClickListener(this, 7))

        // Risk and Triggers
        btnExpRiskOrder.setOnClickListener(ButtonClickListener(this, 8))
        btnExpAutoTrigger.setOnClickListener(ButtonClickListener(this, 9))

        // Equity, Alarms
        btnEquityClose.setOnClickListener(ButtonClickListener(this, 10))
        btnSetPriceAlarm.setOnClickListener(ButtonClickListener(this, 11))
        btnSetTimeAlarm.setOnClickListener(ButtonClickListener(this, 12))

        btnExpMultiLayer.setOnClickListener(ButtonClickListener(this, 22))


        // Express trade buttons
        btnExpPlaceOrder.setOnClickListener(NavButtonClickListener(this, 1))
        btnExpSetOrdSLTP.setOnClickListener(NavButtonClickListener(this, 4))
        btnExpSetPosSLTP.setOnClickListener(NavButtonClickListener(this, 5))
        btnExpCloseCustom.setOnClickListener(NavButtonClickListener(this, 6))
        btnExpClosePercent.setOnClickListener(NavButtonClickListener(this, 7))
        btnExpQuickSLTP.setOnClickListener(NavButtonClickListener(this, 8))
        btnTradeAtTime.setOnClickListener(NavButtonClickListener(this, 9))

        // Bar order and bar SLTP take 1 and 3, the gaps left in the chart group above.
        btnBarOrder.setOnClickListener(ButtonClickListener(this, 1))
        btnBarSLTP.setOnClickListener(ButtonClickListener(this, 3))
        btnClsAll.setOnClickListener(ButtonClickListener(this, 13))

        btnCopyPos.setOnClickListener(ButtonClickListener(this, 24))
        btnStatistics.setOnClickListener(ButtonClickListener(this, 25))
        btnOrderInfo.setOnClickListener(ButtonClickListener(this, 26))
        btnPositionInfo.setOnClickListener(ButtonClickListener(this, 27))
        btnClearChart.setOnClickListener(ButtonClickListener(this, 28))
        btnBarSize.setOnClickListener(ButtonClickListener(this, 29))

        // Trade Management
        btnDashboard.setOnClickListener(NavButtonClickListener(this, 0))
        btnSos.setOnClickListener(NavButtonClickListener(this, 2))
        btnIndBE.setOnClickListener(NavButtonClickListener(this, 3))
        btnAvgBE.setOnClickListener(ButtonClickListener(this, 14))
        btnRemoveSLTP.setOnClickListener(ButtonClickListener(this, 15))
        btnCancelOrder.setOnClickListener(ButtonClickListener(this, 16))

        // Scalping Quick Orders
        btnScalpBuyLimit.setOnClickListener(ButtonClickListener(this, 17))
        btnScalpBuyMarket.setOnClickListener(ButtonClickListener(this, 18))
        btnScalpBuyStop.setOnClickListener(ButtonClickListener(this, 19))
        btnScalpSellLimit.setOnClickListener(ButtonClickListener(this, 20))
        btnScalpSellMarket.setOnClickListener(ButtonClickListener(this, 21))
        btnScalpSellStop.setOnClickListener(ButtonClickListener(this, 23))


        // These two buttons also have click listeners above (17 and 8). A long press reaches a
        // separate listener class, whose own numbering starts at 0.
        btnScalpBuyLimit.setOnLongClickListener(ButtonLongClickListener(this, 0))
        btnExpRiskOrder.setOnLongClickListener(ButtonLongClickListener(this, 1))
    }

    /**
     * Context is captured at creation so later code can use it without calling requireContext() again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so requireContext() returns the host here. The
        // stored reference stays set even if the fragment later detaches.
        context = requireContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws if the activity is not a DataBox. The send methods later cast the same
        // object to MainActivity, so it must satisfy both types.
        dataBox = activity as DataBox
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        return inflater.inflate(R.layout.fragment_trading_panel, container, false)
    }
}
