/*
 * Drives the Ayush survey and history screens under Robolectric, starting each test signed in. The
 * survey test fills the form one item at a time and submits after each step, so each toast names
 * the next missing item. It then confirms the survey and expects the screen to finish. The history
 * test first posts a survey through the repository's API, so the history list opened from home has
 * exactly one row to inspect.
 */
package com.app.view.ayush

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.choose
import com.app.confirmAndAwait
import com.app.feedLocation
import com.app.lastToast
import com.app.openFromHome
import com.app.repository
import com.app.rowViews
import com.app.startSignedIn
import com.app.view
import com.app.view.ayush.activity.AyushAssetListHistory
import com.app.view.ayush.activity.AyushAssetSurvey
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AyushJobsTest {
    /**
     * The application context resolves the expected error strings, so the assertions follow the
     * app's resources.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Runs before each test, so every screen opens with a signed-in session.
        startSignedIn("ayush@mp.gov.in", "Ayush@123")
    }

    @Test
    fun ayushSurveyChainsItsListsAndIsChecked() {
        val controller = openFromHome(R.string.add_ayush_subtitle, AyushAssetSurvey::class.java)
        val screen = controller.get()
        // The spinner holds more than one entry only once the category list has loaded. Submitting
        // earlier would hit an unloaded form rather than the missing-category check.
        waitUntil { screen.view<FormSpinner>(R.id.spin_ayush_cat_name).getSpinner().count > 1 }
        screen.view<Button>(R.id.btn_fisheries_submit).performClick()
        assertEquals(context.getString(R.string.please_select_ayush_category_name), lastToast())

        screen.view<FormSpinner>(R.id.spin_ayush_cat_name).choose("Hospital")
        screen.view<FormSpinner>(R.id.spin_ayush_asset_type).choose("Ayurveda hospital")
        // only the assets of the officer's district are offered
        val asset = screen.view<FormSpinner>(R.id.spin_ayush_name)
        // The asset label is the name followed directly by its address. Picking it fills the
        // address field asynchronously, which is why the test waits on that field below.
        asset.choose("Govt. Ayurveda Hospital JabalpurCivic Centre, Jabalpur")
        assertEquals(2, asset.getSpinner().count)
        waitUntil { screen.view<FormEditText>(R.id.et_ayush_address).fieldValue == "Civic Centre, Jabalpur" }
        screen.view<Button>(R.id.btn_fisheries_submit).performClick()
        assertEquals(context.getString(R.string.error_msg_asset_photo), lastToast())

        screen.view<Button>(R.id.tv_gis_asset_file).performClick()
        answerPicker(screen)
        screen.view<Button>(R.id.btn_fisheries_submit).performClick()
        assertEquals(context.getString(R.string.error_msg_location), lastToast())

        // The location check comes after the photo check, so the fix is fed only once the photo is
        // attached. confirmAndAwait then answers the confirmation and returns the result message.
        feedLocation(23.16, 79.93)
        assertEquals("Survey saved", confirmAndAwait(screen.view(R.id.btn_fisheries_submit)))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun ayushHistoryShowsTheOfficersSurveys() {
        val survey = JsonObject().apply {
            addProperty("ayush_id", 2101); addProperty("activities_id", 2); addProperty("subactivities_id", 21)
            addProperty("created_by", "ayush@mp.gov.in"); addProperty("remark", ""); addProperty("latitude", "23.1")
            addProperty("longitude", "79.9"); addProperty("status", 1); addProperty("dist_cd", "503")
            add("base64Image", JsonArray().apply { add("cGhvdG8=") }); add("base64Video", JsonArray())
        }
        // The survey is posted before the history screen opens, so its first load already includes
        // it. It carries one image and no video.
        assertTrue(runBlocking { repository.api.apiInterface.addAyushSurvey(survey) }.isSuccess)

        val history = openFromHome(R.string.ayush_history_subtitle, AyushAssetListHistory::class.java).get()
        val list = history.view<RecyclerView>(R.id.recycler_view_history_asset)
        waitUntil { list.adapter!!.itemCount == 1 }
        val row = list.rowViews()[0]
        assertEquals("Unani Dispensary Sihora", row.findViewById<TextView>(R.id.tv_ayush_name).text.toString())
        // Opening the row's details shows its image list, which holds the one image posted above.
        row.findViewById<Button>(R.id.show_details).performClick()
        assertEquals(1, row.findViewById<RecyclerView>(R.id.recyclerView_image).adapter!!.itemCount)
    }
}
