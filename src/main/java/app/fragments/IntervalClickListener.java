/*
 * Forwards a click to AlarmFragment.sendPriceRequest with a number derived from the index set at
 * construction. Indexes 0, 1 and 2 send the index plus one, and every other index, including 3,
 * sends 4.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IntervalClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Checked for null only when clicked; a null owner makes checkNotNullParameter throw instead
     * of sending.
     */
    public final AlarmFragment owner;

    public IntervalClickListener(AlarmFragment alarmFragment, int i) {
        this.index = i;
        this.owner = alarmFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AlarmFragment alarmFragment = this.owner;
                Intrinsics.checkNotNullParameter(alarmFragment, "this$0");
                alarmFragment.sendPriceRequest(1);
                return;
            case 1:
                AlarmFragment alarmFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(alarmFragment2, "this$0");
                alarmFragment2.sendPriceRequest(2);
                return;
            case 2:
                AlarmFragment alarmFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(alarmFragment3, "this$0");
                alarmFragment3.sendPriceRequest(3);
                return;
            // Example: index 3, 7 or -1 all end here and send 4.
            default:
                AlarmFragment alarmFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(alarmFragment4, "this$0");
                alarmFragment4.sendPriceRequest(4);
                return;
        }
    }
}
