/*
 * Lists the devices tied to the account and shows the allowed device count. onCreate binds the
 * progress bar, list and count label and fills the label from a stored value once. onResume calls
 * loadDevices on every return to the screen, which shows the progress bar and enqueues a
 * DeviceRequest whose two callbacks are told apart by index 0 and 1.
 */
package com.galvevel.keys.account;

import app.account.DeviceListCallbacks;
import app.account.DeviceRequest;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pelrolia.api.RestApi;

import androidx.appcompat.app.AppCompatActivity;

import com.galvevel.keys.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

import app.network.RequestManager;

public final class AccDeviceList extends AppCompatActivity {
    public static final int DEFAULT_STATE;

    /**
     * Refers to this activity; set in onCreate before it is used as the Context for reading the
     * device count.
     */
    public AccDeviceList context;
    public LinearProgressIndicator lineProgress;
    public RecyclerView recyclerView;
    public TextView tvDeviceCount;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.app_act_device_list);
        this.context = this;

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

        View findViewById2 = findViewById(R.id.lineProgress);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.lineProgress = (LinearProgressIndicator) findViewById2;

        View findViewById3 = findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.recyclerView = (RecyclerView) findViewById3;

        View findViewById4 = findViewById(R.id.tvDeviceCount);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.tvDeviceCount = (TextView) findViewById4;

        AccDeviceList accDeviceList = this.context;
        if (accDeviceList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The limit is read through RestApi.getInputDefault under the key sp_user_device_count and
        // shown only here, in onCreate; for example a stored 3 gives " Maximum Allowed Devices :
        // 3" with the leading space kept.
        int inputDefault = RestApi.getInputDefault(accDeviceList, "sp_user_device_count");

        TextView textView = this.tvDeviceCount;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDeviceCount");
            throw null;
        }
        StringBuilder sb = new StringBuilder(" Maximum Allowed Devices : ");
        sb.append(inputDefault);
        textView.setText(sb.toString());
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
        // Reloading on each resume refreshes the list after returning from another screen, at the
        // cost of a new request every time.
        loadDevices();
    }

    public final void loadDevices() {
        LinearProgressIndicator linearProgressIndicator = this.lineProgress;
        if (linearProgressIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lineProgress");
            throw null;
        }
        // The indicator is shown before the request is queued, so the load is visible while it
        // runs.
        linearProgressIndicator.show();

        // The request takes this activity and two DeviceListCallbacks with index 0 and 1; no body
        // is built here.
        DeviceRequest deviceRequest = new DeviceRequest(
                this,
                new DeviceListCallbacks(this, 0),
                new DeviceListCallbacks(this, 1));

        // Handed to the RequestManager instance for this activity; loadDevices itself neither
        // waits for nor reads the reply.
        RequestManager.Companion.getInstance(this).enqueue(deviceRequest);
    }
}
