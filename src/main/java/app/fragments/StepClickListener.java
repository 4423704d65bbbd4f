/*
 * Sends CloseFragment.sendCloseCommand a code chosen by the index fixed at construction. Indexes 0
 * to 6 map to 102 plus the index, and every other index maps to 109. The codes therefore run from
 * 102 to 109 without gaps.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StepClickListener implements View.OnClickListener {

    /**
     * Only 0 to 6 have their own case; 7 and anything outside 0 to 6 share the default.
     */
    public final int index;
    /**
     * Fragment receiving the command; a null owner throws from checkNotNullParameter at click time
     * rather than at construction.
     */
    public final CloseFragment owner;

    public StepClickListener(CloseFragment closeFragment, int i) {
        this.index = i;
        this.owner = closeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: index 4 gives 102 + 4 = 106, and index 7 or 12 gives 109.
        switch (this.index) {
            case 0:
                CloseFragment closeFragment = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment, "this$0");
                closeFragment.sendCloseCommand(102);
                return;
            case 1:
                CloseFragment closeFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment2, "this$0");
                closeFragment2.sendCloseCommand(103);
                return;
            case 2:
                CloseFragment closeFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment3, "this$0");
                closeFragment3.sendCloseCommand(104);
                return;
            case 3:
                CloseFragment closeFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment4, "this$0");
                closeFragment4.sendCloseCommand(105);
                return;
            case 4:
                CloseFragment closeFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment5, "this$0");
                closeFragment5.sendCloseCommand(106);
                return;
            case 5:
                CloseFragment closeFragment6 = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment6, "this$0");
                closeFragment6.sendCloseCommand(107);
                return;
            case 6:
                CloseFragment closeFragment7 = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment7, "this$0");
                closeFragment7.sendCloseCommand(108);
                return;
            // A new code needs its own case placed before this one; without it the new index would
            // get 109.
            default:
                CloseFragment closeFragment8 = this.owner;
                Intrinsics.checkNotNullParameter(closeFragment8, "this$0");
                closeFragment8.sendCloseCommand(109);
                return;
        }
    }
}
