/*
 * Handles the two buttons of the OTP screen, chosen by the action given at construction. Action 0
 * asks the server to send a new OTP to the screen's email, and any other action checks the typed
 * OTP and submits it for verification. Each path shows the login button's progress, builds an
 * OtpRequest and enqueues it on the shared RequestManager. The replies return to
 * OtpResponseListener instances, whose action numbers choose what they do: 2 and 3 for a resend, 0
 * and 1 for verification.
 */
package app.account;

import android.view.View;
import android.widget.Toast;

import app.pelrolia.api.RestApi;
import app.network.RequestManager;
import com.galvevel.keys.account.AccOtpLogin;
import com.galvevel.keys.view.OtpEditText;
import com.galvevel.keys.view.ProgressButton;

import java.util.HashMap;

import org.json.JSONObject;

public final class OtpClickListener implements View.OnClickListener {
    public final int action;
    public final AccOtpLogin activity;

    public OtpClickListener(AccOtpLogin otpScreen, int i) {
        this.action = i;
        this.activity = otpScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = AccOtpLogin.DEFAULT_STATE;
                AccOtpLogin otpScreen = this.activity;
                HashMap map = new HashMap();
                String mailId = otpScreen.mailId;
                map.put("email", mailId);
                JSONObject jSONObject = new JSONObject(map);
                ProgressButton progressButton = otpScreen.btnLogin;
                progressButton.showProgress();
                OtpResponseListener listener = new OtpResponseListener(otpScreen, 2);
                OtpResponseListener errorListener = new OtpResponseListener(otpScreen, 3);
                // The trailing byte only selects the constructor that targets the OTP request URL
                // rather than the verify URL.
                OtpRequest request = new OtpRequest(jSONObject, otpScreen, listener, errorListener, (byte) 0);
                RequestManager.Companion.getInstance(otpScreen).enqueue(request);
                return;
            }
            default: {
                int i = AccOtpLogin.DEFAULT_STATE;
                AccOtpLogin otpScreen = this.activity;
                OtpEditText inputField = otpScreen.otpEditText;
                String otp = String.valueOf(inputField.getText());
                // Taken together, the two tests reject any OTP shorter than six characters with a
                // toast, and nothing is sent. For example "12345" fails, while "123456" or
                // anything longer passes.
                if (otp.length() == 0 || otp.length() < 6) {
                    Toast.makeText(otpScreen.activity, "Enter Valid OTP", 0).show();
                } else {
                    HashMap map = new HashMap();
                    map.put("email", otpScreen.mailId);
                    map.put("otp", String.valueOf(otpScreen.otpEditText.getText()));
                    map.put("device", RestApi.getDeviceName(otpScreen.activity));
                    JSONObject jSONObject = new JSONObject(map);
                    ProgressButton progressButton = otpScreen.btnLogin;
                    progressButton.showProgress();
                    RestApi.logDebug("Otp Url : " + RestApi.getLoginOtpVerifyUrl());
                    OtpResponseListener listener = new OtpResponseListener(otpScreen, 0);
                    OtpResponseListener errorListener = new OtpResponseListener(otpScreen, 1);
                    OtpRequest request = new OtpRequest(jSONObject, otpScreen, listener, errorListener);
                    RequestManager.Companion.getInstance(otpScreen).enqueue(request);
                }
                return;
            }
        }
    }
}
