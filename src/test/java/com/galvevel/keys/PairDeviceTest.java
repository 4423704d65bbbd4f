/*
 * Robolectric tests for choosing the target computer in ActPairDevice, for MainActivity sending
 * commands to it or warning when none is saved, and for MainActivity and AccLogin asking to switch
 * Bluetooth on. Devices are bonded into the shadow default adapter before any activity is built.
 * The saved choice is then read back from the PelroLiaPrefs preferences. Tests that need the panel
 * log in first.
 */
package com.galvevel.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import com.galvevel.keys.account.AccLogin;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** Pairing a computer in ActPairDevice, sending to it, and Bluetooth switched off. */
public class PairDeviceTest extends AppTestBase {
    @Test
    public void choosingABondedComputerSavesItAndCommandsReachIt() throws Exception {
        // The bonded set keeps insertion order, and the radio buttons are expected in that same
        // order, so the second button is Desk PC.
        bond(device("AA:BB:CC:DD:EE:01", "Laptop"), device(COMPUTER, "Desk PC"));
        ActPairDevice pair = Robolectric.buildActivity(ActPairDevice.class).setup().get();
        assertEquals(2, pair.radioGroup.getChildCount());
        RadioButton desk = (RadioButton) pair.radioGroup.getChildAt(1);
        assertEquals("Desk PC", desk.getText().toString());
        desk.performClick();

        assertEquals("Desk PC", pair.tvDeviceName.getText().toString());
        // The name and the address are expected under these exact keys, stored separately.
        assertEquals("Desk PC", prefs().getString("sp_bluetoot_device_name", null));
        assertEquals(COMPUTER, prefs().getString("sp_bluetoot_device_address", null));
        // A newly built ActPairDevice shows the saved name, so the choice outlives the screen that
        // made it.
        assertEquals("Desk PC", Robolectric.buildActivity(ActPairDevice.class).setup().get().tvDeviceName.getText().toString());

        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.sendCommand("15,122");
        main.sendCommand("2,1,0.01,1.2345,,");
        // The two commands are expected to arrive joined, with no separator between them.
        assertEquals("15,122" + "2,1,0.01,1.2345,,", received(main));
    }

    @Test
    public void aComputerWithNoKnownNameIsSavedUnderItsAddress() {
        // No name is set on this shadow device, so its address is expected to be saved as its name
        // too.
        bond(ShadowBluetoothDevice.newInstance(COMPUTER));
        ActPairDevice pair = Robolectric.buildActivity(ActPairDevice.class).setup().get();
        pair.radioGroup.getChildAt(0).performClick();
        assertEquals(COMPUTER, prefs().getString("sp_bluetoot_device_address", null));
        assertEquals(COMPUTER, prefs().getString("sp_bluetoot_device_name", null));
    }

    @Test
    public void withoutAPairedComputerTheUserIsTold() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.sendCommand("15,122");
        assertEquals("No computer paired. Pair one from the menu first", ShadowToast.getTextOfLatestToast());
        // The warning comes instead of sending, so nothing reaches a computer.
        assertEquals("", received(main));
    }

    @Test
    public void bluetoothOffAsksToSwitchItOnAndARefusalClosesTheScreen() throws Exception {
        logIn();
        // The adapter is switched off before the activity is built, because setup is where the
        // enable request is expected to start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        refuseSwitchOn(main);
        assertEquals("App Works only if Bluetooth is ON", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());

        // The adapter is still off for this second screen. Only its handling of an accepted
        // request is checked: it shows a toast and stays open.
        MainActivity accepted = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult prompt = shadowOf(accepted).getNextStartedActivityForResult();
        shadowOf(accepted).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        assertEquals("Switched On", ShadowToast.getTextOfLatestToast());
        assertFalse(accepted.isFinishing());

        AccLogin login = Robolectric.buildActivity(AccLogin.class).setup().get();
        // Clearing toasts here stops the toast from the first refusal from satisfying the AccLogin
        // check below.
        ShadowToast.reset();
        refuseSwitchOn(login);
        assertEquals("App Works only if Bluetooth is ON", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    /**
     * Takes the next activity started for a result, checks that it is the system request to enable
     * Bluetooth, and answers RESULT_CANCELED as a declining user would.
     */
    private static void refuseSwitchOn(Activity activity) {
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.getAction());
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
    }

    private static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return device;
    }

    /**
     * Replaces the adapter's bonded devices; the LinkedHashSet keeps them in the order given.
     */
    private static void bond(BluetoothDevice... devices) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(Arrays.asList(devices)));
    }

    /**
     * Opens PelroLiaPrefs in private mode (0), where the pairing choice is checked.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("PelroLiaPrefs", 0);
    }
}
