/*
 * Completes a successful profile update. It resets the update button, confirms with a toast and
 * stores the name, phone, country and state in the "PelroLiaPrefs" preferences. It then closes the
 * edit screen. The stored values are the ones captured in the constructor when the request was
 * made. The reply body is ignored, so what is saved is what was sent, not what the server echoed.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.galvevel.keys.account.AccEditProfile;

import org.json.JSONObject;

import com.android.volley.Response;

public final class ProfileUpdateCallback implements Response.Listener<JSONObject> {

    /**
     * Held so the callback can reach the screen's button, context and finish() when the reply
     * arrives.
     */
    public final AccEditProfile activity;
    public final String name;
    public final String phone;
    public final String country;
    public final String state;

    public ProfileUpdateCallback(AccEditProfile accEditProfile, String name, String phone, String country, String state) {
        this.activity = accEditProfile;
        this.name = name;
        this.phone = phone;
        this.country = country;
        this.state = state;
    }

    @Override
    public final void onResponse(JSONObject response) {
        int i = AccEditProfile.DEFAULT_STATE;
        AccEditProfile editProfile = this.activity;
        String name = this.name;
        String phone = this.phone;
        String country = this.country;
        String state = this.state;
        // Restores the button label that was replaced by progress while the request ran.
        editProfile.getUpdateButton().showText();
        AccEditProfile toastContext = editProfile.context;
        Toast.makeText(toastContext, "Profile Data Updated", 0).show();
        Context nameContext = editProfile.context;
        // Each key gets its own editor and apply() call. All four write to the same
        // "PelroLiaPrefs" file, so the order between them does not matter.
        SharedPreferences.Editor nameEditor = nameContext.getSharedPreferences("PelroLiaPrefs", 0).edit();
        nameEditor.putString("sp_user_name", name).apply();
        Context phoneContext = editProfile.context;
        SharedPreferences.Editor phoneEditor = phoneContext.getSharedPreferences("PelroLiaPrefs", 0).edit();
        phoneEditor.putString("sp_user_phone", phone).apply();
        Context countryContext = editProfile.context;
        SharedPreferences.Editor countryEditor = countryContext.getSharedPreferences("PelroLiaPrefs", 0).edit();
        countryEditor.putString("sp_user_country", country).apply();
        Context stateContext = editProfile.context;
        SharedPreferences.Editor stateEditor = stateContext.getSharedPreferences("PelroLiaPrefs", 0).edit();
        stateEditor.putString("sp_user_state", state).apply();
        // finish() runs after the four apply() calls. apply() updates the in-memory preferences at
        // once, so screens reading these keys next already see the new values.
        editProfile.finish();
    }
}
