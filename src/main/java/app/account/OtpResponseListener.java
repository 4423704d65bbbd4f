/*
 * Handles the replies of both OtpRequest calls from AccOtpLogin; the action fixed at construction
 * tells them apart. A success with action 0 is a verified OTP, so the session is saved and
 * MainActivity starts, while any other success action is a resend and is reported with a toast. On
 * errors, action 1 reports a wrong OTP and any other action reports a generic failure. Every path
 * first returns the login button from progress to text.
 */
package app.account;

import android.content.Intent;
import android.widget.Toast;

import app.pelrolia.api.RestApi;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvevel.keys.MainActivity;
import com.galvevel.keys.account.AccOtpLogin;
import com.galvevel.keys.view.ProgressButton;

import org.json.JSONObject;

public final class OtpResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int action;
    public final AccOtpLogin activity;

    public OtpResponseListener(AccOtpLogin otpScreen, int i) {
        this.action = i;
        this.activity = otpScreen;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        AccOtpLogin accOtpLogin = this.activity;
        // Only action 0 saves a session. A success reaching a listener with any other action is
        // treated as a resent OTP, so the numbers given in OtpClickListener must match these
        // cases.
        switch (this.action) {
            case 0: {
                int i = AccOtpLogin.DEFAULT_STATE;
                RestApi.logDebug("Otp login response : " + jSONObject);
                ProgressButton progressButton = accOtpLogin.btnLogin;
                progressButton.showText();
                RestApi.saveLoginSession(accOtpLogin, jSONObject);
                Intent intent = new Intent(accOtpLogin, MainActivity.class);
                intent.setFlags(268468224);
                accOtpLogin.startActivity(intent);
                return;
            }
            default: {
                int i = AccOtpLogin.DEFAULT_STATE;
                String text = jSONObject.toString();
                RestApi.logDebug(text);
                ProgressButton progressButton = accOtpLogin.btnLogin;
                progressButton.showText();
                Toast.makeText(accOtpLogin.activity, "New OTP Sent\nPlease Check Your Email", 0).show();
                return;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        AccOtpLogin accOtpLogin = this.activity;
        // Any verify failure, whatever its cause, is shown as a wrong OTP.
        switch (this.action) {
            case 1: {
                int i = AccOtpLogin.DEFAULT_STATE;
                ProgressButton progressButton = accOtpLogin.btnLogin;
                progressButton.showText();
                Toast.makeText(accOtpLogin.activity, "Wrong OTP Entered", 0).show();
                return;
            }
            default: {
                int i = AccOtpLogin.DEFAULT_STATE;
                ProgressButton progressButton = accOtpLogin.btnLogin;
                progressButton.showText();
                Toast.makeText(accOtpLogin.activity, "Something went wrong", 0).show();
                return;
            }
        }
    }
}
