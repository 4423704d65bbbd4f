/*
 * Drives AccLogin and AccOtpLogin through their buttons against the local backend. Results are
 * checked through toasts, started intents, saved preferences and the backend's own record of
 * issued codes. Validation is synchronous, so assertRefused checks it right after the click.
 * Server replies arrive later, so awaitToast and awaitStarted pump the main looper until the toast
 * or intent appears.
 */
package com.galvevel.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.galvevel.keys.account.AccLogin;
import com.galvevel.keys.account.AccOtpLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Password login and OTP login from AccLogin, and the rules they rest on. */
public class LoginTest extends AppTestBase {
    /**
     * Unknown emails are sent here as an ACTION_VIEW intent. Only the intent is checked; no
     * browser runs.
     */
    private static final String CHECKOUT = "https://app.shop.example/checkout";

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() throws Exception {
        backend.addCustomer("Ann", EMAIL, PASSWORD, "5550100", "India", "Kerala");
        AccLogin login = loginScreen(EMAIL, PASSWORD);
        login.btnLogin.performClick();

        // The click only sends the request, and the screen starts when the reply is handled, so
        // the test has to wait for it.
        Intent main = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        SharedPreferences prefs = app.getSharedPreferences("PelroLiaPrefs", 0);
        assertTrue(prefs.getBoolean("sp_user_is_login", false));
        assertEquals("Ann", prefs.getString("sp_user_name", null));
        assertNotNull(prefs.getString("sp_user_token", null));
    }

    @Test
    public void otpLoginRequestsResendsAndChecksTheCode() throws Exception {
        backend.addCustomer("Ann", EMAIL, PASSWORD, "5550100", "India", "Kerala");
        AccLogin login = loginScreen(EMAIL, "");
        login.btnOtpLogin.performClick();
        Intent otpIntent = awaitStarted(login);
        assertEquals(AccOtpLogin.class.getName(), otpIntent.getComponent().getClassName());
        // Read once the OTP screen has opened, which shows that the code request has already
        // reached the backend.
        String first = backend.lastOtp(EMAIL);

        AccOtpLogin otp = Robolectric.buildActivity(AccOtpLogin.class, otpIntent).setup().get();
        assertEquals(EMAIL, otp.textEmail.getText().toString());
        // Picks a six-digit code that is certain to be wrong: 111111 if the real code is 000000,
        // otherwise 000000.
        otp.otpEditText.setText(first.equals("000000") ? "111111" : "000000");
        otp.btnLogin.performClick();
        awaitToast("Wrong OTP Entered");

        // After the resend, lastOtp returns the newest code issued, and that is the one entered to
        // log in.
        otp.btnResendOtp.performClick();
        awaitToast("New OTP Sent\nPlease Check Your Email");
        otp.otpEditText.setText(backend.lastOtp(EMAIL));
        otp.btnLogin.performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(otp).getComponent().getClassName());
        assertTrue(app.getSharedPreferences("PelroLiaPrefs", 0).getBoolean("sp_user_is_login", false));
    }

    @Test
    public void formsRefuseBadInputBeforeAnyRequest() throws Exception {
        // Checks run in this order: empty email, malformed email, empty password, then a password
        // that is too short (here five characters). Each refusal focuses the field at fault.
        AccLogin login = loginScreen("", "");
        assertRefused(login.btnLogin, "Enter Email ID", login.edtEmail);
        assertRefused(login.btnOtpLogin, "Enter Email ID", login.edtEmail);
        login.edtEmail.setText("ann@example");
        assertRefused(login.btnLogin, "Enter Valid Email ID", login.edtEmail);
        assertRefused(login.btnOtpLogin, "Enter Valid Email ID", login.edtEmail);
        login.edtEmail.setText(EMAIL);
        assertRefused(login.btnLogin, "Enter Password", login.edtPassword);
        login.edtPassword.setText("12345");
        assertRefused(login.btnLogin, "Enter Valid Password", login.edtPassword);
        // None of the refused clicks started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // Opened directly with the NewMailId extra, so no code is ever requested.
        AccOtpLogin otp = Robolectric.buildActivity(AccOtpLogin.class,
                new Intent(app, AccOtpLogin.class).putExtra("NewMailId", EMAIL)).setup().get();
        otp.otpEditText.setText("12345");
        // null skips the focus check. A five-digit code is refused before any request is sent.
        assertRefused(otp.btnLogin, "Enter Valid OTP", null);
        // No code was ever issued for this email, which shows that no refusal above sent a
        // request.
        assertNull(backend.lastOtp(EMAIL));
    }

    @Test
    public void only422ShowsTheServerMessageAndAnUnknownEmailOpensCheckout() throws Exception {
        backend.addCustomer("Ann", EMAIL, PASSWORD, "5550100", "India", "Kerala");
        AccLogin login = loginScreen(EMAIL, "wrong-password");
        login.btnLogin.performClick();
        // For a wrong password, the backend's message is shown word for word and the user stays on
        // the login screen.
        awaitToast("These credentials do not match our records.");
        assertNull(shadowOf(login).getNextStartedActivity());

        login.edtEmail.setText("bob@example.com");
        login.btnLogin.performClick();
        awaitToast("The selected email is invalid.");
        // Read straight after the toast: the checkout intent is expected to be started in the same
        // handling of the reply.
        assertCheckout(shadowOf(login).getNextStartedActivity());

        // An OTP request for an unknown email also goes to checkout, with a toast that names the
        // email.
        login.btnOtpLogin.performClick();
        Intent checkout = awaitStarted(login);
        assertCheckout(checkout);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("bob@example.com"));

        // With the backend down, requests cannot connect. Both buttons then show the generic
        // message and leave the user on the login screen.
        backend.stop();
        login.btnLogin.performClick();
        awaitToast("Something went wrong");
        assertNull(shadowOf(login).getNextStartedActivity());
        login.btnOtpLogin.performClick();
        awaitToast("Something went wrong");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private AccLogin loginScreen(String email, String password) {
        // Built and set up first, so the field views exist before their text is set.
        AccLogin login = Robolectric.buildActivity(AccLogin.class).setup().get();
        login.edtEmail.setText(email);
        login.edtPassword.setText(password);
        return login;
    }

    private static void assertRefused(View button, String toast, TextView field) {
        // Clears any earlier toast, so a stale one with the same text cannot pass the check.
        ShadowToast.reset();
        button.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A null field means the focus check is skipped.
        assertTrue(field == null || field.hasFocus());
    }

    private static void assertCheckout(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(CHECKOUT, intent.getDataString());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Resetting after the click still catches the reply's toast, because that toast only
        // appears once await idles the main looper.
        ShadowToast.reset();
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent awaitStarted(android.app.Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent. getNextStartedActivity consumes it,
        // so it must be kept on the same call that returns it.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
