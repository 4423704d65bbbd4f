/*
 * Handles two clicks on AlarmEditFragment. Index 0 opens a time picker seeded from the fragment's
 * current calendar, and TimePickedCallback index 0 receives the result. Any other index checks the
 * picked time and message, then sends one comma-separated command through the fragment's callback
 * and dismisses the fragment. The send path depends on the picker path having run first, since it
 * reads the selected calendar the callback stores and the label text the callback overwrites.
 */
package app.fragments;

import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvevel.keys.MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.main.callbacks.DataBox;
import kotlin.jvm.internal.Intrinsics;
import timepicker.TimePickerDialogFragment;

public final class TimePickerClickListener implements View.OnClickListener {

    /**
     * 0 opens the picker; every other value runs the send path.
     */
    public final int index;
    public final AlarmEditFragment owner;

    public TimePickerClickListener(AlarmEditFragment alarmEditFragment, int i) {
        this.index = i;
        this.owner = alarmEditFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AlarmEditFragment alarmEditFragment = this.owner;
                Intrinsics.checkNotNullParameter(alarmEditFragment, "this$0");
                Calendar calendar = alarmEditFragment.getNow();
                Intrinsics.checkNotNull(calendar);
                // Requires an attached fragment, because requireActivity throws
                // IllegalStateException otherwise.
                TimePickerDialogFragment timePickerDialog = new TimePickerDialogFragment(calendar, false);
                timePickerDialog.listener = new TimePickedCallback(alarmEditFragment, 0);
                timePickerDialog.positiveText = "OK";
                timePickerDialog.show(alarmEditFragment.requireActivity().getSupportFragmentManager(), "time_picker");
                return;
            default:
                AlarmEditFragment alarmEditFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(alarmEditFragment2, "this$0");
                TextView textView = alarmEditFragment2.btnTimePicker;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnTimePicker");
                    throw null;
                }
                // The callback replaces this label with a formatted date, so a label that still
                // reads exactly "Select Alarm Time" means no time was picked. The click then only
                // shows a short toast and returns (0 is Toast.LENGTH_SHORT).
                if (Intrinsics.areEqual(textView.getText().toString(), "Select Alarm Time")) {
                    Context context = alarmEditFragment2.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context, "Select Alarm Time", 0).show();
                    return;
                }
                TextInputEditText textInputEditText = alarmEditFragment2.timeInput;
                if (textInputEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtAlarmMessage");
                    throw null;
                }
                // Checked after the time, so with both missing only the time toast shows; an empty
                // message stops the send the same way.
                if (textInputEditText.length() == 0) {
                    Context context2 = alarmEditFragment2.context;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context2, "Enter Alarm Message", 0).show();
                    return;
                }
                TimeZone timeZone = TimeZone.getDefault();
                Calendar calendar2 = alarmEditFragment2.getSelectedTime();
                if (calendar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                    throw null;
                }
                // The offset is taken at the selected instant, so it reflects daylight saving on
                // that date rather than today.
                int offset = timeZone.getOffset(calendar2.getTimeInMillis());
                Calendar calendar3 = alarmEditFragment2.getSelectedTime();
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                    throw null;
                }
                // Field 14 is MILLISECOND: the zone offset is added to the stored calendar itself,
                // and taken off again once read. Example: at UTC+2 a 09:00 local pick is sent as
                // 09:00 UTC plus two hours.
                calendar3.add(14, offset);
                TextInputEditText inputField = alarmEditFragment2.timeInput;
                if (inputField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtAlarmMessage");
                    throw null;
                }
                // Example: the message "Check, then exit" becomes "Check  then exit", with the
                // comma turned into a second space.
                String valueOf = String.valueOf(inputField.getText()).replace(',', ' ');
                Calendar calendar4 = alarmEditFragment2.getSelectedTime();
                if (calendar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                    throw null;
                }
                long timeInMillis = calendar4.getTimeInMillis();
                // Undoing the shift right after the read leaves the stored calendar in local time,
                // so a repeated click adds the offset once more rather than twice.
                calendar4.add(14, -offset);
                // The command is comma-separated, so a comma typed in the message is sent as a space.
                String m = "7,2," + valueOf + "," + timeInMillis;
                // The callback is cast to MainActivity, so any other DataBox throws
                // ClassCastException, and a null callback throws from checkNotNull.
                DataBox dataBox = alarmEditFragment2.getCallback();
                Intrinsics.checkNotNull(dataBox);
                ((MainActivity) dataBox).sendCommand(m);
                // Dismissed only after a send; the validation returns above leave the fragment
                // open.
                alarmEditFragment2.dismiss();
                return;
        }
    }
}
