package timepicker;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.galvevel.keys.MainActivity;
import com.google.android.material.button.MaterialButton;

import functions.OrderClickListener;

import runtime.FunctionBase;
import runtime.NullChecks;

import progress.LineProgress;
import app.main.callbacks.MainActivityCallbacks;
import app.main.callbacks.MainApiRequest;
import app.network.RequestManager;

/**
 * One class serves three dialog buttons: mode 0 is the time picker's positive button, mode 1 is
 * its negative button, and any other mode belongs to a MainActivity dialog.
 */
public final class TimePickerClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;

    public TimePickerClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int hour = 0;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                TimePickerDialogFragment fragment = (TimePickerDialogFragment) owner;
                NullChecks.checkParameter(fragment, "this$0");
                NumberPicker hourPicker = fragment.hourPicker;
                if (hourPicker == null) {
                    NullChecks.throwUninitialized("hourPicker");
                    throw null;
                }
                // This is read once before the AM/PM branch and used for the 12 PM case and when
                // neither button is checked.
                int pickedHour = hourPicker.getValue();
                MaterialButton amButton = fragment.buttonAM;
                if (amButton == null) {
                    NullChecks.throwUninitialized("buttonAM");
                    throw null;
                }
                // converts the 12-hour picker value with AM/PM into a 0-23 hour
                computeHour:
                {
                    // Worked values: 12 AM gives 0, 5 AM gives 5, 5 PM gives 17 and 12 PM stays
                    // 12. With neither button checked, the picker value is used as is.
                    if (amButton.t) {
                        NumberPicker hourPicker1 = fragment.hourPicker;
                        if (hourPicker1 == null) {
                            NullChecks.throwUninitialized("hourPicker");
                            throw null;
                        }
                        if (hourPicker1.getValue() == 12) {
                            // 12 AM leaves hour at its initial 0, which is midnight.
                            break computeHour;
                        }
                    }
                    MaterialButton amButton2 = fragment.buttonAM;
                    if (amButton2 == null) {
                        NullChecks.throwUninitialized("buttonAM");
                        throw null;
                    }
                    if (amButton2.t) {
                        NumberPicker hourPicker2 = fragment.hourPicker;
                        if (hourPicker2 == null) {
                            NullChecks.throwUninitialized("hourPicker");
                            throw null;
                        }
                        if (hourPicker2.getValue() != 12) {
                            NumberPicker hourPicker3 = fragment.hourPicker;
                            if (hourPicker3 == null) {
                                NullChecks.throwUninitialized("hourPicker");
                                throw null;
                            }
                            hour = hourPicker3.getValue();
                            break computeHour;
                        }
                    }
                    MaterialButton pmButton = fragment.buttonPM;
                    if (pmButton == null) {
                        NullChecks.throwUninitialized("buttonPM");
                        throw null;
                    }
                    if (pmButton.t) {
                        NumberPicker hourPicker4 = fragment.hourPicker;
                        if (hourPicker4 == null) {
                            NullChecks.throwUninitialized("hourPicker");
                            throw null;
                        }
                        if (hourPicker4.getValue() != 12) {
                            NumberPicker hourPicker5 = fragment.hourPicker;
                            if (hourPicker5 == null) {
                                NullChecks.throwUninitialized("hourPicker");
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
                FunctionBase listener = fragment.listener;
                Integer hourValue = hour;
                NumberPicker minPicker = fragment.minPicker;
                if (minPicker == null) {
                    NullChecks.throwUninitialized("minPicker");
                    throw null;
                }
                Integer minute = minPicker.getValue();
                NumberPicker secPicker = fragment.secPicker;
                if (secPicker == null) {
                    NullChecks.throwUninitialized("secPicker");
                    throw null;
                }
                ((OrderClickListener) listener).invoke(hourValue, minute, secPicker.getValue());
                return;
            case 1:
                // Cancel only checks the owner, so the dialog closes without calling the listener.
                NullChecks.checkParameter((TimePickerDialogFragment) owner, "this$0");
                return;
            default:
                int flag = MainActivity.DEFAULT_FLAG;
                MainActivity activity = (MainActivity) owner;
                NullChecks.checkParameter(activity, "this$0");
                // Dismisses first, then shows the progress bar and queues a MainApiRequest that
                // carries two MainActivityCallbacks built with 0 and 1.
                dialog.dismiss();
                LineProgress progress = activity.progressIndicator;
                if (progress == null) {
                    NullChecks.throwUninitialized("lineProgressBar");
                    throw null;
                }
                progress.show();
                MainActivityCallbacks successCallback = new MainActivityCallbacks(activity, 0);
                MainActivityCallbacks errorCallback = new MainActivityCallbacks(activity, 1);
                MainApiRequest request = new MainApiRequest(activity, successCallback, errorCallback);
                RequestManager.byteArrayPool.get(activity).enqueue(request);
                return;
        }
    }
}
