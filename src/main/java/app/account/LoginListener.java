/*
 * Handles three kinds of callback for the password login screen. The first is the result of an
 * activity launched from it; if that result is not confirmed, the screen closes. The others are
 * the success and error replies of the login request built in LoginRequest. Each reply first
 * switches the login button from progress back to text. It then either stores the session and
 * moves to MainActivity, or shows the error in a toast. All callbacks act on the one AccLogin
 * passed at construction.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.pelrolia.api.RestApi;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvevel.keys.MainActivity;
import com.galvevel.keys.account.AccLogin;
import com.galvevel.keys.view.ProgressButton;

import java.nio.charset.Charset;

import org.json.JSONObject;

public final class LoginListener implements ActivityResultCallback, Response.Listener<JSONObject>, Response.ErrorListener {
    public final AccLogin activity;

    public LoginListener(AccLogin login) {
        this.activity = login;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = AccLogin.DEFAULT_VALUE;
        AccLogin login = this.activity;
        // Any result code other than -1 counts as unconfirmed, and the screen then closes, because
        // it cannot be used without Bluetooth on.
        if (activityResult.getResultCode() == -1) {
            Log.d("BT_STATUS", "Bluetooth Switched On");
        } else {
            Toast.makeText(login.context, "App Works only if Bluetooth is ON", 0).show();
            login.finish();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            int i = AccLogin.DEFAULT_VALUE;
            AccLogin login = this.activity;
            ProgressButton progressButton = login.btnLogin;
            progressButton.showText();
            // Only an exact match of the message text counts as success, and any other reply
            // leaves the user on the login screen with no message. A reply with no "message" key
            // throws, and sneakyThrow rethrows it unchecked.
            if (response.getString("message").equals("Logged in successsfully")) {
                RestApi.saveLoginSession(login, response);
                Intent intent = new Intent(login, MainActivity.class);
                intent.setFlags(268468224);
                login.startActivity(intent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        int i = AccLogin.DEFAULT_VALUE;
        AccLogin login = this.activity;
        ProgressButton progressButton = login.btnLogin;
        progressButton.showText();
        NetworkResponse networkResponse = requestError.networkResponse;
        // A null network response means no HTTP reply arrived at all, so only the generic toast
        // can be shown.
        if (networkResponse != null) {
            try {
                byte[] data = networkResponse.data;
                Charset charset = Charset.forName("utf-8");
                String body = new String(data, charset);
                JSONObject jsonObject = new JSONObject(body);
                // Only a 422 reply shows the server's own message, and other status codes are just
                // logged. When that message says the email is invalid, a checkout page is also
                // opened in a viewer.
                if (requestError.networkResponse.statusCode == 422) {
                    String string = jsonObject.getString("message");
                    Toast.makeText(login.context, string, 0).show();
                    if (string.equals("The selected email is invalid.")) {
                        login.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.shop.example/checkout")));
                    }
                }
                Log.d("debug2", "Error Response: " + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(login.context, "Something went wrong", 0).show();
            }
        } else {
            Toast.makeText(login.context, "Something went wrong", 0).show();
        }
    }

    // Rethrows checked exceptions from listener callbacks that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
