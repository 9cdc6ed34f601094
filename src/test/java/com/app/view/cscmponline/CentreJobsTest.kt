/*
 * Tests the CSC/MPOnline centre survey, from the form's checks through the local save, upload and
 * history. Both tests share saveCentreSurvey. It holds Room's disk reads while the screen starts,
 * so the first submit runs before the centre types load. It then releases those reads and fills
 * the form step by step. Each submit asserts the toast for the first missing item, giving the
 * order centre type, CSC id, details lookup, photo. The upload test then runs the sync job, waits
 * for the local rows to go, and opens the photo from the history list.
 */
package com.app.view.cscmponline

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.awaitAlert
import com.app.choose
import com.app.clickAlertOk
import com.app.feedLocation
import com.app.lastToast
import com.app.repository
import com.app.rowViews
import com.app.startSignedIn
import com.app.runSyncJob
import com.app.view
import com.app.view.cscmponline.activity.CSCMPOnlineSurveyHistory
import com.app.view.cscmponline.activity.CSCMPonlineSurveyActivity
import com.app.view.cscmponline.activity.ImageViewActivity
import com.app.view.survey.activity.HomeActivity
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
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

@RunWith(RobolectricTestRunner::class)
class CentreJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        startSignedIn("surveyor@mp.gov.in", "Surveyor@123")
    }

    /** Home refreshes the centre types and tahsils; the survey screen reads them from Room. */
    private fun saveCentreSurvey() {
        // Home is built and set up only so its background refresh runs; the controller is not
        // kept.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Room's reads are held, as on a slow device: submit is tapped before the centre types load
        val reads = mutableListOf<Runnable>()
        // The delegate collects executeOnDiskIO tasks in the list instead of running them, while
        // other tasks still go through DefaultTaskExecutor.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { reads += runnable }
        })
        val controller = try {
            Robolectric.buildActivity(CSCMPonlineSurveyActivity::class.java).setup()
                .apply { get().view<Button>(R.id.btn_submit).performClick() }
        } finally {
            // Done in finally, so a failure while building the screen still restores the default
            // executor. The held reads then run on the IO executor in the order they were queued.
            ArchTaskExecutor.getInstance().setDelegate(null)
            reads.forEach { ArchTaskExecutor.getIOThreadExecutor().execute(it) }
        }
        val screen = controller.get()
        assertEquals(context.getString(R.string.error_msg_please_select_center_type), lastToast())
        // A tahsil spinner with more than one entry shows that the released reads have delivered
        // their data.
        waitUntil { screen.view<FormSpinner>(R.id.spin_tahsil).getSpinner().count > 1 }
        screen.view<Button>(R.id.btn_submit).performClick()
        // Loading the data does not choose a centre type, so the same check still fails.
        assertEquals(context.getString(R.string.error_msg_please_select_center_type), lastToast())

        screen.view<FormSpinner>(R.id.spin_center_type).choose("CSC")
        screen.view<FormSpinner>(R.id.spin_tahsil).choose("Jabalpur")
        feedLocation(23.18, 79.95)
        screen.view<Button>(R.id.btn_submit).performClick()
        assertEquals(context.getString(R.string.error_msg_please_enter_csc_id), lastToast())

        screen.view<AutoCompleteTextView>(R.id.auto_com_sid).setText("CSC1001")
        screen.view<Button>(R.id.btn_submit).performClick()
        assertEquals(context.getString(R.string.error_msg_please_click_csc_get_details), lastToast())

        // Clicks the details lookup again on every poll, pausing 100 ms each time, until the
        // details layout becomes visible.
        waitUntil {
            screen.view<View>(R.id.btn_search_csc).performClick()
            Thread.sleep(100)
            screen.view<LinearLayout>(R.id.csc_details_layout).visibility == View.VISIBLE
        }
        assertEquals("Centre owner: Ravi Kumar", screen.view<TextView>(R.id.center_owner_name).text.toString())
        screen.view<Button>(R.id.btn_submit).performClick()
        assertEquals(context.getString(R.string.error_msg_photo), lastToast())

        screen.view<Button>(R.id.btn_capture_img).performClick()
        answerPicker(screen)
        screen.view<Button>(R.id.btn_submit).performClick()
        // The last step asks the user to confirm the centre is active. Clicking OK saves the
        // survey with confirmation "1", which the first test checks.
        assertEquals(context.getString(R.string.are_you_is_active_csc_yes), awaitAlert())
        clickAlertOk()
        waitUntil { runBlocking { repository.localStorage.appDB.cscmpOnlineDao.getAllList() }.isNotEmpty() }
        // Takes the screen through pause, stop and destroy before the caller goes on to check Room
        // or open other screens.
        controller.pause().stop().destroy()
    }

    @Test
    fun centreSurveyIsCheckedAndKeptOnTheDevice() {
        saveCentreSurvey()
        val saved = runBlocking { repository.localStorage.appDB.cscmpOnlineDao.getAllList() }.single()
        assertEquals("CSC1001", saved.csc_mponline_ID)
        assertEquals("1", saved.confirmation)
    }

    @Test
    fun uploadedCentreSurveyIsInTheHistoryAndItsPhotoOpens() {
        saveCentreSurvey()
        // The upload removes the saved survey from Room, and the wait below depends on that.
        runSyncJob()
        waitUntil { runBlocking { repository.localStorage.appDB.cscmpOnlineDao.getAllList() }.isEmpty() }

        val history = Robolectric.buildActivity(CSCMPOnlineSurveyHistory::class.java).setup().get()
        val list = history.view<RecyclerView>(R.id.recycler_view_history)
        waitUntil { list.adapter!!.itemCount == 1 }
        list.rowViews()[0].performClick()
        // The row opens ImageViewActivity for a result, and its URL extra must point at the
        // uploaded photo.
        val open = shadowOf(history).nextStartedActivityForResult.intent
        assertTrue(open.getStringExtra("URL")!!.contains("/photos/"))
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, open).setup().get()
        // The btn_clear button closes the viewer.
        viewer.view<ImageView>(R.id.btn_clear).performClick()
        assertTrue(viewer.isFinishing)
    }
}
