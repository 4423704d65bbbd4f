/*
 * Dialog fragment for choosing a time of day, with hour, minute and optional second wheels plus an
 * AM/PM toggle. onCreateDialog inflates the layout, stores each widget in a field, sets the wheel
 * ranges and seeds them from the calendar given at construction. It then wires Set and Cancel to
 * TimePickerClickListener instances that read those same fields. The chosen time reaches callers
 * only through the listener field, which they replace after construction.
 */
package timepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galvevel.keys.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import fragment.BaseFragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerDialogFragment extends BaseFragment {
    /**
     * Read in onCreateDialog to seed the wheels and the AM/PM choice; the fragment never writes to
     * it.
     */
    public final Calendar calendar;
    /**
     * When true, the seconds wheel and its separator are shown; when false, both are hidden. The
     * hour wheel is 1-12 either way.
     */
    public final boolean is24Hour;
    public final String negativeText;
    /**
     * Receives hour 0-23, minute and second from the Set button. TimePickerClickListener invokes
     * it as TimeSetCallback, so any replacement must implement that interface. It defaults to a
     * callback that does nothing.
     */
    public Lambda listener;
    /**
     * Not final, so a caller may change the Set label, but only before onCreateDialog reads it.
     */
    public String positiveText;
    /**
     * The widget fields are filled only in onCreateDialog; reading one earlier throws
     * UninitializedPropertyAccessException through Intrinsics.
     */
    public NumberPicker hourPicker;
    public NumberPicker minPicker;
    public NumberPicker secPicker;
    public MaterialButton buttonAM;
    public MaterialButton buttonPM;
    /**
     * Text view whose visibility follows the seconds wheel.
     */
    public TextView tvSemiColon;

    /**
     * A null calendar is rejected with an exception from Intrinsics. The listener starts as the
     * no-op, so Set does nothing until a caller installs a real one.
     */
    public TimePickerDialogFragment(Calendar cal, boolean is24Hour) {
        Intrinsics.checkNotNullParameter(cal, "cal");
        this.is24Hour = is24Hour;
        this.calendar = cal;
        this.listener = NoOpTimeListener.INSTANCE;
        this.positiveText = "Set";
        this.negativeText = "Cancel";
    }

    @Override // fragment.BaseFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        retainInstance();
        // getActivity returns null when the fragment is not attached. The dialog then stays null
        // and the check at the end throws.
        FragmentActivity context = getActivity();
        AlertDialog dialog = null;
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = requireActivity().getLayoutInflater().inflate(2131427460, null);
            // Each findViewById result is checked for null, so a layout without the expected id
            // fails here with a NullPointerException that names the call.
            View hourView = view.findViewById(R.id.hourPicker);
            Intrinsics.checkNotNullExpressionValue(hourView, "findViewById(...)");
            this.hourPicker = (NumberPicker) hourView;
            View minView = view.findViewById(R.id.minPicker);
            Intrinsics.checkNotNullExpressionValue(minView, "findViewById(...)");
            this.minPicker = (NumberPicker) minView;
            View secView = view.findViewById(R.id.secPicker);
            Intrinsics.checkNotNullExpressionValue(secView, "findViewById(...)");
            this.secPicker = (NumberPicker) secView;
            View groupView = view.findViewById(2131231467);
            Intrinsics.checkNotNullExpressionValue(groupView, "findViewById(...)");
            MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) groupView;
            View amView = view.findViewById(R.id.buttonAM);
            Intrinsics.checkNotNullExpressionValue(amView, "findViewById(...)");
            this.buttonAM = (MaterialButton) amView;
            View pmView = view.findViewById(R.id.buttonPM);
            Intrinsics.checkNotNullExpressionValue(pmView, "findViewById(...)");
            this.buttonPM = (MaterialButton) pmView;
            View tvView = view.findViewById(R.id.tvSemiColon);
            Intrinsics.checkNotNullExpressionValue(tvView, "findViewById(...)");
            this.tvSemiColon = (TextView) tvView;
            NumberPicker hourPicker = this.hourPicker;
            if (hourPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                throw null;
            }
            // The hour wheel spans 1-12, and minutes and seconds span 0-59, matching the 12-hour
            // conversion done in TimePickerClickListener.
            hourPicker.setMinValue(1);
            NumberPicker hourPickerMax = this.hourPicker;
            if (hourPickerMax == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                throw null;
            }
            hourPickerMax.setMaxValue(12);
            NumberPicker minPicker = this.minPicker;
            if (minPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("minPicker");
                throw null;
            }
            minPicker.setMinValue(0);
            NumberPicker minPickerMax = this.minPicker;
            if (minPickerMax == null) {
                Intrinsics.throwUninitializedPropertyAccessException("minPicker");
                throw null;
            }
            minPickerMax.setMaxValue(59);
            NumberPicker secPicker = this.secPicker;
            if (secPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secPicker");
                throw null;
            }
            secPicker.setMinValue(0);
            NumberPicker secPickerMax = this.secPicker;
            if (secPickerMax == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secPicker");
                throw null;
            }
            secPickerMax.setMaxValue(59);
            // Visibility 0 is VISIBLE and 8 is GONE, so GONE also frees the space the seconds
            // column took.
            if (this.is24Hour) {
                View secPickerBase = this.secPicker;
                if (secPickerBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secPicker");
                    throw null;
                }
                secPickerBase.setVisibility(0);
                View semiColon = this.tvSemiColon;
                if (semiColon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSemiColon");
                    throw null;
                }
                semiColon.setVisibility(0);
            } else {
                View secPickerBase = this.secPicker;
                if (secPickerBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secPicker");
                    throw null;
                }
                secPickerBase.setVisibility(8);
                View semiColon = this.tvSemiColon;
                if (semiColon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSemiColon");
                    throw null;
                }
                semiColon.setVisibility(8);
                NumberPicker secPickerZero = this.secPicker;
                if (secPickerZero == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secPicker");
                    throw null;
                }
                secPickerZero.setValue(0);
            }
            NumberPicker hourPickerValue = this.hourPicker;
            if (hourPickerValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                throw null;
            }
            // Calendar fields 10, 12, 13 and 9 are HOUR, MINUTE, SECOND and AM_PM, so the wheels
            // show the 12-hour clock time.
            Calendar calendar = this.calendar;
            hourPickerValue.setValue(calendar.get(10));
            NumberPicker minPickerValue = this.minPicker;
            if (minPickerValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("minPicker");
                throw null;
            }
            minPickerValue.setValue(calendar.get(12));
            NumberPicker secPickerValue = this.secPicker;
            if (secPickerValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("secPicker");
                throw null;
            }
            secPickerValue.setValue(calendar.get(13));
            // AM_PM 0 means AM. So 14:05 checks PM, and the hour wheel shows 2.
            if (calendar.get(9) == 0) {
                MaterialButton amButton = this.buttonAM;
                if (amButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonAM");
                    throw null;
                }
                amButton.setChecked(true);
            } else {
                MaterialButton pmButton = this.buttonPM;
                if (pmButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonPM");
                    throw null;
                }
                pmButton.setChecked(true);
            }
            builder.setView(view);
            // Set gets mode 0 and Cancel gets mode 1, both with this fragment as owner, so the
            // handler can read the widget fields.
            builder.setPositiveButton(this.positiveText, new TimePickerClickListener(0, this));
            TimePickerClickListener negativeListener = new TimePickerClickListener(1, this);
            builder.setNegativeButton(this.negativeText, negativeListener);
            dialog = builder.create();
        }
        // The dialog is null here only when no activity was attached, so callers get
        // IllegalStateException instead of a null dialog.
        if (dialog == null) {
            throw new IllegalStateException("Activity cannot be null");
        }
        return dialog;
    }
}
