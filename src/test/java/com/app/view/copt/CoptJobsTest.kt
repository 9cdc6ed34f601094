/*
 * Tests the CoptMainSurvey screen, which fills its spinners from MasterInfo rows that Home writes.
 * The first test fills the form step by step and asserts each blocking toast in order. It then
 * adds an office through its dialog and submits through the confirmation alert. Finally it checks
 * what the test server stored, that the office rows leave Room, and that the history screen lists
 * the premises. The second test opens the cold storage dialog and its goods picker, recreates the
 * activity, and checks that the restored picker still delivers its choice.
 */
package com.app.view.copt

import android.location.LocationManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.awaitAlert
import com.app.choose
import com.app.clickAlertOk
import com.app.feedLocation
import com.app.lastToast
import com.app.libraries.datatable.DataTable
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
import com.app.view.cooperative.activity.CoorperativeListHistory
import com.app.view.copt.activity.CoptMainSurvey
import com.app.view.copt.fragment.AddColdStorageFragment
import com.app.view.copt.fragment.AddOfficeFragment
import com.app.view.copt.fragment.ColdStorageGoodsFragment
import com.app.view.copt.fragment.OtherActivityFragment
import com.app.view.copt.fragment.SecuritySystemFragment
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormRadio
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.ralrobex.assetmonitoring.R
import com.ralrobex.inframapping.TestMyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoptJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads the office rows stored in Room for one survey id. runBlocking keeps the DAO call on
     * the test thread.
     */
    private fun offices(survey: String) = runBlocking { repository.localStorage.appDB.getCoptOfficeSurveyDec().getAllById(survey) }

    @Test
    fun thirdVersionSurveyKeepsItsRowsUntilSent() {
        startSignedIn("officer@mp.gov.in", "Officer@123")
        val screen = openFromHome(R.string.add_copt_v3_subtitle, CoptMainSurvey::class.java).get()
        // Home refreshes every master code at once
        waitUntil { rowCount("SELECT DISTINCT masterCode FROM MasterInfo") == 23 }
        settle()
        val submit = screen.view<Button>(R.id.btn_coorperative_data_submit)
        submit.performClick()
        assertEquals(context.getString(R.string.error_copt_select_society), lastToast())

        screen.view<FormSpinner>(R.id.spin_copt_society_name).choose("Bhopal marketing society")
        screen.view<FormSpinner>(R.id.spin_copt_select_premises).choose("Mandi yard")
        // Used only to query Room for the office rows; the test never reads this id from the
        // screen.
        val survey = "2012officer@mp.gov.in"
        feedLocation(23.25, 77.4)

        screen.view<Button>(R.id.btn_add_office_detail).performClick()
        val office = screen.dialogView<AddOfficeFragment>()
        office.findViewById<FormEditText>(R.id.et_office_area).setText("250")
        office.findViewById<Button>(R.id.btn_save_office).performClick()
        // With the area filled, the ownership type is the next check, ahead of the photo.
        assertEquals(context.getString(R.string.error_copt1_office_ownership_type), lastToast())
        office.findViewById<FormSpinner>(R.id.spin_office_ownership_type).choose("Rented")
        screen.saveWithPhotoAndFix(office, R.id.btn_save_office)
        // the office is a row of the survey's office table
        waitUntil { screen.view<DataTable>(R.id.dt_office).childCount == 2 }
        assertEquals(1, offices(survey).size)
        // the dialog closed no longer follows the location; only the survey screen does
        assertEquals(1, shadowOf(context.getSystemService(LocationManager::class.java)).locationUpdateListeners.size)

        submit.performClick()
        // A saved office is not enough to submit; the security system is checked next.
        assertEquals(context.getString(R.string.please_select_security_system), lastToast())
        screen.view<Button>(R.id.btn_et_security_system).performClick()
        screen.pickInDialog<SecuritySystemFragment>("CCTV")
        assertEquals("CCTV", screen.view<FormEditText>(R.id.et_security_system).fieldValue)

        // only a centre run by the society asks where it is registered
        screen.view<FormSpinner>(R.id.spin_mponline_csc).choose("Yes")
        // isShown also needs every parent to be visible, so it checks what the user actually sees.
        assertTrue(screen.view<FormSpinner>(R.id.spin_csc_registered_with).isShown)
        screen.view<FormSpinner>(R.id.spin_mponline_csc).choose("No")
        assertFalse(screen.view<FormSpinner>(R.id.spin_csc_registered_with).isShown)
        screen.view<FormSpinner>(R.id.spin_registered_with).choose("Registrar, Cooperative Societies")
        screen.view<Button>(R.id.btn_et_other_activity).performClick()
        screen.pickInDialog<OtherActivityFragment>("Seed sale")
        listOf(R.id.spin_approach_road_type to "Pucca", R.id.spin_internet_connectivity to "Broadband", R.id.spin_electricity_supply to "Grid",
            R.id.spin_boundary_wall_type to "Brick", R.id.spin_boundary_status to "Complete").forEach { (id, value) -> screen.view<FormSpinner>(id).choose(value) }
        screen.view<FormEditText>(R.id.et_boundary_wall_length).setText("120")
        submit.performClick()
        // With every spinner and the wall length set, the water supply radio is the next check.
        assertEquals(context.getString(R.string.copt_error_water_supply), lastToast())

        listOf(R.id.radio_water_supply, R.id.radio_fire_safety_equipment, R.id.radio_micro_atm, R.id.radio_flood_risk, R.id.radio_grader)
            .forEach { screen.view<FormRadio>(it).setSelectedValue("Yes") }
        screen.view<Button>(R.id.tv_gis_asset_file).performClick()
        answerPicker(screen)
        submit.performClick()
        // Submit first asks for confirmation, and the result alert appears only after OK is
        // clicked.
        assertEquals(context.getString(R.string.confirmation_msg), awaitAlert())
        clickAlertOk()
        assertEquals("Survey saved with 0 godowns", awaitAlert())
        // with no marker dragged, the survey carries the first fix
        val sent = TestMyApplication.server.stored("officer@mp.gov.in").last()
        // 23.25 is the latitude fed before the office dialog opened.
        assertEquals("23.25", sent["Latitude"].asString)
        // the electricity supply chosen is sent with the other answers
        assertEquals("1", sent["ElectricitySupplyId"]?.asString)
        // the rows sent are no longer kept on the device
        waitUntil { offices(survey).isEmpty() }

        // and the cooperative history shows it
        val history = openFromHome(R.string.copt_history_subtitle, CoorperativeListHistory::class.java).get()
        val list = history.view<RecyclerView>(R.id.recycler_view_history_asset)
        waitUntil { list.adapter!!.itemCount > 0 }
        assertTrue(list.rowViews().any { it.findViewById<TextView>(R.id.tv_copt_select_premises).text == ": Mandi yard" })
    }

    @Test
    fun coldStorageGoodsPickerOutlivesARotation() {
        startSignedIn("officer@mp.gov.in", "Officer@123")
        // Keeps the controller instead of the activity, because recreate is called on it below.
        val controller = openFromHome(R.string.add_copt_v3_subtitle, CoptMainSurvey::class.java)
        waitUntil { rowCount("SELECT DISTINCT masterCode FROM MasterInfo") == 23 }
        settle()
        val screen = controller.get()
        screen.view<FormSpinner>(R.id.spin_copt_society_name).choose("Bhopal marketing society")
        screen.view<FormSpinner>(R.id.spin_copt_select_premises).choose("Mandi yard")
        screen.view<Button>(R.id.btn_add_cold_storage).performClick()
        screen.dialogView<AddColdStorageFragment>().findViewById<ImageButton>(R.id.btn_et_cold_goods).performClick()
        // Gives the goods picker time to show before the activity is recreated.
        settle(200)

        // the goods picker is restored with the screen and still hands its choice to the cold storage
        val rotated = controller.recreate().get()
        rotated.pickInDialog<ColdStorageGoodsFragment>("Onion")
        assertEquals("Onion", rotated.dialogView<AddColdStorageFragment>().findViewById<FormEditText>(R.id.et_cold_goods).fieldValue)
    }
}
