package com.galvevel.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.pelrolia.api.RestApi;
import com.galvevel.keys.account.AccChangeMail;
import com.galvevel.keys.account.AccDeviceList;
import com.galvevel.keys.account.AccEditProfile;
import com.galvevel.keys.account.AccProfile;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen and what it opens, against the backend stand-in. */
public class AccountTest extends AppTestBase {
    private static final String NEW_EMAIL = "ann@new.example";

    @Test
    public void profileShowsStoredThenFetchedDetails() throws Exception {
        logIn();
        AccProfile profile = Robolectric.buildActivity(AccProfile.class).setup().get();
        assertEquals("Ann", profile.tvName.getText().toString());
        assertEquals("Kerala, India", profile.tvAddress.getText().toString());

        await(() -> profile.tvCreatedOn.getText().toString().startsWith("Purchased On : "));
        Instant created = Instant.parse(backend.customer(EMAIL).getString("created_at"));
        assertEquals("Purchased On : " + created.atZone(ZoneId.systemDefault()).toLocalDate(), profile.tvCreatedOn.getText().toString());
        assertEquals(3, prefs().getInt("sp_user_device_count", 0));
    }

    @Test
    public void themeChoiceSetsTheNightModeAndCloses() throws Exception {
        logIn();
        int[][] choices = {{R.id.radioTheme2, AppCompatDelegate.MODE_NIGHT_YES}, {R.id.radioTheme1, AppCompatDelegate.MODE_NIGHT_NO},
                {R.id.radioTheme3, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        try {
            for (int[] choice : choices) {
                // The host already in the chosen mode, as Robolectric does not apply AppCompat's night override on recreate.
                RuntimeEnvironment.setQualifiers(choice[1] == AppCompatDelegate.MODE_NIGHT_YES ? "+night" : "+notnight");
                ActivityController<AccProfile> screen = Robolectric.buildActivity(AccProfile.class).setup();
                screen.get().findViewById(choice[0]).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(choice[1], AppCompatDelegate.getDefaultNightMode());
                assertTrue(screen.get().isFinishing());
                screen.destroy();
            }
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void editProfileLoadsCountriesAndStatesAndUpdates() throws Exception {
        logIn();
        AccProfile profile = Robolectric.buildActivity(AccProfile.class).setup().get();
        profile.btnEdit.performClick();
        AccEditProfile edit = Robolectric.buildActivity(AccEditProfile.class, started(profile)).setup().get();
        await(() -> edit.stateList != null);
        assertEquals("Delhi", edit.tvAutoState.getAdapter().getItem(0));
        assertEquals("Kerala", edit.tvAutoState.getText().toString());

        edit.tvAutoCountry.setText("Uni");
        await(() -> edit.tvAutoCountry.getAdapter().getCount() == 2);
        edit.tvAutoCountry.showDropDown();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.tvAutoCountry.setListSelection(0);
        edit.tvAutoCountry.performCompletion();
        assertEquals("United States", edit.tvAutoCountry.getText().toString());
        await(() -> edit.tvAutoState.getText().toString().equals("California"));
        edit.edtName.setText("Ann Lee");
        edit.btnUpdate.performClick();
        await(edit::isFinishing);

        assertEquals("Profile Data Updated", ShadowToast.getTextOfLatestToast());
        JSONObject stored = backend.customer(EMAIL);
        assertEquals("Ann Lee|United States|California", stored.getString("name") + "|" + stored.getString("country") + "|" + stored.getString("state"));
        assertEquals("United States", prefs().getString("sp_user_country", null));
    }

    @Test
    public void editProfileOpensEmptyWithoutStoredDetails() throws Exception {
        logIn();
        prefs().edit().remove("sp_user_name").remove("sp_user_phone").remove("sp_user_country").remove("sp_user_state").apply();
        AccEditProfile edit = Robolectric.buildActivity(AccEditProfile.class).setup().get();
        assertEquals("", edit.edtName.getText().toString() + edit.tvAutoCountry.getText());
        await(() -> edit.tvAutoCountry.getAdapter() != null);
        assertNull(edit.stateList);
    }

    @Test
    public void changePasswordDialogUpdatesThePassword() throws Exception {
        logIn();
        AccProfile profile = Robolectric.buildActivity(AccProfile.class).setup().get();
        submit(dialogOf(profile.btnChangePassword), "newpass1", "newpass1");
        await(() -> "Password Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("newpass1", backend.customer(EMAIL).getString("password"));
    }

    @Test
    public void changeEmailSendsBothCodesResendsAndUpdates() throws Exception {
        logIn();
        AccProfile profile = Robolectric.buildActivity(AccProfile.class).setup().get();
        submit(dialogOf(profile.btnChangeEmail), NEW_EMAIL);
        Intent intent = started(profile);
        assertEquals(NEW_EMAIL, intent.getStringExtra("NewMailId"));

        ActivityController<AccChangeMail> screen = Robolectric.buildActivity(AccChangeMail.class, intent).setup();
        AccChangeMail mail = screen.get();
        await(() -> backend.lastOtp(NEW_EMAIL) != null);
        String oldCode = backend.lastOtp(EMAIL), newCode = backend.lastOtp(NEW_EMAIL);
        // Leaving to read the codes elsewhere and coming back asks for none anew.
        screen.pause().resume();
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(oldCode + newCode, backend.lastOtp(EMAIL) + backend.lastOtp(NEW_EMAIL));
        mail.btnResendOTP.performClick();
        await(() -> !oldCode.equals(backend.lastOtp(EMAIL)) || !newCode.equals(backend.lastOtp(NEW_EMAIL)));

        mail.otpEditText.setText(backend.lastOtp(EMAIL));
        mail.otpNewEditText.setText(backend.lastOtp(NEW_EMAIL));
        mail.btnUpdate.performClick();
        await(mail::isFinishing);
        assertEquals("New Mail Id Updated", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_EMAIL, prefs().getString("sp_user_email", null));
        assertNotNull(backend.customer(NEW_EMAIL));
        assertNull(backend.customer(EMAIL));
    }

    @Test
    public void devicesListsSessionsAndDeletesOne() throws Exception {
        logIn();
        String tablet = newSession("Office tablet");
        AccProfile profile = Robolectric.buildActivity(AccProfile.class).setup().get();
        await(() -> prefs().contains("sp_user_created_on"));
        profile.btnDeviceList.performClick();
        AccDeviceList list = Robolectric.buildActivity(AccDeviceList.class, started(profile)).setup().get();
        assertEquals(" Maximum Allowed Devices : 3", list.tvDeviceCount.getText().toString());
        await(() -> list.recyclerView.getAdapter() != null);

        List<View> rows = rows(list.recyclerView);
        assertEquals(2, rows.size());
        View row = text(rows.get(1), R.id.title1).equals("Office tablet") ? rows.get(1) : rows.get(0);
        row.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.recyclerView.getAdapter().getItemCount() == 1);

        assertEquals("Test phone", text(rows(list.recyclerView).get(0), R.id.title1));
        assertEquals(401, status(RestApi.getProfileUrl(), tablet));
    }

    @Test
    public void deviceRowsShowLocalDatesAndNotFoundForANamelessDevice() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        android.icu.util.TimeZone.setICUDefault(null);
        try {
            logIn();
            long before = System.currentTimeMillis();
            newSession("");
            long after = System.currentTimeMillis();
            AccDeviceList list = Robolectric.buildActivity(AccDeviceList.class).setup().get();
            await(() -> list.recyclerView.getAdapter() != null);

            View nameless = rows(list.recyclerView).get(1);
            assertEquals("Not Found", text(nameless, R.id.title1));
            SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
            shown.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String loggedIn = text(nameless, R.id.loginAt), lastActive = text(nameless, R.id.lastActive);
            assertTrue(loggedIn, loggedIn.startsWith("Logged In")
                    && (loggedIn.endsWith(shown.format(new Date(before))) || loggedIn.endsWith(shown.format(new Date(after)))));
            assertTrue(lastActive, lastActive.startsWith("Last Active"));
            assertEquals(date(loggedIn), date(lastActive));
        } finally {
            TimeZone.setDefault(zone);
            android.icu.util.TimeZone.setICUDefault(null);
        }
    }

    @Test
    public void formsRefuseBadInputBeforeAnyRequest() throws Exception {
        logIn();
        AccProfile profile = Robolectric.buildActivity(AccProfile.class).setup().get();
        assertRefused(() -> submit(dialogOf(profile.btnChangePassword), "12345", "12345"), "Enter Valid Password");
        assertRefused(() -> submit(dialogOf(profile.btnChangePassword), "newpass1", "12345"), "Enter Valid Password");
        assertRefused(() -> submit(dialogOf(profile.btnChangePassword), "newpass1", "newpass2"), "Passwords do not match");
        assertRefused(() -> submit(dialogOf(profile.btnChangeEmail), ""), "Enter Valid Email");
        assertRefused(() -> submit(dialogOf(profile.btnChangeEmail), "ann@new"), "Enter Valid Email");
        assertRefused(() -> submit(dialogOf(profile.btnChangeEmail), EMAIL), "Enter New Email ID");
        assertNull(shadowOf(profile).getNextStartedActivity());

        AccEditProfile edit = Robolectric.buildActivity(AccEditProfile.class).setup().get();
        TextView[] fields = {edit.edtName, edit.edtPhone, edit.tvAutoCountry, edit.tvAutoState};
        String[] toasts = {"Enter Name", "Enter Phone", "Select Country", "Select State"};
        for (int i = 0; i < fields.length; i++) {
            CharSequence kept = fields[i].getText().toString();
            fields[i].setText(" ");
            assertRefused(edit.btnUpdate::performClick, toasts[i]);
            fields[i].setText(kept);
        }

        AccChangeMail mail = Robolectric.buildActivity(AccChangeMail.class, new Intent(app, AccChangeMail.class).putExtra("NewMailId", NEW_EMAIL)).setup().get();
        mail.otpEditText.setText("12345");
        assertRefused(mail.btnUpdate::performClick, "Enter Valid Old Mail OTP");
        mail.otpEditText.setText("123456");
        assertRefused(mail.btnUpdate::performClick, "Enter Valid New Mail OTP");

        JSONObject stored = backend.customer(EMAIL);
        assertEquals(PASSWORD + "|Ann", stored.getString("password") + "|" + stored.getString("name"));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PelroLiaPrefs", 0);
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static AlertDialog dialogOf(View button) {
        button.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the texts into the dialog's text fields in order and taps its positive button. */
    private static void submit(AlertDialog dialog, String... texts) {
        int[] ids = texts.length == 1 ? new int[] {R.id.edNewEmail} : new int[] {R.id.edPwd, R.id.edCurPwd};
        for (int i = 0; i < texts.length; i++) {
            ((TextView) dialog.findViewById(ids[i])).setText(texts[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void assertRefused(Runnable action, String toast) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static List<View> rows(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    private static String date(String line) {
        return line.replaceFirst("^[^:]*:\\s+", "");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Signs in once more from another device, as a second phone would; returns its token. */
    private String newSession(String device) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(RestApi.getLoginUrl()).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("email", EMAIL).put("password", PASSWORD).put("device", device).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("access_token");
        }
    }

    private static int status(String url, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection.getResponseCode();
    }
}
