/*
 * Drives the Aadhaar centre verification flow under Robolectric. A signed-in surveyor picks a
 * registrar on the centre home screen, opens one of the listed centres and walks the verification
 * screen through its submit checks. The toasts come in the order in which the screen refuses a
 * submit: centre status, then photo, then location. After the success alert is dismissed, the test
 * asks the API directly for the registrar's agency list to check that the server now holds the
 * centre.
 */
package com.app.view.adhaar

import android.widget.Button
import android.widget.TextView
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
import com.app.startSignedIn
import com.app.view
import com.app.view.adhaar.acitvity.AdharCenterHomeActivty
import com.app.view.adhaar.acitvity.AdharCenterVerificationActivity
import com.app.viewcomponent.FormRadio
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AadhaarJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun registrarsCentreIsVerified() {
        startSignedIn("surveyor@mp.gov.in", "Surveyor@123")
        val home = openFromHome(R.string.adhaar_center_subtitle, AdharCenterHomeActivty::class.java).get()
        home.view<FormSpinner>(R.id.spin_registar).choose("MPSEDC")
        // the registrar's centres of the officer's district, still to verify
        val list = home.newFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_history)
        // Rows arrive in the background after the registrar is chosen, and the indexing below
        // needs both of them.
        waitUntil { list.adapter?.itemCount == 2 }
        // a row given an inactive agency keeps none of the details it showed before
        val centres = home.newFragment.listAdapter.selectedList
        // Row 0, which showed centres[0], is bound again to centres[1] copied with isact false.
        // The empty ag_name shows that binding clears the old text instead of leaving it in place.
        home.newFragment.listAdapter.setItems(listOf(centres[1].copy(isact = false), centres[0]))
        assertEquals("", list.rowViews()[0].findViewById<TextView>(R.id.ag_name).text.toString())
        // Puts the original order back, so the click below opens the first centre as it was loaded
        // and not the inactive copy.
        home.newFragment.listAdapter.setItems(centres)
        list.rowViews()[0].performClick()
        // The row click only records the start intent. The test waits for it and then builds the
        // verification activity from that intent itself, because Robolectric does not launch
        // started activities on its own.
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(AdharCenterVerificationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val submit = screen.view<Button>(R.id.btn_submit)
        submit.performClick()
        assertEquals(context.getString(R.string.error_adhaar_center_status), lastToast())
        screen.view<FormRadio>(R.id.radio_center_status).setSelectedValue("Working")
        submit.performClick()
        assertEquals(context.getString(R.string.error_msg_photo), lastToast())
        screen.view<Button>(R.id.btn_capture_img).performClick()
        // After this answer the next submit gets past the photo check and stops at the location
        // check.
        answerPicker(screen)
        submit.performClick()
        assertEquals(context.getString(R.string.error_msg_location), lastToast())
        feedLocation(23.17, 79.94)
        submit.performClick()
        assertEquals("Centre verified", awaitAlert())
        clickAlertOk()
        assertTrue(screen.isFinishing)

        // the centre is now on the registrar's verified list
        val verified = runBlocking {
            // The body carries the registrar code, district code and flg as JSON properties. data
            // is force-unwrapped, so a null data field fails the test with an exception instead of
            // an assertion.
            repository.api.apiInterface.getAgencyList(JsonObject().apply {
                addProperty("reg_code", "R01"); addProperty("dist_cd", "503"); addProperty("flg", "R")
            })
        }.data!!
        assertEquals(listOf("Aadhaar centre Civil lines"), verified.map { it.ag_name })
    }
}
