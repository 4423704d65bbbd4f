/*
 * Handles taps on a second set of trading panel buttons for one TradingPanelFragment, chosen by
 * the type passed to the constructor. Two cases send a code through sendTradeIndexRetry. One asks
 * for confirmation before closing positions and cancelling orders, and the rest show a dialog
 * fragment on the hosting activity's support fragment manager under a fixed tag. Like
 * ButtonClickListener, it keeps no state beyond its two final fields.
 */
package app.main.callbacks;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import app.fragments.AlarmFragment;
import app.fragments.CloseFragment;
import app.fragments.CloseLotsFragment;
import app.fragments.LevelButtonsFragment;
import app.fragments.OrderFragment;
import app.fragments.OrderFragment2;
import app.fragments.TimerFragment;

public final class NavButtonClickListener implements View.OnClickListener {
    // selects which button's action runs
    public final int type;
    public final TradingPanelFragment fragment;

    /**
     * No range check is made; types other than 0 to 8 all reach the default case and open
     * TimerFragment.
     */
    public NavButtonClickListener(TradingPanelFragment tradingPanelFragment, int type) {
        this.type = type;
        this.fragment = tradingPanelFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TradingPanelFragment tradingPanelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment, "this$0");
                // The codes sent here, 120 for type 0 and 113 for type 3, are not among those
                // ButtonClickListener sends, so the two listeners never send the same code to the
                // fragment.
                tradingPanelFragment.sendTradeIndexRetry(120);
                return;
            case 1:
                Fragment hostFragment = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                new OrderFragment().show(hostFragment.requireActivity().getSupportFragmentManager(), "FragPlaceOrder");
                return;
            case 2:
                TradingPanelFragment tradingPanelFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment2, "this$0");
                // The confirmation has a message but no title. The positive button goes to
                // DialogActionListener with type 1 and the negative one to DismissDialogListener
                // with type 2, so the close-all step itself is left to DialogActionListener.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(tradingPanelFragment2.requireContext());
                alertBuilder.setMessage("* Close All Open Positions\n\n* Cancel All Pending Orders\n\nIn All Symbol/Pair");
                DialogActionListener dialogActionListener = new DialogActionListener(tradingPanelFragment2, 1);
                // Both button labels are read by resource id from the builder's own context, which
                // carries the builder's theme, rather than given as literal text.
                Context context = alertBuilder.getContext();
                alertBuilder.setPositiveButton(context.getText(17039370), dialogActionListener);
                DismissDialogListener dismissDialogListener = new DismissDialogListener(2);
                alertBuilder.setNegativeButton(context.getText(17039360), dismissDialogListener);
                alertBuilder.show();
                return;
            case 3:
                TradingPanelFragment tradingPanelFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment3, "this$0");
                tradingPanelFragment3.sendTradeIndexRetry(113);
                return;
            case 4:
                Fragment hostFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment2, "this$0");
                // Types 1 and 4 to 8 and the default follow one pattern: a new dialog instance
                // each tap, shown under its own tag, differing only in the class and the tag
                // string.
                new OrderFragment2().show(hostFragment2.requireActivity().getSupportFragmentManager(), "FragSetOrdSLTP");
                return;
            case 5:
                Fragment hostFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment3, "this$0");
                new AlarmFragment().show(hostFragment3.requireActivity().getSupportFragmentManager(), "FragSetPosSLTP");
                return;
            case 6:
                Fragment hostFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment4, "this$0");
                new CloseFragment().show(hostFragment4.requireActivity().getSupportFragmentManager(), "FragCloseCustom");
                return;
            case 7:
                Fragment hostFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment5, "this$0");
                new CloseLotsFragment().show(hostFragment5.requireActivity().getSupportFragmentManager(), "FragClosePercent");
                return;
            case 8:
                Fragment hostFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment6, "this$0");
                new LevelButtonsFragment().show(hostFragment6.requireActivity().getSupportFragmentManager(), "FragQuickSLTP");
                return;
            default:
                Fragment hostFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment7, "this$0");
                new TimerFragment().show(hostFragment7.requireActivity().getSupportFragmentManager(), "TradeAtTime");
                return;
        }
    }
}
