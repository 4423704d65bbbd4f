/*
 * Handles taps on the mail-change screen. Kind 0 checks the old and new one-time codes and posts
 * them. Any other kind hands off to the screen's requestEmailChange. Valid codes switch the update
 * button to its progress state and enqueue a MailUpdateRequest through RequestManager, and
 * MailUpdateCallbacks later restores the button.
 */
package app.account;

import android.view.View;
import android.widget.Toast;

import com.galvevel.keys.account.AccChangeMail;
import com.galvevel.keys.view.ProgressButton;

import com.galvevel.keys.view.OtpEditText;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.network.RequestManager;

import org.json.JSONObject;

public final class ChangeMailClickListener implements View.OnClickListener {
    /**
     * Set by the creator: 0 selects the code-submit path, and every other value selects the change
     * request.
     */
    public final int kind;

    public final AccChangeMail screen;

    public ChangeMailClickListener(AccChangeMail accChangeMail, int kind) {
        this.kind = kind;
        this.screen = accChangeMail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultValue = AccChangeMail.DEFAULT_STATE;
                AccChangeMail accChangeMail = this.screen;
                OtpEditText inputField = accChangeMail.otpEditText;
                String oldOtp = String.valueOf(inputField.getText());
                OtpEditText inputField2 = accChangeMail.otpNewEditText;
                String newOtp = String.valueOf(inputField2.getText());
                // Both codes need at least six characters.
                if (oldOtp.length() == 0 || oldOtp.length() < 6) {
                    // A code of 0 to 5 characters stops here. For example, "12345" shows this
                    // toast, moves focus to the old-code field and sends nothing.
                    Toast.makeText(accChangeMail, "Enter Valid Old Mail OTP", 0).show();
                    OtpEditText inputField3 = accChangeMail.otpEditText;
                    inputField3.requestFocus();
                    return;
                }
                // The new code is checked only after the old one passes, so each tap shows at most
                // one toast.
                if (newOtp.length() == 0 || newOtp.length() < 6) {
                    Toast.makeText(accChangeMail, "Enter Valid New Mail OTP", 0).show();
                    OtpEditText inputField4 = accChangeMail.otpNewEditText;
                    inputField4.requestFocus();
                    return;
                }
                OtpEditText inputField5 = accChangeMail.otpEditText;
                String oldOtpValue = String.valueOf(inputField5.getText());
                OtpEditText inputField6 = accChangeMail.otpNewEditText;
                String newOtpValue = String.valueOf(inputField6.getText());
                ProgressButton progressButton = accChangeMail.btnUpdate;
                // Progress must start before the request is enqueued, because the callbacks switch
                // the button back to text.
                progressButton.showProgress();
                // The trailing byte picks the MailUpdateRequest constructor that uses
                // getEmailUpdateUrl. Whichever callback object receives the result, kinds 2 and 3
                // reach the default branches of MailUpdateCallbacks. Success saves the new address
                // and closes the screen, and failure shows a toast and restores the button.
                RequestManager.Companion.getInstance(accChangeMail).enqueue(new MailUpdateRequest(new JSONObject(MapsKt.mapOf(new Pair("old_email_otp", oldOtpValue), new Pair("new_email_otp", newOtpValue))), accChangeMail, new MailUpdateCallbacks(accChangeMail, 2), new MailUpdateCallbacks(accChangeMail, 3), (byte) 0));
                return;
            default:
                int defaultValue2 = AccChangeMail.DEFAULT_STATE;
                this.screen.requestEmailChange();
                return;
        }
    }
}
