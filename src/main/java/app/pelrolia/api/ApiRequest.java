package app.pelrolia.api;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * JSON request to the account backend; subclasses give their headers through getHeaders.
 */
public class ApiRequest extends JsonObjectRequest {
    public ApiRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
