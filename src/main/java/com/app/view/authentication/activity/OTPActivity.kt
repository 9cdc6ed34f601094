/*
 * Verifies a one-time password: callActivity starts this screen with the expected OTP and the
 * user's email as intent extras. The verify button compares the typed code with the expected one
 * on the device, and only on a match sends the email to the server through otpVerification. The
 * reply is observed as Resource states, which show or hide the progress dialog and then show the
 * server's message in an alert.
 */
package com.app.view.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.view.authentication.AuthDataSource
import com.app.view.authentication.AuthViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_otp.*
import org.json.JSONObject

class OTPActivity : BaseActivity(R.layout.activity_otp) {

    lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = getRepository()
        val dataSource = AuthDataSource.getInstance(repository)
        val provider = AuthViewModel.FACTORY(dataSource)
        authViewModel = ViewModelProviders.of(this, provider).get(AuthViewModel::class.java)
    }

    override fun initUI() {

        btn_back.setOnClickListener {
            finish()
        }

        btn_verify.setOnClickListener {
            // getStringExtra returns null when the extra is missing, and then no typed text can
            // match, so the server is called only after an exact match with the OTP passed in.
            if (intent.getStringExtra("OTP") == otp_view.text.toString()) {
                callServerForOTPVerification()
            }

        }

    }

    override fun initObservers() {

    }

    fun callServerForOTPVerification() {

        // The request body is built as an org.json object and then reparsed into a Gson
        // JsonObject, which is the type otpVerification takes, so the single userid field carries
        // the email.
        val obj = JSONObject()
        obj.put("userid", intent.getStringExtra("EMAIL"))
        val gsonObject = Gson().fromJson<JsonObject>(
            obj.toString(),
            JsonObject::class.java
        )

        val response =
            authViewModel.otpVerification(gsonObject)
        response.observe(this,
            object : Observer<Resource<Response<Any>>> {
                override fun onChanged(eventResource: Resource<Response<Any>>) {
                    when (eventResource.status) {
                        // Both outcomes of SUCCESS dismiss the dialog and show the server's
                        // message, and they differ only in the extra flags given to showAlert.
                        Status.SUCCESS -> {
                            hideProgressDialog()
                            if (eventResource?.data?.isSuccess!!) {
                                showAlert(
                                    getString(R.string.message),
                                    eventResource.data?.message,
                                    false,
                                    true
                                )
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
                            // The loading text reuses the string resource named
                            // register_please_wait.
                            showProgressDialog(getString(R.string.register_please_wait))
                        }
                    }

                }
            })

    }

    companion object {
        /**
         * The extra keys OTP and EMAIL must stay the same as the ones read in initUI and
         * callServerForOTPVerification, and userID is stored under EMAIL.
         */
        fun callActivity(
            context: Context, otp: String,
            userID: String
        ) {
            val intent = Intent(context, OTPActivity::class.java)
            intent.putExtra("OTP", otp)
            intent.putExtra("EMAIL", userID)
            context.startActivity(intent)
        }
    }

}
