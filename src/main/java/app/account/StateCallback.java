/*
 * Fills the state picker on the edit-profile screen from a states reply. It reads each entry's
 * "name" from the "states" array into the screen's stateList, in server order. When isFirst is set
 * and at least one state came back, it writes the first name into the state field. It then
 * attaches the list as the field's dropdown and hides the progress bar. Failures of the states
 * request are handled by CountryCallback, not here.
 */
package app.account;

import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.galvevel.keys.account.AccEditProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class StateCallback implements Response.Listener<JSONObject> {

    public final AccEditProfile obj;
    /**
     * When true, the state field is overwritten with the first state of the new list. When false,
     * the text the user already has is kept.
     */
    public final boolean isFirst;

    public StateCallback(AccEditProfile editProfile, boolean isFirst) {
        this.obj = editProfile;
        this.isFirst = isFirst;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            int i = AccEditProfile.DEFAULT_STATE;
            AccEditProfile profile = this.obj;
            JSONArray states = response.getJSONArray("states");
            String[] stateNames = new String[states.length()];
            for (int index = 0; index < stateNames.length; index++) {
                // Pre-filled with "" so that a parse failure part way leaves empty strings, not
                // nulls, in the stored list.
                stateNames[index] = "";
            }
            profile.stateList = stateNames;
            int count = states.length();
            int index = 0;
            while (index < count) {
                String name = states.getJSONObject(index).getString("name");
                String[] stateList = profile.stateList;
                stateList[index] = name;
                index++;
            }
            // Example: a reply of [{"name":"A"},{"name":"B"}] gives stateList {"A","B"} and sets
            // the field to "A". An empty array gives a length-0 list and leaves the field text
            // unchanged.
            if (this.isFirst && profile.stateList.length > 0) {
                AutoCompleteTextView stateView = profile.tvAutoState;
                Editable.Factory instance = Editable.Factory.getInstance();
                String[] stateList = profile.stateList;
                stateView.setText(instance.newEditable(stateList[0]));
            }
            AccEditProfile context = profile.context;
            String[] stateList = profile.stateList;
            ArrayAdapter adapter = new ArrayAdapter(context, 2131427468, stateList);
            AutoCompleteTextView stateView = profile.tvAutoState;
            stateView.setAdapter(adapter);
            // The progress bar is hidden only after a successful parse. A JSONException skips this
            // step and propagates unwrapped.
            profile.getProgressBar().hide();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
