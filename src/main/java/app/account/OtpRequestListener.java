/*
 * Receives the reply to the OTP request sent from the password login screen, for the email stored
 * at construction. On success it stops the OTP button's progress and opens AccOtpLogin with the
 * email in the "NewMailId" extra. On error it stops the progress and reports the failure, and
 * sends the user to a checkout page when the server answers 422.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.pelrolia.api.RestApi;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvevel.keys.account.AccLogin;
import com.galvevel.keys.account.AccOtpLogin;
import com.galvevel.keys.view.ProgressButton;

import java.nio.charset.Charset;

import org.json.JSONObject;

public final class OtpRequestListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final AccLogin activity;
    public final String mailId;

    public OtpRequestListener(AccLogin login, String str) {
        this.activity = login;
        this.mailId = str;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        int i = AccLogin.DEFAULT_VALUE;
        AccLogin login = this.activity;
        String str = this.mailId;
        RestApi.logDebug("get otp response : " + jSONObject);
        ProgressButton progressButton = login.btnOtpLogin;
        progressButton.showText();
        AccLogin context = login.context;
        // The reply body is only logged, so moving to the OTP screen depends on nothing but the
        // request succeeding.
        Intent intent = new Intent(context, AccOtpLogin.class);
        intent.putExtra("NewMailId", str);
        login.startActivity(intent);
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        int i = AccLogin.DEFAULT_VALUE;
        AccLogin login = this.activity;
        String str = this.mailId;
        ProgressButton progressButton = login.btnOtpLogin;
        progressButton.showText();
        NetworkResponse networkResponse = requestError.networkResponse;
        if (networkResponse != null) {
            // A 422 reply makes the user see a no-purchase message that includes the email, and a
            // checkout page opens. The body is still parsed below.
            if (networkResponse.statusCode == 422) {
                AccLogin context = login.context;
                String message = "You have not Purchased 'Margin Keys' with " + str + " Email ID";
                Toast.makeText(context, message, 0).show();
                login.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.shop.example/checkout")));
            }
            try {
                byte[] data = networkResponse.data;
                Charset charset = Charset.forName("utf-8");
                String body = new String(data, charset);
                JSONObject jsonObject = new JSONObject(body);
                String text = jsonObject.toString();
                RestApi.logDebug(text);
                // A body without "message", like one that is not JSON, throws here and shows the
                // generic toast. That toast can follow the 422 toast.
                jsonObject.getString("message");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(login.context, "Something went wrong", 0).show();
            }
        } else {
            Toast.makeText(login.context, "Something went wrong", 0).show();
        }
    }
}
