/*
 * Shared host for the Robolectric tests. Before each test it starts a new backend, aims RestApi at
 * it, gives the active network Wi-Fi capabilities, turns the Bluetooth adapter on and grants
 * BLUETOOTH_CONNECT. After each test it stops the app's Volley queue and then the backend.
 * Subclasses build activities only after this setup runs. They use logIn and pairComputer to reach
 * a logged-in or paired state without going through the screens, and call await while replies
 * arrive from worker threads.
 */
package com.galvevel.keys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.network.RequestManager;
import app.pelrolia.api.RestApi;
import backend.Backend;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Host set-up shared by the tests: the backend stand-in on loopback with RestApi pointed at it, a
 * Wi-Fi network, Bluetooth on, and waiting for the replies Volley delivers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * One test account, reused by logIn and LoginTest. The backend knows it only after addCustomer
     * has been called in the current test.
     */
    protected static final String EMAIL = "ann@example.com";
    protected static final String PASSWORD = "secret1";
    /**
     * The same address goes into both the bonded device and the saved preference, so the device
     * the app looks up is the one the adapter reports.
     */
    protected static final String COMPUTER = "00:11:22:33:44:55";

    protected Backend backend;
    protected Application app;

    @Before
    public void startHost() {
        backend = Backend.start();
        RestApi.setBaseUrl(backend.baseUrl());
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to the active network, so connectivity checks made by the
        // app see Wi-Fi transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // BLUETOOTH_CONNECT is a runtime permission on Android 12 and later. Granting it keeps
        // permission checks on the adapter and device from failing.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
    }

    @After
    public void stopHost() {
        // The field is static and outlives the test. Stopping the queue ends its dispatcher
        // threads, and nulling the field keeps a later test from picking up this stopped queue.
        if (RequestManager.instance != null) {
            RequestManager.instance.requestQueue.stop();
            RequestManager.instance = null;
        }
        backend.stop();
    }

    /** Runs the main looper until the condition holds; replies come from Volley's threads. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline. The condition is checked before each pump, so a condition that
        // already holds returns without idling the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle runs everything posted to the main looper so far, which is where Volley
            // delivers responses. The 10 ms sleep gives the network threads time to post the next
            // one.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Adds the test customer and stores a session for it, as a password login does. */
    protected void logIn() throws Exception {
        // The customer must exist before the request. The login is sent directly over HTTP, so the
        // screens are never involved.
        backend.addCustomer("Ann", EMAIL, PASSWORD, "5550100", "India", "Kerala");
        HttpURLConnection connection = (HttpURLConnection) new URL(RestApi.getLoginUrl()).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("email", EMAIL).put("password", PASSWORD).put("device", "Test phone").toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws on an error status, so a refused login fails the
        // test here and nothing is saved.
        try (InputStream in = connection.getInputStream()) {
            // The stored session includes the token that MainScreenTest later reads from
            // "sp_user_token" and sends to the backend.
            RestApi.saveLoginSession(app, new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** Bonds the paired computer with the adapter and saves it as ActPairDevice does. */
    protected BluetoothDevice pairComputer() {
        BluetoothDevice computer = ShadowBluetoothDevice.newInstance(COMPUTER);
        shadowOf(computer).setName("Desk PC");
        // The bonded set is replaced with just this one device.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(computer));
        // Mode 0 is MODE_PRIVATE. apply writes to disk later, but the in-memory value is visible
        // to readers at once.
        app.getSharedPreferences("PelroLiaPrefs", 0).edit().putString("sp_bluetoot_device_address", COMPUTER).apply();
        return computer;
    }

    /** What the paired computer has received over MainActivity's socket so far. */
    protected static String received(MainActivity activity) throws Exception {
        // Without a socket nothing has been sent yet, so the result is empty rather than an error.
        if (activity.socket == null) {
            return "";
        }
        // The shadow socket collects what the app writes. Reading exactly available() bytes never
        // blocks, and it consumes them, so each call returns only what arrived since the previous
        // call.
        InputStream sink = shadowOf(activity.socket).getOutputStreamSink();
        return new String(sink.readNBytes(sink.available()), StandardCharsets.UTF_8);
    }
}
