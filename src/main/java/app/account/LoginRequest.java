/*
 * Builds the login requests for AccLogin, each sending the given JSON body with method code 1. One
 * constructor targets the password login URL and reports to LoginListener. The other targets the
 * OTP request URL and reports to OtpRequestListener.
 */
package app.account;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;
import com.galvevel.keys.account.AccLogin;

import java.util.HashMap;

import org.json.JSONObject;

public final class LoginRequest extends ApiRequest {
    public final int type;
    public final AccLogin activity;

    public LoginRequest(JSONObject jSONObject, AccLogin login, LoginListener listener, LoginListener errorListener) {
        super(1, RestApi.getLoginUrl(), jSONObject, listener, errorListener);
        this.type = 1;
        this.activity = login;
    }

    public LoginRequest(JSONObject jSONObject, AccLogin login, OtpRequestListener listener, OtpRequestListener errorListener) {
        super(1, RestApi.getLoginOtpUrl(), jSONObject, listener, errorListener);
        this.type = 0;
        this.activity = login;
    }

    @Override
    public final HashMap getHeaders() {
        // Both types build the same headers from the screen's context with the flag false.
        switch (this.type) {
            case 0:
                return RestApi.buildHeaders(this.activity.context, false);
            default:
                return RestApi.buildHeaders(this.activity.context, false);
        }
    }
}
