/*
 * Closes a dialog when its button is tapped and does nothing else. Every kind reaches a dismiss
 * call, including values outside 0 to 5.
 */
package app.main.callbacks;

import android.content.DialogInterface;

import com.galvevel.keys.MainActivity;
import com.galvevel.keys.account.AccProfile;

// Dialog button listener that only dismisses; the kind tells which screen created it.
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The branches differ only in which class constant they read, so a new kind needs no new
        // case. Kind 4 is the No button of the device-delete dialog.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                int defaultValue = AccProfile.NO_FLAGS;
                dialogInterface.dismiss();
                return;
            default:
                int defaultValue2 = AccProfile.NO_FLAGS;
                dialogInterface.dismiss();
                return;
        }
    }
}
