/*
 * Robolectric tests of the app's start: the launcher activity shows a language list and a
 * permission dialog. It then either opens LoginActivity or closes when the permissions are
 * refused. Each test drives the dialogs by hand and runs the main looper, so that posted work and
 * the next started activity become visible.
 */
package com.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.app.view.authentication.activity.LoginActivity
import com.app.view.splash.SplashActivity
import com.ralrobex.assetmonitoring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the app from its launcher entry, as the home screen of a device would. */
@RunWith(RobolectricTestRunner::class)
class LaunchAppTest {
    @Test
    fun launcherAsksLanguageAndPermissionsThenOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        // Resolved from the package manager, so the test follows whichever activity the manifest
        // marks as the launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Granted before the activity is set up, unlike the refusal test, which answers the
        // permission request itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<FragmentActivity>, launch).setup().get()
        assertEquals("8.6v", splash.findViewById<TextView>(R.id.tv_version_no)!!.text.toString())

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the list's second entry, position 1; the locale assertion below expects this to
        // switch the app to the language with code hi.
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Advances the main looper's clock by 300 ms so that delayed work posted after the choice
        // runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("hi", app.resources.configuration.locales[0].language)
        println("Started ${splash.javaClass.simpleName}, then ${next.component!!.shortClassName}")
    }

    @Test
    fun refusedPermissionsCloseTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        // Marks both permissions as ones whose rationale should be shown, then delivers a denial
        // straight to the fragment tagged KotlinPermissions, as the system would after the user
        // refuses.
        permissions.forEach { shadowOf(splash.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val request = splash.supportFragmentManager.findFragmentByTag("KotlinPermissions")!!
        request.onRequestPermissionsResult(4242, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(splash.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
    }
}
