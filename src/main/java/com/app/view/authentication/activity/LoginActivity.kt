/*
 * Runs the login screen: it builds the auth view model from the shared repository, jumps straight
 * to the home screen when a user is already stored, and otherwise validates the typed email and
 * password before authenticating. The password field's keyboard Go action and the login button
 * share one path, attempLogin, which hands off to callServerToUserAuthentication. There the server
 * reply is observed through a LiveData of Resource states, and a successful login takes one of
 * three routes: the OTP screen, an alert, or the home screen. Debug builds can also accept a fixed
 * demo account without any network call.
 */
package com.app.view.authentication.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.extension.hasNetworkAvailable
import com.app.extension.hideSoftKeyboard
import com.app.extension.isValidEmail
import com.app.extension.pushActivity
import com.app.extension.showAlert
import com.app.extension.then
import com.app.extension.toast
import com.app.extension.underline
import com.app.util.DownloadFile
import com.app.view.authentication.AuthDataSource
import com.app.view.authentication.AuthViewModel
import com.app.view.survey.activity.HomeActivity
import com.ralrobex.assetmonitoring.BuildConfig
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(R.layout.activity_login) {

    // Created in onCreate through the factory, so every listener and the server call rely on
    // onCreate having run first.
    lateinit var authViewModel: AuthViewModel

    // Bound to baseContext in onCreate, and DownloadPDF needs it to be initialised before it is
    // called.
    lateinit var downloadFile: DownloadFile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloadFile = DownloadFile(baseContext)
        val repository = getRepository()
        val dataSource = AuthDataSource.getInstance(repository)
        val provider = AuthViewModel.FACTORY(dataSource)
        authViewModel = ViewModelProviders.of(this, provider).get(AuthViewModel::class.java)

        // A user stored by an earlier saveLoggedInUserDetail call skips the form and goes straight
        // to the home screen.
        if (authViewModel.isUserLoggedIn()) {
            pushActivity(HomeActivity::class.java, true)
        }
    }

    override fun initUI() {

        tv_forgot_pwd.underline()

        // Returning true only for IME_ACTION_GO consumes that action and lets every other editor
        // action fall through to the default handling.
        et_password.editText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_GO) {
                attempLogin()
                true
            } else {
                false
            }
        }

        tv_forgot_pwd.setOnClickListener {
            pushActivity(ForgotPwdActivity::class.java)
        }

        btn_register.setOnClickListener {
            // Registration opens only while a network is available, and otherwise a blocking alert
            // is shown where login would use a toast.
            if (baseContext.hasNetworkAvailable()) {
                pushActivity(RegistrationActivity::class.java)
            } else showAlert(getString(R.string.message), getString(R.string.network_error))
        }

        btn_login.setOnClickListener {
            attempLogin()
        }

        chk_show_password.setOnCheckedChangeListener { _, isChecked ->
            et_password.editText.transformationMethod = (!isChecked).then(PasswordTransformationMethod())
            // Puts the cursor back at the end of the current password after the transformation
            // method is swapped.
            et_password.editText.setSelection(et_password.fieldValue.length)
        }

        tv_download_user_manual.paintFlags = tv_download_user_manual.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tv_download_user_manual.setOnClickListener {
            pushActivity(UserManualDownloadActivity::class.java)
        }
    }

    // Checks run in a fixed order (network, then user present, then email format, then password
    // present), and the first one that fails stops the attempt, so only one error shows at a time.
    private fun attempLogin() {
        if (baseContext.hasNetworkAvailable().not()) {
            toast(getString(R.string.network_error))
            return
        }
        // An empty user field that is not mandatory passes this check but still has to pass the
        // email-format check below.
        if (et_user.isMandatory() && et_user.isEmpty()) {
            et_user.showError()
            return
        }
        if (et_user.fieldValue.isValidEmail().not()) {
            et_user.showError(getString(R.string.error_msg_invalid_email))
            return
        }
        if (et_password.isMandatory() && et_password.isEmpty()) {
            et_password.showError()
            return
        }
        // The keyboard is hidden only after every check has passed, so it stays open while the
        // user corrects a field.
        et_password.hideSoftKeyboard()
        callServerToUserAuthentication()
    }

    fun callServerToUserAuthentication() {

        // The keys userid and password form the login request body passed to userLogin.
        val mHashMap = HashMap<String, Any>()
        mHashMap["userid"] = et_user.fieldValue
        mHashMap["password"] = et_password.fieldValue

        // In debug builds, the built-in demo account is logged in locally without contacting the server
        if (BuildConfig.DEBUG && et_user.fieldValue == "demo.user@example.com" && et_password.fieldValue == "<DEMO_PASSWORD>") {
           // This fixed profile is saved as the logged-in user exactly as a server reply would be,
           // and neither the observer nor the progress dialog is involved.
           var loggedInUserDetailInfo = UserInfo(
                "116",
                "40",
                "demo.user@example.com",
                "5550100100",
                "Demo User",
                "https://portal.example/asset_mapping_api/User_Image/demo.user@example.com.jpg",
                "3",
                "Test Department",
               "Tehsildar",
               "1234",
                "12895",
                "Excise Department",
                "501",
                "Bhopal",
                "123"
            )
            authViewModel.saveLoggedInUserDetail(loggedInUserDetailInfo)
            pushActivity(HomeActivity::class.java, true)
        } else {
            val response =
                authViewModel.userLogin(mHashMap)
            // The observer is tied to this activity's lifecycle, and LOADING shows the progress
            // dialog while SUCCESS and ERROR both dismiss it.
            response.observe(this,
                object : Observer<Resource<Response<UserInfo>>> {
                    override fun onChanged(eventResource: Resource<Response<UserInfo>>) {
                        when (eventResource.status) {
                            Status.SUCCESS -> {
                                hideProgressDialog()
                                if (eventResource?.data?.isSuccess!!) {
                                    val userInfo = eventResource.data.data
                                    // A reply without an email counts as a failed login and shows
                                    // the server message, even though isSuccess is true.
                                    if (userInfo?.email != null) {
                                        // When validated is "1", the OTP and email from the reply
                                        // are handed to OTPActivity instead of being saved as a
                                        // login.
                                        if (userInfo.validated == "1") {
                                            toast(eventResource.data?.message)
                                            OTPActivity.callActivity(
                                                this@LoginActivity,
                                                userInfo.otp!!,
                                                userInfo?.email!!
                                            )
                                        } else if (userInfo.validated == "2") {
                                            showAlert(
                                                getString(R.string.message),
                                                eventResource.data?.message
                                            )
                                        } else {
                                            // For any validated value other than "1" or "2",
                                            // including null, the user info is saved and the home
                                            // screen opens.
                                            toast(eventResource.data?.message)
                                            authViewModel.saveLoggedInUserDetail(userInfo)
                                            pushActivity(HomeActivity::class.java, true)
                                        }

                                    } else {
                                        showAlert(
                                            getString(R.string.message),
                                            eventResource.data?.message
                                        )
                                    }
                                } else {
                                    showAlert(
                                        getString(R.string.message),
                                        eventResource.data?.message
                                    )
                                }
                            }

                            Status.ERROR -> {

                                toast(getString(R.string.network_error))
                                hideProgressDialog()
                            }

                            Status.LOADING -> {
                                showProgressDialog(getString(R.string.getting_user_please_wait))
                            }
                        }
                    }
                })
        }
    }

    // Shows a toast and starts the download only while a network is available, and otherwise shows
    // only the network error toast.
    fun DownloadPDF(url: String) {

        if (hasNetworkAvailable()) {
            toast("Downloading started, check the progress on notification panel")
            downloadFile.start(url)
        } else
            toast(getString(R.string.network_error))
    }

    override fun initObservers() {

    }
}
