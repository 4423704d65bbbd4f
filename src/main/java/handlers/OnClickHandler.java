package handlers;

import android.view.View;
import android.widget.Toast;

import com.galvevel.keys.MainActivity;
import com.galvevel.keys.account.AccEditProfile;

import java.util.HashMap;

import org.json.JSONObject;

import app.account.CountryCallback;
import app.account.ProfileRequest;
import app.account.ProfileUpdateCallback;
import app.fragments.CommFragment;
import app.fragments.InputFragment;
import app.network.RequestManager;

/**
 * One click listener for three screens; the code picks the owner: 4 submits AccEditProfile's
 * update, 5 runs CommFragment's auto-trigger command, 6 sets InputFragment's price alarm.
 */
public final class OnClickHandler implements View.OnClickListener {
    public final int code;
    public final Object owner;

    public OnClickHandler(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.code) {
            case 4: {
                AccEditProfile profile = (AccEditProfile) this.owner;
                String name = String.valueOf(profile.edtName.getText()).trim();
                String phone = String.valueOf(profile.edtPhone.getText()).trim();
                String country = profile.tvAutoCountry.getText().toString().trim();
                String state = profile.tvAutoState.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(profile.context, "Enter Name", Toast.LENGTH_SHORT).show();
                } else if (phone.isEmpty()) {
                    Toast.makeText(profile.context, "Enter Phone", Toast.LENGTH_SHORT).show();
                } else if (country.isEmpty()) {
                    Toast.makeText(profile.context, "Select Country", Toast.LENGTH_SHORT).show();
                } else if (state.isEmpty()) {
                    Toast.makeText(profile.context, "Select State", Toast.LENGTH_SHORT).show();
                } else {
                    profile.getUpdateButton().showProgress();
                    HashMap<String, String> body = new HashMap<>();
                    body.put("name", name);
                    body.put("phone", phone);
                    body.put("country", country);
                    body.put("state", state);
                    ProfileRequest request = new ProfileRequest(new JSONObject(body), profile,
                            new ProfileUpdateCallback(profile, name, phone, country, state),
                            new CountryCallback(profile, 0));
                    RequestManager.Companion.getInstance(profile).enqueue(request);
                }
                return;
            }
            case 5: {
                CommFragment comm = (CommFragment) this.owner;
                String pips = String.valueOf(comm.edtComm1.getText());
                String value = String.valueOf(comm.edtComm2.getText());
                int mode = comm.radioOption1.isChecked() ? 1 : comm.radioOption2.isChecked() ? 2
                        : comm.radioOption3.isChecked() ? 3 : 0;
                if (pips.isEmpty()) {
                    Toast.makeText(comm.requireContext(), "Enter Trigger Pips", Toast.LENGTH_SHORT).show();
                    comm.edtComm1.requestFocus();
                } else if (mode == 0) {
                    Toast.makeText(comm.requireContext(), "Select Action", Toast.LENGTH_SHORT).show();
                } else if (mode != 1 && value.isEmpty()) {
                    Toast.makeText(comm.requireContext(), "Enter Value", Toast.LENGTH_SHORT).show();
                    comm.edtComm2.requestFocus();
                } else {
                    ((MainActivity) comm.host).sendCommand("6," + mode + "," + pips + "," + (mode == 1 ? "" : value));
                }
                return;
            }
            default: {
                InputFragment input = (InputFragment) this.owner;
                String price = String.valueOf(input.edtFirst.getText());
                String message = String.valueOf(input.edtSecond.getText()).replace(',', ' ');
                if (price.isEmpty()) {
                    Toast.makeText(input.requireContext(), "Enter Price", Toast.LENGTH_SHORT).show();
                    input.edtFirst.requestFocus();
                } else if (message.isEmpty()) {
                    Toast.makeText(input.requireContext(), "Enter Message", Toast.LENGTH_SHORT).show();
                    input.edtSecond.requestFocus();
                } else {
                    ((MainActivity) input.getDataBox()).sendCommand("7,1," + message + "," + price);
                }
            }
        }
    }
}
