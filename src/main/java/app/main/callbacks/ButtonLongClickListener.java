/*
 * Opens one of two settings dialogs when a trading panel button is long-pressed, chosen by the
 * type given at construction and shown on the host fragment's activity fragment manager.
 */
package app.main.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.fragments.RiskSettingsFragment;
import app.fragments.ScalpSettingsFragment;

public final class ButtonLongClickListener implements View.OnLongClickListener {
    // selects which settings dialog opens
    public final int type;
    public final TradingPanelFragment fragment;

    public ButtonLongClickListener(TradingPanelFragment tradingPanelFragment, int type) {
        this.type = type;
        this.fragment = tradingPanelFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Type 0 opens the scalp settings dialog and any other value opens the risk settings one;
        // both paths return true, which marks the long press as consumed so Android does not also
        // deliver a normal click.
        switch (this.type) {
            case 0:
                Fragment hostFragment = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                new ScalpSettingsFragment().show(hostFragment.requireActivity().getSupportFragmentManager(), "FragInpScalp");
                return true;
            default:
                Fragment hostFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment2, "this$0");
                new RiskSettingsFragment().show(hostFragment2.requireActivity().getSupportFragmentManager(), "FragInpRiskCalc");
                return true;
        }
    }
}
