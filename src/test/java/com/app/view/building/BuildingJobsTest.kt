/*
 * Exercises the building maintenance hub as one continuous test, so each step relies on what the
 * step before left on the server and in Room. Every child screen is opened through openFromHub. It
 * pauses the hub, taps a hub button and builds the started screen, and the test resumes the hub
 * between screens. Each form is submitted repeatedly, and each time the test asserts the one
 * validation message that blocks the submit. The assertions therefore also fix the order in which
 * each screen checks its fields.
 */
package com.app.view.building

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.data.repository.local.db.entity.BuildingRepairInfo
import com.app.awaitAlert
import com.app.choose
import com.app.clickAlertOk
import com.app.feedLocation
import com.app.lastToast
import com.app.openFromHome
import com.app.repository
import com.app.rowCount
import com.app.startSignedIn
import com.app.pickInDialog
import com.app.view
import com.app.view.building.activity.AddBuildingActivity
import com.app.view.building.activity.AddRepairRequestActivity
import com.app.view.building.activity.MaintenanceBuildingActivity
import com.app.view.building.activity.WorkCompletionBuildingActivity
import com.app.view.building.fragment.AddWorkFragment
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.app.viewcomponent.HomeButton
import com.app.waitUntil
import com.ralrobex.assetmonitoring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The three jobs follow one another: a building added takes a repair request, which is then completed. */
@RunWith(RobolectricTestRunner::class)
class BuildingJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Pauses the hub before the tap, so the later hub.resume calls are proper lifecycle steps. The
     * screen is built from the intent the hub started. nextStartedActivity takes that intent off
     * the queue, so each call reads the intent of its own click.
     */
    private fun <T : android.app.Activity> openFromHub(hub: ActivityController<MaintenanceBuildingActivity>, button: Int, screen: Class<T>): T {
        hub.pause()
        hub.get().view<HomeButton>(button).performClick()
        val opened = Robolectric.buildActivity(screen, shadowOf(hub.get()).nextStartedActivity).setup().get()
        return opened
    }

    /**
     * Returns the alert's text after dismissing the alert, so the caller can assert the message
     * while the dialog is already closed.
     */
    private fun submitAndAwait(submit: Button): String {
        submit.performClick()
        return awaitAlert().also { clickAlertOk() }
    }

    @Test
    fun buildingIsAddedRepairedAndCompleted() {
        startSignedIn("surveyor@mp.gov.in", "Surveyor@123")
        val hub = openFromHome(R.string.maintenance_of_building_subtitle, MaintenanceBuildingActivity::class.java)

        val add = openFromHub(hub, R.id.btn_add_building, AddBuildingActivity::class.java)
        val save = add.view<Button>(R.id.btn_temple_submit)
        add.view<FormEditText>(R.id.et_govt_building_id).setText("GB-77")
        add.view<FormEditText>(R.id.et_building_name).setText("Collectorate annexe")
        add.view<FormEditText>(R.id.et_address).setText("Civil lines")
        add.view<FormEditText>(R.id.et_temple_city).setText("Jabalpur")
        add.view<FormEditText>(R.id.et_temple_pincode).setText("48200")
        save.performClick()
        // A five-digit pincode is refused as an error on the field's EditText, not as a toast, and
        // before the photo is checked.
        assertEquals(context.getString(R.string.error_msg_invalid_pincode), add.view<FormEditText>(R.id.et_temple_pincode).editText.error)
        add.view<FormEditText>(R.id.et_temple_pincode).setText("482001")
        save.performClick()
        assertEquals(context.getString(R.string.error_msg_photo), lastToast())
        add.view<Button>(R.id.tv_doc_file).performClick()
        answerPicker(add)
        save.performClick()
        assertEquals(context.getString(R.string.error_msg_location), lastToast())
        feedLocation(23.17, 79.95)
        // The location reading arrives in the background. Saving before buildingLocation is set
        // would hit the location toast again.
        waitUntil { add.buildingLocation != null }
        assertEquals("Building added", submitAndAwait(save))

        // back on the hub, the lists are refreshed: the building can take a repair request
        hub.resume()
        val repair = openFromHub(hub, R.id.btn_add_request_repair, AddRepairRequestActivity::class.java)
        val raise = repair.view<Button>(R.id.btn_submit_repair_reqest)
        raise.performClick()
        // With no building chosen, the building check comes before every other check.
        assertEquals(context.getString(R.string.error_msg_building), lastToast())
        repair.view<FormSpinner>(R.id.spin_building_from_list).choose("Collectorate annexe")
        raise.performClick()
        assertEquals(context.getString(R.string.error_msg_description_of_work), lastToast())
        repair.view<Button>(R.id.btn_add_work).performClick()
        // "Other" anywhere among the picked works asks for its description
        repair.pickInDialog<AddWorkFragment>("Other", "Roof repair")
        // The other-work field appears only once Other is among the picks, and it is filled before
        // saving.
        assertEquals(View.VISIBLE, repair.view<FormEditText>(R.id.et_work_other).visibility)
        repair.view<FormEditText>(R.id.et_work_other).setText("Gutter")
        repair.view<FormEditText>(R.id.et_est_amount_of_work).setText("150000")
        repair.view<Button>(R.id.tv_doc_file).performClick()
        answerPicker(repair)
        // This is the date the completion screen later reads back as workStartTimeInMilliSecond.
        repair.view<FormEditText>(R.id.et_work_start_date).setText("02-11-2026")
        assertEquals("Repair request raised", submitAndAwait(raise))

        hub.resume()
        // the hub's refresh has stored the open request before the completion screen reads it
        waitUntil { rowCount("SELECT * FROM ${BuildingRepairInfo.TABLE_NAME}") == 1 }
        val done = openFromHub(hub, R.id.btn_work_completion, WorkCompletionBuildingActivity::class.java)
        val request = done.view<FormSpinner>(R.id.spin_building_from_list)
        // The spinner holds two entries while only one request is open, so index 1 selects the
        // request raised above.
        waitUntil { request.getSpinner().count == 2 }
        request.getSpinner().setSelection(1)
        // the request's works and estimate come from the server
        waitUntil { done.view<FormEditText>(R.id.et_est_amount).fieldValue == "150000" }
        // The picked works come back joined by a comma with no space, in the order they were
        // picked.
        assertEquals("Other,Roof repair", done.view<FormEditText>(R.id.et_description_of_work).fieldValue)
        // the work's start date bounds the completion date
        assertEquals(java.text.SimpleDateFormat("dd-MM-yyyy").parse("02-11-2026")!!.time, done.workStartTimeInMilliSecond)
        done.view<FormEditText>(R.id.et_actual_cost_of_completion).setText("140000")
        done.view<Button>(R.id.tv_doc_file).performClick()
        answerPicker(done)
        // 30-11-2026 falls after the start date of 02-11-2026.
        done.view<FormEditText>(R.id.et_work_end_date).setText("30-11-2026")
        assertEquals("Work completion recorded", submitAndAwait(done.view(R.id.btn_submit_work_done)))
        assertTrue(done.isFinishing)
    }
}
