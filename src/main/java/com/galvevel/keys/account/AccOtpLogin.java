/*
 * Finishes an email code login by showing the address passed in the launching intent and wiring a
 * resend button and a login button. onCreate sets up the toolbar and reads the address; onResume
 * binds the views, sets the login label and installs OtpClickListener with index 0 for resend and
 * 1 for login.
 */
package com.galvevel.keys.account;

import app.account.OtpClickListener;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.keys.R;
import com.galvevel.keys.view.OtpEditText;
import com.galvevel.keys.view.ProgressButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class AccOtpLogin extends AppCompatActivity {
    public static final int DEFAULT_STATE;

    public AccOtpLogin activity;
    public String mailId;
    public TextView textEmail;
    public OtpEditText otpEditText;
    public ProgressButton btnLogin;
    public MaterialButton btnResendOtp;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.app_act_otp_login);
        this.activity = this;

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
        // The address arrives under the extra key "NewMailId"; String.valueOf turns a missing
        // extra into the text "null", which is then shown as the address.
        this.mailId = String.valueOf(stringExtra);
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

        // All four views are looked up again on each resume, replacing the previous references.
        View findViewById = findViewById(R.id.textEmail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textEmail = (TextView) findViewById;

        View findViewById2 = findViewById(R.id.otpLoginEditText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The code field is bound here but not read by these methods.
        this.otpEditText = (OtpEditText) findViewById2;

        View findViewById3 = findViewById(R.id.btnLogin);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.btnLogin = (ProgressButton) findViewById3;

        View findViewById4 = findViewById(R.id.btnResendOTP);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.btnResendOtp = (MaterialButton) findViewById4;

        ProgressButton progressButton = this.btnLogin;
        if (progressButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLogin");
            throw null;
        }
        // The label is applied in code on every resume.
        progressButton.setText("Login");

        TextView textView = this.textEmail;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textEmail");
            throw null;
        }
        // mailId is set in onCreate, which runs before the first onResume, so this check fails
        // only if that order breaks.
        String str = this.mailId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("MAIL_ID");
            throw null;
        }
        textView.setText(str);

        MaterialButton materialButton = this.btnResendOtp;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnResendOtp");
            throw null;
        }
        // Each resume installs new listener instances that replace the old ones; index 0 goes on
        // the resend button and 1 on the login button.
        materialButton.setOnClickListener(new OtpClickListener(this, 0));

        ProgressButton progressButton2 = this.btnLogin;
        if (progressButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLogin");
            throw null;
        }
        progressButton2.setOnClickListener(new OtpClickListener(this, 1));
    }
}
