/*
 * Drives the fisheries survey screens under Robolectric as a signed-in fisheries user. One test
 * fills the add-survey form a step at a time and presses submit after each gap, checking the toast
 * or field error the form reports, until the survey saves and the screen closes. The other test
 * posts a survey straight through the API, then opens the history list, the survey's details
 * screen and a photo viewer. The first test waits for the village master rows in the local
 * database before it touches the spinners, because those lists fill as the rows arrive.
 */
package com.app.view.fisheries

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.awaitAlert
import com.app.choose
import com.app.clickAlertOk
import com.app.feedLocation
import com.app.lastToast
import com.app.openFromHome
import com.app.repository
import com.app.rowViews
import com.app.settle
import com.app.startSignedIn
import com.app.view
import com.app.view.cscmponline.activity.ImageViewActivity
import com.app.view.fisheries.activity.FisheriesSurvey
import com.app.view.fisheries.activity.FisheriesSurveyDtailsActivity
import com.app.view.fisheries.activity.FisheriesSurveyHistory
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormEditTextSearch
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FisheriesJobsTest {
    /**
     * The application context is used only to resolve the expected message strings, so the
     * assertions follow whatever text the resources hold.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // This runs before each test, so both tests start from a session signed in with this
        // fisheries account.
        startSignedIn("fisheries@mp.gov.in", "Fisheries@123")
    }

    @Test
    fun fisheriesSurveyIsCheckedAndSubmitted() {
        val screen = openFromHome(R.string.add_fisheries_subtitle, FisheriesSurvey::class.java).get()
        // Home's refresh of the masters ends with the villages; each list refills as its rows land
        waitUntil { runBlocking { repository.localStorage.appDB.getFisheriesMasterDao().getVillageCode("Kundam") } != null }
        settle()
        val submit = screen.view<Button>(R.id.btn_fisheries_submit)
        // An empty form is submitted first, and the financial year is the first thing checked, so
        // its toast is the one expected.
        submit.performClick()
        assertEquals(context.getString(R.string.fisheries_select_financialYear), lastToast())

        screen.view<FormSpinner>(R.id.spin_financial_year).choose("2025-26")
        screen.view<FormSpinner>(R.id.spin_activity).choose("Pond construction")
        // the sub-activities of the chosen activity only
        screen.view<FormSpinner>(R.id.spin_sub_activity).choose("Pond renovation")
        // Counting the sub-activity spinner after the activity is chosen pins how many entries
        // that activity's list holds, three here.
        assertEquals(3, screen.view<FormSpinner>(R.id.spin_sub_activity).getSpinner().count)
        screen.view<FormEditText>(R.id.et_beneficiaries_name).setText("Sita Bai")
        screen.view<FormSpinner>(R.id.spin_gender).choose("Female")
        val mobile = screen.view<FormEditText>(R.id.fisheries_mobile_no)
        mobile.setText("98765")
        submit.performClick()
        // Five digits are rejected as a mobile number, and this error is set on the field's
        // EditText rather than shown as a toast.
        assertEquals(context.getString(R.string.error_msg_invalid_phone), mobile.editText.error)

        mobile.setText("9876543210")
        screen.view<FormSpinner>(R.id.spin_category).choose("General")
        screen.view<FormSpinner>(R.id.spin_block).choose("Panagar")
        submit.performClick()
        // With the category and block now set, the village is the next missing entry that submit
        // reports.
        assertEquals(context.getString(R.string.error_msg_fisheries_project_village), lastToast())

        // the village is searched for in a dialog of the district's villages
        screen.view<FormEditTextSearch>(R.id.edittext_village).editText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val villages = dialog.findViewById<ListView>(R.id.list_view)
        // The dialog's list fills asynchronously, so the test waits for both of the district's
        // villages, then waits again for the filter on "Kun" to leave one.
        waitUntil { villages.adapter?.count == 2 }
        dialog.findViewById<EditText>(R.id.edit_text).setText("Kun")
        waitUntil { villages.adapter.count == 1 }
        // Passing a null view and id 0 selects the first and only filtered row.
        villages.performItemClick(null, 0, 0)
        // a block of the district is called Kundam too; the survey is sent with the village's code
        assertEquals("Kundam", screen.view<FormEditTextSearch>(R.id.edittext_village).fieldValue)

        screen.view<FormEditText>(R.id.et_address).setText("Near the dam")
        screen.view<FormEditText>(R.id.et_subsidy_provided).setText("40000")
        screen.view<FormEditText>(R.id.et_total_employment_generated_men).setText("2")
        screen.view<FormEditText>(R.id.et_total_employment_generated_women).setText("3")
        submit.performClick()
        // With the remaining text fields filled, photos are checked next, the inside photo before
        // the outside one.
        assertEquals(context.getString(R.string.error_msg_inside_photo), lastToast())

        screen.view<Button>(R.id.tv_doc_file).performClick()
        answerPicker(screen)
        submit.performClick()
        assertEquals(context.getString(R.string.error_msg_outside_photo), lastToast())

        screen.view<Button>(R.id.tv_doc_file_outside).performClick()
        answerPicker(screen)
        // The location is supplied only before the final submit, after both photos are picked.
        feedLocation(23.1, 79.9)
        submit.performClick()
        assertEquals("Survey saved", awaitAlert())
        clickAlertOk()
        // Confirming the save alert finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun historyOpensASurveysDetailsAndPhotos() {
        // The survey carries codes rather than names for category, block and village, plus base64
        // image arrays, in the shape addFisheriesSurvey accepts.
        val survey = JsonObject().apply {
            listOf("financial_year" to "2026", "dist_cd" to "503", "ActivityID" to "20", "activities_name" to "Fish seed hatchery",
                "SubActivityID" to "201", "subactivities_name" to "Carp hatchery", "Beneficiaries" to "Ram Lal", "mob" to "9876500000",
                "Gender" to "M", "Category" to "3", "b_cd" to "50321", "vill_cd" to "503111", "project_address" to "Bargi road",
                "subsidy_provided" to "1000", "total_employment_men" to "1", "total_employment_women" to "0", "Latitude" to "23.1",
                "Longitude" to "79.9", "ShortVideobase64" to "", "Surveyer" to "fisheries@mp.gov.in").forEach { (key, value) -> addProperty(key, value) }
            add("FisheriesInsideImage", JsonArray().apply { add("aW5zaWRl") })
            add("FisheriesOtherPhotoGraph", JsonArray().apply { add("b3V0c2lkZQ==") })
        }
        // Posting through the API gives the history list exactly one row to open.
        assertTrue(runBlocking { repository.api.apiInterface.addFisheriesSurvey(survey) }.isSuccess)

        val history = openFromHome(R.string.fisheries_history_subtitle, FisheriesSurveyHistory::class.java).get()
        val list = history.view<RecyclerView>(R.id.recycler_view_history)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.rowViews()[0].performClick()
        // The details screen is built from the intent the history screen started on the row click,
        // so it receives the same extras.
        val details = Robolectric.buildActivity(FisheriesSurveyDtailsActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        assertEquals("Ram Lal", details.view<FormEditText>(R.id.et_fish_beneficiaries).fieldValue)
        // The details show names looked up from codes: vill_cd "503111" appears as "Bargi" and
        // Category "3" as "Scheduled Tribe".
        assertEquals("Bargi", details.view<FormEditText>(R.id.et_fisheries_village).fieldValue)
        assertEquals("Scheduled Tribe", details.view<FormEditText>(R.id.et_fisheries_category).fieldValue)
        details.view<ImageView>(R.id.iv_selected_outside_image1).performClick()
        val open = shadowOf(details).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, open.component!!.className)
        // Tapping the first outside image opens ImageViewActivity, whose URL extra points under
        // "/photos/FS".
        assertTrue(open.getStringExtra("URL")!!.contains("/photos/FS"))
    }
}
