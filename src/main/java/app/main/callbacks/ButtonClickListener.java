/*
 * Turns taps on the trading panel's buttons into actions on one TradingPanelFragment, picked by
 * the integer type fixed at construction. Each case does one of three things. It sends a numeric
 * code through the fragment's sendTradeIndex, sendTradeIndexRetry or sendScalpSettings. It shows a
 * dialog fragment on the hosting activity's support fragment manager under a fixed tag. Or it
 * builds an AlertDialog whose buttons pass the next step to DialogActionListener,
 * DismissDialogListener or EquityDialogClickListener. The two final fields are the only state and
 * never change, so one instance can serve any number of taps.
 */
package app.main.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.fragments.AlarmEditFragment;
import app.fragments.CommFragment;
import app.fragments.InputFragment;
import app.fragments.LayerOrderFragment;
import app.fragments.RiskFragment;
import app.fragments.StopLossFragment;
import app.fragments.VolumeOrderFragment;

import androidx.appcompat.app.AlertDialog;

/**
 * The whole mapping from type to action lives in onClick, so adding a button means adding a case
 * there and giving the new case's number to the constructor.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Host whose send methods, context and activity every case uses; it must be attached to an
     * activity when a dialog case runs, because requireActivity and requireContext throw
     * IllegalStateException otherwise.
     */
    public final TradingPanelFragment fragment;
    // selects which button's action runs
    public final int type;

    /**
     * The type is stored as given with no range check; a value outside 0 to 28 is not rejected
     * here and falls to the default case in onClick.
     */
    public ButtonClickListener(TradingPanelFragment tradingPanelFragment, int type) {
        this.type = type;
        this.fragment = tradingPanelFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its action, so exactly one action runs per tap; the cases
        // share nothing beyond the null check on the fragment.
        switch (this.type) {
            case 0:
                TradingPanelFragment tradingPanelFragment = this.fragment;
                // checkNotNullParameter throws if the fragment field is null, so a listener built
                // with a null fragment fails on its first tap rather than at construction.
                Intrinsics.checkNotNullParameter(tradingPanelFragment, "this$0");
                // Only cases 0, 4, 5 and 6 use sendTradeIndex, passing 122, 124, 126 and 125; the
                // other code-sending cases use sendTradeIndexRetry, so moving a code between the
                // two groups changes which fragment method receives it.
                tradingPanelFragment.sendTradeIndex(122);
                return;
            case 1:
                Fragment hostFragment = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // Each tap builds a fresh dialog fragment and shows it under the tag given here;
                // the fragment manager files it by that tag, so any lookup with findFragmentByTag
                // must use the same string.
                new VolumeOrderFragment().show(hostFragment.requireActivity().getSupportFragmentManager(), "BarOrder");
                return;
            case 2:
                TradingPanelFragment tradingPanelFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment2, "this$0");
                // This case sends nothing itself: Yes hands the fragment to DialogActionListener
                // with type 0 and No goes to DismissDialogListener with type 1, so the reverse
                // step depends on those two listeners.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(tradingPanelFragment2.requireContext());
                alertBuilder.setTitle("Reverse Position");
                alertBuilder.setMessage("\nAre You Sure To Reverse Position ?");
                alertBuilder.setPositiveButton("Yes", new DialogActionListener(tradingPanelFragment2, 0));
                alertBuilder.setNegativeButton("No", new DismissDialogListener(1));
                alertBuilder.show();
                return;
            case 3:
                Fragment hostFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment2, "this$0");
                new StopLossFragment().show(hostFragment2.requireActivity().getSupportFragmentManager(), "BarSLTP");
                return;
            case 4:
                TradingPanelFragment tradingPanelFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment3, "this$0");
                tradingPanelFragment3.sendTradeIndex(124);
                return;
            case 5:
                TradingPanelFragment tradingPanelFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment4, "this$0");
                tradingPanelFragment4.sendTradeIndex(126);
                return;
            case 6:
                TradingPanelFragment tradingPanelFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment5, "this$0");
                tradingPanelFragment5.sendTradeIndex(125);
                return;
            case 7:
                TradingPanelFragment tradingPanelFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment6, "this$0");
                // sendTradeIndexRetry receives 121, 101, 112, 111, 110, 114, 118, 116, 115, 117
                // and, in the default case, 119; the codes do not follow case order, so read the
                // case itself to find a button's code.
                tradingPanelFragment6.sendTradeIndexRetry(121);
                return;
            case 8:
                Fragment hostFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment3, "this$0");
                new RiskFragment().show(hostFragment3.requireActivity().getSupportFragmentManager(), "FragRiskCalcul");
                return;
            case 9:
                Fragment hostFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment4, "this$0");
                new CommFragment().show(hostFragment4.requireActivity().getSupportFragmentManager(), "FragAutoCommand");
                return;
            case 10:
                TradingPanelFragment tradingPanelFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment7, "this$0");
                // Unlike the other dialog cases this reads the fragment's context field instead of
                // calling requireContext; if that field was never set, Kotlin's helper throws
                // UninitializedPropertyAccessException naming it, and the throw null after it is
                // never reached.
                Context context = tradingPanelFragment7.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                AlertDialog.Builder alertBuilder2 = new AlertDialog.Builder(context);
                LayoutInflater layoutInflater = tradingPanelFragment7.getLayoutInflater();
                // The layout is inflated by resource id with a null parent. The edit text is then
                // looked up inside that inflated view, not in the fragment's own view, and the
                // same reference is what the Set button's listener later reads.
                View inflate = layoutInflater.inflate(2131427386, null);
                TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(2131231040);
                // Set passes the field and the fragment to EquityDialogClickListener, which
                // accepts only a positive int and sends "14," followed by it through the
                // fragment's DataBox, e.g. input 500 becomes "14,500"; other input gets a toast
                // instead.
                alertBuilder2.setPositiveButton("Set", new EquityDialogClickListener(textInputEditText, tradingPanelFragment7));
                alertBuilder2.setNegativeButton("No", new DismissDialogListener(0));
                alertBuilder2.setView(inflate);
                alertBuilder2.show();
                return;
            case 11:
                Fragment hostFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment5, "this$0");
                new InputFragment().show(hostFragment5.requireActivity().getSupportFragmentManager(), "FragPriceAlarm");
                return;
            case 12:
                Fragment hostFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment6, "this$0");
                new AlarmEditFragment().show(hostFragment6.requireActivity().getSupportFragmentManager(), "FragTimeAlarm");
                return;
            case 13:
                TradingPanelFragment tradingPanelFragment8 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment8, "this$0");
                tradingPanelFragment8.sendTradeIndexRetry(101);
                return;
            case 14:
                TradingPanelFragment tradingPanelFragment9 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment9, "this$0");
                tradingPanelFragment9.sendTradeIndexRetry(112);
                return;
            case 15:
                TradingPanelFragment tradingPanelFragment10 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment10, "this$0");
                tradingPanelFragment10.sendTradeIndexRetry(111);
                return;
            case 16:
                TradingPanelFragment tradingPanelFragment11 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment11, "this$0");
                tradingPanelFragment11.sendTradeIndexRetry(110);
                return;
            case 17:
                TradingPanelFragment tradingPanelFragment12 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment12, "this$0");
                // Cases 17 to 21 pass 1 to 5 to sendScalpSettings in order, and case 23 continues
                // with 6, with case 22 in between opening the layer order dialog.
                tradingPanelFragment12.sendScalpSettings(1);
                return;
            case 18:
                TradingPanelFragment tradingPanelFragment13 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment13, "this$0");
                tradingPanelFragment13.sendScalpSettings(2);
                return;
            case 19:
                TradingPanelFragment tradingPanelFragment14 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment14, "this$0");
                tradingPanelFragment14.sendScalpSettings(3);
                return;
            case 20:
                TradingPanelFragment tradingPanelFragment15 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment15, "this$0");
                tradingPanelFragment15.sendScalpSettings(4);
                return;
            case 21:
                TradingPanelFragment tradingPanelFragment16 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment16, "this$0");
                tradingPanelFragment16.sendScalpSettings(5);
                return;
            case 22:
                Fragment hostFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment7, "this$0");
                new LayerOrderFragment().show(hostFragment7.requireActivity().getSupportFragmentManager(), "FragMultiLayer");
                return;
            case 23:
                TradingPanelFragment tradingPanelFragment17 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment17, "this$0");
                tradingPanelFragment17.sendScalpSettings(6);
                return;
            case 24:
                TradingPanelFragment tradingPanelFragment18 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment18, "this$0");
                tradingPanelFragment18.sendTradeIndexRetry(114);
                return;
            case 25:
                TradingPanelFragment tradingPanelFragment19 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment19, "this$0");
                tradingPanelFragment19.sendTradeIndexRetry(118);
                return;
            case 26:
                TradingPanelFragment tradingPanelFragment20 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment20, "this$0");
                tradingPanelFragment20.sendTradeIndexRetry(116);
                return;
            case 27:
                TradingPanelFragment tradingPanelFragment21 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment21, "this$0");
                tradingPanelFragment21.sendTradeIndexRetry(115);
                return;
            case 28:
                TradingPanelFragment tradingPanelFragment22 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment22, "this$0");
                tradingPanelFragment22.sendTradeIndexRetry(117);
                return;
            // Reached by type 29 and by any other unmatched value, negatives included, all of
            // which send 119 through sendTradeIndexRetry.
            default:
                TradingPanelFragment tradingPanelFragment23 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment23, "this$0");
                tradingPanelFragment23.sendTradeIndexRetry(119);
                return;
        }
    }
}
