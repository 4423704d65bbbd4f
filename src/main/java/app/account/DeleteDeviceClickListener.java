/*
 * Asks for confirmation before a device row is deleted. Yes hands the device id to
 * DeleteDeviceConfirmListener, and No only dismisses the dialog.
 */
package app.account;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.main.callbacks.DismissDialogListener;

public final class DeleteDeviceClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;

    public final Device device;

    public DeleteDeviceClickListener(DeviceListAdapter deviceAdapter, Device device) {
        this.adapter = deviceAdapter;
        this.device = device;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceListAdapter deviceAdapter = this.adapter;
        Device device = this.device;
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(deviceAdapter.getContext());
        alertBuilder.setMessage("Delete This Device ?");
        // The screen comes from the adapter's getDeviceList, so the confirm handler can show that
        // screen's progress bar and refresh its list.
        alertBuilder.setPositiveButton("Yes", new DeleteDeviceConfirmListener(deviceAdapter.getDeviceList(), device.id));
        alertBuilder.setNegativeButton("No", new DismissDialogListener(4));
        alertBuilder.show();
    }
}
