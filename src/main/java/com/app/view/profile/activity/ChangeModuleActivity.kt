/*
 * Lets the signed-in user switch to a different user type, then logs them out once the server
 * accepts the change. onCreate builds the ProfileViewModel, fills the profile fields from stored
 * user info and attaches observers. One observer loads the type list into the spinner, and another
 * keeps the count of surveys not yet uploaded. Tapping update runs the checks in order, and only
 * then sends the request and watches its LiveData for loading, success or error.
 */
package com.app.view.profile.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.UserTypeInfo
import com.app.extension.circle
import com.app.extension.hasNetworkAvailable
import com.app.extension.pushActivity
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.view.authentication.activity.LoginActivity
import com.app.view.profile.ProfileDataSource
import com.app.view.profile.ProfileViewModel
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ralrobex.assetmonitoring.R
import org.json.JSONObject

class ChangeModuleActivity : BaseActivity(R.layout.activity_change_module) {
    lateinit var profileViewModel: ProfileViewModel
    private var not_uploaded_survey_count = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.menu_change_module)

        setBackOnToolbar()

        profileViewModel = ViewModelProviders.of(this, ProfileViewModel.FACTORY(ProfileDataSource.getInstance(repository))).get(ProfileViewModel::class.java)
        profileViewModel.getUserType()
        val info = repository.localStorage.appPreference.userInfo
        findViewById<FormEditText>(R.id.et_name).setText(info?.name)
        findViewById<FormEditText>(R.id.et_email).setText(info?.email)
        findViewById<FormEditText>(R.id.et_mob).setText(info?.mobile)
        // With no image path, nothing is loaded and the layout's own image stays; a failed load
        // shows the user_profile drawable instead.
        if (info?.imagePath != null && info?.imagePath != "") {
            Glide.with(this)
                .load(info?.imagePath)
                .error(R.drawable.user_profile)
                .into(findViewById<ShapeableImageView>(R.id.image_user_profile))
        }
        initObservers()
    }

    override fun initUI() {
        findViewById<ShapeableImageView>(R.id.image_user_profile).circle()
        findViewById<AppCompatButton>(R.id.btn_update).setOnClickListener { attemptUpdateProfile() }
        // Selection changes need no handling here; the value is read on update
        findViewById<FormSpinner>(R.id.spin_user_type_item).onItemSelected<UserTypeInfo> { _, _, _, _ -> }
    }

    override fun initObservers() {
        profileViewModel.userList.observe(this, Observer {
            // The prompt entry with id "-1" goes in at index 0, so position 0 means nothing was
            // chosen, and attemptUpdateProfile rejects it. Copying into a new ArrayList leaves the
            // observed list unchanged.
            val typeInfo = UserTypeInfo("-1", getString(R.string.spinner_prompt))
            val array = ArrayList<UserTypeInfo>(it)
            array.add(0, typeInfo)
            findViewById<FormSpinner>(R.id.spin_user_type_item).setAdapterData(array, null, true)
        })

        profileViewModel.localSurveyCount.observe(this, Observer {
            // Until this observer first fires the count stays 0, so the pending-survey check
            // passes.
            not_uploaded_survey_count = it
        })
    }

    var imageBase64: String? = null
    private fun attemptUpdateProfile() {
        val item = findViewById<FormSpinner>(R.id.spin_user_type_item).selectedItem as UserTypeInfo

        if (!baseContext.hasNetworkAvailable()) {
            toast(getString(R.string.network_error))
        } else if (findViewById<FormSpinner>(R.id.spin_user_type_item).selectedItem == null
            || findViewById<FormSpinner>(R.id.spin_user_type_item).selectedPosition == 0) {

            toast(getString(R.string.error_msg_user_type))
        } else if (item.id == repository.localStorage.appPreference.userInfo?.user_roll) {
            toast(getString(R.string.error_msg_user_type))
        } else if (not_uploaded_survey_count > 0) {
            showAlert(getString(R.string.message), getString(R.string.upload_before_change_user_type))
        } else {
            callServerToUpdateProfile(item.id)
        }
    }

    fun callServerToUpdateProfile(type_id: String) {

        val info_json = JSONObject()
        val info = repository.localStorage.appPreference.userInfo
        // The request identifies the user by email under "UserID" and sends the chosen type id as
        // "ausid".
        info_json.put("UserID", info?.email)
        info_json.put("ausid", type_id)

        val result = profileViewModel.updateUserType(info_json)
        // Each tap creates and observes a new LiveData tied to this activity's lifecycle.
        result.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgressDialog()
                    // A successful change logs out and opens LoginActivity. finishAffinity then
                    // closes this task's activities, so Back cannot return to the old session.
                    if(it.data?.isSuccess!!) {
                        showAlert(getString(R.string.message), it.data?.message, false, true)
                        profileViewModel.logout()
                        pushActivity(LoginActivity::class.java)
                        finishAffinity()
                    } else {
                        showAlert(getString(R.string.message), it.data!!.message)
                    }
                }
                Status.ERROR -> {
                    toast(getString(R.string.network_error))
                    hideProgressDialog()
                }
                // LOADING shows the progress dialog, and SUCCESS and ERROR both hide it.
                Status.LOADING -> showProgressDialog(getString(R.string.please_wait))
            }
        })
    }
}
