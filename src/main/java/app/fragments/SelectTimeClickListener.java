/*
 * Handles clicks for TimerFragment: index 0 opens a time picker seeded with the fragment's current
 * calendar, and every other index sends an order number to the fragment. Picker results come back
 * through a TimePickedCallback with index 1. Its default branch writes hour, minute and second
 * into the fragment and stores the chosen time.
 */
package app.fragments;

import android.icu.util.Calendar;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import timepicker.TimePickerDialogFragment;

public final class SelectTimeClickListener implements View.OnClickListener {

    public final int index;
    public final TimerFragment owner;

    public SelectTimeClickListener(TimerFragment timerFragment, int i) {
        this.index = i;
        this.owner = timerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Needs the fragment attached, because requireActivity throws IllegalStateException
            // otherwise, and checkNotNull throws if getNow returns null. The tag "time_picker"
            // names the dialog in the activity's fragment manager.
            case 0:
                TimerFragment timerFragment = this.owner;
                Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                Calendar calendar = timerFragment.getNow();
                Intrinsics.checkNotNull(calendar);
                TimePickerDialogFragment timePickerDialog = new TimePickerDialogFragment(calendar, true);
                timePickerDialog.listener = new TimePickedCallback(timerFragment, 1);
                timePickerDialog.positiveText = "OK";
                timePickerDialog.show(timerFragment.requireActivity().getSupportFragmentManager(), "time_picker");
                return;
            // Indexes 1 to 5 pass the index itself to sendOrder; index 6 and every other value,
            // including negatives, reach the default and send 6.
            case 1:
                TimerFragment timerFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(timerFragment2, "this$0");
                timerFragment2.sendOrder(1);
                return;
            case 2:
                TimerFragment timerFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(timerFragment3, "this$0");
                timerFragment3.sendOrder(2);
                return;
            case 3:
                TimerFragment timerFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(timerFragment4, "this$0");
                timerFragment4.sendOrder(3);
                return;
            case 4:
                TimerFragment timerFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(timerFragment5, "this$0");
                timerFragment5.sendOrder(4);
                return;
            case 5:
                TimerFragment timerFragment6 = this.owner;
                Intrinsics.checkNotNullParameter(timerFragment6, "this$0");
                timerFragment6.sendOrder(5);
                return;
            default:
                TimerFragment timerFragment7 = this.owner;
                Intrinsics.checkNotNullParameter(timerFragment7, "this$0");
                timerFragment7.sendOrder(6);
                return;
        }
    }
}
