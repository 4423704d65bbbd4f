package app.account;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.galvevel.keys.account.AccLogin;
import com.galvevel.keys.view.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;

import app.pelrolia.api.RestApi;
import app.network.RequestManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Validates the login form and sends one of two login requests. clickType 0 runs password login:
 * email present, email pattern, password present, password at least 6 characters, then a network
 * check. It posts email, password and device name, shows progress on btnLogin and sends replies to
 * LoginListener. Any other clickType checks only the email and the network, posts the email alone,
 * shows progress on btnOtpLogin and routes replies to an OtpRequestListener that carries the
 * email. Each failed check shows a toast, focuses the offending field and returns without sending.
 */
public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0 selects password login; every other value selects the OTP request.
     */
    public final int clickType;

    public final AccLogin login;

    public LoginClickListener(AccLogin login, int i) {
        this.clickType = i;
        this.login = login;
    }

    @Override
    public final void onClick(View v) {
        AccLogin login = this.login;
        switch (clickType) {
            case 0: {
                int i = AccLogin.DEFAULT_VALUE;
                TextInputEditText emailField = login.edtEmail;
                if (emailField.length() == 0) {
                    Toast.makeText(login, "Enter Email ID", 0).show();
                    View emailView = login.edtEmail;
                    emailView.requestFocus();
                    return;
                }
                TextInputEditText emailInput = login.edtEmail;
                String emailStr = String.valueOf(emailInput.getText());
                if (!Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
                    Toast.makeText(login, "Enter Valid Email ID", 0).show();
                    View emailView = login.edtEmail;
                    emailView.requestFocus();
                    return;
                }
                TextInputEditText passwordField = login.edtPassword;
                if (passwordField.length() == 0) {
                    Toast.makeText(login, "Enter Password", 0).show();
                    View passwordView = login.edtPassword;
                    passwordView.requestFocus();
                    return;
                }
                TextInputEditText passwordField2 = login.edtPassword;
                // This is reached only with a non-empty password, so only the minimum-length rule
                // applies. For example, "abc12" has 5 characters and shows "Enter Valid Password",
                // while "abc123" passes.
                if (passwordField2.length() > 0) {
                    TextInputEditText passwordField3 = login.edtPassword;
                    if (passwordField3.length() < 6) {
                        Toast.makeText(login, "Enter Valid Password", 0).show();
                        View passwordView = login.edtPassword;
                        passwordView.requestFocus();
                        return;
                    }
                }
                // The network is checked last, so form errors are reported even when offline.
                if (!RestApi.isNetworkAvailable(login)) {
                    AccLogin context = login.context;
                    RestApi.showToast(context, "No Internet Connection");
                    return;
                }
                TextInputEditText emailInput2 = login.edtEmail;
                String email = String.valueOf(emailInput2.getText());
                TextInputEditText passwordInput = login.edtPassword;
                String password = String.valueOf(passwordInput.getText());
                AccLogin context = login.context;
                String deviceName = RestApi.getDeviceName(context);
                HashMap map = new HashMap();
                map.put("email", email);
                map.put("password", password);
                map.put("device", deviceName);
                JSONObject jSONObject = new JSONObject(map);
                ProgressButton progressButton = login.btnLogin;
                // The button shows progress only after every check has passed. The listeners are
                // responsible for resetting it.
                progressButton.showProgress();
                // The same LoginListener class is used for both the success and error callbacks,
                // each as a separate instance.
                RequestManager.Companion.getInstance(login).enqueue(new LoginRequest(jSONObject, login, new LoginListener(login), new LoginListener(login)));
                return;
            }
            default: {
                int i = AccLogin.DEFAULT_VALUE;
                TextInputEditText emailInput = login.edtEmail;
                String emailStr = String.valueOf(emailInput.getText());
                // The OTP branch reads the text directly instead of using the field length,
                // but it has the same effect on empty input.
                if (emailStr.length() == 0) {
                    Toast.makeText(login, "Enter Email ID", 0).show();
                    View emailView = login.edtEmail;
                    emailView.requestFocus();
                    return;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
                    RestApi.showToast(login, "Enter Valid Email ID");
                    View emailView = login.edtEmail;
                    emailView.requestFocus();
                    return;
                }
                // Unlike the password branch, the OTP branch shows its pattern error through
                // RestApi.showToast.
                if (!RestApi.isNetworkAvailable(login)) {
                    AccLogin context = login.context;
                    RestApi.showToast(context, "No Internet Connection");
                    return;
                }
                TextInputEditText emailInput2 = login.edtEmail;
                String email = String.valueOf(emailInput2.getText());
                HashMap map = new HashMap();
                map.put("email", email);
                JSONObject jSONObject = new JSONObject(map);
                ProgressButton progressButton = login.btnOtpLogin;
                progressButton.showProgress();
                RestApi.logDebug("Otp Url : " + RestApi.getLoginOtpUrl());
                RestApi.logDebug("Otp Url params : " + jSONObject);
                // The email read here is passed to OtpRequestListener, so the next step knows
                // which address the code was sent to.
                RequestManager.Companion.getInstance(login).enqueue(new LoginRequest(jSONObject, login, new OtpRequestListener(login, email), new OtpRequestListener(login, email)));
                return;
            }
        }
    }
}
