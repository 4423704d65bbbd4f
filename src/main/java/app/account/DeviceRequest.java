/*
 * Builds the two network requests for the account device list and shares one header rule between
 * them. The constructor with a JSON body targets the device-delete URL and sets requestType 0. The
 * constructor without a body targets the device-list URL, passes a null body and sets requestType
 * 1.
 */
package app.account;

import com.galvevel.keys.account.AccDeviceList;

import app.pelrolia.api.ApiRequest;
import app.pelrolia.api.RestApi;

import java.util.HashMap;

import org.json.JSONObject;

public final class DeviceRequest extends ApiRequest {

    public final int requestType;
    public final AccDeviceList deviceList;

    public DeviceRequest(JSONObject data, AccDeviceList deviceList,
                        DeviceListCallbacks responseListener, DeviceListCallbacks errorListener) {
        // Method code 1 is paired with the delete URL and body; code 0 is paired below with the
        // list URL and no body.
        super(1, RestApi.getDevicesDeleteUrl(), data, responseListener, errorListener);
        this.requestType = 0;
        this.deviceList = deviceList;
    }

    public DeviceRequest(AccDeviceList deviceList,
                        DeviceListCallbacks responseListener, DeviceListCallbacks errorListener) {
        super(0, RestApi.getDevicesUrl(), null, responseListener, errorListener);
        this.requestType = 1;
        this.deviceList = deviceList;
    }

    @Override
    public final HashMap getHeaders() {
        switch (requestType) {
            case 0: {
                AccDeviceList context = this.deviceList.context;
                return RestApi.buildHeaders(context, true);
            }
            default: {
                AccDeviceList context = this.deviceList.context;
                return RestApi.buildHeaders(context, true);
            }
        }
    }
}
