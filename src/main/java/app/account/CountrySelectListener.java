package app.account;

import android.view.View;
import android.widget.AdapterView;

import com.galvevel.keys.account.AccEditProfile;

/**
 * Applies the picked country from the dropdown using the same index into the name and code arrays.
 */
public final class CountrySelectListener implements AdapterView.OnItemClickListener {

    public final AccEditProfile callback;

    public CountrySelectListener(AccEditProfile profile) {
        this.callback = profile;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int defaultValue = AccEditProfile.DEFAULT_STATE;
        AccEditProfile profile = this.callback;
        // i counts in the typed-filtered dropdown; the name and code arrays hold every country.
        i = java.util.Arrays.asList(profile.countriesList).indexOf(String.valueOf(adapterView.getItemAtPosition(i)));
        String savedName = profile.countryName;
        String[] nameList = profile.countriesList;
        // Selecting the country that is already chosen does nothing, so states are not reloaded
        // and the typed state is kept. countryName must not be null here.
        if (!savedName.equals(nameList[i])) {
            String[] names = profile.countriesList;
            String selectedName = names[i];
            profile.countryName = selectedName;
            String[] codes = profile.cityList;
            String selectedCode = codes[i];
            profile.COUNTRY_CODE = selectedCode;
            // Passing true lets StateCallback fill the state field with the first state of the new
            // country.
            profile.loadStates(true);
        }
    }
}
