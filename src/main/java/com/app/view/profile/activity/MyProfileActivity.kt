/*
 * Shows the signed-in user's stored profile in editable fields, lets them pick a new photo, and
 * sends the edits to the server. onCreate fills the fields from locally stored user info. The
 * camera button opens the image picker, and onActivityResult previews the chosen file and encodes
 * it to base64 in the background, keeping the result in imageBase64. The update button validates
 * the fields, builds a JSON body and observes the view model's result. On success that result
 * replaces the stored user info, so a picked image is only sent if its encoding finishes before
 * update is pressed.
 */
package com.app.view.profile.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.model.UserInfo
import com.app.extension.circle
import com.app.extension.hasNetworkAvailable
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.extension.then
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.view.profile.ProfileDataSource
import com.app.view.profile.ProfileViewModel
import com.bumptech.glide.Glide
import com.ralrobex.assetmonitoring.R
import java.io.File
import kotlinx.android.synthetic.main.activity_my_profile.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class MyProfileActivity : BaseActivity(R.layout.activity_my_profile) {
    /**
     * Created in onCreate, so it must not be touched before onCreate runs.
     */
    lateinit var profileViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.my_profile_title)
        setBackOnToolbar()
        profileViewModel = ViewModelProviders.of(
            this,
            ProfileViewModel.FACTORY(ProfileDataSource.getInstance(repository))
        ).get(ProfileViewModel::class.java)
        // The fields are prefilled from preferences, not from a server call; if no user info is
        // stored they stay empty.
        val data = repository.localStorage.appPreference.userInfo
        et_name.setText(data?.name)
        et_email.setText(data?.email)
        et_mob.setText(data?.mobile)
        et_mob.setText(data?.mobile)
        et_designation.setText(data?.designationName)
        et_department.setText(data?.departmentName)
        // The photo is loaded only when a non-empty path is stored; if Glide fails, the
        // user_profile drawable is shown instead.
        data?.imagePath?.takeIf { !it.equals("", false) }?.let {
            Glide.with(this)
                .load(data?.imagePath)
                .error(R.drawable.user_profile)
                .into(image_user_profile)
        }
    }

    override fun initUI() {
        image_user_profile.circle()
        btn_update.setOnClickListener {

            attemptUpdateProfile()

        }
        // The picker's result comes back through onActivityResult with REQUEST_IMAGE_PICK.
        btn_camara.setOnClickListener {
            ImagePicker.select(this, true)
        }
    }

    override fun initObservers() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results are ignored, which leaves the current preview and
        // imageBase64 unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
                val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                setImageFromPath(filePath)
                showProgressDialog("Loading image, Please wait....")
                // Encode the picked image off the click path, then store it for the update request
                GlobalScope.launch(Dispatchers.Main) {
                    // The encoding runs on the Default dispatcher, and await resumes on Main, so
                    // the assignment and hideProgressDialog happen on the UI thread.
                    val value =
                        async(Dispatchers.Default) { MediaUtil.encodeImage(filePath) }
                    imageBase64 = value.await()
                    hideProgressDialog()
                }
            }
        }
    }

    /**
     * Base64 of the last picked image, set only after encoding completes and read when the update
     * request is built.
     */
    var imageBase64: String? = null
    fun setImageFromPath(filePath: String?) {
        // A null path skips the preview without error.
        filePath?.let {
            val file = File(it)
            Glide.with(this)
                .load(Uri.fromFile(file))
                .into(image_user_profile)
        }

    }

    /**
     * The checks run in order and stop at the first failure: network, then empty name, then empty
     * mobile, then mobile length, so only one error shows at a time.
     */
    private fun attemptUpdateProfile() {
        if (!hasNetworkAvailable(baseContext)) {
            toast(this, getString(R.string.network_error))
            return
        }
        if (et_name.isEmpty()) {
            et_name.showError()
            return
        }
        if (et_mob.isEmpty()) {
            et_mob.showError()
            return
        }
        // Mobile numbers shorter than ten characters are rejected as invalid.
        if (et_mob.fieldValue.length < 10) {
            et_mob.showError(getString(R.string.error_msg_invalid_phone))
            return
        }
        callServerToUpdateProfile()

    }

    /**
     * Email is not validated here and is sent as typed, alongside name, mob and the encoded image
     * under base64String.
     */
    fun callServerToUpdateProfile() {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("name", et_name.fieldValue)
        jsonObject.put("mob", et_mob.fieldValue)
        jsonObject.put("email", et_email.fieldValue)
        jsonObject.put("base64String", (imageBase64 == null).then("") ?: imageBase64!!)
        // Each press starts a new observation whose status drives the progress dialog and the
        // alerts below.
        profileViewModel.updateProfile(jsonObject)
            .observe(this, Observer<Resource<com.app.data.model.Response<UserInfo>>>
            {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        val response = it.data
                        var msg = it.data?.message
                        // A server success with data saves it and shows an alert that closes the
                        // screen, a success without data shows a generic message, and a rejection
                        // shows the server's own message.
                        if (response?.isSuccess!!) {
                            response.data?.let { firmData->
                                repository.localStorage.appPreference.userInfo = firmData
                                showAlert(
                                    getString(R.string.message),
                                    msg!!,
                                    cancelable = false,
                                    finish = true
                                )

                            } ?: showAlert(
                                getString(R.string.message),
                                getString(R.string.somthing_went_wrong)
                            )
                        } else showAlert(
                            getString(R.string.message),
                            msg!!
                        )
                    }

                    // LOADING opens the dialog, and both SUCCESS and ERROR close it.
                    Status.LOADING -> {
                        showProgressDialog(getString(R.string.getting_user_please_wait))
                    }
                    Status.ERROR -> {
                        toast(this, getString(R.string.network_error))
                        hideProgressDialog()

                    }
                }
            })
    }
}
