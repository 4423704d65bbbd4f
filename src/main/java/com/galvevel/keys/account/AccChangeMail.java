/*
 * Confirms a change of the account email by showing the stored current address beside the new one
 * from the launching intent and asking the server to start the change. onCreate reads both
 * addresses; onResume binds the views, labels and listeners and, on its first run only, calls
 * requestEmailChange, which posts the new address as JSON through the shared request queue. The
 * update and resend buttons share one listener class told apart by index 0 or 1, and the request's
 * two callbacks are split the same way.
 */
package com.galvevel.keys.account;

import app.account.ChangeMailClickListener;
import app.account.MailUpdateCallbacks;
import app.account.MailUpdateRequest;

import androidx.appcompat.app.ActionBar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;

import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.keys.R;
import com.galvevel.keys.view.OtpEditText;
import com.galvevel.keys.view.ProgressButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.android.volley.DefaultRetryPolicy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

import app.network.RequestManager;

import org.json.JSONObject;

import kotlin.Pair;

public final class AccChangeMail extends AppCompatActivity {
    public static final int DEFAULT_STATE;
    public String newMailId;
    public String oldMailId;
    /**
     * Holds this activity itself; set in onCreate and used as the Context for preference reads,
     * which throw if it is read before then.
     */
    public AccChangeMail context;
    public TextView textOldEmail;
    public TextView textNewEmail;
    public OtpEditText otpEditText;
    public OtpEditText otpNewEditText;
    public ProgressButton btnUpdate;
    public MaterialButton btnResendOTP;
    public LinearProgressIndicator lineProgress;
    /**
     * An instance field with no saved state, so a recreated activity starts at false and sends the
     * request again.
     */
    public boolean otpRequested;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_act_change_mail);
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

        String stringExtra = getIntent().getStringExtra("NewMailId");
        // String.valueOf turns a missing extra into the text "null", so the field is never null;
        // with no extra the screen shows "null" as the new address.
        this.newMailId = String.valueOf(stringExtra);

        AccChangeMail accChangeMail = this.context;
        if (accChangeMail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = accChangeMail.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        String string = sharedPreferences.getString("sp_user_email", null);
        // The stored email has no default, and checkNotNull makes onCreate throw when none is
        // saved rather than carry a null into the display.
        Intrinsics.checkNotNull(string);
        this.oldMailId = string;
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

        // Views are looked up again on every resume, so the fields point at the views of the
        // current layout.
        View findViewById = findViewById(R.id.textOldEmail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textOldEmail = (TextView) findViewById;

        View findViewById2 = findViewById(R.id.textNewEmail);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.textNewEmail = (TextView) findViewById2;

        View findViewById3 = findViewById(R.id.otpEditText);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.otpEditText = (OtpEditText) findViewById3;

        View findViewById4 = findViewById(R.id.otpNewEditText);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.otpNewEditText = (OtpEditText) findViewById4;

        View findViewById5 = findViewById(R.id.btnUpdate);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.btnUpdate = (ProgressButton) findViewById5;

        View findViewById6 = findViewById(R.id.btnResendOTP);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.btnResendOTP = (MaterialButton) findViewById6;

        View findViewById7 = findViewById(R.id.lineProgress);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.lineProgress = (LinearProgressIndicator) findViewById7;

        ProgressButton progressButton = this.btnUpdate;
        if (progressButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUpdate");
            throw null;
        }
        // The button label is set here and reapplied on each resume.
        progressButton.setText("Update New Email ID");

        TextView textView = this.textOldEmail;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textOldEmail");
            throw null;
        }
        String str = this.oldMailId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("OldMailId");
            throw null;
        }
        textView.setText(str);

        TextView textView2 = this.textNewEmail;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textNewEmail");
            throw null;
        }
        String str2 = this.newMailId;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("NewMailId");
            throw null;
        }
        textView2.setText(str2);

        ProgressButton progressButton2 = this.btnUpdate;
        if (progressButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUpdate");
            throw null;
        }
        // Both buttons use the same listener class: index 0 goes on the update button and 1 on the
        // resend button, and each resume installs fresh instances.
        progressButton2.setOnClickListener(new ChangeMailClickListener(this, 0));

        MaterialButton materialButton = this.btnResendOTP;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnResendOTP");
            throw null;
        }
        materialButton.setOnClickListener(new ChangeMailClickListener(this, 1));

        // Runs on the first resume only, so coming back from reading the codes keeps them valid.
        if (otpRequested) {
            return;
        }
        // The flag is set before the call, so a resume while the request is still running does not
        // send a second one.
        otpRequested = true;
        requestEmailChange();
    }

    public final void requestEmailChange() {
        LinearProgressIndicator linearProgressIndicator = this.lineProgress;
        if (linearProgressIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineProgress");
            throw null;
        }
        // The progress bar is shown before the body is built, so the wait is visible from the
        // start.
        linearProgressIndicator.show();

        String str = this.newMailId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("NewMailId");
            throw null;
        }

        // The body carries only the new address; for example newMailId "x" gives
        // {"new_email":"x"}, and the old address is not sent.
        Map mapOf = MapsKt.mapOf(new Pair("new_email", str));
        JSONObject jSONObject = new JSONObject(mapOf);

        AccChangeMail accChangeMail = this.context;
        if (accChangeMail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = accChangeMail.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The token is read only for the log line below; it is not passed to the request here.
        String string = sharedPreferences.getString("sp_user_token", null);

        StringBuilder sb = new StringBuilder("1. Url : ");
        sb.append(RestApi.getEmailUpdateOtpUrl());
        Log.d("ChangeMail ", sb.toString());
        Log.d("ChangeMail ", "reqJson : " + jSONObject);
        // The token itself is kept out of the log
        Log.d("ChangeMail ", "Token : " + (string != null ? "[hidden]" : null));

        // The request gets the JSON body, this activity, and two MailUpdateCallbacks that differ
        // only by index 0 and 1.
        ApiRequest mailUpdateRequest = new MailUpdateRequest(
                jSONObject,
                this,
                new MailUpdateCallbacks(this, 0),
                new MailUpdateCallbacks(this, 1));
        // A new DefaultRetryPolicy gives this request Volley's default timeout and retry count.
        mailUpdateRequest.setRetryPolicy(new DefaultRetryPolicy());

        // Handed to the RequestManager instance for this activity; requestEmailChange itself
        // neither waits for nor reads the reply.
        RequestManager.Companion.getInstance(this).enqueue(mailUpdateRequest);
    }
}
