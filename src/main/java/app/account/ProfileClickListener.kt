/*
 * Handles clicks on profile-screen controls and picks its behaviour from the action code fixed at
 * construction. Code 0 opens AccEditProfile, 1 shows a change-email dialog, 2 shows a
 * change-password dialog, and any other value opens AccDeviceList. Every branch first calls
 * isOnline, and when no Wi-Fi or cellular network is active it shows a "No Internet" toast and
 * does nothing else. Each dialog's positive button goes to a ProfileDialogListener built from that
 * dialog's input fields, and its Cancel button goes to a DismissDialogListener.
 */
package app.account

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import com.galvevel.keys.R
import com.galvevel.keys.account.AccDeviceList
import com.galvevel.keys.account.AccEditProfile
import com.galvevel.keys.account.AccProfile
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.app.AlertDialog
import app.main.callbacks.DismissDialogListener

class ProfileClickListener(
    val profile: AccProfile,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 0) {
            if (!isOnline()) {
                profile.showToast("No Internet")
                return
            }
            profile.startActivity(Intent(profile.context, AccEditProfile::class.java))
            return
        }

        if (action == 1) {
            if (!isOnline()) {
                profile.showToast("No Internet")
                return
            }
            val builder = AlertDialog.Builder(profile.context)
            // The parent is null because the view is handed to the dialog through setView
            // rather than attached here.
            val dialog = profile.layoutInflater.inflate(R.layout.dia_change_email, null)
            // The nullable type argument means a missing id gives null here instead of throwing,
            // and that null is what the listener receives.
            val edNewEmail = dialog.findViewById<TextInputEditText?>(R.id.edNewEmail)
            // The e-mail dialog's listener also receives the builder. The password dialog's
            // listener gets the new and current password fields instead.
            builder.setPositiveButton("Change", ProfileDialogListener(edNewEmail, builder, profile))
            builder.setNegativeButton("Cancel", DismissDialogListener(5))
            builder.setView(dialog)
            // show() creates the AlertDialog from everything set above and displays it, so the
            // buttons and view must be set before this call.
            builder.show()
            return
        }

        if (action == 2) {
            if (!isOnline()) {
                profile.showToast("No Internet")
                return
            }
            val builder = AlertDialog.Builder(profile.context)
            val dialog = profile.layoutInflater.inflate(R.layout.dia_change_pwd, null)
            val edNewPwd = dialog.findViewById<TextInputEditText?>(R.id.edPwd)
            val edCurPwd = dialog.findViewById<TextInputEditText?>(R.id.edCurPwd)
            // Arguments go in the order new password, profile, current password; this differs from
            // the e-mail dialog's order of field, builder, profile.
            builder.setPositiveButton("Update", ProfileDialogListener(edNewPwd, profile, edCurPwd))
            builder.setNegativeButton("Cancel", DismissDialogListener(6))
            builder.setView(dialog)
            builder.show()
            return
        }

        // Reached for any action other than 0, 1 or 2, for example 3 or -1.
        if (!isOnline()) {
            profile.showToast("No Internet")
            return
        }
        profile.startActivity(Intent(profile.context, AccDeviceList::class.java))
    }

    // True when the active network goes over Wi-Fi or cellular
    private fun isOnline(): Boolean {
        // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE, so this returns the
        // ConnectivityManager.
        val manager = profile.context.getSystemService("connectivity") as ConnectivityManager
        // With no active network, or no capabilities reported for it, the device counts as
        // offline. A network that uses only other transports, such as Ethernet, also returns
        // false.
        val activeNetwork: Network = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
