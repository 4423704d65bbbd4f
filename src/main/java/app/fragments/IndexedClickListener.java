/*
 * Routes a click to LevelButtonsFragment.sendAverageCommand with a fixed pair of integers chosen
 * by the index given at construction. onClick ignores the clicked view and reads only that index,
 * which cannot change because the field is final. The second argument is 1 for indices 0, 2 and 11
 * through 22, and 2 for indices 1, 3 through 10 and 23 onward. The same first values recur in both
 * groups, so a first value alone does not identify the button.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value outside 0 to 26, negatives included, reaches the
     * default branch.
     */
    public final int index;
    /**
     * Fragment that receives every click. It must be non-null when onClick runs, or the null check
     * in each branch throws before anything is sent.
     */
    public final LevelButtonsFragment owner;

    /**
     * Stores both values without checking them, so a null fragment is only detected on the first
     * click.
     */
    public IndexedClickListener(LevelButtonsFragment levelButtonsFragment, int i) {
        this.index = i;
        this.owner = levelButtonsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: index 9 calls sendAverageCommand(150, 2) and index 21 calls
        // sendAverageCommand(150, 1). The same first value appears twice, and only the second
        // argument tells them apart.
        switch (this.index) {
            case 0: {
                LevelButtonsFragment fragment = this.owner;
                // The Kotlin intrinsic throws when the fragment is null, stopping before any
                // command is sent. The label names the captured outer instance.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(0, 1);
                return;
            }
            case 1: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(40, 2);
                return;
            }
            case 2: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(5, 1);
                return;
            }
            case 3: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(50, 2);
                return;
            }
            case 4: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(60, 2);
                return;
            }
            case 5: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(70, 2);
                return;
            }
            case 6: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(80, 2);
                return;
            }
            case 7: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(90, 2);
                return;
            }
            case 8: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(100, 2);
                return;
            }
            case 9: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(150, 2);
                return;
            }
            case 10: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(200, 2);
                return;
            }
            // Index 11 breaks the ascending run of the second-argument-1 group by sending 90 here,
            // while index 7 sends 90 with 2.
            case 11: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(90, 1);
                return;
            }
            // Indices 12 through 22 continue the second-argument-1 list in ascending order from 10
            // to 200. They skip 90, which index 11 already covers, and 0 and 5, which indices 0
            // and 2 cover.
            case 12: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(10, 1);
                return;
            }
            case 13: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(20, 1);
                return;
            }
            case 14: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(30, 1);
                return;
            }
            case 15: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(40, 1);
                return;
            }
            case 16: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(50, 1);
                return;
            }
            case 17: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(60, 1);
                return;
            }
            case 18: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(70, 1);
                return;
            }
            case 19: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(80, 1);
                return;
            }
            case 20: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(100, 1);
                return;
            }
            case 21: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(150, 1);
                return;
            }
            case 22: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(200, 1);
                return;
            }
            // From here the second argument is 2 again for the low values 0, 5, 10, 20 and 30.
            // These mirror indices 0, 2, 12, 13 and 14, which send the same first values with 1.
            case 23: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(0, 2);
                return;
            }
            case 24: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(5, 2);
                return;
            }
            case 25: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(10, 2);
                return;
            }
            case 26: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(20, 2);
                return;
            }
            // Handles index 27 and every unexpected index by sending (30, 2). An out-of-range
            // index therefore still sends a command rather than doing nothing.
            default: {
                LevelButtonsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendAverageCommand(30, 2);
                return;
            }
        }
    }
}
