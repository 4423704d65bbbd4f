/*
 * Handles the positive button of two dialogs on the profile screen, chosen by which constructor
 * was used. The password dialog (action 0) checks the new password and its confirmation. When both
 * pass, it sends the password through ProfileRequest2, with ProfileResponseListener actions 0 and
 * 1 taking the reply. The email dialog (action 1) compares the new address with the stored one. If
 * it is valid and different, AccChangeMail opens with it, and no network call is made here.
 */
package app.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.Pair;
import app.network.RequestManager;
import kotlin.collections.MapsKt;
import com.galvevel.keys.account.AccChangeMail;
import com.galvevel.keys.account.AccProfile;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TextInputEditText input;
    /**
     * Holds the confirmation field for action 0 and the AlertDialog.Builder for action 1; the cast in
     * each branch depends on this pairing.
     */
    public final Object extra;
    public final AccProfile activity;

    public ProfileDialogListener(TextInputEditText textInputEditText, AlertDialog.Builder alertBuilder, AccProfile profileScreen) {
        this.action = 1;
        this.input = textInputEditText;
        this.extra = alertBuilder;
        this.activity = profileScreen;
    }

    public ProfileDialogListener(TextInputEditText textInputEditText, AccProfile profileScreen, TextInputEditText textInputEditText2) {
        this.action = 0;
        this.input = textInputEditText;
        this.activity = profileScreen;
        this.extra = textInputEditText2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TextInputEditText input = this.input;
        AccProfile profileScreen = this.activity;
        Object extra = this.extra;
        switch (this.action) {
            case 0: {
                int i = AccProfile.NO_FLAGS;
                String password = String.valueOf(input.getText());
                String confirmation = String.valueOf(((TextInputEditText) extra).getText());
                // Each field must hold at least six characters, so "abcde" is refused and focus
                // returns to the field at fault.
                if (password.length() == 0 || password.length() < 6) {
                    profileScreen.showToast("Enter Valid Password");
                    input.requestFocus();
                } else {
                    int length = confirmation.length();
                    View view = (TextInputEditText) extra;
                    if (length == 0 || confirmation.length() < 6) {
                        profileScreen.showToast("Enter Valid Password");
                        view.requestFocus();
                    } else if (!confirmation.equals(password)) {
                        profileScreen.showToast("Passwords do not match");
                        view.requestFocus();
                    } else {
                        // The change-password button stays in progress until
                        // ProfileResponseListener restores its text on either reply.
                        profileScreen.getBtnChangePassword().showProgress();
                        JSONObject jSONObject = new JSONObject(MapsKt.mapOf(new Pair("password", password)));
                        ProfileResponseListener listener = new ProfileResponseListener(profileScreen, 0);
                        ProfileResponseListener errorListener = new ProfileResponseListener(profileScreen, 1);
                        ProfileRequest2 apiRequest = new ProfileRequest2(jSONObject, profileScreen, listener, errorListener);
                        RequestManager.Companion.getInstance(profileScreen).enqueue(apiRequest);
                    }
                }
                return;
            }
            default: {
                int i = AccProfile.NO_FLAGS;
                AlertDialog.Builder alertBuilder = (AlertDialog.Builder) extra;
                String email = String.valueOf(input.getText());
                SharedPreferences sharedPreferences = alertBuilder.getContext().getSharedPreferences("PelroLiaPrefs", 0);
                // The stored email may be absent, giving null. equals then returns false, so any
                // well-formed address passes the next check.
                String string = sharedPreferences.getString("sp_user_email", null);
                // Empty or malformed addresses are refused first, then an address equal to the
                // stored one. For example, re-entering the current email gives "Enter New Email
                // ID".
                if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    profileScreen.showToast("Enter Valid Email");
                    input.requestFocus();
                } else if (email.equals(string)) {
                    profileScreen.showToast("Enter New Email ID");
                    input.requestFocus();
                } else {
                    Intent intent = new Intent(alertBuilder.getContext(), AccChangeMail.class);
                    // AccChangeMail receives the address under the same "NewMailId" key that
                    // OtpRequestListener uses for AccOtpLogin.
                    intent.putExtra("NewMailId", email);
                    profileScreen.startActivity(intent);
                }
                return;
            }
        }
    }
}
