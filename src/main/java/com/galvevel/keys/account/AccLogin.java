package com.galvevel.keys.account;

import app.account.LoginClickListener;
import app.account.LoginListener;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galvevel.keys.R;
import com.galvevel.keys.view.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Login by e-mail and password, or by an OTP sent to the e-mail; asks to switch Bluetooth on,
 * because the keypad works only over Bluetooth.
 */
public final class AccLogin extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public AccLogin context;
    public TextInputEditText edtEmail;
    public TextInputEditText edtPassword;
    public ProgressButton btnLogin;
    public ProgressButton btnOtpLogin;

    // LoginListener handles the answer to the Bluetooth enable prompt: OK goes on, anything else
    // closes the screen.
    public final ActivityResultLauncher<Intent> bluetoothLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginListener(this));

    // From API 31 the enable prompt needs BLUETOOTH_CONNECT, so it is asked for first and the
    // prompt follows once it is granted.
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    requestBluetoothOn();
                }
            });

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.acc_login);
        this.context = this;

        this.edtEmail = findViewById(R.id.edtEmail);
        this.edtPassword = findViewById(R.id.edtPassword);
        this.btnLogin = findViewById(R.id.btnLogin);
        this.btnOtpLogin = findViewById(R.id.btnOtpLogin);

        this.btnLogin.setText("Login");
        this.btnOtpLogin.setText("Login with OTP");
        // Listener mode 0 logs in with the password, mode 1 asks for an OTP.
        this.btnLogin.setOnClickListener(new LoginClickListener(this, 0));
        this.btnOtpLogin.setOnClickListener(new LoginClickListener(this, 1));

        if (Build.VERSION.SDK_INT >= 31
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
            return;
        }
        requestBluetoothOn();
    }

    /**
     * Shows the system prompt to switch Bluetooth on when the adapter is off.
     */
    public final void requestBluetoothOn() {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // A device without Bluetooth has no adapter and gets no prompt.
        if (adapter != null && !adapter.isEnabled()) {
            this.bluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }
}
