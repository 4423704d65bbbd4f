/*
 * Builds the two profile calls for AccProfile against the same profile URL. The three-argument
 * constructor (type 0) sends no body with method code 0, and the one taking JSON (type 1) sends it
 * with method code 1. Replies go to the given ProfileResponseListener pair.
 */
package app.account;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;
import com.galvevel.keys.account.AccProfile;

import java.util.HashMap;

import org.json.JSONObject;

public final class ProfileRequest2 extends ApiRequest {
    public final int type;
    public final AccProfile activity;

    public ProfileRequest2(AccProfile profile, ProfileResponseListener listener, ProfileResponseListener errorListener) {
        super(0, RestApi.getProfileUrl(), null, listener, errorListener);
        this.type = 0;
        this.activity = profile;
    }

    public ProfileRequest2(JSONObject jSONObject, AccProfile profile, ProfileResponseListener listener, ProfileResponseListener errorListener) {
        super(1, RestApi.getProfileUrl(), jSONObject, listener, errorListener);
        this.type = 1;
        this.activity = profile;
    }

    @Override
    public final HashMap getHeaders() {
        // Both types send headers built with the flag true, whereas the login and OTP requests
        // pass false.
        switch (this.type) {
            case 0:
                return RestApi.buildHeaders(this.activity.context, true);
            default:
                return RestApi.buildHeaders(this.activity.context, true);
        }
    }
}
