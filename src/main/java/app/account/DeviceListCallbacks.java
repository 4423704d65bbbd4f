/*
 * Receives the device-list and device-delete responses for AccDeviceList, with the kind picking
 * the branch. Kind 0 parses the devices array into Device objects and installs a new
 * DeviceListAdapter on the recycler view. Other success kinds hide the progress bar and call
 * loadDevices. Every error path hides the progress bar, and kinds other than 1 also show a toast.
 * JSON errors are rethrown unchecked, so one malformed entry aborts the whole response.
 */
package app.account;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvevel.keys.account.AccDeviceList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import app.pelrolia.api.RestApi;

public final class DeviceListCallbacks implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * 0 and 1 serve the list load. Any other value, such as the 2 and 3 used after a delete, takes
     * the default branches.
     */
    public final int kind;

    public final AccDeviceList screen;

    public DeviceListCallbacks(AccDeviceList accDeviceList, int kind) {
        this.kind = kind;
        this.screen = accDeviceList;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 1:
                int defaultValue = AccDeviceList.DEFAULT_STATE;
                AccDeviceList accDeviceList = this.screen;
                LinearProgressIndicator lineProgress = accDeviceList.lineProgress;
                lineProgress.hide();
                return;
            default:
                int defaultValue2 = AccDeviceList.DEFAULT_STATE;
                AccDeviceList accDeviceList2 = this.screen;
                // The toast uses the screen's context field, while the bar is hidden through the
                // screen itself.
                AccDeviceList accDeviceList3 = accDeviceList2.context;
                accDeviceList2.lineProgress.hide();
                Toast.makeText(accDeviceList3, "Something Went Wrong !!", 0).show();
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        try {
            AccDeviceList accDeviceList = this.screen;
            switch (this.kind) {
                case 0:
                    int defaultValue = AccDeviceList.DEFAULT_STATE;
                    String responseText = response.toString();
                    RestApi.logDebug(responseText);
                    // A missing key throws here; the exception reaches rethrow and no adapter is
                    // installed.
                    JSONArray devices = response.getJSONArray("devices");
                    ArrayList arrayList = new ArrayList();
                    int length = devices.length();
                    int index = 0;
                    while (index < length) {
                        JSONObject deviceJson = devices.getJSONObject(index);
                        String name = deviceJson.getString("device");
                        // An empty device string becomes "Not Found", so the row title is never
                        // blank.
                        if (name == null || name.equals("")) {
                            name = "Not Found";
                        }
                        String createdAtRaw = deviceJson.getString("created_at");
                        String createdAt = RestApi.formatDate(createdAtRaw);
                        // isNull is true for a missing key as well as for a JSON null, so either
                        // case yields null here instead of an exception.
                        String lastUsedRaw = deviceJson.isNull("last_used_at") ? null : deviceJson.getString("last_used_at");
                        // A device never used since sign-in shows its creation date as last use.
                        String lastUsed = lastUsedRaw != null && !lastUsedRaw.equals("") ? RestApi.formatDate(lastUsedRaw) : createdAt;
                        // id, ip_address and user_agent are required, and any one of them missing
                        // ends the loop with an exception.
                        int id = deviceJson.getInt("id");
                        String ipAddress = deviceJson.getString("ip_address");
                        String userAgent = deviceJson.getString("user_agent");
                        Device device = new Device();
                        device.id = id;
                        device.name = name;
                        device.ipAddress = ipAddress;
                        device.userAgent = userAgent;
                        device.createdAt = createdAt;
                        device.lastUsed = lastUsed;
                        StringBuilder sb = new StringBuilder("device :  ");
                        sb.append(device);
                        Log.d("device", sb.toString());
                        arrayList.add(device);
                        index++;
                    }
                    // A new layout manager and adapter are set on every load, so each load
                    // replaces the old rows rather than adding to them.
                    Context appContext = accDeviceList.getApplicationContext();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
                    RecyclerView recyclerView = accDeviceList.recyclerView;
                    recyclerView.setLayoutManager(linearLayoutManager);
                    DeviceListAdapter deviceAdapter = new DeviceListAdapter(accDeviceList, accDeviceList, arrayList);
                    RecyclerView recyclerView2 = accDeviceList.recyclerView;
                    recyclerView2.setAdapter(deviceAdapter);
                    LinearProgressIndicator lineProgress = accDeviceList.lineProgress;
                    // The bar is hidden only after the adapter is in place.
                    lineProgress.hide();
                    return;
                default:
                    int defaultValue2 = AccDeviceList.DEFAULT_STATE;
                    LinearProgressIndicator lineProgress2 = accDeviceList.lineProgress;
                    lineProgress2.hide();
                    // The deleted row is not removed from the adapter here; the list is refreshed
                    // through loadDevices instead.
                    accDeviceList.loadDevices();
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Lets checked JSON exceptions pass without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
