/*
 * Receives the country list for the edit-profile screen and reports failed requests from that
 * screen. On success, onResponse fills AccEditProfile's parallel countriesList and cityList arrays
 * with names and iso2 codes at the same indexes, and wires the names into the country dropdown. It
 * also resolves COUNTRY_CODE from the saved countryName and, if a code is known, asks the screen
 * to load states. ProfileRequest passes this class as the error listener for its update, countries
 * and states requests. onErrorResponse picks its message and UI reset from the requestType given
 * at construction.
 */
package app.account;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.galvevel.keys.account.AccEditProfile;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One instance can serve as both success and error listener; requestType only affects the error
 * path.
 */
public final class CountryCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

    public final int requestType;
    public final AccEditProfile obj;

    public CountryCallback(AccEditProfile profile, int type) {
        this.requestType = type;
        this.obj = profile;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // This read of DEFAULT_STATE is never used.
            int i = AccEditProfile.DEFAULT_STATE;
            AccEditProfile profile = this.obj;
            profile.getProgressBar().hide();
            // A missing "countries" key or a non-array value throws JSONException here, before any
            // screen list is replaced.
            JSONArray countries = response.getJSONArray("countries");
            // Slots are pre-filled with "" so that if parsing stops part way, the arrays already
            // stored on the screen hold empty strings rather than nulls in the unparsed positions.
            String[] names = new String[countries.length()];
            for (int index = 0; index < names.length; index++) {
                names[index] = "";
            }
            profile.countriesList = names;
            String[] codes = new String[countries.length()];
            for (int index = 0; index < codes.length; index++) {
                codes[index] = "";
            }
            profile.cityList = codes;
            int count = countries.length();
            int index = 0;
            // Index i of countriesList and index i of cityList always describe the same country.
            // CountrySelectListener relies on this when it reads the code for a chosen name.
            while (index < count) {
                JSONObject country = countries.getJSONObject(index);
                String name = country.getString("name");
                String code = country.getString("iso2");
                String[] nameList = profile.countriesList;
                nameList[index] = name;
                String[] codeList = profile.cityList;
                codeList[index] = code;
                String savedName = profile.countryName;
                // An exact, case-sensitive match sets the code. If no name matches, COUNTRY_CODE
                // keeps whatever value it held before this reply.
                if (name.equals(savedName)) {
                    profile.COUNTRY_CODE = code;
                }
                index++;
            }
            AccEditProfile context = profile.context;
            String[] nameList = profile.countriesList;
            ArrayAdapter adapter = new ArrayAdapter(context, 2131427468, nameList);
            AutoCompleteTextView countryView = profile.tvAutoCountry;
            countryView.setAdapter(adapter);
            // States load only once a code is known. With no saved country and no earlier code,
            // the state list stays as it was.
            if (profile.COUNTRY_CODE != null) profile.loadStates(false);
            Log.d("devlog2", "Response: ".concat(String.valueOf(response)));
        } catch (JSONException e) {
            // The JSONException leaves onResponse unchanged and unwrapped, so the progress bar
            // stays hidden but the dropdown is not updated.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AccEditProfile profile = this.obj;
        // Cases 1 and 2 are identical. A 422 status, or any reply with a "message", shows it.
        switch (this.requestType) {
            case 1: {
                int i = AccEditProfile.DEFAULT_STATE;
                profile.getProgressBar().hide();
                // networkResponse is null when no HTTP reply arrived at all, so there is no body
                // to read and the generic toast is shown.
                if (error.networkResponse != null) {
                    try {
                        byte[] data = error.networkResponse.data;
                        Charset charset = Charset.forName("utf-8");
                        String body = new String(data, charset);
                        // A body that is not a JSON object throws here and falls to the catch,
                        // which shows the generic message.
                        JSONObject errorJson = new JSONObject(body);
                        if (error.networkResponse.statusCode == 422 || errorJson.has("message")) {
                            AccEditProfile context = profile.context;
                            String message = errorJson.getString("message");
                            // Toast duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context, message, 0).show();
                        }
                        Log.d("devlog2", "Error Response: ".concat(String.valueOf(errorJson)));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AccEditProfile context = profile.context;
                        Toast.makeText(context, "Something went wrong", 0).show();
                        return;
                    }
                }
                AccEditProfile context = profile.context;
                Toast.makeText(context, "Something went wrong", 0).show();
                return;
            }
            case 2: {
                int i = AccEditProfile.DEFAULT_STATE;
                profile.getProgressBar().hide();
                if (error.networkResponse != null) {
                    try {
                        byte[] data = error.networkResponse.data;
                        Charset charset = Charset.forName("utf-8");
                        String body = new String(data, charset);
                        JSONObject errorJson = new JSONObject(body);
                        if (error.networkResponse.statusCode == 422 || errorJson.has("message")) {
                            AccEditProfile context = profile.context;
                            String message = errorJson.getString("message");
                            Toast.makeText(context, message, 0).show();
                        }
                        Log.d("devlog2", "Error Response: ".concat(String.valueOf(errorJson)));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AccEditProfile context = profile.context;
                        Toast.makeText(context, "Something went wrong", 0).show();
                        return;
                    }
                }
                AccEditProfile context = profile.context;
                Toast.makeText(context, "Something went wrong", 0).show();
                return;
            }
            default: {
                // Other request types do not hide the progress bar. Instead they restore the
                // update button's label, so the user can press it again.
                int i = AccEditProfile.DEFAULT_STATE;
                AccEditProfile context = profile.context;
                Toast.makeText(context, "Something Went Wrong !!", 0).show();
                profile.getUpdateButton().showText();
                return;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
