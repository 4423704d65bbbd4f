/*
 * Turns a click into a call to RiskFragment.sendRiskOrder. For indices 0 through 4 it passes one
 * more than the stored index, and for every other index it passes 6. The clicked view is ignored,
 * and only the index fixed at construction decides the call.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Fragment receiving the call. Each branch checks it for null before sending.
     */
    public final RiskFragment owner;

    public OptionClickListener(RiskFragment riskFragment, int i) {
        this.index = i;
        this.owner = riskFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: index 3 calls sendRiskOrder(4).
        switch (this.index) {
            case 0: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendRiskOrder(1);
                return;
            }
            case 1: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendRiskOrder(2);
                return;
            }
            case 2: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendRiskOrder(3);
                return;
            }
            case 3: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendRiskOrder(4);
                return;
            }
            case 4: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendRiskOrder(5);
                return;
            }
            // Catches index 5 and every value outside 0 to 4, negatives included, and sends 6 for
            // all of them.
            default: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendRiskOrder(6);
                return;
            }
        }
    }
}
