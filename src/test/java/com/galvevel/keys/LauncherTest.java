/*
 * Checks the splash screen's routing within a single test. With no stored session it starts
 * AccLogin. After logIn saves a session, a second splash starts MainActivity.
 */
package com.galvevel.keys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galvevel.keys.account.AccLogin;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher opens the login screen, or the main screen once logged in. */
public class LauncherTest extends AppTestBase {
    @Test
    public void opensLoginWithoutASessionAndMainWithOne() throws Exception {
        ActSplash first = Robolectric.buildActivity(ActSplash.class).setup().get();
        assertEquals(AccLogin.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The backend and preferences stay the same, so the stored session is the only difference
        // between the two launches.
        logIn();
        ActSplash second = Robolectric.buildActivity(ActSplash.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
