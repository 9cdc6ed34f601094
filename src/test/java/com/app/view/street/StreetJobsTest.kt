/*
 * Robolectric tests of the street furniture survey, each run after signing in with one fixed
 * account. saveStreetSurvey drives StreetNewSurveyActivity through its validation toasts until a
 * row lands in the street survey table of the app's Room database. One test reads that row back,
 * and another checks how the furniture type changes the form. The last runs the sync job, waits
 * for the local row to go, then follows the history list into the details screen.
 */
package com.app.view.street

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.choose
import com.app.feedLocation
import com.app.repository
import com.app.rowViews
import com.app.startSignedIn
import com.app.runSyncJob
import com.app.view
import com.app.view.street.activity.StreetFrunitureDtailsActivity
import com.app.view.street.activity.StreetFrunitureSurveyHistory
import com.app.view.street.activity.StreetNewSurveyActivity
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StreetJobsTest {
    /**
     * Used to read string resources, so toasts are compared with the app's own message text.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        startSignedIn("surveyor@mp.gov.in", "Surveyor@123")
    }

    /**
     * Submits three times in a fixed order and checks the toast at each failure: first no
     * furniture type, then no fuel type once Fuel station is chosen, then a full form with a
     * photo, which saves.
     */
    private fun saveStreetSurvey() {
        val controller = Robolectric.buildActivity(StreetNewSurveyActivity::class.java).setup()
        val screen = controller.get()
        // the screen refreshes its five master lists one after another, fuel station types last
        waitUntil { screen.view<FormSpinner>(R.id.spin_fual_type).getSpinner().count > 1 }
        // The location is set once before any submit; the saved row later holds its latitude as
        // the text 23.18.
        feedLocation(23.18, 79.95)
        screen.view<Button>(R.id.btn_submit_street).performClick()
        assertEquals(context.getString(R.string.error_msg_street_furniture_type), ShadowToast.getTextOfLatestToast())

        screen.view<FormSpinner>(R.id.spin_street_furniture_type_sppiner).choose("Fuel station")
        screen.view<FormEditText>(R.id.et_hight_of_building).setText("6")
        screen.view<Button>(R.id.btn_submit_street).performClick()
        assertEquals(context.getString(R.string.error_msg_fuel_type), ShadowToast.getTextOfLatestToast())

        screen.view<FormSpinner>(R.id.spin_fual_type).choose("CNG")
        screen.view<FormSpinner>(R.id.spin_structure).choose("RCC")
        screen.view<FormSpinner>(R.id.spin_street_class_sppiner).choose("Main road")
        screen.view<FormSpinner>(R.id.spin_street_sub_class_sppiner).choose("Median")
        screen.view<FormEditText>(R.id.et_Street_Furniture_Name).setText("Ring road CNG")
        screen.view<FormEditText>(R.id.et_authority).setText("Municipal Corporation")
        screen.view<Button>(R.id.btn_capture_img).performClick()
        // Answers what the capture button opened; this comes before the last submit, the only one
        // expected to save.
        answerPicker(screen)
        screen.view<Button>(R.id.btn_submit_street).performClick()
        // Waits for both the screen to finish and the table to hold a row, so callers can read the
        // row at once.
        waitUntil { screen.isFinishing && runBlocking { repository.localStorage.appDB.streetSurveyDao.getAllList() }.isNotEmpty() }
        // the finished screen goes away, with its observers
        controller.pause().stop().destroy()
    }

    @Test
    fun streetSurveyIsCheckedAndKeptOnTheDevice() {
        saveStreetSurvey()
        val saved = runBlocking { repository.localStorage.appDB.streetSurveyDao.getAllList() }.single()
        assertEquals("110", saved.street_furniture_id)
        assertEquals("2", saved.fid)
        assertEquals("23.18", saved.latitute)
    }

    @Test
    fun fuelTypeIsAskedOnlyForFuelStations() {
        val controller = Robolectric.buildActivity(StreetNewSurveyActivity::class.java).setup()
        val screen = controller.get()
        waitUntil { screen.view<FormSpinner>(R.id.spin_fual_type).getSpinner().count > 1 }
        val type = screen.view<FormSpinner>(R.id.spin_street_furniture_type_sppiner)
        type.choose("Fuel station")
        type.choose("Public toilet")
        screen.view<FormEditText>(R.id.et_hight_of_building).setText("3")
        screen.view<Button>(R.id.btn_submit_street).performClick()
        assertEquals(context.getString(R.string.error_msg_structure_type), ShadowToast.getTextOfLatestToast())
        // a toilet offers two structures; another type offers them all again
        val structure = screen.view<FormSpinner>(R.id.spin_structure).getSpinner()
        // The same spinner object is read before and after the type changes, so its list is
        // replaced in place: 3 entries for a toilet, 4 for a bus stop.
        assertEquals(3, structure.count)
        type.choose("Bus stop")
        assertEquals(4, structure.count)
        controller.pause().stop().destroy()
    }

    @Test
    fun uploadedStreetSurveyIsInTheHistoryWithItsDetails() {
        saveStreetSurvey()
        runSyncJob()
        // After the sync run the local row must disappear, which this wait checks before history
        // is opened.
        waitUntil { runBlocking { repository.localStorage.appDB.streetSurveyDao.getAllList() }.isEmpty() }

        val history = Robolectric.buildActivity(StreetFrunitureSurveyHistory::class.java).setup().get()
        val list = history.view<RecyclerView>(R.id.recycler_view_history)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.rowViews()[0].performClick()
        // Builds the details screen from the intent the row click started, so it shows that
        // survey.
        val details = Robolectric.buildActivity(StreetFrunitureDtailsActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        assertEquals("Fuel station", details.view<FormEditText>(R.id.tv_street_furniture_type_sppiner).fieldValue)
        assertEquals("RCC", details.view<FormEditText>(R.id.et_structure).fieldValue)
        val map = (details.supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment).map
        // The marker sits at the point fed in saveStreetSurvey; LatLng equality here compares both
        // doubles exactly.
        assertEquals(LatLng(23.18, 79.95), map.markers.single().position)
    }
}
