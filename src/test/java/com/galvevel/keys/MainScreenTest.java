/*
 * Tests MainActivity after a real login: the quote it fetches, previous and next navigation with
 * wrap-around, logout confirmation, logout on a refused token, menu navigation, and the up button
 * on Code info and How it works. openMain logs in, builds MainActivity and waits until a quote is
 * shown. Expected quotes are read from backend-data.json next to the Backend class and matched by
 * their text. Whether a session is still alive is checked in two places: the app's preferences,
 * and the backend's status for the stored token.
 */
package com.galvevel.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.pelrolia.api.RestApi;
import backend.Backend;
import com.galvevel.keys.account.AccLogin;
import com.galvevel.keys.account.AccProfile;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's quotes, logout and session check, and the Code info and How it works screens from its menu. */
public class MainScreenTest extends AppTestBase {
    @Test
    public void showsARandomQuoteFromTheBackend() throws Exception {
        MainActivity main = openMain();
        JSONArray quotes = backendQuotes();
        // Matched by text, so -1 means the shown text is not in the backend's list.
        int shown = indexOfShown(main, quotes);
        assertTrue("shown quote is not one of the backend's", shown >= 0);
        // The author is shown with a "- " prefix.
        assertEquals("- " + quotes.getJSONObject(shown).getString("author"), main.tvQuoteAuthor.getText().toString());
    }

    @Test
    public void previousAndNextWrapAroundAtBothEnds() throws Exception {
        MainActivity main = openMain();
        JSONArray quotes = backendQuotes();
        int last = quotes.length() - 1;
        // Steps back from wherever the random quote landed to index 0; starting at index 3, for
        // example, takes three clicks.
        for (int i = indexOfShown(main, quotes); i > 0; i--) {
            main.findViewById(R.id.btnPrevQuote).performClick();
        }
        assertEquals(0, indexOfShown(main, quotes));
        // Previous at index 0 wraps to the last quote, and Next from the last wraps back to 0.
        main.findViewById(R.id.btnPrevQuote).performClick();
        assertEquals(last, indexOfShown(main, quotes));
        assertEquals("- " + quotes.getJSONObject(last).getString("author"), main.tvQuoteAuthor.getText().toString());
        main.findViewById(R.id.btnNextQuote).performClick();
        assertEquals(0, indexOfShown(main, quotes));
        main.findViewById(R.id.btnNextQuote).performClick();
        assertEquals(1, indexOfShown(main, quotes));
    }

    @Test
    public void logoutAsksFirstNoKeepsTheSessionYesEndsIt() throws Exception {
        MainActivity main = openMain();
        // Kept so the backend can be asked afterwards whether this session still exists.
        String token = prefs().getString("sp_user_token", null);

        shadowOf(main).clickMenuItem(R.id.menuLogout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal that the click posted, so isShowing reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // 200 means the backend still accepts the token after the cancelled logout.
        assertEquals(200, status(token));

        shadowOf(main).clickMenuItem(R.id.menuLogout);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout does not finish the activity on the click itself, so the looper is pumped until
        // it does.
        await(main::isFinishing);
        assertLoggedOutTo(main);
        // 401 shows that the backend ended the session, not just that the app forgot it locally.
        assertEquals(401, status(token));
    }

    @Test
    public void aRefusedSessionLogsOut() throws Exception {
        logIn();
        // commit writes synchronously, so the unknown token is stored before MainActivity starts
        // and checks it.
        prefs().edit().putString("sp_user_token", "not-a-session").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main::isFinishing);
        assertLoggedOutTo(main);
    }

    @Test
    public void menuOpensEachScreenAndCodeInfoAndHowItWorksGoBack() throws Exception {
        MainActivity main = openMain();
        // Each menu item has to be handled and has to start its own screen.
        assertEquals(AccProfile.class.getName(), opened(main, R.id.menuProfile).getComponent().getClassName());
        assertEquals(ActPairDevice.class.getName(), opened(main, R.id.menuPairDevice).getComponent().getClassName());

        Intent codeInfo = opened(main, R.id.menuCodeInfo);
        assertEquals(ActCodeInfo.class.getName(), codeInfo.getComponent().getClassName());
        ActCodeInfo info = Robolectric.buildActivity(ActCodeInfo.class, codeInfo).setup().get();
        // The up (home) button finishes the info screen and returns to main.
        shadowOf(info).clickMenuItem(android.R.id.home);
        assertTrue(info.isFinishing());

        Intent howItWorks = opened(main, R.id.menuHowItWorks);
        assertEquals(ActHowItWorks.class.getName(), howItWorks.getComponent().getClassName());
        ActHowItWorks how = Robolectric.buildActivity(ActHowItWorks.class, howItWorks).setup().get();
        shadowOf(how).clickMenuItem(android.R.id.home);
        assertTrue(how.isFinishing());
    }

    private MainActivity openMain() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The quote text is filled in only after the backend replies.
        await(() -> main.tvQuoteMessage.getText().length() > 0);
        return main;
    }

    private static Intent opened(MainActivity main, int menuItem) {
        // clickMenuItem returns false when the activity does not handle the item, which makes the
        // test fail here.
        assertTrue(shadowOf(main).clickMenuItem(menuItem));
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertLoggedOutTo(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AccLogin.class.getName(), next.getComponent().getClassName());
        // Both flags must be set so that Back cannot return to the finished main screen. Masking
        // ignores any other flags on the intent.
        int newClearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newClearTask, next.getFlags() & newClearTask);
        assertNull(prefs().getString("sp_user_token", null));
        assertFalse(prefs().getBoolean("sp_user_is_login", false));
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("PelroLiaPrefs", 0);
    }

    private static int indexOfShown(MainActivity main, JSONArray quotes) throws Exception {
        String shown = main.tvQuoteMessage.getText().toString();
        for (int i = 0; i < quotes.length(); i++) {
            if (quotes.getJSONObject(i).getString("text").equals(shown)) {
                return i;
            }
        }
        return -1;
    }

    private static JSONArray backendQuotes() throws Exception {
        // The resource is looked up relative to the Backend class's package.
        try (InputStream in = Backend.class.getResourceAsStream("backend-data.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("quotes");
        }
    }

    /** The backend's answer to the devices list with this token: 200 while the session lasts. */
    private static int status(String token) throws Exception {
        // getResponseCode returns 401 as a value instead of throwing, so both outcomes can be
        // compared.
        HttpURLConnection connection = (HttpURLConnection) new URL(RestApi.getDevicesUrl()).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection.getResponseCode();
    }
}
