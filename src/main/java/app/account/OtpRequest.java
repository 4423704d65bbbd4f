/*
 * Wraps the two OTP calls made from AccOtpLogin as ApiRequests with method code 1. The constructor
 * with the extra byte posts to the OTP request URL (type 1), and the other posts to the OTP verify
 * URL (type 0). Replies go to the given OtpResponseListener pair.
 */
package app.account;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;
import com.galvevel.keys.account.AccOtpLogin;

import java.util.HashMap;

import org.json.JSONObject;

public final class OtpRequest extends ApiRequest {
    public final int type;
    public final AccOtpLogin activity;

    public OtpRequest(JSONObject jSONObject, AccOtpLogin otpScreen, OtpResponseListener listener, OtpResponseListener errorListener, byte b) {
        super(1, RestApi.getLoginOtpUrl(), jSONObject, listener, errorListener);
        this.type = 1;
        this.activity = otpScreen;
    }

    public OtpRequest(JSONObject jSONObject, AccOtpLogin otpScreen, OtpResponseListener listener, OtpResponseListener errorListener) {
        super(1, RestApi.getLoginOtpVerifyUrl(), jSONObject, listener, errorListener);
        this.type = 0;
        this.activity = otpScreen;
    }

    @Override
    public final HashMap getHeaders() {
        // Headers do not depend on type; both branches use the screen's activity and the flag
        // false.
        switch (this.type) {
            case 0:
                return RestApi.buildHeaders(this.activity.activity, false);
            default:
                return RestApi.buildHeaders(this.activity.activity, false);
        }
    }
}
