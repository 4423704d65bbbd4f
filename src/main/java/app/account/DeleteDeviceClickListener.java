package app.account;

import android.view.View;

import dialog.AlertBuilder;
import alert.DialogParams;
import app.main.callbacks.DismissDialogListener;

/**
 * Asks for confirmation before deleting; only "Yes" sends the request.
 */
public final class DeleteDeviceClickListener implements View.OnClickListener {
    public final DeviceAdapter adapter;

    public final Device device;

    public DeleteDeviceClickListener(DeviceAdapter deviceAdapter, Device device) {
        this.adapter = deviceAdapter;
        this.device = device;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceAdapter deviceAdapter = this.adapter;
        Device device = this.device;
        AlertBuilder alertBuilder = new AlertBuilder(deviceAdapter.context);
        DialogParams dialogParams = (DialogParams) alertBuilder.params;
        dialogParams.message = "Delete This Device ?";
        // Captures the id now, so the confirm listener deletes this row's device.
        alertBuilder.setPositiveButton("Yes", new DeleteDeviceConfirmListener(deviceAdapter.screen, device.id));
        // Kind 4 only dismisses the dialog.
        alertBuilder.setNegativeButton("No", new DismissDialogListener(4));
        alertBuilder.show();
    }
}
