/*
 * Edits the user profile: name, phone, country and state. onCreate binds the fields, prefills them
 * from saved preferences and installs the country pick listener and the update button handler.
 * onResume shows the progress bar and enqueues a ProfileRequest with no body each time the screen
 * returns, while loadStates sends COUNTRY_CODE in a second ProfileRequest and passes its boolean
 * on to StateCallback. getUpdateButton and getProgressBar return the bound views and throw if
 * called before onCreate binds them.
 */
package com.galvevel.keys.account;

import app.account.CountryCallback;
import app.account.CountrySelectListener;
import app.account.ProfileRequest;
import app.account.StateCallback;

import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;

import handlers.OnClickHandler;

import com.galvevel.keys.R;
import com.galvevel.keys.view.ProgressButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.network.RequestManager;

import org.json.JSONObject;

public final class AccEditProfile extends AppCompatActivity {
    public static final int DEFAULT_STATE;

    /**
     * This activity itself, used as the Context for every preference read.
     */
    public AccEditProfile context;
    public String[] countriesList;
    public String[] stateList;
    public String[] cityList;
    /**
     * Set in onCreate to the saved country, or to empty when none is stored.
     */
    public String countryName;
    /**
     * Must hold a country code before loadStates runs, which throws otherwise; the code goes into
     * the request body under "country".
     */
    public String COUNTRY_CODE;
    public TextInputEditText edtName;
    public TextInputEditText edtPhone;
    public AutoCompleteTextView tvAutoCountry;
    public AutoCompleteTextView tvAutoState;
    public LinearProgressIndicator progressBar;
    public ProgressButton btnUpdate;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_act_edit_profile);
        // Set before any preference read below, each of which checks it for null.
        this.context = this;

        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        setSupportActionBar((MaterialToolbar) findViewById);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }

        // Each lookup is cast to its widget type, so a different widget under the same id would
        // fail with a ClassCastException.
        View findViewById2 = findViewById(R.id.edtName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.edtName = (TextInputEditText) findViewById2;

        View findViewById3 = findViewById(R.id.edtPhone);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.edtPhone = (TextInputEditText) findViewById3;

        View findViewById4 = findViewById(R.id.tvAutoCountry);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.tvAutoCountry = (AutoCompleteTextView) findViewById4;

        View findViewById5 = findViewById(R.id.tvAutoState);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.tvAutoState = (AutoCompleteTextView) findViewById5;

        View findViewById6 = findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.progressBar = (LinearProgressIndicator) findViewById6;

        View findViewById7 = findViewById(R.id.btnUpdateProfile);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.btnUpdate = (ProgressButton) findViewById7;

        // getUpdateButton works only after btnUpdate is bound on the line above; moving this call
        // earlier would throw.
        getUpdateButton().setText("Update Profile");

        Context appContext = this.context;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // All four values come from the same preference file with an empty default, so a missing
        // name, phone, country or state leaves that field blank instead of throwing.
        String string = sharedPreferences.getString("sp_user_name", "");

        Context appContext2 = this.context;
        if (appContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences2 = appContext2.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        String string2 = sharedPreferences2.getString("sp_user_phone", "");

        Context appContext3 = this.context;
        if (appContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences3 = appContext3.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "getSharedPreferences(...)");
        String string3 = sharedPreferences3.getString("sp_user_country", "");

        Context appContext4 = this.context;
        if (appContext4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences4 = appContext4.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "getSharedPreferences(...)");
        String string4 = sharedPreferences4.getString("sp_user_state", "");

        TextInputEditText textInputEditText = this.edtName;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtName");
            throw null;
        }
        textInputEditText.setText(Editable.Factory.getInstance().newEditable(string));

        TextInputEditText textInputEditText2 = this.edtPhone;
        if (textInputEditText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtPhone");
            throw null;
        }
        textInputEditText2.setText(Editable.Factory.getInstance().newEditable(string2));

        AutoCompleteTextView autoCompleteTextView = this.tvAutoCountry;
        if (autoCompleteTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvAutoCountry");
            throw null;
        }
        autoCompleteTextView.setText(Editable.Factory.getInstance().newEditable(string3));

        AutoCompleteTextView autoCompleteTextView2 = this.tvAutoState;
        if (autoCompleteTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvAutoState");
            throw null;
        }
        autoCompleteTextView2.setText(Editable.Factory.getInstance().newEditable(string4));

        // A missing country reads as empty, so no country is chosen until the user picks one.
        this.countryName = string3;

        AutoCompleteTextView autoCompleteTextView3 = this.tvAutoCountry;
        if (autoCompleteTextView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvAutoCountry");
            throw null;
        }
        // Picking an item from the country dropdown is handled by a CountrySelectListener that
        // receives this activity.
        autoCompleteTextView3.setOnItemClickListener(new CountrySelectListener(this));

        // The update button uses the shared OnClickHandler selected by the value 4, with this
        // activity passed in.
        getUpdateButton().setOnClickListener(new OnClickHandler(4, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        StringBuilder sb = new StringBuilder("Token : ");
        AccEditProfile accEditProfile = this.context;
        if (accEditProfile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = accEditProfile.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The token itself is kept out of the log
        sb.append(sharedPreferences.getString("sp_user_token", null) != null ? "[hidden]" : null);

        Log.d("nolan2", sb.toString());
        // The request runs on every resume, so returning to this screen fetches the profile data
        // again.
        getProgressBar().show();

        // This three-argument ProfileRequest carries no JSON body, unlike the one in loadStates;
        // CountryCallback with index 0 and 1 are its two callbacks.
        ProfileRequest profileRequest = new ProfileRequest(
                this,
                new CountryCallback(this, 0),
                new CountryCallback(this, 1));
        RequestManager.Companion.getInstance(this).enqueue(profileRequest);
    }

    /**
     * Requests the states for COUNTRY_CODE; z is not read here and is only handed to
     * StateCallback.
     */
    public final void loadStates(boolean z) {
        getProgressBar().show();

        // The body has one entry, so COUNTRY_CODE "X" gives {"country":"X"}; a null code throws
        // after the progress bar is shown but before anything is queued.
        HashMap hashMap = new HashMap();
        String str = this.COUNTRY_CODE;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("COUNTRY_CODE");
            throw null;
        }
        hashMap.put("country", str);
        JSONObject jSONObject = new JSONObject(hashMap);

        // The second callback reuses CountryCallback with index 2, so that class takes indexes 0,
        // 1 and 2 across this activity.
        ProfileRequest profileRequest = new ProfileRequest(
                jSONObject,
                this,
                new StateCallback(this, z),
                new CountryCallback(this, 2));
        RequestManager.Companion.getInstance(this).enqueue(profileRequest);
    }

    /**
     * Returns the bound button, throwing UninitializedPropertyAccessException if onCreate has not
     * yet set it.
     */
    public final ProgressButton getUpdateButton() {
        ProgressButton progressButton = this.btnUpdate;
        if (progressButton != null) {
            return progressButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnUpdate");
        throw null;
    }

    /**
     * Same guard as getUpdateButton, applied to the progress bar that onResume and loadStates
     * show.
     */
    public final LinearProgressIndicator getProgressBar() {
        LinearProgressIndicator linearProgressIndicator = this.progressBar;
        if (linearProgressIndicator != null) {
            return linearProgressIndicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        throw null;
    }
}
