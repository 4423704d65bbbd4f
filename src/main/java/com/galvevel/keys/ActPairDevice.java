package com.galvevel.keys;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.main.callbacks.RadioSelectionListener;

import java.util.ArrayList;
import java.util.Set;

/**
 * Lists the computers bonded with this phone as radio buttons; picking one saves its name and
 * address, and MainActivity sends the commands to it.
 */
public final class ActPairDevice extends AppCompatActivity {
    public static final int NO_RESULT = 0;

    public ActPairDevice context;
    // The bonded devices, in the order of the radio buttons; each button's tag is its address.
    public ArrayList<BluetoothDevice> deviceList = new ArrayList<>();
    // The device picked last, set by RadioSelectionListener.
    public BluetoothDevice bluetoothDevice;
    public TextView tvDeviceName;
    public RadioGroup radioGroup;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_pair_device);
        this.context = this;

        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.show();
        }

        this.tvDeviceName = findViewById(R.id.tvDeviceName);
        this.radioGroup = findViewById(R.id.deviceList);

        // The computer saved earlier, if any.
        String savedName = getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE).getString("sp_bluetoot_device_name", null);
        this.tvDeviceName.setText(savedName != null ? savedName : "No device paired");

        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // From API 31 the bonded devices can be read only with BLUETOOTH_CONNECT.
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
        } else if (adapter != null) {
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            if (bondedDevices != null) {
                this.deviceList.addAll(bondedDevices);
            }
        }
        for (BluetoothDevice device : this.deviceList) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(device.getName());
            radioButton.setTag(device.getAddress());
            // The group gives each added button its own id.
            this.radioGroup.addView(radioButton);
        }
        this.radioGroup.setOnCheckedChangeListener(new RadioSelectionListener(0, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up/home button behaves like Back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
