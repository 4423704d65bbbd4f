/*
 * Robolectric tests that click MainActivity's panel buttons and the buttons inside its dialogs,
 * and check the exact comma-separated command each click sends. Setup logs in and pairs a computer
 * so that commands go out. After every click the main looper is idled, so posted work and fragment
 * transactions finish before the received text is read. Dialog fragments are found by tag once
 * their panel button is clicked. Plain alert dialogs are reached through ShadowDialog's latest
 * dialog.
 */
package com.galvevel.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The panel's buttons, its confirm dialogs and its button grids send their commands. */
public class PanelCommandsTest extends AppTestBase {
    /**
     * Built afresh before every test.
     */
    private MainActivity main;

    @Before
    public void openPanel() throws Exception {
        logIn();
        pairComputer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during activity setup run before the first click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each caller compares the result with a single command, so the assertions expect received to
     * return only what arrived since the previous read.
     */
    private String tap(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return received(main);
    }

    private String tap(int panelButton) throws Exception {
        return tap(main.getWindow().getDecorView(), panelButton);
    }

    /**
     * Opening a dialog must itself send nothing. If no fragment has this tag, or it has no view,
     * the lookup fails the test.
     */
    private View open(int panelButton, String tag) throws Exception {
        assertEquals("", tap(panelButton));
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.requireView();
    }

    /**
     * Clicks BUTTON_POSITIVE or BUTTON_NEGATIVE on the most recently shown dialog, which must be
     * an androidx AlertDialog.
     */
    private String answer(int which) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return received(main);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Test
    public void simpleButtonsSendTheirIndex() throws Exception {
        int[] buttons = {R.id.btnChartBar, R.id.btnChartLevel, R.id.btnTradeHistory, R.id.btnChartVolume,
                R.id.btnUpdatePipsValue, R.id.btnClsAll, R.id.btnAvgBE, R.id.btnRemoveSLTP, R.id.btnCancelOrder,
                R.id.btnCopyPos, R.id.btnStatistics, R.id.btnOrderInfo, R.id.btnPositionInfo, R.id.btnClearChart,
                R.id.btnBarSize, R.id.btnDashboard, R.id.btnIndBE};
        // Codes are matched by index to the buttons above, 17 of each: btnChartBar sends 15,122
        // and btnIndBE sends 15,113.
        int[] codes = {122, 124, 126, 125, 121, 101, 112, 111, 110, 114, 118, 116, 115, 117, 119, 120, 113};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals("15," + codes[i], tap(buttons[i]));
        }
    }

    @Test
    public void reverseCloseAllAndEquityDialogsSendOnlyWhenConfirmed() throws Exception {
        // Reverse and btnSos ask first. Cancelling sends nothing; only confirming sends the code.
        assertEquals("", tap(R.id.btnReversePosition));
        assertEquals("", answer(DialogInterface.BUTTON_NEGATIVE));
        tap(R.id.btnReversePosition);
        assertEquals("15,123", answer(DialogInterface.BUTTON_POSITIVE));

        tap(R.id.btnSos);
        assertEquals("", answer(DialogInterface.BUTTON_NEGATIVE));
        tap(R.id.btnSos);
        assertEquals("15,100", answer(DialogInterface.BUTTON_POSITIVE));

        // An empty, a zero and a fractional amount are each refused with a toast and nothing is
        // sent; the dialog is reopened each round. A whole amount such as 500 goes out as 14,500.
        for (String refused : new String[]{"", "0", "1.5"}) {
            tap(R.id.btnEquityClose);
            // The equity field sits in the dialog's own window, not the activity's, so it is found
            // through the latest dialog's decor view.
            type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.edtEquity, refused);
            assertEquals("", answer(DialogInterface.BUTTON_POSITIVE));
            assertEquals("Enter Valid Equity", ShadowToast.getTextOfLatestToast());
        }
        tap(R.id.btnEquityClose);
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.edtEquity, "500");
        assertEquals("14,500", answer(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void scalpOrdersUseTheSavedScalpSettings() throws Exception {
        int[] scalp = {R.id.btnScalpBuyLimit, R.id.btnScalpBuyMarket, R.id.btnScalpBuyStop,
                R.id.btnScalpSellLimit, R.id.btnScalpSellMarket, R.id.btnScalpSellStop};
        for (int i = 0; i < scalp.length; i++) {
            // Buttons are numbered 1 to 6 in this order. The fields that follow are lot, stop
            // loss, take profit and order distance: 0.01, 50, 100 and 50 while nothing is saved
            // yet.
            assertEquals("12," + (i + 1) + ",0.01,50,100,50", tap(scalp[i]));
        }

        // A long click opens the scalp settings form, prefilled with the values just sent.
        main.findViewById(R.id.btnScalpBuyLimit).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment settings = main.getSupportFragmentManager().findFragmentByTag("FragInpScalp");
        View form = settings.requireView();
        assertEquals("0.01", ((TextView) form.findViewById(R.id.edtScalpLotSize)).getText().toString());
        assertEquals("100", ((TextView) form.findViewById(R.id.edtScalpTP)).getText().toString());
        type(form, R.id.edtScalpLotSize, "0.5");
        type(form, R.id.edtScalpSL, "20");
        type(form, R.id.edtScalpTP, "40");
        type(form, R.id.edtScalpOrderDist, "10");
        assertEquals("", tap(form, R.id.btnSave));
        // Saving sends nothing and removes the form.
        assertFalse(settings.isAdded());

        // Sell stop, button 6, now carries the saved values.
        assertEquals("12,6,0.5,20,40,10", tap(R.id.btnScalpSellStop));
    }

    @Test
    public void barVolumeOrdersSendRowSideAndFields() throws Exception {
        View grid = open(R.id.btnBarOrder, "BarOrder");
        type(grid, R.id.edtVolume, "0.5");
        type(grid, R.id.edtPipsGap, "20");
        int[] buttons = {R.id.btnTopBuy0, R.id.btnTopSell0, R.id.btnBtmBuy0, R.id.btnBtmSell0,
                R.id.btnTopBuy1, R.id.btnTopSell1, R.id.btnBtmBuy1, R.id.btnBtmSell1,
                R.id.btnTopBuy2, R.id.btnTopSell2, R.id.btnBtmBuy2, R.id.btnBtmSell2};
        for (int i = 0; i < buttons.length; i++) {
            // From index i come row i/4, a flag of 1 for top or 0 for bottom from i%4, and 1 for
            // buy or 2 for sell from i%2; volume and gap follow. For example, btnBtmBuy1 at i=6
            // sends 9,1,0,1,0.5,20.
            String expected = "9," + (i / 4) + "," + (i % 4 < 2 ? 1 : 0) + "," + (i % 2 + 1) + ",0.5,20";
            assertEquals(expected, tap(grid, buttons[i]));
        }
    }

    @Test
    public void barStopLossAndTakeProfitSendRowSideAndGap() throws Exception {
        View grid = open(R.id.btnBarSLTP, "BarSLTP");
        type(grid, R.id.edtPipsGap, "15");
        int[] buttons = {R.id.btnTopSL0, R.id.btnTopTP0, R.id.btnBtmSL0, R.id.btnBtmTP0,
                R.id.btnTopSL1, R.id.btnTopTP1, R.id.btnBtmSL1, R.id.btnBtmTP1,
                R.id.btnTopSL2, R.id.btnTopTP2, R.id.btnBtmSL2, R.id.btnBtmTP2};
        for (int i = 0; i < buttons.length; i++) {
            // Same layout, with 1 for stop loss and 2 for take profit, then the gap: btnTopTP1 at
            // i=5 sends 10,1,1,2,15.
            String expected = "10," + (i / 4) + "," + (i % 4 < 2 ? 1 : 0) + "," + (i % 2 + 1) + ",15";
            assertEquals(expected, tap(grid, buttons[i]));
        }
    }

    @Test
    public void quickLevelsSendModeRowAndLevel() throws Exception {
        View grid = open(R.id.btnExpQuickSLTP, "FragQuickSLTP");
        // The 14 levels belong to buttons buttonL0 to buttonL13 and buttonM0 to buttonM13, which
        // are looked up by name at run time.
        int[] levels = {0, 5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 150, 200};
        // With radioAvg chosen, the top row sends 11,1,1 and its level, so buttonL3 sends
        // 11,1,1,20. With radioSL, the bottom row sends 11,2,2 and its level.
        tap(grid, R.id.radioAvg);
        for (int i = 0; i < levels.length; i++) {
            int top = main.getResources().getIdentifier("buttonL" + i, "id", main.getPackageName());
            assertEquals("11,1,1," + levels[i], tap(grid, top));
        }
        tap(grid, R.id.radioSL);
        for (int i = 0; i < levels.length; i++) {
            int bottom = main.getResources().getIdentifier("buttonM" + i, "id", main.getPackageName());
            assertEquals("11,2,2," + levels[i], tap(grid, bottom));
        }
    }

    @Test
    public void closeCustomAndClosePercentSendTheirCodes() throws Exception {
        View custom = open(R.id.btnExpCloseCustom, "FragCloseCustom");
        int[] rows = {R.id.btnClsTop, R.id.btnClsBtm, R.id.btnClsSell, R.id.btnClsSellPlus,
                R.id.btnClsSellMinus, R.id.btnClsBuy, R.id.btnClsBuyPlus, R.id.btnClsBuyMinus};
        for (int i = 0; i < rows.length; i++) {
            // The eight rows use consecutive codes 102 to 109, so btnClsSell at i=2 sends 15,104.
            assertEquals("15," + (102 + i), tap(custom, rows[i]));
        }

        View percent = open(R.id.btnExpClosePercent, "FragClosePercent");
        int[] shares = {R.id.btnClose20, R.id.btnClose30, R.id.btnClose40, R.id.btnClose50,
                R.id.btnClose60, R.id.btnClose70, R.id.btnClose80};
        for (int i = 0; i < shares.length; i++) {
            // Shares from 20 to 80 in steps of 10 are sent as the percentage itself: btnClose50
            // sends 13,50.
            assertEquals("13," + (20 + 10 * i), tap(percent, shares[i]));
        }
    }
}
