/*
 * Receives an hour, minute and second from a time picker and turns them into a future moment for
 * the fragment that opened it. Index 0 serves AlarmEditFragment, using hour and minute only and
 * keeping the result as a calendar. Any other index serves TimerFragment, using all three values
 * and keeping only a shifted millisecond timestamp. Both branches roll a time that has already
 * passed today forward by 24 hours and write the formatted result into the fragment's button text.
 */
package app.fragments;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.widget.TextView;

import java.util.Locale;

import fragment.BaseFragment;
import callback.TimeSetCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimePickedCallback extends Lambda implements TimeSetCallback {

    /**
     * Chooses the branch and therefore the type that owner is cast to; a mismatch throws
     * ClassCastException.
     */
    public final int index;
    public final BaseFragment owner;

    public TimePickedCallback(BaseFragment baseFragment, int i) {
        // Arity 3 matches the three Integer arguments of invoke.
        super(3);
        this.index = i;
        this.owner = baseFragment;
    }

    @Override
    public final void invoke(Integer num, Integer num2, Integer num3) {
        switch (this.index) {
            case 0:
                int intValue = num.intValue();
                int intValue2 = num2.intValue();
                AlarmEditFragment alarmEditFragment = (AlarmEditFragment) this.owner;
                // Field 11 is HOUR_OF_DAY, as the picker hands over a 0-23 hour; the selected calendar
                // below uses it too. Field 12 is MINUTE and 13 is SECOND.
                alarmEditFragment.getNow().set(11, intValue);
                Calendar calendar = alarmEditFragment.getNow();
                calendar.set(12, intValue2);
                calendar.set(13, 0);
                // Starts from the current date and time, so only hour, minute and second are
                // replaced; the millisecond field keeps its value from getInstance.
                Calendar calendar2 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar2, "getInstance(...)");
                alarmEditFragment.setSelectedTime(calendar2);
                calendar2.set(11, intValue);
                Calendar calendar3 = alarmEditFragment.getSelectedTime();
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                    throw null;
                }
                calendar3.set(12, intValue2);
                Calendar calendar4 = alarmEditFragment.getSelectedTime();
                if (calendar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                    throw null;
                }
                calendar4.set(13, 0);
                Calendar calendar5 = alarmEditFragment.getSelectedTime();
                if (calendar5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                    throw null;
                }
                // Example: at 14:00, a pick of 09:30 is earlier than now, so field 10 (HOUR) gains
                // 24 and the result falls on tomorrow at 09:30; a pick of 16:00 stays today.
                if (calendar5.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
                    Calendar calendar6 = alarmEditFragment.getSelectedTime();
                    if (calendar6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                        throw null;
                    }
                    calendar6.add(10, 24);
                }
                TextView textView = alarmEditFragment.btnTimePicker;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnTimePicker");
                    throw null;
                }
                // Twelve-hour pattern with an am/pm marker; uppercasing with Locale.ROOT turns a
                // lowercase marker into capitals, as in "09:30 AM", without depending on the
                // default locale's case rules.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  hh:mm a");
                Calendar calendar7 = alarmEditFragment.getSelectedTime();
                if (calendar7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("SELECTED_CALENDER");
                    throw null;
                }
                String format = simpleDateFormat.format(calendar7.getTime());
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                String upperCase = format.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                textView.setText(upperCase);
                return;
            default:
                // num3, the seconds value, is used only in this branch; the alarm branch sets
                // seconds to 0 instead.
                int intValue3 = num.intValue();
                int intValue4 = num2.intValue();
                int intValue5 = num3.intValue();
                TimerFragment timerFragment = (TimerFragment) this.owner;
                timerFragment.getNow().set(11, intValue3);
                Calendar calendar8 = timerFragment.getNow();
                calendar8.set(12, intValue4);
                calendar8.set(13, intValue5);
                Calendar calendar9 = Calendar.getInstance();
                calendar9.set(11, intValue3);
                calendar9.set(12, intValue4);
                calendar9.set(13, intValue5);
                if (calendar9.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
                    calendar9.add(10, 24);
                }
                TextView textView2 = timerFragment.btnSelectTime;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSelectTime");
                    throw null;
                }
                String format2 = new SimpleDateFormat("yyyy-MM-dd  hh:mm:ss a").format(calendar9.getTime());
                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                String upperCase2 = format2.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                textView2.setText(upperCase2);
                // Runs after the label is set, so the label shows local time. Adding the zone
                // offset at the chosen instant makes the stored millis read, in UTC, as the picked
                // wall-clock time. Example: at UTC+2, a 10:00:00 pick is 08:00 UTC, and adding two
                // hours gives 10:00 UTC.
                calendar9.add(14, TimeZone.getDefault().getOffset(calendar9.getTimeInMillis()));
                timerFragment.setSelectedTime(calendar9.getTimeInMillis());
                return;
        }
    }
}
