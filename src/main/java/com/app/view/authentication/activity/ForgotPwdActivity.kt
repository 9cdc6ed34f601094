package com.app.view.authentication.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.extension.hasNetworkAvailable
import com.app.extension.hideSoftKeyboard
import com.app.extension.isValidEmail
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.view.authentication.AuthDataSource
import com.app.view.authentication.AuthViewModel
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_forgot.*
import java.util.HashMap

/**
 * Sends a password reset request for the entered email and reports the server reply.
 */
class ForgotPwdActivity : BaseActivity(R.layout.activity_forgot) {

    lateinit var authViewModel: AuthViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained through the provider so the view model survives configuration changes.
        authViewModel = ViewModelProviders.of(
            this,
            AuthViewModel.FACTORY(AuthDataSource.getInstance(repository))
        ).get(AuthViewModel::class.java)

        btn_send.setOnClickListener{
            attemptForogtPwd()
        }
    }

    override fun initUI(){
        //perform action on go
        et_email.editText.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_GO) {
                attemptForogtPwd()
                // Returning true consumes the GO action so the keyboard does not handle it again.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

    }

    override fun initObservers() {
    }

    //attempt for forgot password on button click
    private fun attemptForogtPwd(){
        //just call when we have internet
        if (!hasNetworkAvailable(baseContext)) {
            // Stops before validation when offline, so no field error is shown without a network.
            toast(this,getString(R.string.network_error))
            return
        }
        // Empty check runs first so a blank field gets the blank-email message rather than the
        // invalid-format one.
        if(et_email.isEmpty){//show message for blank email id
            et_email.showError(getString(R.string.error_msg_email))
        }else if(!et_email.fieldValue.isValidEmail()){//show message for invalid email id
            et_email.showError(getString(R.string.error_msg_invalid_email))
        }else{
            //remove keyboard from current screen
            et_email.hideSoftKeyboard()
            //call server for forgot password against email
            callServerToPasswordEmail()
        }
    }

    /**
     * Api call to reset password is implemented
     */
    fun callServerToPasswordEmail(){
        //if no error in input fields then call server for reset password against email id
        val params = HashMap<String, Any>()
        params["email"] = et_email.fieldValue

        //call server for forgot password
        val data = authViewModel.forgotPassword(params)

        // Observed with this activity as owner, so updates stop when the screen is destroyed.
        data.observe(this, Observer { resource ->

            when(resource.status){
                Status.SUCCESS -> {
                    hideProgressDialog()

                    // Throws if a success status carries no data or a null isSuccess flag.
                    if (resource.data?.isSuccess!!){

                        // On success the alert stays until dismissed and then closes this screen.
                        showAlert(getString(R.string.message),resource.data?.message,cancelable = false,finish = true)

                    }else{
                        showAlert(getString(R.string.message),resource.data?.message)
                    }

                }
                Status.ERROR ->{
                    // Any error status is reported as a network error, whatever the cause.
                    toast(this,getString(R.string.network_error))
                    hideProgressDialog()
                }

                Status.LOADING -> {
                    // Shown while loading and hidden again on success or error.
                    showProgressDialog(getString(R.string.please_wait))
                }

            }

        })


    }
}
