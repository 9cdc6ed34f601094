/*
 * Robolectric tests of the sign-in screens against the app's API: login, registration with its
 * chained spinners, the OTP check, password reset and the user manual download. Each test starts
 * from emptied tables and builds one screen. It fills the screen's FormEditText and FormSpinner
 * fields, presses its button, then reads field errors, toasts, alerts or the next started
 * activity. Tests that need an account on the server create it first with registerOnServer.
 */
package com.app.view.authentication

import android.content.Context
import android.content.Intent
import com.app.awaitAlert
import com.app.awaitStarted
import com.app.choose
import com.app.clickAlertOk
import com.app.logInAs
import com.app.registerOnServer
import com.app.repository
import com.app.settle
import com.app.view.authentication.activity.ForgotPwdActivity
import com.app.view.authentication.activity.LoginActivity
import com.app.view.authentication.activity.OTPActivity
import com.app.view.authentication.activity.RegistrationActivity
import com.app.view.authentication.activity.UserManualDownloadActivity
import com.app.view.survey.activity.HomeActivity
import com.app.view
import com.app.waitUntil
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.ralrobex.assetmonitoring.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AuthJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A fresh device: master lists that earlier tests stored would be refilled under the choices made. */
    @Before
    fun freshDevice() = repository.localStorage.appDB.clearTables()

    @Test
    fun loginChecksTheFieldsThenTheServerAndOpensHome() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view<android.widget.Button>(R.id.btn_login).performClick()
        // An empty user id is refused before any request, with the same string that showError uses
        // when it is given no message.
        assertEquals(context.getString(R.string.error_required), login.view<FormEditText>(R.id.et_user).editText.error)

        login.view<FormEditText>(R.id.et_user).setText("officer")
        login.view<android.widget.Button>(R.id.btn_login).performClick()
        // A value that is not an e-mail address gets its own error on the same field.
        assertEquals(context.getString(R.string.error_msg_invalid_email), login.view<FormEditText>(R.id.et_user).editText.error)

        login.view<FormEditText>(R.id.et_user).setText("officer@mp.gov.in")
        login.view<FormEditText>(R.id.et_password).setText("wrong")
        login.view<android.widget.Button>(R.id.btn_login).performClick()
        // Only a well-formed address with a password reaches the server, whose refusal comes back
        // as an alert. Dismissing it records it as answered, so the next awaitAlert waits for a
        // new dialog.
        assertEquals("Invalid user id or password", awaitAlert())
        clickAlertOk()

        login.view<FormEditText>(R.id.et_password).setText("Officer@123")
        login.view<android.widget.Button>(R.id.btn_login).performClick()
        // awaitStarted is needed because the start follows the server's answer, which arrives on
        // another thread.
        assertEquals(HomeActivity::class.java.name, awaitStarted(login).component!!.className)
        // The user's name is read back from preferences to show that the login stored the account.
        assertEquals("Survey Officer", repository.localStorage.appPreference.userInfo!!.name)
    }

    @Test
    fun loginOfAnAccountWaitingForApprovalShowsTheServerMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view<FormEditText>(R.id.et_user).setText("pending@mp.gov.in")
        login.view<FormEditText>(R.id.et_password).setText("Pending@123")
        login.view<android.widget.Button>(R.id.btn_login).performClick()
        assertEquals("Your account is waiting for approval", awaitAlert())
        // No screen was started, so the account stays on the login screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun demoAccountLogsInWithoutTheServer() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view<FormEditText>(R.id.et_user).setText("demo.user@example.com")
        login.view<FormEditText>(R.id.et_password).setText("<DEMO_PASSWORD>")
        login.view<android.widget.Button>(R.id.btn_login).performClick()
        // Read at once, without waiting, since this account's login involves no network answer.
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // Home's check on the server keeps the account signed in
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Home is given two seconds of looper time for its server check, which must not send the
        // user to another screen.
        settle(2000)
        assertNull(shadowOf(home.get()).nextStartedActivity)
        assertEquals("Demo User", repository.localStorage.appPreference.userInfo!!.name)
        home.pause().stop().destroy()
    }

    @Test
    fun registrationChecksTheFormAndAsksForTheOtp() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        registration.view<android.widget.Button>(R.id.btn_submit).performClick()
        // With nothing chosen, the user type is the first thing reported, as a toast rather than
        // as a field error.
        assertEquals(context.getString(R.string.error_msg_user_type), ShadowToast.getTextOfLatestToast())

        registration.view<FormSpinner>(R.id.spin_user_type_item).choose("Cooperative")
        // Choosing this user type fills department and sub-department by itself, so the test waits
        // for those values instead of choosing them.
        waitUntil { registration.view<FormSpinner>(R.id.spin_department).getSelectedItem().toString() == "Cooperative Department" }
        waitUntil { registration.view<FormSpinner>(R.id.spin_sub_department_item).getSelectedItem().toString() == "Cooperative Department" }
        registration.view<FormSpinner>(R.id.spin_designation).choose("Cooperative Inspector")
        registration.view<FormSpinner>(R.id.spin_district).choose("Bhopal")
        registration.view<FormEditText>(R.id.et_name).setText("New Officer")
        registration.view<FormEditText>(R.id.et_email).setText("new.officer@mp.gov.in")
        // A five-digit number makes the phone field show its error.
        registration.view<FormEditText>(R.id.et_mob).setText("98765")
        registration.view<android.widget.Button>(R.id.btn_submit).performClick()
        assertEquals(context.getString(R.string.error_msg_invalid_phone), registration.view<FormEditText>(R.id.et_mob).editText.error)

        registration.view<FormEditText>(R.id.et_mob).setText("9876543210")
        registration.view<android.widget.Button>(R.id.btn_submit).performClick()
        // A ten-digit number passes and the registration goes to the server. Its answer starts
        // OTPActivity with the e-mail as the EMAIL extra.
        val otp = awaitStarted(registration)
        assertEquals(OTPActivity::class.java.name, otp.component!!.className)
        assertEquals("new.officer@mp.gov.in", otp.getStringExtra("EMAIL"))
        // The password is announced in a toast that begins with this text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registered. Your password is "))
    }

    @Test
    fun registrationIsRefusedWithoutANodalOfficer() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        registration.view<FormSpinner>(R.id.spin_user_type_item).choose("Government Asset Survey")
        registration.view<FormSpinner>(R.id.spin_department).choose("Public Works Department")
        registration.view<FormSpinner>(R.id.spin_sub_department_item).choose("PWD Buildings")
        registration.view<FormSpinner>(R.id.spin_designation).choose("Assistant Engineer")
        registration.view<FormSpinner>(R.id.spin_district).choose("Indore")
        registration.view<FormEditText>(R.id.et_name).setText("Works Officer")
        registration.view<FormEditText>(R.id.et_email).setText("works@mp.gov.in")
        registration.view<FormEditText>(R.id.et_mob).setText("9876543211")
        registration.view<android.widget.Button>(R.id.btn_submit).performClick()
        // With every field valid, the refusal comes from the server as an alert for this
        // department.
        assertEquals("No nodal officer is registered for this department", awaitAlert())
    }

    @Test
    fun aUserTypeThatWasLeftNoLongerFixesTheSubDepartment() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        val subDepartment = registration.view<FormSpinner>(R.id.spin_sub_department_item)
        registration.view<FormSpinner>(R.id.spin_user_type_item).choose("Cooperative")
        waitUntil { subDepartment.getSelectedItem().toString() == "Cooperative Department" }
        // Picking Cooperative first fixes the sub-department. After switching the type and
        // department, the sub-department spinner must be enabled and accept a choice.
        registration.view<FormSpinner>(R.id.spin_user_type_item).choose("Government Asset Survey")
        registration.view<FormSpinner>(R.id.spin_department).choose("Public Works Department")
        subDepartment.choose("PWD Buildings")
        assertTrue(subDepartment.getSpinner().isEnabled)
    }

    @Test
    fun otpIsCheckedOnTheDeviceThenVerifiedOnTheServer() {
        // first is the OTP taken from the server's registration response.
        val otp = registerOnServer("otp.user@mp.gov.in").first
        val intent = Intent(context, OTPActivity::class.java).putExtra("OTP", otp).putExtra("EMAIL", "otp.user@mp.gov.in")
        val screen = Robolectric.buildActivity(OTPActivity::class.java, intent).setup().get()
        // Enters a code certain to differ from the real one: 1111 when the OTP is 0000, otherwise
        // 0000.
        screen.view<android.widget.EditText>(R.id.otp_view).setText(if (otp == "0000") "1111" else "0000")
        screen.view<android.widget.Button>(R.id.btn_verify).performClick()
        // The condition is already true, so this only runs the main looper once before checking
        // that the screen stayed open.
        waitUntil { true }
        assertTrue(!screen.isFinishing)

        screen.view<android.widget.EditText>(R.id.otp_view).setText(otp)
        screen.view<android.widget.Button>(R.id.btn_verify).performClick()
        assertEquals("OTP verified, please log in", awaitAlert())
        clickAlertOk()
        // A matching code is still verified with the server, which answers with an alert; the
        // screen closes once the alert is dismissed.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun forgotPasswordGivesANewPasswordThatLogsIn() {
        val screen = Robolectric.buildActivity(ForgotPwdActivity::class.java).setup().get()
        screen.view<FormEditText>(R.id.et_email).setText("nobody@mp.gov.in")
        screen.view<android.widget.Button>(R.id.btn_send).performClick()
        // An unknown address is refused by the server before a registered one is tried.
        assertEquals("This e-mail is not registered", awaitAlert())
        clickAlertOk()

        registerOnServer("forgot.user@mp.gov.in")
        screen.view<FormEditText>(R.id.et_email).setText("forgot.user@mp.gov.in")
        screen.view<android.widget.Button>(R.id.btn_send).performClick()
        val message = awaitAlert()
        clickAlertOk()
        assertTrue(screen.isFinishing)
        // The new password is the last word of the alert's message. Logging in with it proves the
        // reset took effect on the server.
        assertEquals("forgot.user@mp.gov.in", logInAs("forgot.user@mp.gov.in", message.substringAfterLast(' ')).email)
    }

    @Test
    fun userManualOfTheChosenUserTypeIsDownloaded() {
        val screen = Robolectric.buildActivity(UserManualDownloadActivity::class.java).setup().get()
        screen.view<FormSpinner>(R.id.spin_user_type_item).choose("Fisheries")
        screen.view<android.widget.Button>(R.id.btn_submit).performClick()
        // The request is read through the shadow DownloadManager, so nothing is actually
        // downloaded.
        val downloads = shadowOf(screen.downloadFile.downloadManager)
        // The manual's address is built from the chosen user type, with the space encoded as %20.
        assertEquals("https://portal.example/assetmapping/Content/help/Fisheries_App_User%20Manual_v1.0.pdf",
            shadowOf(downloads.getRequest(screen.downloadFile.downloadId)).uri.toString())
        // saved under the manual's own name, with one ".pdf"
        assertEquals("Fisheries_App_User Manual_v1.0.pdf", shadowOf(downloads.getRequest(screen.downloadFile.downloadId)).destination.lastPathSegment)
    }
}
