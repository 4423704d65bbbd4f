/*
 * Chooses the first screen at launch from a saved login flag: with the flag true it opens the main
 * screen, otherwise the login screen, then finishes itself.
 */
package com.galvevel.keys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.keys.account.AccLogin;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.splashscreen.SplashScreen;

public final class ActSplash extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash screen is installed in onCreate, before the next screen is chosen.
        SplashScreen.installSplashScreen(this);
        SharedPreferences sharedPreferences = getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The flag defaults to false, so a fresh install or cleared preferences always lands on
        // the login screen.
        if (Boolean.valueOf(sharedPreferences.getBoolean("sp_user_is_login", false)).equals(Boolean.TRUE)) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), AccLogin.class));
        }
        // Finished once the next screen is started, so Back leaves the app.
        finish();
    }
}
