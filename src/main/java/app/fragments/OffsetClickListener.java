/*
 * Forwards a click to CloseLotsFragment.sendCloseLots with a value chosen by the index fixed at
 * construction. Indexes 0 to 5 send 20 plus ten times the index, and any other index sends 80. The
 * values therefore run from 20 to 80 in steps of ten.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetClickListener implements View.OnClickListener {

    /**
     * Selects the amount; only 0 to 5 have distinct cases.
     */
    public final int index;
    /**
     * Target fragment; a null owner is only caught at click time by checkNotNullParameter, which
     * throws before anything is sent.
     */
    public final CloseLotsFragment owner;

    public OffsetClickListener(CloseLotsFragment closeLotsFragment, int i) {
        this.index = i;
        this.owner = closeLotsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: index 3 gives 20 + 3 × 10 = 50, while index 6 or 9 both fall to the default and
        // give 80.
        switch (this.index) {
            case 0:
                CloseLotsFragment closeLotsFragment = this.owner;
                Intrinsics.checkNotNullParameter(closeLotsFragment, "this$0");
                closeLotsFragment.sendCloseLots(20);
                return;
            case 1:
                CloseLotsFragment closeLotsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(closeLotsFragment2, "this$0");
                closeLotsFragment2.sendCloseLots(30);
                return;
            case 2:
                CloseLotsFragment closeLotsFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(closeLotsFragment3, "this$0");
                closeLotsFragment3.sendCloseLots(40);
                return;
            case 3:
                CloseLotsFragment closeLotsFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(closeLotsFragment4, "this$0");
                closeLotsFragment4.sendCloseLots(50);
                return;
            case 4:
                CloseLotsFragment closeLotsFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(closeLotsFragment5, "this$0");
                closeLotsFragment5.sendCloseLots(60);
                return;
            case 5:
                CloseLotsFragment closeLotsFragment6 = this.owner;
                Intrinsics.checkNotNullParameter(closeLotsFragment6, "this$0");
                closeLotsFragment6.sendCloseLots(70);
                return;
            default:
                CloseLotsFragment closeLotsFragment7 = this.owner;
                Intrinsics.checkNotNullParameter(closeLotsFragment7, "this$0");
                closeLotsFragment7.sendCloseLots(80);
                return;
        }
    }
}
