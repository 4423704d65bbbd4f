/*
 * Builds the three edit-profile network requests and gives them all the same headers. Each
 * constructor fixes a URL, a body and a requestType. Type 0 posts profile data to the profile URL
 * and reports success to ProfileUpdateCallback. Type 1 fetches the country list with no body. Type
 * 2 posts to the states URL and reports success to StateCallback. Every type reports failures to a
 * CountryCallback, whose own request type decides the error message.
 */
package app.account;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;

import com.galvevel.keys.account.AccEditProfile;

import java.util.HashMap;

import org.json.JSONObject;

public final class ProfileRequest extends ApiRequest {

    public final int requestType;
    public final AccEditProfile profile;

    public ProfileRequest(JSONObject data, AccEditProfile accEditProfile,
                          ProfileUpdateCallback responseListener, CountryCallback errorListener) {
        super(1, RestApi.getProfileUrl(), data, responseListener, errorListener);
        this.requestType = 0;
        this.profile = accEditProfile;
    }

    public ProfileRequest(AccEditProfile accEditProfile,
                          CountryCallback responseListener, CountryCallback errorListener) {
        // The countries request takes a CountryCallback for both success and error, so that one
        // class both parses the list and reports the failure.
        super(0, RestApi.getCountriesUrl(), null, responseListener, errorListener);
        this.requestType = 1;
        this.profile = accEditProfile;
    }

    public ProfileRequest(JSONObject data, AccEditProfile accEditProfile,
                          StateCallback responseListener, CountryCallback errorListener) {
        super(1, RestApi.getStatesUrl(), data, responseListener, errorListener);
        this.requestType = 2;
        this.profile = accEditProfile;
    }

    @Override
    public final HashMap getHeaders() {
        switch (requestType) {
            case 0: {
                AccEditProfile context = this.profile.context;
                return RestApi.buildHeaders(context, true);
            }
            case 1: {
                AccEditProfile context = this.profile.context;
                return RestApi.buildHeaders(context, true);
            }
            default: {
                AccEditProfile context = this.profile.context;
                return RestApi.buildHeaders(context, true);
            }
        }
    }
}
