/*
 * Extension functions on Context, Activity and fragment hosts cover common UI chores: toasts, a
 * connectivity check, alert dialogs, starting activities with an optional shared-element
 * transition, status bar colour, a first-launch flag, adding fragments and showing dialog
 * fragments. pushActivity builds an Intent and hands it to pushActivityIntent. addFragment runs
 * its steps through the private transact helper. The only state kept between calls is the
 * first-launch flag in shared preferences.
 */
package com.app.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrobex.assetmonitoring.R

fun Context.toast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.hasNetworkAvailable(): Boolean {
    val service = Context.CONNECTIVITY_SERVICE
    val manager = this.getSystemService(service) as ConnectivityManager
    val network = manager.activeNetworkInfo
    // Returns true only when an active network exists and is connected or connecting; a null
    // active network gives false.
    return network?.isConnectedOrConnecting == true
}

fun AppCompatActivity.showAlert(
    title: CharSequence,
    message: CharSequence?,
    cancelable: Boolean = false,
    finish: Boolean = false,
) {
    // The positive button finishes the activity only when finish is true; dismissing a cancelable
    // dialog never finishes it.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(getString(R.string.ok)) { _, _ ->
            if (finish) {
                this.finish()
            }
        }.create().show()
}

fun <T> Activity.pushActivity(
    clazz: Class<T>,
    isFinish: Boolean = false,
    view: View? = null,
) {
    // The Intent is built from baseContext rather than the activity itself.
    pushActivityIntent(Intent(baseContext, clazz), isFinish, view)
}

fun Activity.pushActivityIntent(
    intent: Intent,
    isFinish: Boolean = false,
    view: View? = null,
) {
    if (view == null) {
        startActivity(intent)
    } else {
        // A shared-element transition needs the view's transition name, and the !! throws if the
        // view has none set.
        val transitionName = ViewCompat.getTransitionName(view)!!
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, transitionName)
        startActivity(intent, options.toBundle())
    }
    // finish() runs after startActivity, so the next activity is already launched when this one
    // closes.
    if (isFinish)
        finish()
}

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    // The flag is needed for the window to draw the status bar background, or the colour set next
    // has no effect.
    this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    this.window.statusBarColor = this.resources.getColor(color)
}

fun Context.checkIfAppRunningFirstTime(): Boolean {
    val settings = this.getSharedPreferences("APP_STATUS", Context.MODE_PRIVATE)
    // The default of true makes the first call on a fresh install return true. commit() writes
    // false synchronously, so every later call returns false, even one made straight after.
    if (settings.getBoolean("FIRST_LAUNCH", true)) {
        settings.edit().putBoolean("FIRST_LAUNCH", false).commit()
        return true
    }
    return false
}

/**
 * Runs a FragmentTransaction, then calls commit().
 */
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
    }.commit()
}

fun AppCompatActivity.addFragment(
    fragment: Fragment,
    frameId: Int,
    tag: String?,
    isAddToBackStack: Boolean = false,
) {
    supportFragmentManager.transact {
        add(frameId, fragment, tag)
        // The back stack entry takes the same tag as the fragment, which may be null.
        if (isAddToBackStack)
            addToBackStack(tag)
    }
}

fun AppCompatActivity.hideSoftKeyboard() {
    // With a focused view, the keyboard is hidden through that view's window token; with none, the
    // window's soft input mode is set to keep it hidden.
    if (currentFocus != null) {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    } else {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
}

fun FragmentActivity.showBottomSheetDialog(fragment: BottomSheetDialogFragment, tag: String) {
    // The tag lets supportFragmentManager find this fragment again later.
    fragment.show(supportFragmentManager, tag)
}
fun FragmentActivity.showDialogFragment(fragment: DialogFragment, tag: String) {
    fragment.show(supportFragmentManager, tag)
}
