/*
 * Builds the authorized request for the mail-change flow. The plain constructor targets
 * getEmailUpdateOtpUrl and the byte-marked one targets getEmailUpdateUrl, with kind recording
 * which was used. getHeaders returns RestApi.buildHeaders for the screen's context, with true as
 * the second argument, in both branches.
 */
package app.account;

import android.content.Context;

import com.galvevel.keys.account.AccChangeMail;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;

import java.util.HashMap;

import org.json.JSONObject;

public final class MailUpdateRequest extends ApiRequest {
    public final AccChangeMail screen;

    /**
     * 0 for the OTP-URL constructor and 1 for the update-URL one; getHeaders treats both the same.
     */
    public final int kind;

    public MailUpdateRequest(JSONObject body, AccChangeMail accChangeMail, MailUpdateCallbacks mailUpdateCallbacks, MailUpdateCallbacks mailUpdateCallbacks2) {
        super(1, RestApi.getEmailUpdateOtpUrl(), body, mailUpdateCallbacks, mailUpdateCallbacks2);
        this.kind = 0;
        this.screen = accChangeMail;
    }

    @Override // app.pelrolia.api.ApiRequest
    public final HashMap getHeaders() {
        switch (this.kind) {
            case 0:
                AccChangeMail accChangeMail = this.screen;
                Context context = accChangeMail.context;
                // Headers are rebuilt on every call from the screen's context field.
                return RestApi.buildHeaders(context, true);
            default:
                AccChangeMail accChangeMail2 = this.screen;
                Context context2 = accChangeMail2.context;
                return RestApi.buildHeaders(context2, true);
        }
    }

    // The byte parameter is unused; it only tells this constructor apart from the OTP one.
    public MailUpdateRequest(JSONObject body, AccChangeMail accChangeMail, MailUpdateCallbacks mailUpdateCallbacks, MailUpdateCallbacks mailUpdateCallbacks2, byte marker) {
        super(1, RestApi.getEmailUpdateUrl(), body, mailUpdateCallbacks, mailUpdateCallbacks2);
        this.kind = 1;
        this.screen = accChangeMail;
    }
}
