/*
 * Exercises the excise screens under Robolectric after signing in as the excise user. The premises
 * survey and the government building survey are each filled one gap at a time. Every submit is
 * checked against the toast or field error for the next missing value, and each survey ends with a
 * confirmed save that finishes the screen. Both wait on awaitMasters first because their spinners
 * fill from lists kept in Room. The history test posts a survey straight to the API, then opens
 * the history list and finds that survey's row among whatever the server already holds.
 */
package com.app.view.excise

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.choose
import com.app.confirmAndAwait
import com.app.feedLocation
import com.app.lastToast
import com.app.openFromHome
import com.app.repository
import com.app.pickInDialog
import com.app.rowViews
import com.app.settle
import com.app.startSignedIn
import com.app.view
import com.app.view.excise.activity.ExciseAssetSurvey
import com.app.view.excise.activity.ExciseGovtAssetSurvey
import com.app.view.excise.activity.ExciseListHistory
import com.app.view.excise.fragment.AddGovtBuildingWorkFragment
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormEditTextBG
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class ExciseJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        startSignedIn("excise@mp.gov.in", "Excise@123")
    }

    /** Home refreshes the five excise lists, premises names last, then the works. */
    private fun awaitMasters() {
        // A non-null name for id 2 is the sign that the last list has reached Room; waiting on an
        // earlier list would let the premises spinners be read before they fill.
        waitUntil { runBlocking { repository.localStorage.appDB.workDeo.getPlantName(2) } != null }
        settle()
    }

    @Test
    fun premisesSurveyIsCheckedAndSubmitted() {
        val screen = openFromHome(R.string.add_excise_subtitle, ExciseAssetSurvey::class.java).get()
        awaitMasters()
        // The same button is reused for every submit in the test.
        val submit = screen.view<Button>(R.id.btn_excise_submit)
        submit.performClick()
        assertEquals(context.getString(R.string.error_excise_premises_category), lastToast())

        screen.view<FormSpinner>(R.id.spin_excise_premises_category).choose("Liquor shop")
        submit.performClick()
        assertEquals(context.getString(R.string.error_excise_premises_type), lastToast())

        // each type of shop has its premises
        screen.view<FormSpinner>(R.id.spin_excise_premises_type).choose("Foreign liquor shop")
        screen.view<FormSpinner>(R.id.spin_excise_premises_name).choose("Foreign liquor shop Napier Town")
        // The type is switched after a name was already picked, so the name spinner must refill
        // for the new type; its count of 3 below is the prompt plus two premises.
        screen.view<FormSpinner>(R.id.spin_excise_premises_type).choose("Country liquor shop")
        // the premises of that type in the officer's district
        screen.view<FormSpinner>(R.id.spin_excise_premises_name).choose("Country liquor shop Sihora")
        assertEquals(3, screen.view<FormSpinner>(R.id.spin_excise_premises_name).getSpinner().count)
        submit.performClick()
        // Area is checked as a field, so its failure shows as the EditText error rather than a
        // toast.
        assertEquals(context.getString(R.string.error_required), screen.view<FormEditText>(R.id.et_area_premises).editText.error)

        screen.view<FormEditText>(R.id.et_area_premises).setText("1200")
        submit.performClick()
        assertEquals(context.getString(R.string.error_msg_asset_photo), lastToast())

        screen.view<Button>(R.id.tv_gis_asset_file).performClick()
        answerPicker(screen)
        feedLocation(23.17, 79.94)
        // The final submit goes through confirmAndAwait, whose returned text must be the saved
        // message, and the screen must then be finishing.
        assertEquals("Survey saved", confirmAndAwait(submit))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun governmentBuildingSurveyTakesItsWorksAndVideo() {
        val screen = openFromHome(R.string.add_excise_govt_subtitle, ExciseGovtAssetSurvey::class.java).get()
        awaitMasters()
        val submit = screen.view<Button>(R.id.btn_excise_submit)
        // a rented office is named by hand
        screen.view<FormSpinner>(R.id.spin_excise_premises_type).choose("Rented office")
        // The hand-typed name field must be visible for this type before the test types into it.
        assertEquals(View.VISIBLE, screen.view<FormEditText>(R.id.et_excise_premises_name).visibility)
        screen.view<FormEditText>(R.id.et_excise_premises_name).setText("Excise office, Napier Town")
        screen.view<FormSpinner>(R.id.spin_excise_type_of_premises).choose("Government owned")
        screen.view<FormSpinner>(R.id.spin_excise_office_construction_condition).choose("Poor")
        screen.view<RadioButton>(R.id.yes_renovation).performClick()
        val budget = screen.view<FormEditTextBG>(R.id.et_excise_BudgetRequirementforRenovation)
        // 6000000 is refused by the budget check while 250000 below passes it, so the accepted
        // limit lies between those two values.
        budget.setText("6000000")
        submit.performClick()
        assertEquals(context.getString(R.string.error_excise_budget_requirment_for_renovation), lastToast())

        budget.setText("250000")
        submit.performClick()
        assertEquals(context.getString(R.string.error_msg_description_of_work), lastToast())

        screen.view<Button>(R.id.btn_add_work).performClick()
        // "Other" anywhere among the picked works asks for its description
        screen.pickInDialog<AddGovtBuildingWorkFragment>("Other", "Painting")
        // The picked works land in the description field joined by a comma, as this assert shows
        // for two picks.
        assertEquals("Other,Painting", screen.view<FormEditText>(R.id.et_add_work_discription).fieldValue)
        submit.performClick()
        // Because Other is among the picks, the screen demands its description in et_work_other
        // before the save can go on.
        assertEquals(context.getString(R.string.error_msg_other_description_of_work), lastToast())
        screen.view<FormEditText>(R.id.et_work_other).setText("Boundary wall")

        screen.view<FormEditText>(R.id.et_area_premises).setText("900")
        screen.view<Button>(R.id.tv_gis_asset_file).performClick()
        answerPicker(screen)
        submit.performClick()
        assertEquals(context.getString(R.string.error_msg_asset_video), lastToast())

        // a video of at least ten seconds
        screen.view<Button>(R.id.btn_capture_video).performClick()
        // The fake file is given a duration of 15000 ms, which is fifteen seconds and over the
        // ten-second floor, so the video is accepted.
        answerPicker(screen, "video bytes") { ShadowMediaMetadataRetriever.addMetadata(it, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000") }
        // the video plays in a player that is given read access to it
        screen.view<View>(R.id.chip_video_file).performClick()
        // The chip starts a player whose intent must carry a content URI and the read grant flag,
        // checked bitwise on its flags.
        val play = shadowOf(screen).nextStartedActivity
        assertEquals("content", play.data!!.scheme)
        assertTrue(play.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        feedLocation(23.16, 79.93)
        assertEquals("Survey saved", confirmAndAwait(submit))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun historyShowsTheOfficersSurveys() {
        // Every value is sent as a string property, and the image list holds one base64 entry.
        val survey = JsonObject().apply {
            listOf("excise_category_id" to "3", "excise_type_id" to "31", "premises_name" to "Bonded warehouse Adhartal",
                "premises_address" to "Adhartal", "latitude" to "23.2", "longitude" to "79.9", "user_id" to "excise@mp.gov.in",
                "primices_category_id" to "-1", "construction_id" to "-1", "remark" to "").forEach { (key, value) -> addProperty(key, value) }
            add("base64Image", JsonArray().apply { add("cGhvdG8=") })
        }
        // Posting through the API puts the survey on the server without going through the survey
        // screen.
        assertTrue(runBlocking { repository.api.apiInterface.addExciseSurvey(survey) }.isSuccess)

        val history = openFromHome(R.string.excise_history_subtitle, ExciseListHistory::class.java).get()
        val list = history.view<RecyclerView>(R.id.recycler_view_history_asset)
        // The wait is only for some rows, because the total depends on what else the server holds.
        waitUntil { list.adapter!!.itemCount > 0 }
        // the server keeps what the other tests sent too
        val row = list.rowViews().single { it.findViewById<TextView>(R.id.tv_excise_premises_name).text.toString() == "Bonded warehouse Adhartal" }
        // The category column must show a name, not the category id that was posted.
        assertEquals("Warehouse", row.findViewById<TextView>(R.id.tv_excise_premises_category).text.toString())
    }
}
