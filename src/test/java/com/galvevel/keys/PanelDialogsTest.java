/*
 * Robolectric tests for MainActivity's form dialogs. Each form is opened from its panel button,
 * fields are typed and a button is clicked. The test then checks either the exact command received
 * or, through refuses, that a toast appeared and nothing was sent. Setup logs in, pairs a computer
 * and sets the default zone to Asia/Kolkata, and teardown restores the zone captured when the test
 * object was made. Times are entered through pickTime, and assertSentClock turns the sent millis
 * back into a clock time. Settings forms opened by long clicks are checked against what they store
 * in PelroLiaPrefs.
 */
package com.galvevel.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragments.AlarmEditFragment;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import timepicker.TimePickerDialogFragment;

/**
 * The panel's form dialogs send what was entered, and refuse incomplete input. Native
 * graphics: under the legacy shadows each AM/PM toggle's outline path takes up to a minute. A zone
 * away from UTC makes the time commands' zone offset show.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanelDialogsTest extends AppTestBase {
    private MainActivity main;
    /**
     * JUnit builds a new test object for each test, so this holds the host zone from before
     * openPanel changes it.
     */
    private final TimeZone hostZone = TimeZone.getDefault();

    @Before
    public void openPanel() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Clears ICU's cached default zone so that android.icu calendars follow the java.util zone
        // just set.
        android.icu.util.TimeZone.setICUDefault(null);
        logIn();
        pairComputer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(hostZone);
        // Clearing the ICU default again lets it follow the restored host zone in later tests.
        android.icu.util.TimeZone.setICUDefault(null);
    }

    private String tap(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The assertions expect received to return only what arrived since the previous read.
        return received(main);
    }

    private Fragment shown(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private View open(int panelButton, String tag) throws Exception {
        assertEquals("", tap(main.getWindow().getDecorView(), panelButton));
        // Opening a form must send nothing; a missing tag or view fails here.
        return shown(tag).requireView();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Resetting first means a toast from an earlier step cannot satisfy the check. The button must
     * send nothing and show exactly this toast.
     */
    private void refuses(View form, int button, String toast) throws Exception {
        ShadowToast.reset();
        assertEquals("", tap(form, button));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The hour is given on the 12-hour dial, and pm chooses the PM toggle. The picker is found
     * under the tag time_picker and confirmed through the positive button of its framework
     * AlertDialog. The looper is then idled so the choice reaches the form.
     */
    private TimePickerDialogFragment pickTime(View form, int pickButton, int hour, int minute, int second, boolean pm) throws Exception {
        tap(form, pickButton);
        TimePickerDialogFragment picker = (TimePickerDialogFragment) shown("time_picker");
        picker.hourPicker.setValue(hour);
        picker.minPicker.setValue(minute);
        picker.secPicker.setValue(second);
        (pm ? picker.buttonPM : picker.buttonAM).setChecked(true);
        ((android.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** The time is sent as the local clock time's millis shifted by the zone offset, within the next day. */
    private static void assertSentClock(String millis, int hourOfDay, int minute, int second) {
        long sent = Long.parseLong(millis);
        // Subtracting the zone offset recovers the real instant. For 09:30 in Asia/Kolkata, the
        // offset is +5:30, or 19,800,000 ms, so the sent number is that much larger than the
        // instant, and the calendar reads 9, 30 and 0 from the result.
        long local = sent - TimeZone.getDefault().getOffset(sent);
        Calendar clock = Calendar.getInstance();
        clock.setTimeInMillis(local);
        assertEquals(hourOfDay, clock.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, clock.get(Calendar.MINUTE));
        assertEquals(second, clock.get(Calendar.SECOND));
        long now = android.icu.util.Calendar.getInstance().getTimeInMillis();
        // The instant may be at most a second in the past, to allow for the test's own run time,
        // and less than 86,400,000 ms (24 hours) ahead.
        assertTrue(local > now - 1000 && local < now + 24 * 3600_000L);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("PelroLiaPrefs", 0);
    }

    @Test
    public void riskOrderSendsTheChosenRiskAndRatio() throws Exception {
        View risk = open(R.id.btnExpRiskOrder, "FragRiskCalcul");
        // A fresh form sends 1,1,1,3,100,50,50. Later lines show the field order: mode, order
        // type, reward ratio, value, order distance and stop-loss distance.
        assertEquals("1,1,1,3,100,50,50", tap(risk, R.id.buyMarketButton));
        type(risk, R.id.riskValueEdit, "10.5");
        assertEquals("1,1,1,3,10.5,50,50", tap(risk, R.id.buyMarketButton));
        // The command keeps 10.5 as typed, but the currency amount is stored as an int, so 10 is
        // saved.
        assertEquals(10, prefs().getInt("inp_risk_currency", 0));
        tap(risk, R.id.percentButton);
        tap(risk, R.id.rrButton5);
        // Percent mode is 2, rrButton5 sets ratio 5 and sell stop is order type 6. The value sent
        // is 1.0, not the 10.5 typed in currency mode.
        assertEquals("1,2,6,5,1.0,50,50", tap(risk, R.id.sellStopButton));
        tap(risk, R.id.volumeButton);
        type(risk, R.id.riskValueEdit, "0.2");
        // Volume mode is 3 and buy limit is order type 2; the ratio 5 chosen earlier is still
        // used.
        assertEquals("1,3,2,5,0.2,50,50", tap(risk, R.id.buyLimitButton));
        assertEquals(0.2f, prefs().getFloat("inp_risk_lot_size", 0), 0);
    }

    @Test
    public void riskSettingsAreReadBackByTheRiskOrder() throws Exception {
        // A long click opens the risk settings form, with a currency amount of 100 filled in.
        main.findViewById(R.id.btnExpRiskOrder).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment settings = shown("FragInpRiskCalc");
        View form = settings.requireView();
        assertEquals("100", ((TextView) form.findViewById(R.id.edtRiskCurrency)).getText().toString());
        type(form, R.id.edtRiskCurrency, "200");
        type(form, R.id.edtRiskPercent, "2.5");
        type(form, R.id.edtRiskLotSize, "0.3");
        type(form, R.id.edtRiskRewardRatio, "2");
        type(form, R.id.edtRiskOrderDist, "30");
        type(form, R.id.edtRiskSLDist, "15");
        assertEquals("", tap(form, R.id.btnSave));
        // Saving sends nothing and removes the form.
        assertFalse(settings.isAdded());

        View risk = open(R.id.btnExpRiskOrder, "FragRiskCalcul");
        // The order form reads back the saved currency 200, ratio 2 and distances 30 and 15; sell
        // market is order type 4.
        assertEquals("1,1,4,2,200,30,15", tap(risk, R.id.sellMarketButton));
        tap(risk, R.id.percentButton);
        assertEquals("1,2,1,2,2.5,30,15", tap(risk, R.id.buyMarketButton));
    }

    @Test
    public void placeOrderSendsCodeVolumePriceAndStops() throws Exception {
        View order = open(R.id.btnExpPlaceOrder, "FragPlaceOrder");
        type(order, R.id.edt_price, "1.2345");
        type(order, R.id.edt_stop_loss, "1.2");
        type(order, R.id.edt_take_profit, "1.3");
        // The fields are order type, volume, price, stop loss and take profit. Volume is 0.01 when
        // none is typed; buy limit is 2 and sell stop is 6.
        assertEquals("2,2,0.01,1.2345,1.2,1.3", tap(order, R.id.btn_buy_limit));
        assertEquals("2,6,0.01,1.2345,1.2,1.3", tap(order, R.id.btn_sell_stop));
        // Market mode shows the market buttons and accepts an empty price, which goes out as an
        // empty field; sell market is 4.
        tap(order, R.id.radio_market);
        assertEquals(View.VISIBLE, order.findViewById(R.id.btn_sell_market).getVisibility());
        type(order, R.id.edt_price, "");
        type(order, R.id.edt_volume, "0.2");
        assertEquals("2,4,0.2,,1.2,1.3", tap(order, R.id.btn_sell_market));
    }

    @Test
    public void orderAndPositionStopsSendTypeSideAndValue() throws Exception {
        View orders = open(R.id.btnExpSetOrdSLTP, "FragSetOrdSLTP");
        type(orders, R.id.edtValue, "1.2345");
        // Stop loss is 1 and take profit is 2, before the value.
        assertEquals("3,1,1.2345", tap(orders, R.id.btnSetSL));
        assertEquals("3,2,1.2345", tap(orders, R.id.btnSetTP));

        View positions = open(R.id.btnExpSetPosSLTP, "FragSetPosSLTP");
        type(positions, R.id.inputPR, "20");
        tap(positions, R.id.rbSL);
        // After 4 come the button (btnPrice 1, btnAPips 2, btnIPips 3, btnCurr 4), then 1 for rbSL
        // or 2 for rbTP, then the value.
        assertEquals("4,1,1,20", tap(positions, R.id.btnPrice));
        assertEquals("4,2,1,20", tap(positions, R.id.btnAPips));
        tap(positions, R.id.rbTP);
        assertEquals("4,3,2,20", tap(positions, R.id.btnIPips));
        assertEquals("4,4,2,20", tap(positions, R.id.btnCurr));
    }

    @Test
    public void layeringSendsModeTypeAndLayers() throws Exception {
        View layers = open(R.id.btnExpMultiLayer, "FragMultiLayer");
        type(layers, R.id.edt_layer_lot, "0.1");
        type(layers, R.id.edt_layer_gap, "20");
        type(layers, R.id.edt_layer_count, "3");
        tap(layers, R.id.radio_layer_norm);
        // Normal mode is 1 and leaves the price and multiplier fields empty, which gives the two
        // trailing commas. Buy limit is type 1 and buy stop is type 2.
        assertEquals("5,1,1,0.1,20,3,,", tap(layers, R.id.btn_layer_buy_lmt));
        assertEquals("5,1,2,0.1,20,3,,", tap(layers, R.id.btn_layer_buy_stp));
        tap(layers, R.id.radio_layer_alt);
        // Alternate mode, 2, hides sell stop. Its refusal names the multiplier even though the
        // price is empty too.
        assertEquals(View.GONE, layers.findViewById(R.id.btn_layer_sell_stp).getVisibility());
        refuses(layers, R.id.btn_layer_sell_lmt, "Multiply By value is missing");
        type(layers, R.id.edt_layer_price, "1.5");
        type(layers, R.id.edt_layer_multiple, "2");
        // Sell limit is type 3, and price and multiplier fill the last two fields.
        assertEquals("5,2,3,0.1,20,3,1.5,2", tap(layers, R.id.btn_layer_sell_lmt));
    }

    @Test
    public void autoTriggerAndPriceAlarmSendTheirCommands() throws Exception {
        View trigger = open(R.id.btnExpAutoTrigger, "FragAutoCommand");
        type(trigger, R.id.commEdit1, "20");
        tap(trigger, R.id.option1);
        // Option 1 hides the second field and sends it empty, which gives the trailing comma.
        assertEquals(View.GONE, trigger.findViewById(R.id.commLay2).getVisibility());
        assertEquals("6,1,20,", tap(trigger, R.id.btnCommExecute));
        tap(trigger, R.id.option2);
        type(trigger, R.id.commEdit2, "5");
        assertEquals("6,2,20,5", tap(trigger, R.id.btnCommExecute));
        tap(trigger, R.id.option3);
        type(trigger, R.id.commEdit2, "50");
        assertEquals("6,3,20,50", tap(trigger, R.id.btnCommExecute));

        View alarm = open(R.id.btnSetPriceAlarm, "FragPriceAlarm");
        type(alarm, R.id.edt_first_input, "1.2345");
        type(alarm, R.id.edt_second_input, "Check EURUSD");
        // The message goes before the price, the reverse of the order of the form's fields.
        assertEquals("7,1,Check EURUSD,1.2345", tap(alarm, R.id.btn_get_data));
    }

    @Test
    public void timeAlarmSendsThePickedTimeWithItsMessage() throws Exception {
        View alarm = open(R.id.btnSetTimeAlarm, "FragTimeAlarm");
        refuses(alarm, R.id.btnSetAlarm, "Select Alarm Time");
        // The alarm picker hides the seconds wheel, and the button then shows the chosen time.
        TimePickerDialogFragment picker = pickTime(alarm, R.id.btnSelectTime, 9, 30, 0, false);
        assertEquals(View.GONE, picker.secPicker.getVisibility());
        assertTrue(((TextView) alarm.findViewById(R.id.btnSelectTime)).getText().toString().endsWith("09:30 AM"));
        // A time alone is not enough; a message is also required.
        refuses(alarm, R.id.btnSetAlarm, "Enter Alarm Message");
        type(alarm, R.id.tvTime, "Wake up, trade");
        // The comma in the message becomes a space, giving two spaces, so splitting yields exactly
        // four fields, the last being the time in millis.
        String[] sent = tap(alarm, R.id.btnSetAlarm).split(",");
        assertEquals(4, sent.length);
        assertEquals("7,2,Wake up  trade", sent[0] + "," + sent[1] + "," + sent[2]);
        assertSentClock(sent[3], 9, 30, 0);
        // The form closes after sending.
        assertNull(shown("FragTimeAlarm"));
    }

    @Test
    public void tradeAtTimeSendsTheOrderWithThePickedTimeToTheSecond() throws Exception {
        View timer = open(R.id.btnTradeAtTime, "TradeAtTime");
        refuses(timer, R.id.btnBM, "Select Time");
        // This form shows the seconds wheel; 3:04:05 PM must be sent as 15:04:05.
        TimePickerDialogFragment picker = pickTime(timer, R.id.selectTime, 3, 4, 5, true);
        assertEquals(View.VISIBLE, picker.secPicker.getVisibility());
        assertTrue(((TextView) timer.findViewById(R.id.selectTime)).getText().toString().endsWith("03:04:05 PM"));
        refuses(timer, R.id.btnBM, "Enter Volume");
        type(timer, R.id.inputVol, ".");
        // A lone point is refused like an empty volume.
        refuses(timer, R.id.btnBM, "Enter Volume");
        type(timer, R.id.inputVol, "0.1");
        refuses(timer, R.id.btnBL, "Enter Distance Pips");
        // Buy limit and sell stop also need a distance in pips.
        refuses(timer, R.id.btnSS, "Enter Distance Pips");
        type(timer, R.id.inputDis, "20");
        type(timer, R.id.inputTP, "50");
        int[] buttons = {R.id.btnBM, R.id.btnBL, R.id.btnBS, R.id.btnSM, R.id.btnSL, R.id.btnSS};
        for (int i = 0; i < buttons.length; i++) {
            String sent = tap(timer, buttons[i]);
            // Orders are numbered 1 to 6 in button order. They are followed by volume, distance,
            // an empty field, take profit and the time in millis.
            assertTrue(sent, sent.startsWith("8," + (i + 1) + ",0.1,20,,50,"));
            assertSentClock(sent.substring(sent.lastIndexOf(',') + 1), 15, 4, 5);
        }
        tap(timer, R.id.rbBuy);
        // Choosing rbBuy hides the distance field.
        assertEquals(View.GONE, timer.findViewById(R.id.edDistance).getVisibility());
    }

    @Test
    public void timePickerTurnsTwelveHourClockIntoHourOfDay() throws Exception {
        View alarm = open(R.id.btnSetTimeAlarm, "FragTimeAlarm");
        AlarmEditFragment editor = (AlarmEditFragment) shown("FragTimeAlarm");
        // Each case is the 12-hour hour, a PM flag and the expected hour of day: 12 AM gives 0, 12
        // PM gives 12 and 5 PM gives 17.
        int[][] cases = {{12, 0, 0}, {12, 1, 12}, {5, 0, 5}, {5, 1, 17}, {11, 1, 23}};
        for (int[] c : cases) {
            pickTime(alarm, R.id.btnSelectTime, c[0], 15, 0, c[1] == 1);
            assertEquals(c[2], editor.getSelectedTime().get(android.icu.util.Calendar.HOUR_OF_DAY));
        }
    }

    @Test
    public void formsRefuseIncompleteInputWithAToast() throws Exception {
        main.findViewById(R.id.btnScalpBuyLimit).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View scalp = shown("FragInpScalp").requireView();
        type(scalp, R.id.edtScalpLotSize, "0");
        // A lot size of zero is refused, and a lone point counts as missing.
        refuses(scalp, R.id.btnSave, "Enter Lot Size");
        type(scalp, R.id.edtScalpLotSize, ".");
        refuses(scalp, R.id.btnSave, "Enter Lot Size");
        type(scalp, R.id.edtScalpLotSize, "0.5");
        type(scalp, R.id.edtScalpSL, "");
        refuses(scalp, R.id.btnSave, "Enter Stop Loss Pips");
        type(scalp, R.id.edtScalpSL, "2.5");
        // Stop-loss pips must be whole, so 2.5 is refused.
        refuses(scalp, R.id.btnSave, "Enter Stop Loss Pips");
        type(scalp, R.id.edtScalpSL, "20");
        type(scalp, R.id.edtScalpTP, "");
        refuses(scalp, R.id.btnSave, "Enter Take Profit Pips");
        type(scalp, R.id.edtScalpTP, "40");
        type(scalp, R.id.edtScalpOrderDist, "0");
        refuses(scalp, R.id.btnSave, "Enter Order Distance");
        type(scalp, R.id.edtScalpOrderDist, "1.5");
        // Order distance must be a positive whole number.
        refuses(scalp, R.id.btnSave, "Enter Order Distance");
        // Every save was refused, so nothing was stored.
        assertFalse(prefs().contains("inp_scalp_lot_size"));

        main.findViewById(R.id.btnExpRiskOrder).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View riskSettings = shown("FragInpRiskCalc").requireView();
        String[][] fields = {{"edtRiskCurrency", "0", "Enter Risk Currency"}, {"edtRiskPercent", "", "Enter Risk Percent"},
                {"edtRiskLotSize", "0", "Enter Default Lot Size"}, {"edtRiskRewardRatio", "", "Enter Reward Ratio"},
                {"edtRiskOrderDist", "0", "Enter Order Distance"}, {"edtRiskSLDist", "", "Enter SL Distance"},
                {"edtRiskSLDist", "1.5", "Enter SL Distance"}};
        // Each field gets a bad value, is checked, then gets its previous text back, so an earlier
        // field's toast cannot block the next check.
        for (String[] f : fields) {
            int id = main.getResources().getIdentifier(f[0], "id", main.getPackageName());
            String kept = ((TextView) riskSettings.findViewById(id)).getText().toString();
            type(riskSettings, id, f[1]);
            refuses(riskSettings, R.id.btnSave, f[2]);
            type(riskSettings, id, kept);
        }
        assertFalse(prefs().contains("inp_risk_currency"));

        // The risk order refuses an empty value or a lone point.
        View risk = open(R.id.btnExpRiskOrder, "FragRiskCalcul");
        type(risk, R.id.riskValueEdit, "");
        refuses(risk, R.id.buyMarketButton, "Enter Value");
        type(risk, R.id.riskValueEdit, ".");
        refuses(risk, R.id.buyMarketButton, "Enter Value");

        View order = open(R.id.btnExpPlaceOrder, "FragPlaceOrder");
        // A limit order needs a price, and a market order refuses volume 0.
        refuses(order, R.id.btn_buy_limit, "Enter Price");
        type(order, R.id.edt_volume, "0");
        refuses(order, R.id.btn_buy_market, "Enter Volume");

        View orders = open(R.id.btnExpSetOrdSLTP, "FragSetOrdSLTP");
        refuses(orders, R.id.btnSetSL, "Enter Value");
        type(orders, R.id.edtValue, "0");
        refuses(orders, R.id.btnSetTP, "Enter Value");

        View positions = open(R.id.btnExpSetPosSLTP, "FragSetPosSLTP");
        refuses(positions, R.id.btnPrice, "Enter Value");
        type(positions, R.id.inputPR, ".");
        refuses(positions, R.id.btnPrice, "Enter Value");

        View layers = open(R.id.btnExpMultiLayer, "FragMultiLayer");
        // Layer fields are checked in the order lot, gap, count, and the toast names the first one
        // missing.
        refuses(layers, R.id.btn_layer_buy_lmt, "Lot Missing");
        type(layers, R.id.edt_layer_lot, ".");
        refuses(layers, R.id.btn_layer_buy_lmt, "Lot Missing");
        type(layers, R.id.edt_layer_lot, "0.1");
        refuses(layers, R.id.btn_layer_buy_lmt, "Layer Gap Missing");
        type(layers, R.id.edt_layer_gap, "20");
        refuses(layers, R.id.btn_layer_buy_lmt, "Layer Count Missing");

        View trigger = open(R.id.btnExpAutoTrigger, "FragAutoCommand");
        // The trigger needs pips, then an action, then for option 3 a value.
        refuses(trigger, R.id.btnCommExecute, "Enter Trigger Pips");
        type(trigger, R.id.commEdit1, "20");
        refuses(trigger, R.id.btnCommExecute, "Select Action");
        tap(trigger, R.id.option3);
        refuses(trigger, R.id.btnCommExecute, "Enter Value");

        View alarm = open(R.id.btnSetPriceAlarm, "FragPriceAlarm");
        // The price is checked before the message.
        refuses(alarm, R.id.btn_get_data, "Enter Price");
        type(alarm, R.id.edt_first_input, "1.2345");
        refuses(alarm, R.id.btn_get_data, "Enter Message");

        View volume = open(R.id.btnBarOrder, "BarOrder");
        refuses(volume, R.id.btnTopBuy0, "Enter Volume");
        // A lone minus sign is refused as a volume.
        type(volume, R.id.edtVolume, "-");
        refuses(volume, R.id.btnTopBuy0, "Enter Volume");
    }
}
