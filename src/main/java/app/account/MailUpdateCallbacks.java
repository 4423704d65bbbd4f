/*
 * Receives responses for the mail-change screen, with the kind picking the branch. Kind 0 success
 * only hides the linear progress bar, and kind 1 failure shows the error message and then hides
 * the bar. Other kinds belong to the final update. Success saves the new address in shared
 * preferences, shows a toast and closes the screen. Failure shows a generic toast. Both restore
 * the update button's text.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galvevel.keys.account.AccChangeMail;
import com.galvevel.keys.view.ProgressButton;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class MailUpdateCallbacks implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int kind;

    public final AccChangeMail screen;

    public MailUpdateCallbacks(AccChangeMail accChangeMail, int kind) {
        this.kind = kind;
        this.screen = accChangeMail;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 1:
                int defaultValue = AccChangeMail.DEFAULT_STATE;
                AccChangeMail accChangeMail = this.screen;
                AccChangeMail accChangeMail2 = accChangeMail.context;
                // String.valueOf turns a null message into the text "null" rather than throwing.
                Toast.makeText(accChangeMail2, String.valueOf(error.getMessage()), 0).show();
                LinearProgressIndicator lineProgress = accChangeMail.lineProgress;
                lineProgress.hide();
                return;
            default:
                int defaultValue2 = AccChangeMail.DEFAULT_STATE;
                AccChangeMail accChangeMail3 = this.screen;
                AccChangeMail accChangeMail4 = accChangeMail3.context;
                Toast.makeText(accChangeMail4, "Something Went Wrong !!", 0).show();
                ProgressButton progressButton = accChangeMail3.btnUpdate;
                // Restoring the text undoes the showProgress call made before the request was
                // sent.
                progressButton.showText();
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        int kind = this.kind;
        AccChangeMail accChangeMail = this.screen;
        switch (kind) {
            case 0:
                int defaultValue = AccChangeMail.DEFAULT_STATE;
                LinearProgressIndicator lineProgress = accChangeMail.lineProgress;
                lineProgress.hide();
                return;
            default:
                int defaultValue2 = AccChangeMail.DEFAULT_STATE;
                ProgressButton progressButton = accChangeMail.btnUpdate;
                progressButton.showText();
                Context context = accChangeMail.context;
                String newMailId = accChangeMail.newMailId;
                // Mode 0 is MODE_PRIVATE. The address comes from the screen's newMailId field, so
                // that field must be set before the update succeeds.
                SharedPreferences sharedPreferences = context.getSharedPreferences("PelroLiaPrefs", 0);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so finish can follow immediately.
                sharedPreferences.edit().putString("sp_user_email", newMailId).apply();
                AccChangeMail accChangeMail2 = accChangeMail.context;
                Toast.makeText(accChangeMail2, "New Mail Id Updated", 0).show();
                accChangeMail.finish();
                return;
        }
    }
}
