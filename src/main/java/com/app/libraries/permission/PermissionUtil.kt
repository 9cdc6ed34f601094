/*
 * Shows a dialog that sends the user to this app's system settings page to grant the refused
 * permissions; choosing cancel finishes the activity instead.
 */
package com.app.libraries.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.ralrobex.assetmonitoring.R

object PermissionUtil {
    /** Request code of the settings screen; the caller closes when it comes back without OK. */
    const val REQUEST_SETTINGS = 1234

    /**
     * Explains that the permissions were refused for good and offers the app's settings page,
     * where the user can grant them.
     */
    fun showSettingsDialog(activity: Activity) {
        // setCancelable(false) leaves the two buttons as the only way out of the dialog.
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_title)
            .setMessage(R.string.permission_settings_message)
            .setCancelable(false)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                // The return from settings reaches the activity's onActivityResult under
                // REQUEST_SETTINGS, where the permission state can be checked again.
                activity.startActivityForResult(intent, REQUEST_SETTINGS)
            }
            .setNegativeButton(R.string.cancel) { _, _ -> activity.finish() }
            .show()
    }
}
