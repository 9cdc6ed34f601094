/*
 * Reads the agency from the intent and shows its details, then collects three inputs: the status
 * radio, a camera photo path from ImagePicker, and the latest GPS position from MyLocation, which
 * runs only while the screen is resumed. performSubmitEvent refuses to submit until all three
 * exist. submit builds the JSON body, posts it through AdhaarViewModel, and shows progress, a
 * message or a network error from the returned LiveData.
 */
package com.app.view.adhaar.acitvity

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.AgencyDetailInfo
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.authentication.activity.AdhaarDataSource
import com.app.view.authentication.activity.AdhaarViewModel
import com.app.viewcomponent.FormRadio
import com.google.android.gms.location.LocationRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R

/**
 * Verification of one Aadhaar centre (agency) of the list: the officer at the centre says whether it
 * works there, adds a photo and a remark, and the survey goes with the device's position to
 * insertAssetSurvey. The extras are REGISTRAR_DETAIL (the AgencyDetailInfo), acuid and SurveyType
 * (the list it came from, "C" or "R").
 */
class AdharCenterVerificationActivity : BaseActivity(R.layout.activity_adhar_center_verification) {
    lateinit var adhaarViewModel: AdhaarViewModel
    lateinit var myLocation: MyLocation
    lateinit var agency: AgencyDetailInfo
    var location: Location? = null
    private var photo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.adhaar_center_survey)
        setBackOnToolbar()
        // The cast throws if REGISTRAR_DETAIL is missing or is not an AgencyDetailInfo, so callers
        // must always pass it.
        agency = intent.getSerializableExtra("REGISTRAR_DETAIL") as AgencyDetailInfo
        findViewById<TextView>(R.id.ag_name).text = agency.ag_name
        findViewById<TextView>(R.id.tv_cen_add).text = agency.cen_add
        findViewById<TextView>(R.id.tv_cont_per).text = agency.cont_per
        findViewById<TextView>(R.id.tv_sta_opeid).text = agency.sta_opeid
        adhaarViewModel = ViewModelProviders.of(this, AdhaarViewModel.FACTORY(AdhaarDataSource.getInstance(repository)))
            .get(AdhaarViewModel::class.java)
        // Interval 10000 asks for a position at most every ten seconds; with askToEnable false,
        // GPS being off only leaves location null, which blocks submit.
        myLocation = MyLocation(this, LocationRequest().apply { interval = 10000 }, false, object : LocListener {
            override fun currentLocation(location: Location) {
                // Only the latest position is kept, and locationOn and locationCancelled are
                // ignored, so a later cancellation keeps any earlier position.
                this@AdharCenterVerificationActivity.location = location
            }

            override fun locationOn() {}
            override fun locationCancelled() {}
        })
    }

    override fun initUI() {
        findViewById<Button>(R.id.btn_capture_img).setOnClickListener { ImagePicker.openCamera(this, false) }
        findViewById<Button>(R.id.btn_submit).setOnClickListener { performSubmitEvent() }
    }

    override fun initObservers() {}

    override fun onResume() {
        super.onResume()
        // Updates start in onResume and stop in onPause, so GPS is not used while the screen is
        // hidden, and each resume checks permission and GPS again.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    private fun performSubmitEvent() {
        // -1 is treated as no choice; the checks run in order, so only the first missing input is
        // reported.
        val status = findViewById<FormRadio>(R.id.radio_center_status).getSelectedIndex()
        when {
            status == -1 -> toast(getString(R.string.error_adhaar_center_status))
            photo == null -> toast(getString(R.string.error_msg_photo))
            location == null -> toast(getString(R.string.error_msg_location))
            else -> submit(status)
        }
    }

    private fun submit(status: Int) {
        val params = JsonObject().apply {
            addProperty("acuid", intent.getStringExtra("acuid"))
            addProperty("SurveyType", intent.getStringExtra("SurveyType"))
            addProperty("ag_code", agency.ag_code)
            addProperty("reg_code", repository.localStorage.appPreference.selectedAdhaarRegistrar)
            // Radio index 0 is sent as is_working "1", and any other index as "2".
            addProperty("is_working", if (status == 0) "1" else "2")
            addProperty("remark", findViewById<EditText>(R.id.et_remark).text.toString())
            // location and photo were checked for null in performSubmitEvent, which is this
            // method's only caller.
            addProperty("latitude", location!!.latitude.toString())
            addProperty("longitude", location!!.longitude.toString())
            // The photo is sent as a one-element array holding MediaUtil's encoding of the file at
            // photo.
            add("base64Image", JsonArray().apply { add(MediaUtil.encodeImage(photo!!)) })
            addProperty("created_by", repository.localStorage.appPreference.userInfo?.email)
        }
        // Each click makes a new request and observer, and observe ties the observer to this
        // activity's lifecycle.
        adhaarViewModel.insertAssetSurvey(params).observe(this, Observer {
            when (it.status) {
                Status.LOADING -> showProgressDialog(getString(R.string.please_wait))
                Status.SUCCESS -> {
                    hideProgressDialog()
                    // An accepted survey shows the alert with the extra arguments false and true,
                    // while a refusal from the server shows it with the defaults.
                    if (it.data!!.isSuccess) showAlert(getString(R.string.message), it.data!!.message, false, true)
                    else showAlert(getString(R.string.message), it.data!!.message)
                }
                Status.ERROR -> {
                    hideProgressDialog()
                    toast(getString(R.string.network_error))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            // The path is kept for submit and only its file name is shown, so a path ending in
            // media/123.jpg shows 123.jpg.
            photo = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            findViewById<TextView>(R.id.tv_photo).text = photo?.substringAfterLast("/")
        }
    }
}
