/*
 * Gathers the app's shared REST helpers in one singleton: endpoint URLs derived from a changeable
 * base address, login session storage, request headers, date formatting, device naming,
 * connectivity checks and stored input defaults. saveLoginSession writes the token and customer
 * fields into the PelroLiaPrefs preferences file. buildHeaders and getInputDefault later read from
 * that same file, so a login must be saved before authenticated headers carry a stored token.
 * Every member is @JvmStatic, so Java callers reach it as a plain static member.
 */
package app.pelrolia.api

import android.bluetooth.BluetoothManager
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import java.util.HashMap

object RestApi {
    /** The backend's base address, from which every request URL is built. */
    @JvmStatic var baseUrl = "https://app.trading-service.example/api"

    @JvmStatic val loginUrl get() = "$baseUrl/login"
    @JvmStatic val loginOtpUrl get() = "$baseUrl/login/otp"
    @JvmStatic val loginOtpVerifyUrl get() = "$baseUrl/login/otp/verify"
    @JvmStatic val emailUpdateOtpUrl get() = "$baseUrl/email/update/otp"
    @JvmStatic val emailUpdateUrl get() = "$baseUrl/email/update"
    @JvmStatic val profileUrl get() = "$baseUrl/profile"
    @JvmStatic val countriesUrl get() = "$baseUrl/countries"
    @JvmStatic val statesUrl get() = "$baseUrl/states"
    @JvmStatic val devicesUrl get() = "$baseUrl/devices"
    @JvmStatic val devicesDeleteUrl get() = "$baseUrl/devices/delete"
    @JvmStatic val quotesUrl get() = "$baseUrl/quotes"
    @JvmStatic val logoutUrl get() = "$baseUrl/logout"

    @JvmStatic fun showToast(context : Context , message : String?){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
    }

    /**
     * Expects a login response holding access_token, token_type and a customer object with id,
     * name, email, phone, country and state. A missing key makes the org.json getter throw
     * JSONException; if only the customer part is missing, the two token values have already been
     * written. Each value is saved through its own apply(), and the login flag is written last.
     */
    @JvmStatic fun saveLoginSession(context : Context, json : JSONObject){
        val token = json.getString("access_token")
        val token_type = json.getString("token_type")
        context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE).edit().putString("sp_user_token",token).apply()
        context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE).edit().putString("sp_user_token_type",token_type).apply()

        //customer section
        val customer = json.getJSONObject("customer")
            val id = customer.getInt("id");
            val user_name = customer.getString("name");
            val email = customer.getString("email");
            val phone = customer.getString("phone");
            val country = customer.getString("country");
            val state = customer.getString("state");
        context.getSharedPreferences("PelroLiaPrefs",Context.MODE_PRIVATE).edit().putInt("sp_user_id",id).apply()
        context.getSharedPreferences("PelroLiaPrefs",Context.MODE_PRIVATE).edit().putString("sp_user_name",user_name).apply()
        context.getSharedPreferences("PelroLiaPrefs",Context.MODE_PRIVATE).edit().putString("sp_user_email",email).apply()
        context.getSharedPreferences("PelroLiaPrefs",Context.MODE_PRIVATE).edit().putString("sp_user_phone",phone).apply()
        context.getSharedPreferences("PelroLiaPrefs",Context.MODE_PRIVATE).edit().putString("sp_user_country",country).apply()
        context.getSharedPreferences("PelroLiaPrefs",Context.MODE_PRIVATE).edit().putString("sp_user_state",state).apply()
        context.getSharedPreferences("PelroLiaPrefs",Context.MODE_PRIVATE).edit().putBoolean("sp_user_is_login",true).apply()

    }

    // Uses the Bluetooth adapter name; falls back to brand and model if it cannot be read
    @JvmStatic fun getDeviceName(context: AppCompatActivity): String {
        var deviceName = Build.BRAND + " - " + Build.MODEL

        try {
            // Any failure here, such as a device without a Bluetooth adapter or a refused
            // permission, lands in the catch, and the brand and model fallback is returned
            // unchanged.
            val btManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val btAdapter = btManager.adapter
            // The adapter name replaces the fallback only when it is not empty.
            if (!btAdapter.name.isNullOrEmpty()) {
                deviceName = btAdapter.name
            }
        } catch (e : Exception){
            Log.d("DeviceName",e.message.toString())
        }
        return deviceName
    }


    @JvmStatic fun formatDate(dateStr: String?): String {
        val utc = TimeZone.getTimeZone("UTC")
        // The input must match this pattern exactly, including six fraction digits and the literal
        // Z, and is read as UTC; the result is printed in the device's default zone, so 14:30 UTC
        // becomes 08:00 PM on a device at UTC+5:30.
        val ld = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        ld.timeZone = utc

        // The 12-hour hh goes with the a marker, so 14:30 prints as 02:30 PM.
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm a")
        sdf.timeZone = TimeZone.getDefault()

        // Input in any other shape makes parsing throw, and the caller then gets an empty string
        // after the stack trace is printed.
        return try {
            sdf.format(ld.parse(dateStr))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Both JSON headers are always set; only when withAuth is true is a Bearer Authorization
     * header added, using the token that saveLoginSession stored.
     */
    @JvmStatic fun buildHeaders(context: Context, withAuth: Boolean): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        if (withAuth) {
            val prefs = context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE)
            val token = prefs.getString("sp_user_token", null)
            headers["Authorization"] = "Bearer $token"
        }
        return headers
    }

    // Check Network
    @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or its capabilities cannot be read;
        // otherwise only Wi-Fi and cellular transports count, so a device connected only over
        // Ethernet also gets false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    // Debug log
    @JvmStatic fun logDebug(msg: String) {
        Log.d("Rest API : ", msg)
    }

    // Get Shared Prefs Data
    @JvmStatic fun getInputDefault(context : Context , field : String?): Int {
        val prefs = context.getSharedPreferences("PelroLiaPrefs", Context.MODE_PRIVATE)
        // Each known key has its own fallback, used only when nothing is stored under it; an unset
        // inp_risk_reward_ratio gives 3, while an unset unlisted key gives 0. A stored value
        // always wins, and a value stored under the key with a non-int type makes getInt throw
        // ClassCastException.
        return when(field){
            "inp_risk_type" -> prefs.getInt(field, 1)
            "inp_risk_currency" -> prefs.getInt(field , 100)
            "inp_risk_order_distance" -> prefs.getInt(field,50)
            "inp_risk_sl_distance" -> prefs.getInt(field,50)
            "inp_risk_reward_ratio" -> prefs.getInt(field,3)

            "inp_scalp_order_distance" -> prefs.getInt(field,50)
            "inp_scalp_stop_loss" -> prefs.getInt(field,50)
            "inp_scalp_take_profit" -> prefs.getInt(field,100)

            else -> prefs.getInt(field, 0)

        }
    }


}
