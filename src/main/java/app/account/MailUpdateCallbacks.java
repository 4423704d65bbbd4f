package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galvevel.keys.account.AccChangeMail;
import com.galvevel.keys.view.ProgressButton;

import org.json.JSONObject;

import net.RequestError;
import net.RequestErrorListener;
import net.ResponseListener;

import progress.LineProgress;

/**
 * Kinds 0 and 1 drive the line progress bar; others drive the update button and save the new
 * address.
 */
public final class MailUpdateCallbacks implements ResponseListener, RequestErrorListener {
    public final int kind;

    public final AccChangeMail screen;

    public MailUpdateCallbacks(AccChangeMail accChangeMail, int kind) {
        this.kind = kind;
        this.screen = accChangeMail;
    }

    @Override // net.RequestErrorListener
    public void onError(RequestError error) {
        switch (this.kind) {
            case 1:
                int defaultValue = AccChangeMail.DEFAULT_VALUE;
                AccChangeMail accChangeMail = this.screen;
                AccChangeMail accChangeMail2 = accChangeMail.context;
                // Shows the error message itself; a null message becomes the text "null".
                Toast.makeText(accChangeMail2, String.valueOf(error.getMessage()), 0).show();
                LineProgress lineProgress = accChangeMail.lineProgress;
                lineProgress.hide();
                return;
            default:
                int defaultValue2 = AccChangeMail.DEFAULT_VALUE;
                AccChangeMail accChangeMail3 = this.screen;
                AccChangeMail accChangeMail4 = accChangeMail3.context;
                Toast.makeText(accChangeMail4, "Something Went Wrong !!", 0).show();
                ProgressButton progressButton = accChangeMail3.btnUpdate;
                // The button returns to text on failure so the user can retry.
                progressButton.showText();
                return;
        }
    }

    @Override // net.ResponseListener
    public void onResponse(JSONObject response) {
        int kind = this.kind;
        AccChangeMail accChangeMail = this.screen;
        switch (kind) {
            case 0:
                int defaultValue = AccChangeMail.DEFAULT_VALUE;
                LineProgress lineProgress = accChangeMail.lineProgress;
                lineProgress.hide();
                return;
            default:
                int defaultValue2 = AccChangeMail.DEFAULT_VALUE;
                ProgressButton progressButton = accChangeMail.btnUpdate;
                progressButton.showText();
                Context context = accChangeMail.context;
                String newMailId = accChangeMail.NewMailId;
                SharedPreferences sharedPreferences = context.getSharedPreferences("PelroLiaPrefs", 0);
                // The new address is saved only after the server accepts it; apply() writes
                // asynchronously.
                sharedPreferences.edit().putString("sp_user_email", newMailId).apply();
                AccChangeMail accChangeMail2 = accChangeMail.context;
                Toast.makeText(accChangeMail2, "New Mail Id Updated", 0).show();
                // Finishing after the toast closes the screen.
                accChangeMail.finish();
                return;
        }
    }
}
