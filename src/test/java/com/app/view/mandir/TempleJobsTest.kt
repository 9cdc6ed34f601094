/*
 * Signs in as a temple user and walks the add-temple form through a dharamshala survey under
 * Robolectric. Each submit surfaces the next missing or invalid entry as a field error or a toast.
 * Once the photo and location are supplied, the save alert appears and closes the screen. The
 * opening wait needs both the district spinner and the honorarium spinner past one entry, because
 * Home fills them in separate refreshes.
 */
package com.app.view.mandir

import android.view.View
import android.widget.Button
import com.app.answerPicker
import com.app.awaitAlert
import com.app.choose
import com.app.clickAlertOk
import com.app.feedLocation
import com.app.lastToast
import com.app.openFromHome
import com.app.settle
import com.app.startSignedIn
import com.app.view
import com.app.view.mandir.activity.AddTampleActivity
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormRadio
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.ralrobex.assetmonitoring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TempleJobsTest {
    /**
     * Used only to resolve the expected message strings from resources.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dharamshalaSurveyIsCheckedAndSubmitted() {
        // Signing in happens inside the test, since this class has no @Before method.
        startSignedIn("temple@mp.gov.in", "Temple@123")
        val screen = openFromHome(R.string.add_temple_subtitle, AddTampleActivity::class.java).get()
        // Home refreshes the districts, then the masters (honoraria last), then the tahsils
        waitUntil { screen.view<FormSpinner>(R.id.spin_district).getSpinner().count > 1 && screen.view<FormSpinner>(R.id.spin_priest_monthly_honorarium).getSpinner().count > 1 }
        settle()
        val submit = screen.view<Button>(R.id.btn_temple_submit)
        submit.performClick()
        // An empty form fails first on the temple name, with the required error set on its
        // EditText.
        assertEquals(context.getString(R.string.error_required), screen.view<FormEditText>(R.id.et_temple_name).editText.error)

        // a dharamshala asks for its governing body, possession and status instead of the priest
        screen.view<FormRadio>(R.id.radio_type_of_temple_hospice).setSelectedValue("Dharamshala")
        // Choosing Dharamshala hides the priest name field.
        assertEquals(View.GONE, screen.view<FormEditText>(R.id.et_priest_name).visibility)
        screen.view<FormEditText>(R.id.et_temple_name).setText("Narmada dharamshala")
        screen.view<FormEditText>(R.id.et_hospice_temple_name).setText("Narmada trust")
        submit.performClick()
        // Possession is the first of the dharamshala-only entries that submit checks.
        assertEquals(context.getString(R.string.error_hospice_of_possession), lastToast())

        screen.view<FormSpinner>(R.id.spin_hospice_possession).choose("Trust")
        screen.view<FormSpinner>(R.id.spin_hospice_territorial_status).choose("Within municipal limits")
        screen.view<FormEditText>(R.id.et_priest_mobile_no).setText("9876543210")
        screen.view<FormSpinner>(R.id.spin_district).choose("Jabalpur")
        // the tahsils of the chosen district, by their Hindi names
        screen.view<FormSpinner>(R.id.spin_temple_tehsil).choose("सिहोरा")
        // After Jabalpur is chosen, the tahsil spinner holds three entries.
        assertEquals(3, screen.view<FormSpinner>(R.id.spin_temple_tehsil).getSpinner().count)
        screen.view<FormEditText>(R.id.et_temple_city).setText("Sihora")
        screen.view<FormEditText>(R.id.et_address).setText("Station road")
        val pincode = screen.view<FormEditText>(R.id.et_temple_pincode)
        pincode.setText("4831")
        submit.performClick()
        // Four digits are rejected as a pincode. The six-digit value that follows passes this
        // check and moves on to the photo check.
        assertEquals(context.getString(R.string.error_msg_invalid_pincode), pincode.editText.error)

        pincode.setText("483225")
        submit.performClick()
        assertEquals(context.getString(R.string.error_msg_photo), lastToast())

        screen.view<Button>(R.id.tv_doc_file).performClick()
        answerPicker(screen)
        submit.performClick()
        // The location is checked only after the photo.
        assertEquals(context.getString(R.string.error_msg_location), lastToast())
        feedLocation(23.48, 80.1)
        // The test waits for the screen to record the fed location in buildingLocation before
        // submitting again.
        waitUntil { screen.buildingLocation != null }
        submit.performClick()
        assertEquals("Survey saved", awaitAlert())
        clickAlertOk()
        assertTrue(screen.isFinishing)
    }
}
