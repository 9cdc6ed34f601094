/*
 * Robolectric tests of the asset survey screens, each run after signing in with one fixed account.
 * A new survey is checked for location and then photo, given a traverse polygon through a faked
 * activity result, and saved to the survey table in Room. A saved survey is then uploaded by the
 * sync job that Home enqueues, filtered by status in the listing, and edited, with the edit read
 * back from the test server's stored records. The last two tests drive the traverse and area
 * screens through fed locations and simulated map taps.
 */
package com.app.view.survey

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.data.model.IntentServiceResult
import com.app.data.repository.SyncJobService
import com.app.feedLocation
import com.app.libraries.segmented.SegmentedButton
import com.app.repository
import com.app.rowViews
import com.app.startSignedIn
import com.app.runSyncJob
import com.app.view
import com.app.view.survey.activity.CalculateMapAreaActivity
import com.app.view.survey.activity.EditSurveyActivity
import com.app.view.survey.activity.HomeActivity
import com.app.view.survey.activity.NewSurveyActivity
import com.app.view.survey.activity.SurveyListingActivity
import com.app.view.survey.activity.TraversePathActivity
import com.app.choose
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        startSignedIn("surveyor@mp.gov.in", "Surveyor@123")
    }

    /** Home refreshes the master lists; the new survey screen reads them from Room. */
    private fun newSurveyScreen(): NewSurveyActivity {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        return Robolectric.buildActivity(NewSurveyActivity::class.java).setup().get()
    }

    /**
     * Fills every field the form needs except location and photo, which each test supplies itself
     * so their errors can be checked.
     */
    private fun NewSurveyActivity.fillForm() {
        view<FormSpinner>(R.id.spin_asset_type).choose("Building")
        view<FormSpinner>(R.id.spin_type).choose("Office building")
        view<FormSpinner>(R.id.spin_status).choose("Under construction")
        view<com.app.viewcomponent.FormEditText>(R.id.et_asset_name).setText("Collectorate annexe")
    }

    @Test
    fun newSurveyIsCheckedAndKeptOnTheDevice() {
        val screen = newSurveyScreen()
        screen.fillForm()
        screen.view<Button>(R.id.btn_submit).performClick()
        // With the fields filled but no location yet, the location error is expected first.
        assertEquals(context.getString(R.string.error_msg_location), ShadowToast.getTextOfLatestToast())

        feedLocation(23.2599, 77.4126)
        screen.view<Button>(R.id.btn_submit).performClick()
        // Location is checked before the photo, so now only the photo is missing.
        assertEquals(context.getString(R.string.error_msg_photo), ShadowToast.getTextOfLatestToast())

        screen.view<Button>(R.id.btn_capture_img).performClick()
        answerPicker(screen)
        // Three corners are returned as if the traverse screen had finished; the same POLYGON key
        // and Gson JSON are what TraversePathActivity returns in a later test.
        val polygon = listOf(LatLng(23.0, 77.0), LatLng(23.001, 77.0), LatLng(23.001, 77.001))
        screen.view<Button>(R.id.btn_traverse).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("POLYGON", Gson().toJson(polygon)))
        screen.view<Button>(R.id.btn_submit).performClick()
        waitUntil { screen.isFinishing && runBlocking { repository.localStorage.appDB.surveyDao.getAllList() }.isNotEmpty() }

        val saved = runBlocking { repository.localStorage.appDB.surveyDao.getAllList() }.single()
        assertEquals("Collectorate annexe", saved.projectName)
        assertEquals("23.2599", saved.latitude)
        assertTrue(saved.traversePath.isNotEmpty())
    }

    @Test
    fun savedSurveysAreUploadedListedAndEdited() {
        val screen = newSurveyScreen()
        screen.fillForm()
        feedLocation(23.2599, 77.4126)
        screen.view<Button>(R.id.btn_capture_img).performClick()
        answerPicker(screen)
        // No traverse result is given here, yet the save is expected to go through.
        screen.view<Button>(R.id.btn_submit).performClick()
        waitUntil { screen.isFinishing && runBlocking { repository.localStorage.appDB.surveyDao.getAllList() }.isNotEmpty() }

        // Home's start enqueues the upload; the job runs it and Home hears the result.
        // JobIntentService keeps the JobScheduler of the first test's app: forget it
        (androidx.core.app.JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Home is built only after the clear, so its enqueue goes to this test's scheduler, which
        // the next line reads.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val jobs = context.getSystemService(android.app.job.JobScheduler::class.java).allPendingJobs
        // Proves a SyncJobService job is pending before runSyncJob runs it.
        assertTrue(jobs.any { it.service.className == SyncJobService::class.java.name })
        runSyncJob()
        // Waiting for IS_RUNNING to drop as well keeps the toast and EventBus checks from running
        // while the job is still going.
        waitUntil { runBlocking { repository.localStorage.appDB.surveyDao.getAllList() }.isEmpty() && !SyncJobService.IS_RUNNING }
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.upload_cache_message) }
        assertTrue(EventBus.getDefault().isRegistered(home))

        val listing = Robolectric.buildActivity(SurveyListingActivity::class.java).setup().get()
        val list = listing.view<RecyclerView>(R.id.recycler_view_history)
        // Both the row and more than one status button are awaited before any button is checked.
        waitUntil { list.adapter!!.itemCount == 1 && listing.view<SegmentedButton>(R.id.segmented).childCount > 1 }
        val statuses = listing.view<SegmentedButton>(R.id.segmented)
        statuses.check(statuses.getChildAt(2).id)
        assertEquals("Completed", (statuses.getChildAt(2) as android.widget.RadioButton).text)
        // The survey was saved as Under construction, so the Completed filter shows nothing and
        // the second button shows it again, with no wait between.
        assertEquals(0, list.adapter!!.itemCount)
        statuses.check(statuses.getChildAt(1).id)
        assertEquals(1, list.adapter!!.itemCount)

        list.rowViews()[0].performClick()
        val edit = shadowOf(listing).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(EditSurveyActivity::class.java, edit).setup().get()
        // Location and photo are supplied again for the editor, as for a new survey.
        feedLocation(23.2599, 77.4126)
        editor.view<FormSpinner>(R.id.spin_status).choose("Completed")
        editor.view<EditText>(R.id.et_remark).setText("Finished in March")
        editor.view<Button>(R.id.btn_capture_img).performClick()
        answerPicker(editor)
        editor.view<Button>(R.id.btn_update).performClick()
        waitUntil { editor.isFinishing }
        // The last record the test server stored for this account holds the edit: status Completed
        // arrives as cons_sta 3, and the remark text arrives unchanged.
        val stored = com.ralrobex.inframapping.TestMyApplication.server.stored("surveyor@mp.gov.in").last()
        assertEquals("3", stored["cons_sta"].asString)
        assertEquals("Finished in March", stored["remark"].asString)
    }

    @Test
    fun traversedPathBecomesAPolygonWithItsArea() {
        val screen = Robolectric.buildActivity(TraversePathActivity::class.java).setup().get()
        waitUntil { true }
        screen.view<Button>(R.id.btn_start).performClick()
        feedLocation(23.0, 77.0)
        feedLocation(23.001, 77.0)
        screen.view<Button>(R.id.btn_save).performClick()
        // Two fed points are not enough, so saving now fails with the location error.
        assertEquals(context.getString(R.string.error_msg_location), ShadowToast.getTextOfLatestToast())

        feedLocation(23.001, 77.001)
        feedLocation(23.0, 77.001)
        screen.view<Button>(R.id.btn_stop).performClick()
        val map = (screen.supportFragmentManager.findFragmentById(R.id.map_traverse) as SupportMapFragment).map
        // After stop, all four fed points make one polygon, and the map holds one marker with no
        // title.
        assertEquals(4, map.polygons.single().points.size)
        assertTrue(map.markers.single().title == null)
        screen.view<Button>(R.id.btn_save).performClick()
        val result = shadowOf(screen).resultIntent.getStringExtra("POLYGON")
        val points: List<LatLng> = Gson().fromJson(result, object : TypeToken<List<LatLng>>() {}.type)
        // The third fed point comes back third, so the returned JSON keeps the order.
        assertEquals(LatLng(23.001, 77.001), points[2])
        assertTrue(screen.isFinishing)
    }

    @Test
    fun mapAreaIsMeasuredFromTappedPointsThatDoNotCross() {
        val screen = Robolectric.buildActivity(CalculateMapAreaActivity::class.java).setup().get()
        waitUntil { true }
        val map = (screen.supportFragmentManager.findFragmentById(R.id.map_traverse) as SupportMapFragment).map
        map.click(LatLng(23.0, 77.0))
        map.click(LatLng(23.001, 77.0))
        map.click(LatLng(23.001, 77.001))
        map.click(LatLng(23.0, 77.001))
        map.click(LatLng(23.0015, 77.0005))
        // The fifth tap lies north of the square, and its new edges would cross the top side, so
        // it is rejected: four markers remain and a message explains why.
        assertEquals(4, map.markers.size)
        assertTrue(screen.view<TextView>(R.id.tv_address).text.toString().startsWith("New point intersects"))
        screen.view<Button>(R.id.btn_area).performClick()
        // The four kept points form a square 0.001 degree on a side near latitude 23, about 111 m
        // by 102 m, roughly 11,380 square metres; the check only matches the leading 113.
        assertTrue(screen.view<TextView>(R.id.tv_address).text.toString().startsWith("Area: 113"))
    }
}
