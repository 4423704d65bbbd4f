/*
 * Handles dialog buttons, with the behaviour chosen by mode and the owner cast to match. Mode 0
 * reads the fragment's pickers and AM/PM buttons, converts the picked hour to 0-23, and passes
 * hour, minute and second to the fragment's listener. Mode 1 does nothing beyond a null check. Any
 * other mode dismisses the dialog, shows the activity's progress bar and enqueues a MainApiRequest
 * on the RequestManager instance.
 */
package timepicker;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.galvevel.keys.MainActivity;
import com.google.android.material.button.MaterialButton;

import callback.TimeSetCallback;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import app.main.callbacks.MainActivityCallbacks;
import app.main.callbacks.MainApiRequest;
import app.network.RequestManager;

public final class TimePickerClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Must be a TimePickerDialogFragment for modes 0 and 1 and a MainActivity otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object owner;

    public TimePickerClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Stays 0 only on the AM-and-12 path, which breaks out of computeHour without assigning
        // it.
        int hour = 0;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                TimePickerDialogFragment fragment = (TimePickerDialogFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NumberPicker hourPicker = fragment.hourPicker;
                // The pickers and buttons are set in the fragment's onCreateDialog. Before that,
                // each access throws UninitializedPropertyAccessException, and the throw null that
                // follows is never reached.
                if (hourPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                    throw null;
                }
                // Read once here. This value is the fallback used for 12 PM and for the case where
                // neither button is checked.
                int pickedHour = hourPicker.getValue();
                MaterialButton amButton = fragment.buttonAM;
                if (amButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonAM");
                    throw null;
                }
                // converts the 12-hour picker value with AM/PM into a 0-23 hour
                computeHour:
                {
                    // 12 AM is midnight, so hour keeps its 0.
                    if (amButton.isChecked()) {
                        NumberPicker hourPicker1 = fragment.hourPicker;
                        if (hourPicker1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                            throw null;
                        }
                        if (hourPicker1.getValue() == 12) {
                            break computeHour;
                        }
                    }
                    MaterialButton amButton2 = fragment.buttonAM;
                    if (amButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonAM");
                        throw null;
                    }
                    // Any other AM value is already the 24-hour hour; for example, 7 AM gives 7.
                    if (amButton2.isChecked()) {
                        NumberPicker hourPicker2 = fragment.hourPicker;
                        if (hourPicker2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                            throw null;
                        }
                        if (hourPicker2.getValue() != 12) {
                            NumberPicker hourPicker3 = fragment.hourPicker;
                            if (hourPicker3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                                throw null;
                            }
                            hour = hourPicker3.getValue();
                            break computeHour;
                        }
                    }
                    MaterialButton pmButton = fragment.buttonPM;
                    if (pmButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonPM");
                        throw null;
                    }
                    // PM adds 12 except at 12, so 7 PM gives 19 and 12 PM stays 12. With neither
                    // button checked, the picked value is used as is.
                    if (pmButton.isChecked()) {
                        NumberPicker hourPicker4 = fragment.hourPicker;
                        if (hourPicker4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                            throw null;
                        }
                        if (hourPicker4.getValue() != 12) {
                            NumberPicker hourPicker5 = fragment.hourPicker;
                            if (hourPicker5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hourPicker");
                                throw null;
                            }
                            hour = hourPicker5.getValue() + 12;
                        } else {
                            hour = pickedHour;
                        }
                    } else {
                        hour = pickedHour;
                    }
                }
                // The listener is typed as Lambda but invoked as TimeSetCallback, so whatever is
                // stored there must implement that interface. The default NoOpTimeListener ignores
                // the call.
                Lambda listener = fragment.listener;
                Integer hourValue = hour;
                NumberPicker minPicker = fragment.minPicker;
                if (minPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("minPicker");
                    throw null;
                }
                Integer minute = minPicker.getValue();
                NumberPicker secPicker = fragment.secPicker;
                if (secPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secPicker");
                    throw null;
                }
                ((TimeSetCallback) listener).invoke(hourValue, minute, secPicker.getValue());
                return;
            case 1:
                // Cancel does no work beyond the owner null check.
                Intrinsics.checkNotNullParameter((TimePickerDialogFragment) owner, "this$0");
                return;
            default:
                int flag = MainActivity.DEFAULT_FLAG;
                MainActivity activity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the dialog, then shows the progress bar for the request that follows.
                dialog.dismiss();
                LinearProgressIndicator progress = activity.lineProgressBar;
                if (progress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lineProgressBar");
                    throw null;
                }
                progress.show();
                // Kind 0 and kind 1 of MainActivityCallbacks are passed to the request in that
                // order as its two callbacks.
                MainActivityCallbacks successCallback = new MainActivityCallbacks(activity, 0);
                MainActivityCallbacks errorCallback = new MainActivityCallbacks(activity, 1);
                MainApiRequest request = new MainApiRequest(activity, successCallback, errorCallback);
                // The request goes to the shared RequestManager obtained for this activity, and
                // onClick returns without waiting for it.
                RequestManager.Companion.getInstance(activity).enqueue(request);
                return;
        }
    }
}
