/*
 * Runs a field survey of a service center on one screen. The user picks a center type and tahsil,
 * looks up the center, takes a photo, and places the building on a map. The first GPS fix centers
 * the map and drops a draggable marker; where the drag ends becomes the location that is
 * submitted. Submit runs every check in order, may ask an active/inactive confirmation, and builds
 * one or two survey records. For each record it encodes the photo in a main-dispatcher coroutine,
 * saves it through the view model and closes the screen.
 */
package com.app.view.cscmponline.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.CSCMPOnlineMaster
import com.app.data.repository.local.db.entity.CSCMPOnlineSurveyDataInfo
import com.app.data.repository.local.db.entity.CenterDetailsMPOnlineMasterInfo
import com.app.data.repository.local.db.entity.CenterDetailsMasterInfo
import com.app.data.repository.local.db.entity.TahsilMasterInfo
import com.app.extension.isEmpty
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.cscmponline.CSCMPOnlineDataSource
import com.app.view.cscmponline.CSCMPOnlineViewModel
import com.app.viewcomponent.FormSpinner
import com.app.viewcomponent.WorkaroundMapFragment
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ralrobex.assetmonitoring.R
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The layout needs a map fragment with id map_view that is a WorkaroundMapFragment, because
 * onMapReady casts it to that type. The fragment is also cast to SupportMapFragment in onCreate.
 */
class CSCMPonlineSurveyActivity : BaseActivity(R.layout.activity_csc_mponlie_new_survey),
    OnMapReadyCallback {
    lateinit var surveyViewModel: CSCMPOnlineViewModel
    /**
     * Looked-up CSC center. It must be non-null before submit for center types 101 and 103; its
     * isactive picks the dialog message and fills the CSC record.
     */
    var cscDetails: CenterDetailsMasterInfo? = null
    /**
     * Looked-up MP Online center. It is required at submit for types 102 and 103, and its isactive
     * fills both isactive and confirmation of the MP record.
     */
    var mpDetails: CenterDetailsMPOnlineMasterInfo? = null
    lateinit var myLocation: MyLocation
    private lateinit var mMap: GoogleMap
    var location: Location? = null
    /**
     * Set only by the first location fix, together with buildingLocation.
     */
    var currentLocation: LatLng? = null
    /**
     * Submitted coordinates. They start at the first fix and are replaced when a marker drag ends.
     * Submit is refused while this is null.
     */
    var buildingLocation: LatLng? = null
    /**
     * Holds the id of the last center type picked that is not the prompt row; picking the prompt
     * leaves the old value.
     */
    var center_id: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.csc_mp_online_survey)
        setBackOnToolbar()
        // The data source is built on the repository that this activity inherits and is handed to
        // the view model factory.
        val appRetrofit = CSCMPOnlineDataSource.getInstance(
            repository
        )
        surveyViewModel = ViewModelProviders.of(
            this,
            CSCMPOnlineViewModel.FACTORY(appRetrofit)
        )
            .get(CSCMPOnlineViewModel::class.java)

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Asks for high-accuracy fixes every 10000 ms (10 s). The listener stops updates after the
        // first fix it can use.
        val request = LocationRequest()
        request.interval = 10000
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, request, false, locationListener)
        myLocation.startLocation()

        initObservers()

        // The "" + prefix turns a missing user or department into the text "null" in the log.
        Log.d(
            "departmentName",
            "" + repository.localStorage.appPreference.userInfo?.departmentName
        )
    }

    /**
     * Wires every button and spinner. Selections push ids into the view model, and the search
     * buttons start lookups in coroutines.
     */
    override fun initUI() {
        findViewById<MaterialButton>(R.id.btn_capture_img).setOnClickListener {
            // The camera result comes back through onActivityResult as a file path under
            // ImagePicker.TAG_FILE_PATH.
            ImagePicker.openCamera(this as AppCompatActivity?, true)

        }
        findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {

        }
        findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
            performSubmitEvent()
        }
        // Position 0 is the prompt row that initObservers inserts with id "". Choosing it resets
        // the tahsil spinner to its prompt and hides both id cards. After that, id 101 shows only
        // the CSC card, 102 only the MP Online card and 103 both; any other id leaves visibility
        // as just set.
        findViewById<FormSpinner>(R.id.spin_center_type).onItemSelected<CSCMPOnlineMaster> { data, _, i, _ ->

            if (i == 0) {
                findViewById<FormSpinner>(R.id.spin_tahsil).getSpinner().setSelection(0)
                findViewById<MaterialCardView>(R.id.csc_id_layout).visibility = View.GONE
                findViewById<MaterialCardView>(R.id.mponline_id_layout).visibility = View.GONE
            } else {
                data.let { surveyViewModel.setCenterTypeId(it.id) }
                center_id = data.id
            }
            if (data.id == "101") {
                findViewById<MaterialCardView>(R.id.csc_id_layout).visibility = View.VISIBLE
                findViewById<MaterialCardView>(R.id.mponline_id_layout).visibility = View.GONE
            } else if (data.id == "102") {
                findViewById<MaterialCardView>(R.id.csc_id_layout).visibility = View.GONE
                findViewById<MaterialCardView>(R.id.mponline_id_layout).visibility = View.VISIBLE
            } else if (data.id == "103") {
                findViewById<MaterialCardView>(R.id.csc_id_layout).visibility = View.VISIBLE
                findViewById<MaterialCardView>(R.id.mponline_id_layout).visibility = View.VISIBLE
            }
        }
        // The view model receives the p_id even for the prompt row, but tahsil details are loaded
        // only for a real row (position above 0).
        findViewById<FormSpinner>(R.id.spin_tahsil).onItemSelected<TahsilMasterInfo> { data, _, i, _ ->
            data.let { surveyViewModel.setTahsilTypeId(it.p_id) }
            if (i != 0) {
                GlobalScope.launch(Dispatchers.Main) {
                    loadTahsilDetails(data)
                }
            }
        }
        findViewById<ExtendedFloatingActionButton>(R.id.btn_search_csc).setOnClickListener {


            // A blank or whitespace-only id ends the click without a lookup.
            if (findViewById<AutoCompleteTextView>(R.id.auto_com_sid).text?.toString()
                    ?.trim()?.isEmpty()!!
            ) return@setOnClickListener
            // GlobalScope coroutines are not cancelled when this activity is destroyed.
            GlobalScope.launch(Dispatchers.Main) {
                searchCsc()
            }
        }
        // Same flow as the CSC search, but for the MP Online id field and lookup.
        findViewById<ExtendedFloatingActionButton>(R.id.btn_search_mponline).setOnClickListener {

            if (findViewById<AutoCompleteTextView>(R.id.auto_com_sid_mponline).text?.toString()
                    ?.trim()?.isEmpty()!!
            ) return@setOnClickListener
            GlobalScope.launch(Dispatchers.Main) {
                searchMpOnline()
            }
        }
    }

    /**
     * show AlertDialog if csc IsActive false and true
     */
    private fun showAlertDialog(type: String) {
        // The type is cscDetails.isactive as text. "1" and "0" pick the message; any other value
        // shows the dialog with buttons only. Yes saves with confirmation "1" and No with "0".
        val dialogBuilder = AlertDialog.Builder(this)
        when (type) {
            "1" -> dialogBuilder.setMessage(getString(R.string.are_you_is_active_csc_yes))
            "0" -> dialogBuilder.setMessage(getString(R.string.are_you_is_active_csc_no))
        }
        dialogBuilder.setPositiveButton(
            getString(R.string.yes)
        ) { _, _ ->
            performSaveSurvey("1")
        }
        dialogBuilder.setNegativeButton(
            getString(R.string.No)
        ) { _, _ ->
            performSaveSurvey("0")
        }

        val alert = dialogBuilder.create()
        // Only outside touches are blocked. The back key can still cancel the dialog, and then
        // nothing is saved.
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    override fun initObservers() {

        // Each list is copied and a prompt row goes at index 0, so position 0 is always the
        // prompt. The selection handlers and the submit checks depend on that.
        surveyViewModel.getTypeList.observe(this) {

            val list = ArrayList(it)
            list.add(0, CSCMPOnlineMaster("", getString(R.string.spinner_prompt)))
            findViewById<FormSpinner>(R.id.spin_center_type).setAdapterData(list, null, true)
        }
        surveyViewModel.getTahsilList.observe(this) {
            val list = ArrayList(it)
            // The tahsil prompt row is built with values 0 and "-1" besides its label.
            list.add(0, TahsilMasterInfo(0, "-1", getString(R.string.spinner_prompt)))
            findViewById<FormSpinner>(R.id.spin_tahsil).setAdapterData(list, null, true)
        }
        // Feeds the known CSC ids into the autocomplete field, one row_spinner_item per id, with
        // the text shown in tv_spinner.
        surveyViewModel.getCSCIds().observe(this) {
            val adapter = ArrayAdapter<String>(
                baseContext,
                R.layout.row_spinner_item,
                R.id.tv_spinner,
                it
            )

            findViewById<AutoCompleteTextView>(R.id.auto_com_sid).setAdapter(adapter)
        }
        // Same for MP Online ids on their own field.
        surveyViewModel.getMPOnlineIds().observe(this) {
            val adapter = ArrayAdapter<String>(
                baseContext,
                R.layout.row_spinner_item,
                R.id.tv_spinner,
                it
            )
            findViewById<AutoCompleteTextView>(R.id.auto_com_sid_mponline).setAdapter(adapter)
        }
    }

    /**
     * map show this method
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // mMap is assigned before the permission check. So even without permission, the first fix
        // still moves the camera and places the marker.
        mMap = googleMap
        // When neither fine nor coarse location is granted, the method returns here. The
        // my-location layer, the scroll workaround, satellite view and the drag listener are all
        // skipped, so dragging the marker then does not change buildingLocation.
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.isMyLocationEnabled = true
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        // While the map is touched, the parent ScrollView is told not to intercept, so panning the
        // map does not scroll the form.
        mapFragment.setListener {
            findViewById<ScrollView>(R.id.parent_scroll).requestDisallowInterceptTouchEvent(true)
        }
        mMap.mapType =
            GoogleMap.MAP_TYPE_SATELLITE
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker?) {}
            // The marker's final position becomes the submitted building location.
            override fun onMarkerDragEnd(marker: Marker) {
                buildingLocation = marker.position
                buildingLocation?.latitude
                buildingLocation?.longitude

            }

        })
    }

    /**
     * onLocation get this method
     */
    val locationListener: LocListener = object : LocListener {
        // Only the first fix is used: the camera centres on it at zoom 16, a draggable marker is
        // dropped, and updates stop. A fix that comes before onMapReady has set mMap is skipped.
        override fun currentLocation(currentLatLng: Location) {
            if (!this@CSCMPonlineSurveyActivity::mMap.isInitialized) return
            val latLng1 = LatLng(
                currentLatLng.latitude,
                currentLatLng.longitude
            )
            mMap.moveCamera(
                CameraUpdateFactory
                    .newLatLng(latLng1)
            )
            mMap.animateCamera(CameraUpdateFactory.zoomTo(16f))
            currentLocation = latLng1

            mMap.addMarker(MarkerOptions().position(latLng1).draggable(true))
            // Without a drag, the survey uses this first fix as the building location.
            buildingLocation = currentLocation
            myLocation.endUpdates()
        }

        override fun locationOn() {}
        override fun locationCancelled() {}
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful image pick is handled. A cancelled capture keeps the earlier photo
            // and tag.
            resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK -> {
                val path = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                // The file path is kept in the ImageView's tag. Submit checks the tag as proof of
                // a photo, and performSaveSurvey reads it.
                findViewById<ImageView>(R.id.iv_selected_image).tag = path
                setImageFromPath(path)
            }
        }
    }

    /**
     * A null path does nothing. Otherwise Glide shows the file in the preview ImageView.
     */
    fun setImageFromPath(imagePath: String?) {
        if (imagePath != null) {
            val file: File = File(imagePath)
            Glide.with(this)
                .load(Uri.fromFile(file))
                .into(findViewById<ImageView>(R.id.iv_selected_image))

        }
    }

    /**
     * this  method is perform Submit Event
     */
    fun performSubmitEvent() {

        // Null until the center type list has loaded; that is shown as the center-type toast.
        val centerShortKey =
            findViewById<FormSpinner>(R.id.spin_center_type).selectedItem as CSCMPOnlineMaster?
        if (centerShortKey == null ||
            findViewById<FormSpinner>(R.id.spin_center_type).spinner.selectedItemPosition == 0
        ) {
            // Checks run in this order: center type, tahsil, location, typed id for 101 or 102,
            // fetched details, photo. The first failure shows one toast and stops. Type 103 does
            // not check the typed ids, but it needs both details.
            this.toast(
                getString(R.string.error_msg_please_select_center_type)
            )
            return
        } else if (findViewById<FormSpinner>(R.id.spin_tahsil).selectedItem == null ||
            findViewById<FormSpinner>(R.id.spin_tahsil).spinner.selectedItemPosition == 0
        ) {
            this.toast(
                getString(R.string.error_msg_please_select_tahsil_type)
            )
            return
        } else if (buildingLocation == null) {
            this.toast(
                getString(R.string.error_msg_please_select_location)
            )
            return
        }
        // The typed-id checks apply only to types 101 and 102.
        if (centerShortKey.id == "101") {
            if (findViewById<AutoCompleteTextView>(R.id.auto_com_sid).isEmpty()) {
                this.toast(
                    getString(R.string.error_msg_please_enter_csc_id)
                )
                return
            }
        }
        if (centerShortKey.id == "102") {
            if (findViewById<AutoCompleteTextView>(R.id.auto_com_sid_mponline).isEmpty()) {
                this.toast(
                    getString(R.string.error_msg_please_enter_mp_online_id)
                )
                return
            }
        }
        if (centerShortKey.id == "101" && cscDetails == null) {
            this.toast(
                getString(R.string.error_msg_please_click_csc_get_details)
            )
            return
        } else if (centerShortKey.id == "102" && mpDetails == null) {
            this.toast(
                getString(R.string.error_msg_please_click_mp_online_get_details)
            )
            return
        } else if (centerShortKey.id == "103" && cscDetails == null) {
            this.toast(
                getString(R.string.error_msg_please_click_csc_get_details)
            )
            return
        } else if (centerShortKey.id == "103" && mpDetails == null) {
            this.toast(
                getString(R.string.error_msg_please_click_mp_online_get_details)
            )
            return
        } else if (findViewById<ImageView>(R.id.iv_selected_image).tag == null) {
            this.toast(
                getString(R.string.error_msg_photo)
            )
            return
        }
        // Type 102 saves right away with an empty confirmation, which the MP record never uses.
        if (centerShortKey.id != "101" && centerShortKey.id != "103") {
            performSaveSurvey("")
            return
        }
        // Only types 101 and 103 reach this line, and both returned above if cscDetails was null.
        // For example, isactive 1 becomes "1" and shows the "yes" message.
        showAlertDialog(cscDetails!!.isactive.toString())
    }

    /**
     * save the survey in local DB
     */
    fun performSaveSurvey(type: String) {
        // Called only after performSubmitEvent has validated the form, so the selected item is not
        // null here.
        val centerShortKey =
            findViewById<FormSpinner>(R.id.spin_center_type).selectedItem as CSCMPOnlineMaster
        // Type 101 builds one CSC record. Its confirmation is the dialog answer passed in as type.
        if (centerShortKey.id == "101") {
            val surveyDataInfo = CSCMPOnlineSurveyDataInfo()
            surveyDataInfo.mpcscid = centerShortKey.id
            surveyDataInfo.csc_mponline_ID = cscDetails!!.sid
            surveyDataInfo.userid = repository.localStorage.appPreference.userInfo!!.email!!
            surveyDataInfo.survey_id =
                repository.localStorage.getDeviceId() + Calendar.getInstance().timeInMillis
            surveyDataInfo.SurveyType = "CSC"
            // buildingLocation is non-null after validation, so this is never the text "null".
            surveyDataInfo.lat = "${buildingLocation?.latitude}"

            surveyDataInfo.lon = "${buildingLocation?.longitude}"
            // At first base64img1 holds the file path from the tag. base64Image receives the
            // record in that state, and its result overwrites the field.
            if (findViewById<ImageView>(R.id.iv_selected_image).tag != null) surveyDataInfo.base64img1 =
                findViewById<ImageView>(R.id.iv_selected_image).tag.toString()
            surveyDataInfo.base64img2 = ""
            surveyDataInfo.base64img3 = ""
            surveyDataInfo.CenterName = cscDetails!!.center_owner_name!!
            surveyDataInfo.isactive = cscDetails!!.isactive.toString()
            surveyDataInfo.confirmation = type

            // async without its own dispatcher inherits Dispatchers.Main, so base64Image runs on
            // the main thread unless it switches itself. Meanwhile the progress dialog is shown.
            GlobalScope.launch(Dispatchers.Main) {
                showProgressDialog(getString(R.string.please_wait))
                val encodedImage = async { base64Image(surveyDataInfo) }
                val imageString = encodedImage.await()
                surveyDataInfo.base64img1 = imageString
                hideProgressDialog()
                // An empty encoding shows a toast and saves nothing, and the activity stays open.
                if (imageString == "") {
                    this@CSCMPonlineSurveyActivity.toast(
                        "Please Click Image"
                    )
                } else {
                    surveyViewModel.saveSurveyDetailInLocal(surveyDataInfo)
                    this@CSCMPonlineSurveyActivity.toast(
                        getString(R.string.saved_success)
                    )
                    // Closing the activity happens only after a save has been requested.
                    finish()
                }
            }


        } else if (centerShortKey.id == "102") {
            // Type 102 builds one MP record. Its confirmation copies mpDetails.isactive and
            // ignores type.
            val surveyDataInfo = CSCMPOnlineSurveyDataInfo()
            surveyDataInfo.mpcscid = centerShortKey.id
            surveyDataInfo.csc_mponline_ID = mpDetails!!.sid
            surveyDataInfo.userid = repository.localStorage.appPreference.userInfo!!.email!!
            surveyDataInfo.survey_id =
                repository.localStorage.getDeviceId() + Calendar.getInstance().timeInMillis
            surveyDataInfo.SurveyType = "MP"
            surveyDataInfo.lat = "${buildingLocation?.latitude}"

            surveyDataInfo.lon = "${buildingLocation?.longitude}"
            if (findViewById<ImageView>(R.id.iv_selected_image).tag != null) surveyDataInfo.base64img1 =
                findViewById<ImageView>(R.id.iv_selected_image).tag.toString()
            surveyDataInfo.base64img2 = ""
            surveyDataInfo.base64img3 = ""
            surveyDataInfo.CenterName = mpDetails!!.center_owner_name!!
            surveyDataInfo.isactive = mpDetails!!.isactive.toString()
            surveyDataInfo.confirmation = mpDetails!!.isactive.toString()
            // Same encode, save and close flow as the CSC branch.
            GlobalScope.launch(Dispatchers.Main) {
                showProgressDialog(getString(R.string.please_wait))
                val encodedImage = async { base64Image(surveyDataInfo) }
                val imageString = encodedImage.await()
                surveyDataInfo.base64img1 = imageString
                hideProgressDialog()
                if (imageString == "") {
                    this@CSCMPonlineSurveyActivity.toast(
                        "Please Click Image"
                    )
                } else {
                    surveyViewModel.saveSurveyDetailInLocal(surveyDataInfo)
                    this@CSCMPonlineSurveyActivity.toast(
                        getString(R.string.saved_success)
                    )
                    finish()
                }
            }

        } else if (centerShortKey.id == "103") {
            // Each record's survey_id is deviceId plus the current milliseconds. The two "103"
            // records are built in the same moment, so the MP Online one takes the next
            // millisecond and the two ids differ.
            val surveyDataInfo1 = CSCMPOnlineSurveyDataInfo()
            // Type 103 writes two records, one CSC and one MP, with the same center type id,
            // location and photo.
            surveyDataInfo1.mpcscid = centerShortKey.id
            surveyDataInfo1.csc_mponline_ID = cscDetails!!.sid
            surveyDataInfo1.userid = repository.localStorage.appPreference.userInfo!!.email!!
            surveyDataInfo1.survey_id =
                repository.localStorage.getDeviceId() + Calendar.getInstance().timeInMillis
            surveyDataInfo1.SurveyType = "CSC"
            surveyDataInfo1.lat = "${buildingLocation?.latitude}"

            surveyDataInfo1.lon = "${buildingLocation?.longitude}"
            if (findViewById<ImageView>(R.id.iv_selected_image).tag != null) surveyDataInfo1.base64img1 =
                findViewById<ImageView>(R.id.iv_selected_image).tag.toString()
            surveyDataInfo1.base64img2 = ""
            surveyDataInfo1.base64img3 = ""
            surveyDataInfo1.CenterName = cscDetails!!.center_owner_name!!
            surveyDataInfo1.isactive = cscDetails!!.isactive.toString()
            surveyDataInfo1.confirmation = type
            // launch on Dispatchers.Main only queues this body. The MP record below is therefore
            // built before either coroutine runs, and each coroutine then encodes the same photo
            // on its own.
            GlobalScope.launch(Dispatchers.Main) {
                showProgressDialog(getString(R.string.please_wait))
                val encodedImage = async { base64Image(surveyDataInfo1) }
                val imageString = encodedImage.await()
                hideProgressDialog()
                surveyDataInfo1.base64img1 = imageString
                if (imageString == "") {
                    this@CSCMPonlineSurveyActivity.toast(
                        "Image Parsing Error"
                    )
                } else {
                    // Each of the two coroutines saves its own record and calls finish. If one
                    // encoding comes back empty, only that record is skipped.
                    surveyViewModel.saveSurveyDetailInLocal(surveyDataInfo1)
                    this@CSCMPonlineSurveyActivity.toast(
                        getString(R.string.saved_success)
                    )
                    finish()
                }
            }
            // MP half of type 103. Its confirmation comes from mpDetails.isactive, not from the
            // dialog answer.
            val surveyDataInfo = CSCMPOnlineSurveyDataInfo()
            surveyDataInfo.mpcscid = centerShortKey.id
            surveyDataInfo.csc_mponline_ID = mpDetails!!.sid
            surveyDataInfo.userid = repository.localStorage.appPreference.userInfo!!.email!!
            surveyDataInfo.survey_id =
                repository.localStorage.getDeviceId() + (Calendar.getInstance().timeInMillis + 1)
            surveyDataInfo.SurveyType = "MP"
            surveyDataInfo.lat = "${buildingLocation?.latitude}"

            surveyDataInfo.lon = "${buildingLocation?.longitude}"
            if (findViewById<ImageView>(R.id.iv_selected_image).tag != null) surveyDataInfo.base64img1 =
                findViewById<ImageView>(R.id.iv_selected_image).tag.toString()
            surveyDataInfo.base64img2 = ""
            surveyDataInfo.base64img3 = ""
            surveyDataInfo.CenterName = mpDetails!!.center_owner_name!!
            surveyDataInfo.isactive = mpDetails!!.isactive.toString()
            surveyDataInfo.confirmation = mpDetails!!.isactive.toString()
            // Runs after the CSC coroutine has been queued. It shows and hides its own progress
            // dialog.
            GlobalScope.launch(Dispatchers.Main) {
                showProgressDialog(getString(R.string.please_wait))
                val encodedImage = async { base64Image(surveyDataInfo) }
                val imageString = encodedImage.await()
                hideProgressDialog()
                surveyDataInfo.base64img1 = imageString
                if (imageString == "") {
                    this@CSCMPonlineSurveyActivity.toast(
                        "Image Parsing Error"
                    )
                } else {
                    surveyViewModel.saveSurveyDetailInLocal(surveyDataInfo)
                    this@CSCMPonlineSurveyActivity.toast(
                        getString(R.string.saved_success)
                    )
                    finish()
                }
            }


        }
    }

}
