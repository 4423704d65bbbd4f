package support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.pelrolia.api.RestApi;

/**
 * Listener for either slot of a request whose reply only goes to the debug log.
 */
public final class ResponseBridge implements Response.Listener<JSONObject>, Response.ErrorListener {
    @Override
    public void onResponse(JSONObject response) {
        RestApi.logDebug(response.toString());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RestApi.logDebug(String.valueOf(error));
    }
}
