/*
 * Covers the cooperative survey screens: the asset survey, the premises survey with its detail
 * dialogs, and the history list. The @Before method signs every test in as the officer. Each
 * survey test first calls awaitMasters, because the screens fill their spinners from Room tables
 * that Home writes in the background. The premises tests save a detail dialog and then check both
 * the screen's DataTable and the Room rows for the survey id. The history test posts a survey
 * through the API and reads it back on the list screen.
 */
package com.app.view.cooperative

import android.location.LocationManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.choose
import com.app.confirmAndAwait
import com.app.feedLocation
import com.app.lastToast
import com.app.openFromHome
import com.app.repository
import com.app.rowCount
import com.app.dialogView
import com.app.pickInDialog
import com.app.rowViews
import com.app.saveWithPhotoAndFix
import com.app.settle
import com.app.startSignedIn
import com.app.view
import com.app.view.cooperative.activity.CooperativeAssetSurvey
import com.app.view.cooperative.activity.CooperativeNewSurvey
import com.app.view.cooperative.activity.CoorperativeListHistory
import com.app.view.cooperative.fragmnet.AddBuildingDetailFragment
import com.app.view.cooperative.fragmnet.AddCSCDetailFragment
import com.app.view.cooperative.fragmnet.AddColdStorageDetailFragment
import com.app.view.cooperative.fragmnet.AddDharmkataDetailFragment
import com.app.view.cooperative.fragmnet.AddOfficeDetailFragment
import com.app.view.cooperative.fragmnet.GoodsWorkFragment
import com.app.libraries.datatable.DataTable
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormRadio
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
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

@RunWith(RobolectricTestRunner::class)
class CooperativeJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        startSignedIn("officer@mp.gov.in", "Officer@123")
    }

    /** Home refreshes the cooperative lists one after another, the blocks last. */
    private fun awaitMasters() {
        // Only the last table to be written is polled. settle then gives the rest of the
        // background work time to finish before any spinner is read.
        waitUntil { rowCount("SELECT * FROM CoorperativeBlockInfo") > 0 }
        settle()
    }

    @Test
    fun assetSurveyChainsItsListsAndIsSubmitted() {
        val screen = openFromHome(R.string.add_copt_subtitle, CooperativeAssetSurvey::class.java).get()
        awaitMasters()
        val submit = screen.view<Button>(R.id.btn_fisheries_submit)
        submit.performClick()
        // With nothing chosen, the society check comes first.
        assertEquals(context.getString(R.string.error_copt_select_society), lastToast())

        val society = screen.view<FormSpinner>(R.id.spin_copt_select_society)
        val organisation = screen.view<FormSpinner>(R.id.spin_copt_pacs_Seed_Federation_Marketing)
        // this form has no block: a PACS is offered by its society alone
        society.choose("PACS")
        // PACS Kolar is chosen before the society changes, so the later count shows that the
        // organisation list was reloaded for the new society.
        organisation.choose("PACS Kolar")
        society.choose("Marketing society")
        // the organisations of that society in the officer's district
        organisation.choose("Bhopal marketing society")
        // Exactly two entries means the marketing societies replaced the PACS entries instead of
        // being added to them.
        assertEquals(2, organisation.getSpinner().count)
        screen.view<FormSpinner>(R.id.spin_copt_Asset_Type).choose("Godown")
        screen.view<FormSpinner>(R.id.spin_copt_Scheme_Project_Name).choose("RIDF")
        screen.view<FormEditText>(R.id.et_copt_Capacity).setText("500")
        submit.performClick()
        // The goods field fails with a field error before the status check, even though the
        // capacity is filled.
        assertEquals(context.getString(R.string.error_required), screen.view<FormEditText>(R.id.et_copt_Goods_Options).editText.error)

        screen.view<Button>(R.id.btn_add_copt_Goods_Options).performClick()
        screen.pickInDialog<GoodsWorkFragment>("Wheat")
        // The picked goods are written into the goods field as its text.
        assertEquals("Wheat", screen.view<FormEditText>(R.id.et_copt_Goods_Options).fieldValue)
        submit.performClick()
        assertEquals(context.getString(R.string.error_copt_Capacity_select_status), lastToast())

        screen.view<FormSpinner>(R.id.spin_copt_Status).choose("In use")
        screen.view<Button>(R.id.tv_gis_asset_file).performClick()
        answerPicker(screen)
        feedLocation(23.25, 77.4)
        // The text returned is the alert shown after the confirmation step, not the confirmation
        // itself.
        assertEquals("Survey saved", confirmAndAwait(submit))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun premisesSurveyKeepsItsEntityRowsUntilSent() {
        val screen = openFromHome(R.string.add_copt_new_subtitle, CooperativeNewSurvey::class.java).get()
        awaitMasters()
        screen.view<Button>(R.id.btn_add_office_detail).performClick()
        // Adding an office is refused with the society toast while no society is chosen.
        assertEquals(context.getString(R.string.error_copt_select_society), lastToast())

        // a PACS is found by its block
        screen.view<FormSpinner>(R.id.spin_copt_select_society).choose("PACS")
        screen.view<FormSpinner>(R.id.spin_copt_block).choose("Phanda")
        screen.view<FormSpinner>(R.id.spin_copt_pacs_Seed_Federation_Marketing).choose("PACS Kolar")
        screen.view<FormSpinner>(R.id.spin_copt_select_premises).choose("Main campus")
        // The screen gets its location before the dialog opens. The dialog is given its own
        // reading further down.
        feedLocation(23.25, 77.4)

        screen.view<Button>(R.id.btn_add_office_detail).performClick()
        val dialog = screen.dialogView<AddOfficeDetailFragment>()
        dialog.findViewById<FormEditText>(R.id.et_add_office_name).setText("Society office")
        dialog.findViewById<Button>(R.id.btn_save_office).performClick()
        // The area is checked with a field error before the photo.
        assertEquals(context.getString(R.string.error_required), dialog.findViewById<FormEditText>(R.id.et_office_area).editText.error)

        dialog.findViewById<FormEditText>(R.id.et_office_area).setText("300")
        dialog.findViewById<Button>(R.id.btn_save_office).performClick()
        assertEquals(context.getString(R.string.copt_error_msg_office_photo), lastToast())

        dialog.findViewById<Button>(R.id.tv_coorperative_building).performClick()
        answerPicker(screen)
        feedLocation(23.26, 77.41)
        // Room is busy a while: the save outlives the dialog, which closes at once
        repository.localStorage.appDB.transactionExecutor.execute { Thread.sleep(1000) }
        dialog.findViewById<Button>(R.id.btn_save_office).performClick()
        // the saved office is a row of the survey's office table
        waitUntil { screen.view<DataTable>(R.id.dt_office).childCount == 2 }
        // Queries Room by survey id 11011, the id this test's choices are expected to produce.
        // Exactly one office row must be stored there.
        assertEquals(1, runBlocking { repository.localStorage.appDB.coorperativeAddOfficeDeo.getAllById("11011") }.size)

        screen.view<Button>(R.id.tv_gis_asset_file).performClick()
        answerPicker(screen)
        // The survey reports 0 buildings because only an office was added. Sending it also clears
        // the office rows, which the next assertion checks.
        assertEquals("Survey saved with 0 buildings", confirmAndAwait(screen.view(R.id.btn_coorperative_data_submit)))
        assertTrue(runBlocking { repository.localStorage.appDB.coorperativeAddOfficeDeo.getAllById("11011") }.isEmpty())
    }

    @Test
    fun eachPremisesTableKeepsItsOwnRows() {
        val screen = openFromHome(R.string.add_copt_new_subtitle, CooperativeNewSurvey::class.java).get()
        awaitMasters()
        // PACS Berasia has surveyed its mandi yard; its main campus is a survey of its own
        screen.view<FormSpinner>(R.id.spin_copt_select_society).choose("PACS")
        screen.view<FormSpinner>(R.id.spin_copt_block).choose("Berasia")
        screen.view<FormSpinner>(R.id.spin_copt_pacs_Seed_Federation_Marketing).choose("PACS Berasia")
        screen.view<FormSpinner>(R.id.spin_copt_select_premises).choose("Main campus")
        val db = repository.localStorage.appDB

        // the cold storage keeps the goods picked
        screen.view<Button>(R.id.btn_add_cold_storage).performClick()
        val cold = screen.dialogView<AddColdStorageDetailFragment>()
        cold.findViewById<FormEditText>(R.id.et_add_coldStorage_name).setText("Cold store")
        cold.findViewById<FormSpinner>(R.id.spin_cold_storage_goods).choose("Paddy")
        cold.findViewById<FormEditText>(R.id.et_cold_storage_capacity).setText("200")
        cold.findViewById<Button>(R.id.btn_capture_video).performClick()
        // The value returned here is compared with the stored video_base64 below.
        val video = answerPicker(screen, "video bytes")
        screen.saveWithPhotoAndFix(cold, R.id.btn_save_cold_storage)
        waitUntil { screen.view<DataTable>(R.id.dt_cold_storage).childCount == 2 }
        // single() fails if the save wrote anything other than exactly one cold storage row for
        // survey 11021.
        val coldStorage = runBlocking { db.getCoorperativeColdStorageDeo().getAllById("11021") }.single()
        assertEquals("Paddy", coldStorage.coldGoodsName)
        assertEquals(video, coldStorage.video_base64)

        // the CSC dialog saves the type it offers
        screen.view<Button>(R.id.btn_add_csc_detail).performClick()
        val csc = screen.dialogView<AddCSCDetailFragment>()
        // The selected radio text is the value that must end up in cscName.
        csc.findViewById<FormRadio>(R.id.radio_csc_type).setSelectedValue("Both")
        csc.findViewById<FormEditText>(R.id.et_csc_area).setText("40")
        screen.saveWithPhotoAndFix(csc, R.id.btn_save_csc)
        waitUntil { screen.view<DataTable>(R.id.dt_csc).childCount == 2 }
        assertEquals("Both", runBlocking { db.getCoorperativeCSCDeo().getAllById("11021") }.single().cscName)

        // a long press deletes a dharmkata row from the dharmkata table
        screen.view<Button>(R.id.btn_add_dharmkata).performClick()
        val weighbridge = screen.dialogView<AddDharmkataDetailFragment>()
        weighbridge.findViewById<FormEditText>(R.id.et_add_dharamkata_name).setText("Weighbridge")
        weighbridge.findViewById<FormEditText>(R.id.et_copt_dharmkata).setText("40")
        screen.saveWithPhotoAndFix(weighbridge, R.id.btn_save_dharamkata)
        val table = screen.view<DataTable>(R.id.dt_dharamkata)
        waitUntil { table.childCount == 2 }
        // Index 1 is the row added by the save, since childCount reached 2.
        table.getChildAt(1).performLongClick()
        waitUntil { table.childCount == 1 }
        // The long press removes the Room row as well, not only the table row.
        assertTrue(runBlocking { db.getCoorperativeDharmkataDeo().getAllById("11021") }.isEmpty())
        // the dialogs closed no longer follow the location; only the survey screen does
        assertEquals(1, shadowOf(context.getSystemService(LocationManager::class.java)).locationUpdateListeners.size)
    }

    @Test
    fun buildingDialogChecksEachPartTicked() {
        val screen = openFromHome(R.string.add_copt_new_subtitle, CooperativeNewSurvey::class.java).get()
        awaitMasters()
        screen.view<FormSpinner>(R.id.spin_copt_select_society).choose("Marketing society")
        screen.view<FormSpinner>(R.id.spin_copt_pacs_Seed_Federation_Marketing).choose("Bhopal marketing society")
        screen.view<FormSpinner>(R.id.spin_copt_select_premises).choose("Mandi yard")
        screen.view<Button>(R.id.btn_add_building_detail).performClick()
        val building = screen.dialogView<AddBuildingDetailFragment>()
        val save = building.findViewById<Button>(R.id.btn_save_add_copt_building)
        save.performClick()
        // An empty save fails on the building name before anything else.
        assertEquals(context.getString(R.string.error_required), building.findViewById<FormEditText>(R.id.et_add_building_name).editText.error)

        building.findViewById<FormEditText>(R.id.et_add_building_name).setText("Godown block")
        // a ticked godown asks for its goods and capacity
        building.findViewById<CheckBox>(R.id.chk_go_down_1).performClick()
        save.performClick()
        // For a ticked godown, the goods are checked by toast before the capacity is checked by
        // field error.
        assertEquals(context.getString(R.string.error_copt_select_godown1_goods), lastToast())
        building.findViewById<FormSpinner>(R.id.spin_godown_1_goods).choose("Paddy")
        save.performClick()
        assertEquals(context.getString(R.string.error_required), building.findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_1).editText.error)
        building.findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_1).setText("1000")
        building.findViewById<FormEditText>(R.id.et_area).setText("5000")
        save.performClick()
        // The photo is checked only after every field passes.
        assertEquals(context.getString(R.string.error_msg_building_photo), lastToast())

        building.findViewById<Button>(R.id.tv_coorperative_building).performClick()
        answerPicker(screen)
        building.findViewById<Button>(R.id.btn_capture_video).performClick()
        val video = answerPicker(screen, "video bytes")
        // The location is given before the final save, which then succeeds.
        feedLocation(23.27, 77.42)
        save.performClick()
        waitUntil { screen.view<DataTable>(R.id.dt_area_add_building).childCount == 2 }
        // the video is kept by its path, to be encoded when the survey is sent
        val surveyId = screen.coptViewModel.surveyID.value!!
        assertEquals(video, runBlocking { repository.localStorage.appDB.coorperativeBuildingDeo.getAllById(surveyId) }.single().video_base64)
    }

    @Test
    fun historyListsTheOfficersSurveys() {
        // The request body holds only string properties. createdby is the email of the officer
        // signed in by @Before.
        val survey = JsonObject().apply {
            listOf("society_id" to "2", "org_id" to "201", "type_id" to "1", "goods_id" to "2", "project_id" to "2",
                "capacity" to "100", "status_id" to "1", "createdby" to "officer@mp.gov.in", "remark" to "",
                "latitude" to "23.2", "longitude" to "77.4").forEach { (key, value) -> addProperty(key, value) }
        }
        // The survey is added straight through the API before the history screen opens, so the
        // list has a record to show.
        assertTrue(runBlocking { repository.api.apiInterface.addCooperativeSurvey(survey) }.isSuccess)

        val history = openFromHome(R.string.copt_history_subtitle, CoorperativeListHistory::class.java).get()
        val list = history.view<RecyclerView>(R.id.recycler_view_history_asset)
        waitUntil { list.adapter!!.itemCount > 0 }
        val names = list.rowViews().map { it.findViewById<TextView>(R.id.tv_copt_pacs_Seed_Federation_Marketing).text.toString() }
        // The list prefixes each value with ": ", so the match includes that prefix.
        assertTrue(": Bhopal marketing society" in names)
    }
}
