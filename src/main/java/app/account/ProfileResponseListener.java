/*
 * Handles replies to the profile calls made through ProfileRequest2, with the action set at
 * construction picking the branch. Action 0 answers a password change and restores the
 * change-password button. Any other success action reads a "customer" object, copies its fields
 * into the "PelroLiaPrefs" preferences and asks the screen to load the profile. Errors show a
 * toast and stop the indicator the action started: the button for action 1, the line progress bar
 * otherwise.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvevel.keys.account.AccProfile;

import org.json.JSONObject;

public final class ProfileResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int action;
    public final AccProfile activity;

    public ProfileResponseListener(AccProfile profileScreen, int i) {
        this.action = i;
        this.activity = profileScreen;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        try {
            AccProfile profileScreen = this.activity;
            switch (this.action) {
                case 0: {
                    int i = AccProfile.NO_FLAGS;
                    profileScreen.getBtnChangePassword().showText();
                    Toast.makeText(profileScreen.context, "Password Updated", 0).show();
                    return;
                }
                default: {
                    int i = AccProfile.NO_FLAGS;
                    // The progress bar hides before parsing, so it is gone even if the reply is
                    // malformed.
                    LinearProgressIndicator lineProgress = profileScreen.lineProgressBar;
                    lineProgress.hide();
                    Context context = profileScreen.context;
                    // All eight fields are read before any write. A missing key or wrong type
                    // throws JSONException, which sneakyThrow rethrows, and the stored profile
                    // stays untouched. "id" and "max_sessions" must be integers.
                    JSONObject customer = jSONObject.getJSONObject("customer");
                    int id = customer.getInt("id");
                    String name = customer.getString("name");
                    String email = customer.getString("email");
                    String phone = customer.getString("phone");
                    String country = customer.getString("country");
                    String state = customer.getString("state");
                    String createdAt = customer.getString("created_at");
                    int maxSessions = customer.getInt("max_sessions");
                    // Each value goes in its own apply() call, so the writes to disk are
                    // asynchronous, and the preferences object is looked up again for each key.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences.edit().putInt("sp_user_id", id).apply();
                    SharedPreferences sharedPreferences1 = context.getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences1.edit().putString("sp_user_name", name).apply();
                    SharedPreferences sharedPreferences2 = context.getSharedPreferences("PelroLiaPrefs", 0);
                    // The email saved here is the one ProfileDialogListener compares a new address
                    // against.
                    sharedPreferences2.edit().putString("sp_user_email", email).apply();
                    SharedPreferences sharedPreferences3 = context.getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences3.edit().putString("sp_user_phone", phone).apply();
                    SharedPreferences sharedPreferences4 = context.getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences4.edit().putString("sp_user_country", country).apply();
                    SharedPreferences sharedPreferences5 = context.getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences5.edit().putString("sp_user_state", state).apply();
                    SharedPreferences sharedPreferences6 = context.getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences6.edit().putString("sp_user_created_on", createdAt).apply();
                    SharedPreferences sharedPreferences7 = context.getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences7.edit().putInt("sp_user_device_count", maxSessions).apply();
                    // apply updates the in-memory preferences at once, so any read of these
                    // preferences from here on sees the new values.
                    profileScreen.loadProfile();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        AccProfile profileScreen = this.activity;
        // Errors give the user no detail, and the branch only decides which indicator to stop, so
        // a listener for a password change must use action 1.
        switch (this.action) {
            case 1: {
                int i = AccProfile.NO_FLAGS;
                Toast.makeText(profileScreen.context, "Something Went Wrong !!", 0).show();
                profileScreen.getBtnChangePassword().showText();
                return;
            }
            default: {
                int i = AccProfile.NO_FLAGS;
                Toast.makeText(profileScreen.context, "Something Went Wrong !!", 0).show();
                LinearProgressIndicator lineProgress = profileScreen.lineProgressBar;
                lineProgress.hide();
                return;
            }
        }
    }

    // Rethrows checked exceptions from listener callbacks that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
