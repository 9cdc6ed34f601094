/*
 * Shared helpers for the Robolectric tests that drive screens against the app's repository and
 * API. Waiting works by running the main looper in a loop. awaitAlert and clickAlertOk share the
 * last answered dialog, so that each alert is read only once. Other helpers sign a user in, feed
 * GPS fixes and picker results, run the sync job and open screens from Home.
 */
package com.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.data.model.UserInfo
import com.app.data.repository.Repository
import com.app.viewcomponent.FormSpinner
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the main looper until the condition holds: network answers come back on OkHttp's threads
 * and reach the screens through the main looper.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // The looper runs before the condition is checked, so even a condition that is already
        // true lets pending work run once. After the timeout the test fails instead of hanging.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMillis ms")
        // Sleeping gives the network threads time to post their results back.
        Thread.sleep(10)
    }
}

/** The last dialog answered, so that awaitAlert waits for the next one. */
private var answered: android.app.Dialog? = null

/** Waits for a new alert dialog (AppCompat's or the platform's) to show and returns its message. */
fun awaitAlert(): String {
    waitUntil {
        val dialog = ShadowDialog.getLatestDialog()
        // Skips progress dialogs and dialogs without a message view. Also skips the dialog
        // clickAlertOk answered last, since ShadowDialog keeps reporting it as the latest.
        dialog != null && dialog !is android.app.ProgressDialog && dialog !== answered && dialog.isShowing && dialog.findViewById<TextView>(android.R.id.message) != null
    }
    return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
}

fun clickAlertOk() {
    val dialog = ShadowDialog.getLatestDialog()
    // Recorded before the click, so the next awaitAlert waits for a different dialog even if this
    // one stays the latest.
    answered = dialog
    // Both AppCompat and platform alert dialogs are handled; any other dialog is only recorded,
    // not clicked.
    when (dialog) {
        is AlertDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        is android.app.AlertDialog -> dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Presses submit, agrees to the confirmation, and returns the next alert's message, dismissed. */
fun confirmAndAwait(submit: android.widget.Button): String {
    submit.performClick()
    // The first alert must be the app's confirmation message, or the test fails here.
    org.junit.Assert.assertEquals(RuntimeEnvironment.getApplication().getString(com.ralrobex.assetmonitoring.R.string.confirmation_msg), awaitAlert())
    clickAlertOk()
    return awaitAlert().also { clickAlertOk() }
}

/** Waits for the activity to start another screen and returns its intent. */
fun awaitStarted(activity: Activity): Intent {
    waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
    // The peek leaves the intent in place while waiting; nextStartedActivity then consumes it, so
    // a second call waits for a later start.
    return shadowOf(activity).nextStartedActivity
}

/**
 * Selects the spinner's item with this text once it is there, and again until the choice holds:
 * a screen may refill a spinner when fresh master data arrives.
 */
fun FormSpinner.choose(text: String) {
    val spinner = getSpinner()
    waitUntil {
        val index = (0 until spinner.count).firstOrNull { spinner.getItemAtPosition(it).toString() == text }
        // The selection is reapplied on each pass whenever it differs, so a refill that resets the
        // spinner is corrected on the next pass.
        if (index != null && spinner.selectedItemPosition != index) spinner.setSelection(index)
        // The pause lets a refill triggered by this selection arrive before the check below.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // The wait ends only once the selected item reads as this text after the looper has run.
        spinner.selectedItem?.toString() == text
    }
}

val repository: Repository get() = Repository.getInstance(RuntimeEnvironment.getApplication())

/** How many rows this query of the app's database answers, read off the main thread. */
fun rowCount(sql: String): Int =
    runBlocking(kotlinx.coroutines.Dispatchers.IO) { repository.localStorage.appDB.query(sql, null).use { it.count } }

/** Registers a user on the stand-in server, as the registration screen does; returns OTP and password. */
fun registerOnServer(email: String, userType: String = "122"): Pair<String, String> = runBlocking {
    val request = JsonObject().apply {
        addProperty("name", "New Officer"); addProperty("mob", "9000000009"); addProperty("email", email)
        addProperty("dep_id", "117"); addProperty("sub_dep_id", "12871"); addProperty("desig_id", "229")
        addProperty("user_roll", userType); addProperty("dist_cd", "501"); addProperty("base64String", ""); addProperty("desig_ot", "")
    }
    val response = repository.api.apiInterface.userRegistration(request)
    // The OTP comes from the response data; the password is the last space-separated word of the
    // server's message.
    Pair(response.data["OTP"].asString, response.message.substringAfterLast(' '))
}

/** Logs in on the stand-in server and stores the user, as the login screen does. */
fun logInAs(email: String, password: String): UserInfo = runBlocking {
    val user = repository.api.apiInterface.userLogin(hashMapOf("userid" to email, "password" to password)).data
    // Written to the same preference that the login test checks after a real login.
    repository.localStorage.appPreference.userInfo = user
    user
}

/** The screen's view with this id. */
inline fun <reified T : android.view.View> Activity.view(id: Int): T = findViewById<T>(id)!!

/** Lets the app use location and the camera, as the start screen asks. */
fun grantLocationAndCamera() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA)

/** A GPS fix, as the device's location source would report it. */
fun feedLocation(latitude: Double, longitude: Double) {
    val locationManager = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)
    // A while after the last fix, so that the request's interval lets it through
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    shadowOf(locationManager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        accuracy = 5f
    })
    shadowOf(Looper.getMainLooper()).idle()
}

/** The camera or gallery answering ImagePicker with a file of this content; prepare sees the file first. */
fun answerPicker(activity: Activity, content: String = "photo bytes", prepare: (String) -> Unit = {}): String {
    // Consumes the picker launch that the activity last started for a result; if none was started,
    // the call on started fails.
    val started = shadowOf(activity).nextStartedActivityForResult
    // where the app's picker keeps what it hands back
    val file = java.io.File.createTempFile("picked", ".jpg", java.io.File(activity.cacheDir, "media").apply { mkdirs() }).apply { writeText(content) }
    prepare(file.path)
    // The result is answered against the recorded intent, so it reaches the request that launched
    // the picker. It carries the file path under ImagePicker's path key.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
        Intent().putExtra(com.app.libraries.imagepicker.ImagePicker.TAG_FILE_PATH, file.path))
    return file.path
}

/** In an entity dialog: takes a photo, lets a GPS fix arrive and presses the save button. */
fun Activity.saveWithPhotoAndFix(dialog: android.view.View, save: Int) {
    dialog.findViewById<TextView>(com.ralrobex.assetmonitoring.R.id.tv_coorperative_building).performClick()
    answerPicker(this)
    // The fix arrives after the photo and before save. Its coordinates are fixed, so every run
    // gets the same location.
    feedLocation(23.26, 77.41)
    dialog.findViewById<android.widget.Button>(save).performClick()
}

/** Runs the upload job, as JobScheduler would run the work Home enqueued. */
fun runSyncJob() {
    val service = org.robolectric.Robolectric.buildService(com.app.data.repository.SyncJobService::class.java).create().get()
    // onHandleWork is called reflectively on the created service, so the upload runs synchronously
    // on the test thread.
    com.app.data.repository.SyncJobService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        .apply { isAccessible = true }.invoke(service, Intent())
}

/** Opens Home, taps its entry with this subtitle and sets up the screen it starts, which must be of this class. */
fun <T : Activity> openFromHome(subtitle: Int, screen: Class<T>): org.robolectric.android.controller.ActivityController<T> {
    val home = org.robolectric.Robolectric.buildActivity(com.app.view.survey.activity.HomeActivity::class.java).setup().get()
    val entries = home.findViewById<android.widget.LinearLayout>(com.ralrobex.assetmonitoring.R.id.home_container)
    (0 until entries.childCount).map { entries.getChildAt(it) as com.app.viewcomponent.HomeButton }
        .first { it.getSubTitle() == home.getString(subtitle) }.performClick()
    val intent = shadowOf(home).nextStartedActivity
    // Fails early if the tap opened a different screen than expected; otherwise the started intent
    // builds the screen's controller.
    org.junit.Assert.assertEquals(screen.name, intent.component!!.className)
    return org.robolectric.Robolectric.buildActivity(screen, intent).setup()
}

/** A fresh device (empty database, location and camera allowed) with this user logged in. */
fun startSignedIn(email: String, password: String) {
    grantLocationAndCamera()
    repository.localStorage.appDB.clearTables()
    logInAs(email, password)
}

fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

/** Lets work already under way (Room's refreshes of observed lists) reach the screens. */
fun settle(millis: Long = 500) {
    // Unlike waitUntil there is no condition: the looper is run for the whole period, every 20 ms.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Lays the list out, tall enough for every row, and returns its row views in order. */
fun androidx.recyclerview.widget.RecyclerView.rowViews(): List<android.view.View> {
    // Measuring and laying out at 1000 by 4000 px binds a view holder for each row that fits in
    // that height, so findViewHolderForAdapterPosition can return it.
    measure(0, 0); layout(0, 0, 1000, 4000)
    return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

/** The view of the dialog fragment of this class that the screen has just opened. */
inline fun <reified F : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.dialogView(): android.view.View {
    settle(200)
    // single requires exactly one such fragment; none or several fail the test.
    return supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
}

/**
 * In the multi-select dialog F just opened (a recycler_view_work of row_spinner_multi_select_item),
 * ticks the row that shows this name and saves the choice.
 */
inline fun <reified F : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.pickInDialog(vararg names: String) {
    val dialog = dialogView<F>()
    val list = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ralrobex.assetmonitoring.R.id.recycler_view_work)
    // Rows are matched only after the adapter has items, since the list may be filled
    // asynchronously.
    waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
    // Each name must match exactly one row; ticking it is a click on that row's checkbox.
    names.forEach { name -> list.rowViews().single { it.findViewById<TextView>(com.ralrobex.assetmonitoring.R.id.tv_work_name).text == name }
        .findViewById<android.widget.CheckBox>(com.ralrobex.assetmonitoring.R.id.checkbox).performClick() }
    dialog.findViewById<android.widget.Button>(com.ralrobex.assetmonitoring.R.id.btn_save).performClick()
    settle(200)
}
