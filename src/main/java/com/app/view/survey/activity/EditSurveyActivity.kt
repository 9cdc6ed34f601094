/*
 * Lets the user edit an existing survey, received as a serialized SurveyInfo extra, by picking a
 * construction status, taking a photo and optionally a video, and sending the result to the
 * server. Device location is tracked only while the screen is resumed and is shown as a geocoded
 * address. Picked media paths are kept in view tags. Those tags are the values that
 * performSubmitEvent checks and copies into surveyInfo. On submit, several local checks run in
 * order, the photo is Base64-encoded as a sanity check, and then the view model's update LiveData
 * drives the progress dialog and closes the screen on success.
 */
package com.app.view.survey.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.AssetStatusInfo
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.extension.hasNetworkAvailable
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.survey.SurveyDataSource
import com.app.view.survey.SurveyViewModel
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.android.synthetic.main.activity_edit_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EditSurveyActivity : BaseActivity(R.layout.activity_edit_survey) {

    lateinit var surveyViewModel: SurveyViewModel
    lateinit var myLocation: MyLocation
    /**
     * Stays null until the first fix arrives, and submission is refused while it is null.
     */
    var location: Location? = null
    lateinit var surveyInfo: SurveyInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.edit_survey)
        setBackOnToolbar()

        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, locationRequest,false, locationListener)

        val factory = SurveyViewModel.FACTORY(SurveyDataSource.getInstance(repository))
        val vm = ViewModelProviders.of(this, factory)
        surveyViewModel = vm.get(SurveyViewModel::class.java) as SurveyViewModel

        // The observer reads surveyInfo, which is only assigned on the next line; this works
        // because LiveData delivers values only once the activity is started, after onCreate
        // returns.
        initObservers()
        surveyInfo = intent.getSerializableExtra("SURVEY_DETAIL") as SurveyInfo

        et_sub_department.setText(surveyInfo.subDepartmentName)
        et_asset_owner.setText(surveyInfo.assetOwner)
        et_asset_type.setText(surveyInfo.assetType)
        et_type.setText(surveyInfo.type)

        et_asset_name.setText(surveyInfo.projectName)
        et_asset_component.setText(surveyInfo.component)
        et_asset_year.setText(surveyInfo.assetYear)
    }

    override fun initUI() {
        btn_capture_img.setOnClickListener { ImagePicker.openCamera(this, true) }
        btn_capture_video.setOnClickListener { ImagePicker.takeVideo(this) }
        btn_reset.setOnClickListener { resetSurvey() }
        btn_update.setOnClickListener { performSubmitEvent() }

        spin_status.onItemSelected<AssetStatusInfo> { info, _, _, isUserSelected ->
            et_status_other.visibility = (isUserSelected).then(View.VISIBLE) ?: View.GONE
        }
    }

    override fun initObservers() {
        surveyViewModel.statusList.observe(this, {
            // The current constructionStatus is passed along so the spinner can preselect the
            // survey's existing status.
            spin_status.setAdapterData(ArrayList(it), surveyInfo.constructionStatus)
        })

    }

    override fun onResume() {
        super.onResume()
        // Location updates run only between onResume and onPause, so no updates arrive while the
        // screen is in the background.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {

            // The raw fix is stored right away, so submission can use it before the address lookup
            // finishes.
            location = _location

            GlobalScope.launch(Dispatchers.Main) {
                // Reverse geocoding runs on the IO dispatcher, and the label is updated back on
                // the main thread, for example "<address>\n12.5 - 77.6".
                val formattedAddress = async(Dispatchers.IO) { FromGeolocation.getAddress(baseContext, _location) }.await()
                setAddress(formattedAddress + "\n${_location.latitude} - ${_location.longitude}")
            }
        }

        override fun locationOn() {

        }

        override fun locationCancelled() {

        }
    }

    fun setAddress(address: String? ){
        address?.let {
            tv_address.setText(address)
        }
    }


    private fun setImageFromPath(filePath: String?) {
        filePath?.let {
            val file = File(filePath)
            val uri = Uri.fromFile(file)
            Glide.with(this)
                .load(uri)
                .into(iv_selected_image)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The photo path is kept in the image view's tag, and performSubmitEvent treats a non-null
        // tag as the sign that a photo was taken.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val photoPath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            iv_selected_image.tag = photoPath
            setImageFromPath(photoPath)

        }

        // video capture result
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The video result uses request code 200, and its path goes into the chip's tag
            // through setVideoFileState.
            val videoPath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
           setVideoFileState(videoPath)

        }
    }


     fun performSubmitEvent() {

        // Nothing is validated or encoded without a network connection, because the update needs
        // the server.
        if (!baseContext.hasNetworkAvailable()){
            val errorMsg =  getString(R.string.network_error)
            toast(errorMsg)
            return
        }

        // maximum allowed distance from the surveyed asset
        var maxDistanceInMeter = 80

        val apLocation = Location("")
        apLocation.latitude = surveyInfo.latitude.toDouble()
        apLocation.longitude = surveyInfo.longitude.toDouble()


        // The checks run in order and only the first failing one reports, so an empty status hides
        // any location or photo errors.
        if (spin_status.selectedItem == null ){
            toast(getString(R.string.error_msg_construction_status))
        }
        else if (et_status_other.isShown && et_status_other.isEmpty()){
            et_status_other.showError()
        }
        else if (location == null  ){
            toast(getString(R.string.error_msg_location))
        }
        else if (FromGeolocation.getDistanceInMeter(location!!, apLocation) > maxDistanceInMeter ){
            toast(getString(R.string.error_invalid_location))
        }
        else if (iv_selected_image.tag == null  ){
            toast(getString(R.string.error_msg_photo))
        }
        else {

            val settingInfo = spin_status.selectedItem as AssetStatusInfo
            surveyInfo.constructionStatusId = settingInfo.id

            // The free-text status is saved only while its field is visible, otherwise an empty
            // string is saved.
            surveyInfo.constructionStatusOther = et_status_other.isShown
                .then(et_status_other.fieldValue) ?: ""

            if (iv_selected_image.tag != null  ){
                surveyInfo.filePath = iv_selected_image.tag.toString()
            }

            if (chip_video_file.tag != null  ){
                surveyInfo.videoPath = chip_video_file.tag.toString()
            }

            // All edits are written into surveyInfo before the coroutine starts, so the request
            // sends exactly these values.
            surveyInfo.remark = et_remark.text.toString()


            GlobalScope.launch(Dispatchers.Main) {
                showProgressDialog(getString(R.string.please_wait))
                // The photo is encoded off the main thread under a progress dialog; an empty
                // result stops the update, otherwise callServerForupdate sends surveyInfo.
                val imgB64 = async(Dispatchers.IO) { MediaUtil.toBase64String(surveyInfo.filePath) }.await()
                hideProgressDialog()
                if (imgB64 == ""){
                    toast("Image Parsing Error")
                }else{
                    callServerForupdate()
                }
            }

        }


    }

    fun callServerForupdate(){
        // Each resource state drives the UI: LOADING shows the dialog, and SUCCESS or ERROR hide
        // it.
        surveyViewModel.updateSurveyOnServer(surveyInfo).observe(this, { resource ->
            resource?.let {
                when(resource.status){
                    Status.SUCCESS -> {
                        val response =  resource.data!!
                        if (response.isSuccess){
                            toast(response.message)
                            // Only a response with isSuccess set returns RESULT_OK and closes the
                            // screen; a failed response keeps the screen open, and the user can
                            // retry.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }else{
                            toast(response.message)
                        }
                        hideProgressDialog()
                    }
                    Status.ERROR -> {
                        val msg = getString(R.string.network_error)
                        toast(msg)
                        hideProgressDialog()
                    }
                    Status.LOADING -> showProgressDialog(getString(R.string.updating_please_wait))
                }

            }
        })
    }

    fun resetSurvey() {
        // Selection is moved back to index 0 only when the spinner already holds a selected item.
        if (spin_status.selectedItem != null) spin_status.spinner.setSelection(0)
        et_status_other.setText("")
        // Clearing the tag, not only the displayed image, is what makes submission ask for a new
        // photo.
        iv_selected_image.tag = null
        et_remark.setText("")
        et_status_other.setText("")
        Glide.with(iv_selected_image).clear(iv_selected_image)
        setVideoFileState(null)

    }


    fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
            // Only the last path segment is shown, for example "/storage/v/clip.mp4" becomes
            // "clip.mp4", while the tag keeps the full path for submission.
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = fileName
            chip_video_file.tag = filePath
        }
    }


}
