/*
 * Lets a signed-in user change their password. A click on the reset button checks the network
 * first, then validates the three form fields in order, then sends the stored email with the old
 * and new passwords through ProfileViewModel. The LiveData that comes back drives a progress
 * dialog and a message alert as its status moves from LOADING to SUCCESS or ERROR.
 * profileViewModel is lateinit and is only set in onCreate, so callServerToResetPassword relies on
 * onCreate having run.
 */
package com.app.view.profile.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.extension.hasNetworkAvailable
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.view.profile.ProfileDataSource
import com.app.view.profile.ProfileViewModel
import com.app.viewcomponent.FormEditText
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_reset_pwd.*

class ResetPwdActivity : BaseActivity(R.layout.activity_reset_pwd) {

    lateinit var profileViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.reset_password_title)
        setBackOnToolbar()
        // The factory wraps the ProfileDataSource instance built over the repository from
        // BaseActivity, and ViewModelProviders keeps one view model per activity across
        // configuration changes.
        profileViewModel =
            ViewModelProviders.of(this, ProfileViewModel.FACTORY(ProfileDataSource.getInstance(repository)))
                .get(ProfileViewModel::class.java)
    }

    override fun initUI() {
        btn_reset.setOnClickListener { attemptResetPassword() }
    }

    private fun attemptResetPassword() {
        // The offline check comes before any field validation, so with no network the user only
        // sees the toast.
        if (!baseContext.hasNetworkAvailable()) {
            toast(getString(R.string.network_error))
            return
        }

        when {
            // The when stops at the first failing check, so each click flags at most one field.
            // For example, if the old and new passwords are both empty, only the old password
            // shows an error.
            et_old_password.isEmpty() -> et_old_password.showError()
            et_new_password.isEmpty() -> et_new_password.showError()
            et_confirm_password.isEmpty() -> et_confirm_password.showError()
            // The match check runs only after all three fields are non-empty, and its message goes
            // on the confirm field.
            et_new_password.getFieldValue() != et_confirm_password.getFieldValue() -> et_confirm_password.showError(
                getString(R.string.error_msg_pwd_not_matched)
            )
            else -> callServerToResetPassword()
        }
    }

    fun callServerToResetPassword() {
        // The confirm value is not sent, since at this point it equals the new password.
        val request = HashMap<String, Any>()
        request["email"] = repository.localStorage.appPreference.userInfo?.email!!
        request["oldpassword"] = et_old_password.getFieldValue()
        request["newpassword"] = et_new_password.getFieldValue()

        val responseLiveData = profileViewModel.resetPassword(request)
        // Each call adds a fresh observer tied to this activity's lifecycle.
        responseLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgressDialog()
                    // Both branches show the server's message, and differ only in the extra
                    // arguments passed to showAlert.
                    if (it.data?.isSuccess()!!) {
                        showAlert(
                            getString(R.string.message),
                            it.data?.message!!,
                            false,
                            true
                        )
                    } else {
                        showAlert(
                            getString(R.string.message),
                            it.data?.message!!
                        )
                    }
                }
                // ERROR shows the same toast as the offline check and closes the dialog.
                Status.ERROR -> {
                    toast(getString(R.string.network_error))
                    hideProgressDialog()
                }
                // The dialog shown here is hidden on both SUCCESS and ERROR.
                Status.LOADING -> {
                    showProgressDialog(getString(R.string.please_wait))
                }
            }
        }
    }

    override fun initObservers() {
    }
}
