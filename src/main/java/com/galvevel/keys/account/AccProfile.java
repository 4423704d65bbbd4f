/*
 * Shows the signed-in user's profile from values cached in the "PelroLiaPrefs" preferences file,
 * then refreshes them over the network each time the screen resumes. onCreate binds the views and
 * gives the theme radio group and the four account buttons their listeners, each created with this
 * activity and an integer code. onResume first fills the fields from the cache through
 * loadProfile, then shows the progress bar and enqueues a ProfileRequest2 whose two
 * ProfileResponseListener instances also receive this activity. loadProfile reads through the
 * context field, so it only works after onCreate has set that field.
 */
package com.galvevel.keys.account;

import androidx.appcompat.app.ActionBar;

import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.account.ProfileClickListener;
import app.account.ProfileRequest2;
import app.account.ProfileResponseListener;
import app.main.callbacks.RadioSelectionListener;
import app.network.RequestManager;

import com.galvevel.keys.R;
import com.galvevel.keys.view.ProgressButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Displays the user's profile details and the account actions.
 */
public final class AccProfile extends AppCompatActivity {

  public static final int NO_FLAGS = 0;

  public MaterialButton btnEdit, btnDeviceList;
  public ProgressButton btnChangeEmail, btnChangePassword;

  public TextView tvName, tvEmail, tvPhone, tvAddress, tvCreatedOn;
  public LinearProgressIndicator lineProgressBar;

  /**
   * Set to this in onCreate; loadProfile dereferences it, so calling loadProfile before onCreate
   * throws a NullPointerException.
   */
  public AccProfile context;
  /**
   * firstRadio holds the view with id radioTheme2 and secondRadio the one with id radioTheme1, so
   * the field order does not follow the id numbers.
   */
  public RadioGroup radioGroupTheme;
  public RadioButton firstRadio;
  public RadioButton secondRadio;

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_profile);

    this.context = this;

    MaterialToolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // Enables the up arrow, which onOptionsItemSelected turns into a back press.
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.show();
    }

    View progressView = findViewById(R.id.LineProgressIndicatorMain);
    lineProgressBar = (LinearProgressIndicator) progressView;

    View radioGroupView = findViewById(R.id.radioGroupTheme);
    radioGroupTheme = (RadioGroup) radioGroupView;

    View firstRadioView = findViewById(R.id.radioTheme2);
    firstRadio = (RadioButton) firstRadioView;

    View secondRadioView = findViewById(R.id.radioTheme1);
    secondRadio = (RadioButton) secondRadioView;

    // The third theme button is only looked up here and is not kept in a field.
    View thirdRadioView = findViewById(R.id.radioTheme3);
    RadioButton thirdRadio = (RadioButton) thirdRadioView;

    View nameView = findViewById(R.id.tvName);
    tvName = (TextView) nameView;

    View emailView = findViewById(R.id.tvEmail);
    tvEmail = (TextView) emailView;

    View phoneView = findViewById(R.id.tvPhone);
    tvPhone = (TextView) phoneView;

    View addressView = findViewById(R.id.tvAddress);
    tvAddress = (TextView) addressView;

    View createdOnView = findViewById(R.id.tvCreatedOn);
    tvCreatedOn = (TextView) createdOnView;

    View editView = findViewById(R.id.btnEdit);
    btnEdit = (MaterialButton) editView;

    View changePasswordView = findViewById(R.id.btnChangePassword);
    btnChangePassword = (ProgressButton) changePasswordView;

    View changeEmailView = findViewById(R.id.btnChangeEmail);
    btnChangeEmail = (ProgressButton) changeEmailView;

    View deviceListView = findViewById(R.id.btnDeviceList);
    btnDeviceList = (MaterialButton) deviceListView;

    // ProgressButton.setText writes to the button's inner TextView, not to the card itself.
    getBtnChangePassword().setText("Change Password");
    btnChangeEmail.setText("Change Email ID");

    radioGroupTheme.setOnCheckedChangeListener(new RadioSelectionListener(1, this));

    // All four buttons share one listener class; the second argument (0 edit, 1 email, 2 password,
    // 3 device list) tells the instances apart.
    btnEdit.setOnClickListener(new ProfileClickListener(this, 0));

    btnChangeEmail.setOnClickListener(new ProfileClickListener(this, 1));

    getBtnChangePassword().setOnClickListener(new ProfileClickListener(this, 2));

    btnDeviceList.setOnClickListener(new ProfileClickListener(this, 3));
  }

  /**
   * A method invoked when an item in the options menu has been selected.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the toolbar's up item is handled here; every other item goes to the default handling.
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    onBackPressed();
    return true;
  }

  /**
   * A method that is called when the activity reappears from the background.
   */
  @Override
  public final void onResume() {
    super.onResume();
    // Cached values appear at once, so the screen is filled while the network request below is
    // still running.
    loadProfile();
    // Show the progress bar while we reload the user's data
    lineProgressBar.show();

    // The codes 2 and 3 tell the two listener instances apart; the second is passed in the
    // error-listener position of the request constructor.
    ProfileResponseListener listener = new ProfileResponseListener(this, 2);
    ProfileResponseListener errorListener = new ProfileResponseListener(this, 3);

    ProfileRequest2 profileRequest = new ProfileRequest2(this, listener, errorListener);
    // Each resume enqueues a new request on the shared RequestManager instance.
    RequestManager.Companion.getInstance(this).enqueue(profileRequest);
  }

  /**
   * Loads the user's profile details from the SharedPreferences and shows them in the TextViews.
   */
  public final void loadProfile() {
    // All six reads use the same private-mode preferences file; a missing key yields null.
    SharedPreferences preferences = context.getSharedPreferences("PelroLiaPrefs", 0);
    String userName = preferences.getString("sp_user_name", null);

    SharedPreferences preferences2 = context.getSharedPreferences("PelroLiaPrefs", 0);
    String userEmail = preferences2.getString("sp_user_email", null);

    SharedPreferences preferences3 = context.getSharedPreferences("PelroLiaPrefs", 0);
    String userPhone = preferences3.getString("sp_user_phone", null);

    SharedPreferences preferences4 = context.getSharedPreferences("PelroLiaPrefs", 0);
    String userCountry = preferences4.getString("sp_user_country", null);

    SharedPreferences preferences5 = context.getSharedPreferences("PelroLiaPrefs", 0);
    String userState = preferences5.getString("sp_user_state", null);

    SharedPreferences preferences6 = context.getSharedPreferences("PelroLiaPrefs", 0);
    String userCreatedOn = preferences6.getString("sp_user_created_on", null);
    tvName.setText(userName);
    tvEmail.setText(userEmail);
    tvPhone.setText(userPhone);
    // Java string concatenation turns a missing value into the text "null", so a missing state
    // shows as "null, " followed by the country.
    tvAddress.setText(userState + ", " + userCountry);
    // When no creation time is cached, tvCreatedOn keeps whatever text it already had.
    if (userCreatedOn != null) {
      TextView createdOnView = tvCreatedOn;
      SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
      // The trailing Z is matched as a literal, so the zone has to be set explicitly for the
      // parsed instant to be read as UTC.
      isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      // The date is printed in the device's zone, so near midnight the day shown can differ from
      // the UTC day.
      dateFormat.setTimeZone(TimeZone.getDefault());
      // If parsing fails, this stays empty and the label ends right after the colon.
      String purchaseDate = "";
      try {
        purchaseDate = dateFormat.format(isoFormat.parse(userCreatedOn));
      } catch (Exception e) {
        e.printStackTrace();
      }
      createdOnView.setText("Purchased On : ".concat(purchaseDate));
    }
  }

  public final ProgressButton getBtnChangePassword() {
    return btnChangePassword;
  }

  /**
   * Show Toast according to message passed in parameter.
   */
  public final void showToast(String message) {
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this, message, 0).show();
  }
}
