/*
 * Requests issued by MainActivity, with each constructor fixing the URL, body and kind. Kind 0
 * uses getDevicesUrl with no body and passes 0 as the first ApiRequest argument. Kind 1 uses
 * getQuotesUrl with a caller-supplied body, and kind 2 uses getLogoutUrl with no body; both pass
 * 1. Every kind gets the same headers from buildHeaders with the activity's context.
 */
package app.main.callbacks;

import com.galvevel.keys.MainActivity;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;

import support.ResponseBridge;

import java.util.HashMap;

import org.json.JSONObject;

public final class MainApiRequest extends ApiRequest {
    public final MainActivity activity;

    public final int kind;

    public MainApiRequest(MainActivity mainActivity, ResponseBridge responseBridge, MainActivityCallbacks mainActivityCallbacks) {
        // The ResponseBridge comes before the MainActivityCallbacks here, the reverse of the order
        // in the quotes constructor.
        super(0, RestApi.getDevicesUrl(), null, responseBridge, mainActivityCallbacks);
        this.kind = 0;
        this.activity = mainActivity;
    }

    public MainApiRequest(JSONObject body, MainActivity mainActivity, MainActivityCallbacks mainActivityCallbacks, ResponseBridge responseBridge) {
        super(1, RestApi.getQuotesUrl(), body, mainActivityCallbacks, responseBridge);
        this.kind = 1;
        this.activity = mainActivity;
    }

    @Override // app.pelrolia.api.ApiRequest
    public final HashMap getHeaders() {
        switch (this.kind) {
            case 0:
                return RestApi.buildHeaders(this.activity.getContext(), true);
            case 1:
                return RestApi.buildHeaders(this.activity.getContext(), true);
            default:
                return RestApi.buildHeaders(this.activity.getContext(), true);
        }
    }

    public MainApiRequest(MainActivity mainActivity, MainActivityCallbacks mainActivityCallbacks, MainActivityCallbacks mainActivityCallbacks2) {
        super(1, RestApi.getLogoutUrl(), null, mainActivityCallbacks, mainActivityCallbacks2);
        this.kind = 2;
        this.activity = mainActivity;
    }
}
