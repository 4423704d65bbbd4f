/*
 * Sends the delete request once the user confirms. It closes the dialog, shows the screen's linear
 * progress bar and posts a JSON body that holds only the device id.
 */
package app.account;

import android.content.DialogInterface;

import com.galvevel.keys.account.AccDeviceList;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.network.RequestManager;

import java.util.Map;

import org.json.JSONObject;

public final class DeleteDeviceConfirmListener implements DialogInterface.OnClickListener {
    public final AccDeviceList screen;

    public final int deviceId;

    public DeleteDeviceConfirmListener(AccDeviceList accDeviceList, int deviceId) {
        this.screen = accDeviceList;
        this.deviceId = deviceId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AccDeviceList accDeviceList = this.screen;
        dialogInterface.dismiss();
        LinearProgressIndicator lineProgress = accDeviceList.lineProgress;
        lineProgress.show();
        // Boxed because mapOf needs an object; a device id of 7 gives the body {"id":7}.
        Integer idValue = Integer.valueOf(this.deviceId);
        Map body = MapsKt.mapOf(new Pair("id", idValue));
        // DeviceListCallbacks kinds 2 and 3 fall to the default branches. Success hides the bar
        // and calls loadDevices, and failure hides it and shows a toast.
        RequestManager.Companion.getInstance(accDeviceList).enqueue(new DeviceRequest(new JSONObject(body), accDeviceList, new DeviceListCallbacks(accDeviceList, 2), new DeviceListCallbacks(accDeviceList, 3)));
    }
}
