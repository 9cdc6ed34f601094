/*
 * Tests Home's profile entries and the profile, password and module screens under Robolectric.
 * Each test logs in or registers its own account against the server. Home is checked for its
 * greeting, for opening the profile and logging out from its entries, and for logging out at once
 * when the stored user is unknown to the server. The profile, password and module tests each move
 * their form through its checks, then confirm the change by logging in again and reading what the
 * server returns.
 */
package com.app.view.profile

import android.widget.LinearLayout
import android.widget.TextView
import com.app.answerPicker
import com.app.awaitAlert
import com.app.awaitStarted
import com.app.choose
import com.app.clickAlertOk
import com.app.data.model.UserInfo
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.lastToast
import com.app.logInAs
import com.app.registerOnServer
import com.app.repository
import com.app.view
import com.app.view.authentication.activity.LoginActivity
import com.app.view.profile.activity.ChangeModuleActivity
import com.app.view.profile.activity.MyProfileActivity
import com.app.view.profile.activity.ResetPwdActivity
import com.app.view.survey.activity.HomeActivity
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAndProfileJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun homeOpensTheProfileScreensAndLogsOut() {
        logInAs("officer@mp.gov.in", "Officer@123")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        assertEquals("Welcome, Survey Officer", home.view<TextView>(R.id.tv_welcome).text.toString())
        val entries = home.view<LinearLayout>(R.id.home_container)
        // Entries are counted from the end of home_container: the fourth from last opens the
        // profile and the last one logs out, so entries added above them do not shift these
        // indexes.
        entries.getChildAt(entries.childCount - 4).performClick()
        assertEquals(MyProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        entries.getChildAt(entries.childCount - 1).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Logging out must also clear the stored user, not just start the login screen.
        assertNull(repository.localStorage.appPreference.userInfo)
        // the finished screen goes away, with the master refreshes it started
        controller.pause().stop().destroy()
    }

    @Test
    fun homeLogsOutAnAccountTheServerDoesNotKnow() {
        // The user is written straight into preferences without logging in, for an account the
        // server does not have.
        repository.localStorage.appPreference.userInfo =
            UserInfo("117", "229", "gone@mp.gov.in", null, "Gone", null, "3", null, null, null, null, null, "501", null, "122")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The jump to login is awaited rather than read straight after setup.
        assertEquals(LoginActivity::class.java.name, awaitStarted(controller.get()).component!!.className)
        assertNull(repository.localStorage.appPreference.userInfo)
        // The controller is torn down so Home does not outlive this test.
        controller.pause().stop().destroy()
    }

    @Test
    fun profileIsCheckedAndSaved() {
        // The second value of the pair is the password the new account logs in with.
        val password = registerOnServer("profile.user@mp.gov.in").second
        logInAs("profile.user@mp.gov.in", password)
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        screen.view<FormEditText>(R.id.et_name).setText("Renamed Officer")
        // 912345678 has only nine digits, so the mobile check fails; the ten-digit number below
        // passes.
        screen.view<FormEditText>(R.id.et_mob).setText("912345678")
        screen.view<android.widget.Button>(R.id.btn_update).performClick()
        assertEquals(context.getString(R.string.error_msg_invalid_phone), screen.view<FormEditText>(R.id.et_mob).editText.error)

        screen.view<FormEditText>(R.id.et_mob).setText("9123456780")
        screen.view<android.view.View>(R.id.btn_camara).performClick()
        answerPicker(screen)
        // The photo reaches imageBase64 only after the picker answers, so the update waits for it
        // before submitting.
        waitUntil { screen.imageBase64 != null }
        screen.view<android.widget.Button>(R.id.btn_update).performClick()
        assertEquals("Profile updated", awaitAlert())
        clickAlertOk()
        assertTrue(screen.isFinishing)
        assertEquals("9123456780", repository.localStorage.appPreference.userInfo!!.mobile)
        // the new photo is answered at an address that serves it
        assertTrue(java.net.URL(repository.localStorage.appPreference.userInfo!!.imagePath).readBytes().isNotEmpty())
        // Logging in again returns the name the server now holds, which shows the update reached
        // it.
        assertEquals("Renamed Officer", logInAs("profile.user@mp.gov.in", password).name)
    }

    @Test
    fun passwordIsChangedOnlyWithTheOldOne() {
        val password = registerOnServer("reset.user@mp.gov.in").second
        logInAs("reset.user@mp.gov.in", password)
        val screen = Robolectric.buildActivity(ResetPwdActivity::class.java).setup().get()
        screen.view<FormEditText>(R.id.et_old_password).setText("not-it")
        screen.view<FormEditText>(R.id.et_new_password).setText("Fresh@123")
        screen.view<FormEditText>(R.id.et_confirm_password).setText("Fresh@124")
        screen.view<android.widget.Button>(R.id.btn_reset).performClick()
        // The mismatched confirmation is reported as a field error, while the wrong old password
        // has not been reported yet.
        assertEquals(context.getString(R.string.error_msg_pwd_not_matched), screen.view<FormEditText>(R.id.et_confirm_password).editText.error)

        screen.view<FormEditText>(R.id.et_confirm_password).setText("Fresh@123")
        screen.view<android.widget.Button>(R.id.btn_reset).performClick()
        // With the confirmation fixed, the wrong old password is refused through an alert.
        assertEquals("Old password is incorrect", awaitAlert())
        clickAlertOk()

        screen.view<FormEditText>(R.id.et_old_password).setText(password)
        screen.view<android.widget.Button>(R.id.btn_reset).performClick()
        assertEquals("Password changed", awaitAlert())
        // The new password must now log in to the same account.
        assertEquals("reset.user@mp.gov.in", logInAs("reset.user@mp.gov.in", "Fresh@123").email)
    }

    @Test
    fun moduleChangeWaitsForUploadsThenLogsOut() {
        val password = registerOnServer("module.user@mp.gov.in").second
        logInAs("module.user@mp.gov.in", password)
        // The tables are cleared so that the survey inserted next is the only pending upload.
        repository.localStorage.appDB.clearTables()
        runBlocking { repository.localStorage.appDB.surveyDao.insertUser(SurveyInfo().apply { surveyId = "WAITING-1" }) }
        val screen = Robolectric.buildActivity(ChangeModuleActivity::class.java).setup().get()
        waitUntil { screen.view<FormSpinner>(R.id.spin_user_type_item).getSpinner().count > 1 }
        screen.view<android.widget.Button>(R.id.btn_update).performClick()
        assertEquals(context.getString(R.string.error_msg_user_type), lastToast())

        screen.view<FormSpinner>(R.id.spin_user_type_item).choose("Fisheries")
        screen.view<android.widget.Button>(R.id.btn_update).performClick()
        // With a survey still stored, the module change is refused with the upload-first alert.
        assertEquals(context.getString(R.string.upload_before_change_user_type), awaitAlert())
        clickAlertOk()

        runBlocking { repository.localStorage.appDB.surveyDao.deleteSurvey("WAITING-1") }
        // Deleting the survey must bring the view model's local count to zero before the change is
        // let through.
        waitUntil { screen.profileViewModel.localSurveyCount.value == 0 }
        screen.view<android.widget.Button>(R.id.btn_update).performClick()
        assertEquals(LoginActivity::class.java.name, awaitStarted(screen).component!!.className)
        assertNull(repository.localStorage.appPreference.userInfo)
        // Logging in again returns a different user_roll, which shows the chosen module was saved
        // on the server.
        assertEquals("119", logInAs("module.user@mp.gov.in", password).user_roll)
    }
}
