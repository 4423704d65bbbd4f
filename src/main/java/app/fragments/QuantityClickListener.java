/*
 * Turns a click into one call of StopLossFragment.sendStopOrder, taking the two numeric arguments
 * and the type from a fixed table by the index given at construction. The type is fetched through
 * getTypeNeg or getTypePos when the click happens, so the fragment can change it after the
 * listener is attached. Each branch calls checkNotNullParameter first, so a listener built with a
 * null owner throws on click instead of sending.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * This mirrors the volume listener's index table, but calls sendStopOrder with typeNeg or
 * typePos.
 */
public final class QuantityClickListener implements View.OnClickListener {

    /**
     * Table position; negative values are not listed and, like values above 10, land in the
     * default branch.
     */
    public final int index;
    /**
     * Fragment that receives the order and supplies both type values.
     */
    public final StopLossFragment owner;


    public QuantityClickListener(StopLossFragment stopLossFragment, int i) {
        this.index = i;
        this.owner = stopLossFragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 11 each give a distinct combination of arguments; any index from 11 up
        // sends (1, 0, typePos).
        switch (this.index) {
            // Example: index 0 sends (0, 1, typeNeg) and index 5 sends the same numbers with
            // typePos; each numeric pair appears once with each type.
            case 0:
                StopLossFragment qtFragment = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment, "this$0");
                qtFragment.sendStopOrder(0, 1, qtFragment.getTypeNeg());
                return;
            case 1:
                StopLossFragment qtFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment2, "this$0");
                qtFragment2.sendStopOrder(2, 1, qtFragment2.getTypeNeg());
                return;
            case 2:
                StopLossFragment qtFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment3, "this$0");
                qtFragment3.sendStopOrder(2, 1, qtFragment3.getTypePos());
                return;
            case 3:
                StopLossFragment qtFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment4, "this$0");
                qtFragment4.sendStopOrder(2, 0, qtFragment4.getTypeNeg());
                return;
            case 4:
                StopLossFragment qtFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment5, "this$0");
                qtFragment5.sendStopOrder(2, 0, qtFragment5.getTypePos());
                return;
            case 5:
                StopLossFragment qtFragment6 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment6, "this$0");
                qtFragment6.sendStopOrder(0, 1, qtFragment6.getTypePos());
                return;
            case 6:
                StopLossFragment qtFragment7 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment7, "this$0");
                qtFragment7.sendStopOrder(0, 0, qtFragment7.getTypeNeg());
                return;
            case 7:
                StopLossFragment qtFragment8 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment8, "this$0");
                qtFragment8.sendStopOrder(0, 0, qtFragment8.getTypePos());
                return;
            // Indexes 8 to 10 and the default cover first argument 1, indexes 1 to 4 cover 2, and
            // indexes 0, 5, 6 and 7 cover 0.
            case 8:
                StopLossFragment qtFragment9 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment9, "this$0");
                qtFragment9.sendStopOrder(1, 1, qtFragment9.getTypeNeg());
                return;
            case 9:
                StopLossFragment qtFragment10 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment10, "this$0");
                qtFragment10.sendStopOrder(1, 1, qtFragment10.getTypePos());
                return;
            case 10:
                StopLossFragment qtFragment11 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment11, "this$0");
                qtFragment11.sendStopOrder(1, 0, qtFragment11.getTypeNeg());
                return;
            default:
                StopLossFragment qtFragment12 = this.owner;
                Intrinsics.checkNotNullParameter(qtFragment12, "this$0");
                qtFragment12.sendStopOrder(1, 0, qtFragment12.getTypePos());
                return;
        }
    }
}
