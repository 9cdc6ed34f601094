/*
 * Runs a form screen that collects one asset survey and saves it as a SurveyInfo through
 * saveSurveyDetailInLocal. The survey holds spinner choices filled from SurveyViewModel lists,
 * free-text fields, a photo, an optional video, the device location and an optional traced
 * polygon. onCreate wires the view model, requests the map and builds MyLocation, whose updates
 * between onResume and onPause fill location, move the camera on the first fix and show a geocoded
 * address. Picked media and the traced polygon come back through onActivityResult and are kept in
 * view tags on the image view, video chip and traverse button, which performSubmitEvent checks and
 * performSaveSurvey reads. Extra fields and checks appear only when the stored user's department
 * id is "210", and the owner spinner is hidden for user_roll "113" or "0".
 */
package com.app.view.survey.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.AssetOwnerInfo
import com.app.data.repository.local.db.entity.AssetStatusInfo
import com.app.data.repository.local.db.entity.AssetTypeInfo
import com.app.data.repository.local.db.entity.MTypeInfo
import com.app.data.repository.local.db.entity.StructureInfo
import com.app.data.repository.local.db.entity.SurveyInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.datepicker.DatePickerHelper
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.util.MUtil
import com.app.view.survey.SurveyDataSource
import com.app.view.survey.SurveyViewModel
import com.app.viewcomponent.WorkaroundMapFragment
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.ralrobex.assetmonitoring.R

import java.io.File
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_new_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so the map fragment hands its GoogleMap to onMapReady; mMap stays
 * uninitialized until then, which currentLocation checks before touching the camera.
 */
class NewSurveyActivity : BaseActivity(R.layout.activity_new_survey), OnMapReadyCallback {
    /**
     * Last fix from locationListener; null until the first update, which both triggers the
     * one-time camera move and makes performSubmitEvent refuse to save.
     */
    var location: Location? = null
    private lateinit var mMap: GoogleMap
    lateinit var surveyViewModel: SurveyViewModel
    lateinit var myLocation: MyLocation
    /**
     * Request code used to launch TraversePathActivity and to recognise its polygon result in
     * onActivityResult.
     */
    val REQUEST_TRAVERSE_PATH = 1212
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.new_survey)
        setBackOnToolbar()
        // The factory supplies the SurveyDataSource built on the base repository to the view
        // model.
        surveyViewModel = ViewModelProviders.of(
            this,
            SurveyViewModel.FACTORY(SurveyDataSource.getInstance(repository))
        )[SurveyViewModel::class.java]
        // Observers are attached as soon as the view model exists, so the spinners fill when it
        // publishes its lists.
        initObservers()
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        // The map loads asynchronously; onMapReady sets mMap later.
        mapFragment.getMapAsync(this)
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // High-accuracy request; updates begin only in onResume through startLocation and stop in
        // onPause.
        myLocation = MyLocation(this, locationRequest, false, locationListener)


        // The stored user info must carry both ids: the !! throws a NullPointerException if the
        // user or the id is null.
        surveyViewModel.setDepartmentId(repository.localStorage.appPreference.getUserInfo()?.departmentId!!)
        Log.d("departmentName", "" + repository.localStorage.appPreference.getUserInfo()?.departmentName)

        et_sub_department.setText(repository.localStorage.appPreference.getUserInfo()?.sub_dep_e)
        surveyViewModel.setSubdepartmentId(repository.localStorage.appPreference.getUserInfo()?.sub_dep_id!!)

        // Same role test as in performSaveSurvey: for user_roll "113" or "0" the owner spinner is
        // hidden, so its check in performSubmitEvent is skipped (isShown is false) and a fixed
        // owner id is saved instead.
        if (repository.localStorage.appPreference.getUserInfo()?.user_roll.equals("113") ||
            repository.localStorage.appPreference.getUserInfo()?.user_roll.equals("0")){
            spin_asset_owner.visibility = View.GONE
        }else{
            spin_asset_owner.visibility = View.VISIBLE
        }


    }

    override fun initUI() {
        // Clears focus so the year field is not active when the form first appears.
        et_asset_year.editText.clearFocus()
        btn_date.setOnClickListener {
            showDatePickerDialog()
        }
        btn_capture_img.setOnClickListener {
            ImagePicker.openCamera(this, true)
        }
        btn_capture_video.setOnClickListener {
            ImagePicker.takeVideo(this)
        }
        // Closing the chip clears the stored video path as well as hiding the chip.
        chip_video_file.setOnCloseIconClickListener {
            setVideoFileState(null)
        }
        chip_video_file.setOnClickListener {
            // The chip's tag holds the full video path set by setVideoFileState.
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }

        spin_asset_owner.onItemSelected<AssetOwnerInfo> { ownerInfo, _, _, isLastItem ->
            surveyViewModel.setOwnerId(ownerInfo.id)
        }
        spin_asset_type.onItemSelected<AssetTypeInfo> { assetTypeInfo, _, position, isLastItem ->
            surveyViewModel.setAssetTypeId(assetTypeInfo.id)
            // Index 0 is the prompt row added in initObservers, so the free-text field shows only
            // for a real item whose id is "99", and is GONE otherwise.
            et_asset_type_other.visibility = (assetTypeInfo.id == "99" && position != 0)
                    .then(View.VISIBLE) ?: View.GONE
        }
        spin_type.onItemSelected<MTypeInfo> { mTypeInfo, _, position, isLastItem ->
            et_type_other.visibility = (mTypeInfo.id == "99" && position != 0)
                    .then(View.VISIBLE) ?: View.GONE
        }
        spin_status.onItemSelected<AssetStatusInfo> { assetStatusInfo, _, position, isLastItem ->
            et_status_other.visibility = (assetStatusInfo.id == "99" && position != 0)
                    .then(View.VISIBLE) ?: View.GONE
        }
        btn_reset.setOnClickListener {
            resetSurvey()
        }
        btn_submit.setOnClickListener {
            performSubmitEvent();
        }
        btn_traverse.setOnClickListener {
            // The result returns to onActivityResult under REQUEST_TRAVERSE_PATH.
            startActivityForResult(Intent(baseContext, TraversePathActivity::class.java), REQUEST_TRAVERSE_PATH)

        }
        spin_structure.onItemSelected<StructureInfo> { structureInfo, _, position, isLastItem ->
            et_structure_other.visibility = (structureInfo.id == "99" && position != 0)
                .then(View.VISIBLE) ?: View.GONE
        }

    }

    override fun initObservers() {
        surveyViewModel.assetOwnerList.observe(this, Observer {
            // Each list gets a prompt row inserted at index 0, which makes selectedPosition 0 mean
            // nothing chosen in performSubmitEvent and lets resetSurvey return to it with
            // setSelection(0).
            val promptInfo = AssetOwnerInfo("", getString(R.string.spinner_prompt), "-1")
            val arrayList = ArrayList(it)
            arrayList.add(0, promptInfo)
            spin_asset_owner.setAdapterData(arrayList, null, true)
        })
        surveyViewModel.assetTypeList.observe(this, Observer {
            val promptInfo = AssetTypeInfo("", getString(R.string.spinner_prompt), "")
            val arrayList = ArrayList(it)
            arrayList.add(0, promptInfo)
            spin_asset_type.setAdapterData(arrayList, null, true)
        })
        surveyViewModel.typeList.observe(this, Observer {
            val promptInfo = MTypeInfo("", getString(R.string.spinner_prompt), "-1", "", "")
            val arrayList = ArrayList(it)
            arrayList.add(0, promptInfo)
            spin_type.setAdapterData(arrayList, null, true)
        })
        surveyViewModel.statusList.observe(this, Observer {
            val promptInfo = AssetStatusInfo("", getString(R.string.spinner_prompt))
            val arrayList = ArrayList(it)
            arrayList.add(0, promptInfo)
            spin_status.setAdapterData(arrayList, null, true)
        })
        // Department "210" shows building height, structure, authority id and authority fields and
        // observes the structure list; for other departments they stay hidden and
        // performSaveSurvey writes zero or empty values for them.
        if(repository.localStorage.appPreference.getUserInfo()?.departmentId.equals("210")){
            et_hight_of_building.visibility = View.VISIBLE
            spin_structure.visibility = View.VISIBLE
            et_street_furniture_authority_id.visibility = View.VISIBLE
            et_authority.visibility = View.VISIBLE
            surveyViewModel.structureList.observe(this, Observer {
                val promptInfo = StructureInfo("", getString(R.string.spinner_prompt))
                val arrayList = ArrayList(it)
                arrayList.add(0, promptInfo)
                spin_structure.setAdapterData(arrayList, null, true)
            })
        }else{
            et_hight_of_building.visibility = View.GONE
            spin_structure.visibility = View.GONE
            // The structure "other" field is hidden too, because its spinner never appears for
            // these departments.
            et_structure_other.visibility = View.GONE
            et_street_furniture_authority_id.visibility = View.GONE
            et_authority.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    val locationListener = object : LocListener {
        override fun locationOn() {
        }

        override fun currentLocation(_location: Location) {
            // The camera jumps only on the first fix after the map is ready; later fixes update
            // location and leave the camera where it is.
            if (this@NewSurveyActivity.location == null && this@NewSurveyActivity::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            _location.latitude,
                            _location.longitude
                        )
                    )
                )
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f))

            }
            // Stored after the check above, so the next fix sees a non-null location and skips the
            // camera move.
            this@NewSurveyActivity.location = _location
            // Geocoding runs on the IO dispatcher and the label is set back on Main; a fix at 1.5,
            // 2.25 shows the address followed by a line "1.5 - 2.25".
            GlobalScope.launch(Dispatchers.Main) {
                val addressDiffer = async(Dispatchers.IO) {
                    FromGeolocation.getAddress(baseContext, _location)
                }
                setAddress(addressDiffer.await() + "\n" + _location.latitude + " - " + _location.longitude)
            }
        }

        override fun locationCancelled() {
        }

    }
    /**
     * A null address leaves the previous label text unchanged.
     */
    fun setAddress(address: String?) {
        address?.let {
            tv_address.text = it
        }
    }

    fun setImageFromPath(filePath: String?) {
        filePath?.let {
            val imgFile =
                File(it)
            Glide.with(this@NewSurveyActivity)
                .load(Uri.fromFile(imgFile))
                .into(iv_selected_image)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image path is kept in the image view's tag, which performSubmitEvent requires and
        // performSaveSurvey stores as filePath.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val imagePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            iv_selected_image.tag = imagePath
            setImageFromPath(imagePath)
        }
        // Request code 200 is handled as the video capture result; its path goes to the chip and
        // its tag.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            val videoPath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(videoPath)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TRAVERSE_PATH) {
            // The polygon JSON is kept raw in the button tag; performSaveSurvey converts it later
            // with formatLatLngList.
            val polygonString = data?.getStringExtra("POLYGON")
            btn_traverse.tag = polygonString
            val myType = object : TypeToken<java.util.ArrayList<LatLng>>() {}.type
            // Gson reads the string as a list of LatLng objects with latitude and longitude
            // fields.
            val points = Gson().fromJson<java.util.ArrayList<LatLng>>(polygonString, myType)

            mMap.addPolygon(
                PolygonOptions().addAll(points).strokeWidth(4f)
                    .strokeColor(resources.getColor(R.color.red))
                    .fillColor(resources.getColor(R.color.polygon_fill))
            );
            // When no centre point is returned, the polygon is still drawn but the camera stays
            // put and no area label is added.
            val centerPoint = MUtil.getPolygonCenterPoint(points)
            centerPoint?.let {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        it
                    )
                )
                mMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f))
                // SphericalUtil.computeArea gives the area in square metres on the sphere;
                // 1234.56789 formats as "1234.5679" and is drawn at the centre with padding 8 and
                // font size 14.
                val area = SphericalUtil.computeArea(points)
                val str = String.format("%.4f", area)
                addText(it, "Area: $str", 8, 14);

            }
        }
    }

    fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
            // Keeps the text after the last slash, so "/dir/clip.mp4" shows as "clip.mp4" while
            // the tag keeps the full path.
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = fileName
            chip_video_file.tag = filePath
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Without either location permission the method returns before setting the satellite view,
        // enabling the my-location layer or attaching the touch listener.
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        mMap.isMyLocationEnabled = true
        // The fragment at map_view, already used as a SupportMapFragment in onCreate, is cast to
        // its concrete type to reach setListener.
        val workaroundMapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        // Keep the scroll view from stealing touch events while the map is dragged
        workaroundMapFragment.setListener {
            parent_scroll.requestDisallowInterceptTouchEvent(true)
        }

    }

    fun performSubmitEvent() {
        // Checks run in order and stop at the first failure, so each tap shows one message;
        // performSaveSurvey runs only from the else branch.
        when {
            // A hidden owner spinner fails isShown, so this check is skipped for the roles that
            // save a fixed owner id.
            spin_asset_owner.isShown && spin_asset_owner.selectedPosition == 0 -> {
                toast(getString(R.string.error_msg_asset_owner))
            }
            spin_asset_type.selectedItem == null ||
                    spin_asset_type.selectedPosition == 0 -> {
                toast(getString(R.string.error_msg_asset_type))
            }
            // The free-text field is required only while visible, that is, after an item with id
            // "99" was picked.
            et_asset_type_other.isShown == true && et_asset_type_other.isEmpty() == true -> {
                et_asset_type_other.showError()
            }
            spin_type.selectedItem == null ||
                    spin_type.selectedPosition == 0 -> {
                toast(getString(R.string.error_msg_type))
            }
            spin_status.selectedItem == null ||
                    spin_status.selectedPosition == 0 -> {
                toast(getString(R.string.error_msg_construction_status))
            }

            // The three department "210" checks match the fields initObservers shows for that
            // department.
            repository.localStorage.appPreference.getUserInfo()?.departmentId.equals("210") && et_hight_of_building.isEmpty() -> {
                et_hight_of_building.showError()
            }
            repository.localStorage.appPreference.getUserInfo()?.departmentId.equals("210") && spin_structure.isVisible && spin_structure.selectedPosition == 0 -> {
                toast(getString(R.string.error_msg_structure))
            }
            repository.localStorage.appPreference.getUserInfo()?.departmentId.equals("210") && et_structure_other.isShown == true && et_structure_other.isEmpty() -> {
                et_structure_other.showError()
            }
            // Submission waits for at least one location fix.
            this.location == null -> {
                toast(getString(R.string.error_msg_location))
            }
            // A null tag means no photo has been captured since launch or the last reset.
            iv_selected_image.tag == null -> {
                toast(getString(R.string.error_msg_photo))
            }
            else -> {
                performSaveSurvey()
            }
        }
    }

    fun performSaveSurvey() {
        // These casts expect the typed items set in initObservers; validation has already rejected
        // a null or prompt selection for asset type, type and status.
        val assetOwnerInfo = spin_asset_owner.selectedItem as AssetOwnerInfo
        val assetTypeInfo = spin_asset_type.selectedItem as AssetTypeInfo
        val mTypeInfo = spin_type.selectedItem as MTypeInfo
        val assetStatusInfo = spin_status.selectedItem as AssetStatusInfo

        val surveyInfo = SurveyInfo()
        // The id is the device id followed by the current epoch milliseconds, so two saves on one
        // device differ by their timestamps.
        surveyInfo.surveyId = repository.localStorage.getDeviceId() + Calendar.getInstance().timeInMillis
        surveyInfo.subDepartmentId = repository.localStorage.appPreference.getUserInfo()?.sub_dep_id!!
        // Each "other" text is saved only while its field is visible, and as an empty string
        // otherwise.
        surveyInfo.subDepartmentOther = et_sub_department_other.isShown.then(et_sub_department_other.getFieldValue()) ?: ""
        if (repository.localStorage.appPreference.getUserInfo()?.user_roll.equals("113") ||
            repository.localStorage.appPreference.getUserInfo()?.user_roll.equals("0")
        ) {
            // Hidden-owner roles always save owner id "159" whatever the spinner holds.
            surveyInfo.assetOwnerId = "159"
        } else {
            surveyInfo.assetOwnerId = assetOwnerInfo.id
        }

        surveyInfo.assetTypeId = assetTypeInfo.id
        surveyInfo.assetTypeOther = et_asset_type_other.isShown.then(et_asset_type_other.getFieldValue()) ?: ""
        surveyInfo.typeId = mTypeInfo.id
        surveyInfo.typeOther = et_type_other.isShown.then(et_type_other.getFieldValue()) ?: ""
        surveyInfo.projectName = et_asset_name.fieldValue
        surveyInfo.assetid = et_asset_id.fieldValue.toString()
        surveyInfo.component = et_asset_component.fieldValue
        surveyInfo.constructionStatusId = assetStatusInfo.id
        surveyInfo.constructionStatusOther = et_status_other.isShown.then(et_status_other.getFieldValue())
            ?: ""
        val currentLocation = this.location
        // Validation guarantees a fix here, so both values are the numeric coordinates as strings.
        surveyInfo.latitude = currentLocation?.latitude.toString() + ""
        surveyInfo.longitude = currentLocation?.longitude.toString() + ""
        surveyInfo.assetYear = et_asset_year.getFieldValue()
        if (iv_selected_image.tag != null) surveyInfo.filePath = iv_selected_image.tag.toString()
        if (chip_video_file.tag != null) surveyInfo.videoPath = chip_video_file.tag.toString()
        surveyInfo.remark = et_remark.text.toString()
        if(repository.localStorage.appPreference.getUserInfo()?.departmentId.equals("210")){
            // Structure id and building height are stored as Int values parsed from their strings.
            surveyInfo.sid = (spin_structure.selectedItem as StructureInfo).id.toInt()
            surveyInfo.building_height = et_hight_of_building.getFieldValue().toInt()
            surveyInfo.structure_other = et_structure_other.isShown.then(et_structure_other.getFieldValue()) ?: ""
            surveyInfo.authority_id = et_street_furniture_authority_id.getFieldValue().toString()
            surveyInfo.authority = et_authority.getFieldValue().toString()
        }else{
            surveyInfo.sid = 0
            surveyInfo.building_height = 0
            surveyInfo.structure_other = ""
            surveyInfo.authority_id = ""
            surveyInfo.authority = ""
        }
        // Saving runs in a coroutine on Main behind a progress dialog; the traverse path is
        // converted before the image is read.
        GlobalScope.launch(Dispatchers.Main) {
            showProgressDialog(getString(R.string.please_wait))
            btn_traverse.tag?.let {
                surveyInfo.traversePath = formatLatLngList(it.toString())
            }

            // The image at filePath is read as Base64; an empty result stops the save with a toast
            // and the screen stays open.
            val data = async {
                MediaUtil.toBase64String(surveyInfo.filePath)
            }
            val img64 = data.await()
            hideProgressDialog()
            if (img64 == "") {
                toast("Image Parsing Error")
                return@launch
            }
            // After saving, the success toast shows and finish closes the screen.
            surveyViewModel.saveSurveyDetailInLocal(surveyInfo)
            toast(getString(R.string.saved_success))
            finish()
        }
    }

    private fun resetSurvey() {
        // Each spinner returns to the prompt row at index 0 only when it already has an item.
        if (spin_asset_owner.selectedItem != null) {
            spin_asset_owner.spinner.setSelection(0)
        }
        if (spin_asset_type.selectedItem != null) {
            spin_asset_type.spinner.setSelection(0)
        }
        if (spin_type.selectedItem != null) {
            spin_type.spinner.setSelection(0)
        }
        if (spin_status.selectedItem != null) {
            spin_status.spinner.setSelection(0)
        }

        et_sub_department_other.setText("")
        et_asset_type_other.setText("")
        et_type_other.setText("")
        et_status_other.setText("")
        et_asset_name.setText("")
        et_asset_component.setText("")
        // Clearing the tag makes submission demand a new photo; the Glide clear at the end removes
        // the shown image.
        iv_selected_image.tag = null
        et_remark.setText("")
        et_asset_year.setText("")
        et_asset_year.editText.clearFocus()
        setVideoFileState(null)
        Glide.with(iv_selected_image).clear(iv_selected_image)
    }


    private fun showDatePickerDialog() {
        // Today is preselected and setMaxDate below blocks future dates.
        val c = Calendar.getInstance()
        val mDay = c[Calendar.DAY_OF_MONTH]
        val mMonth = c[Calendar.MONTH]
        val mYear = c[Calendar.YEAR]
        DatePickerHelper(this).apply {
            setMaxDate(System.currentTimeMillis())
            showDialog(mDay, mMonth, mYear, object : DatePickerHelper.Callback {
                override fun onDateSelected(dayofMonth: Int, month: Int, year: Int) {
                    // The callback month is zero-based like Calendar.MONTH, so it gets +1; day 5
                    // with month 2 gives "05-03-" followed by the year.
                    val day = if (dayofMonth < 10) "0$dayofMonth" else "$dayofMonth"
                    val month1 = month + 1
                    val moth = if (month1 < 10) "0$month1" else "$month1"


                    et_asset_year.setText("$day-$moth-$year")
                }
            })
        }
    }

    /**
     * Draws text into a bitmap and adds it to the map as a marker icon; text bounds of 100 by 20
     * with padding 8 give a 116 by 36 bitmap with text centred at x 58.
     */
    fun addText(location:LatLng, text:String, padding:Int, fontSize:Int) {

        val view = TextView(baseContext)
        view.text = text
        view.textSize = fontSize.toFloat()
        val paint: TextPaint = view.paint
        paint.textAlign = Paint.Align.CENTER
        val bounds = Rect()
        paint.getTextBounds(text, 0, view.length(), bounds)
        val bm = Bitmap.createBitmap(bounds.width() + 2 * padding, bounds.height() + 2 * padding,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        paint.color = Color.BLACK
        // The baseline sits padding pixels above the bottom edge, less bounds.bottom, so
        // descenders stay inside the bitmap.
        canvas.drawText(text, (canvas.width / 2).toFloat(), (canvas.height - padding - bounds.bottom).toFloat(), paint)
        val mOptions = MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromBitmap(bm))
                .anchor(0.5f, 1f)
        mMap.addMarker(mOptions)
    }

    /**
     * Turns the Gson LatLng array into an array of coordinate pairs, so
     * [{"latitude":1.5,"longitude":2.5}] becomes [[2.5,1.5]].
     */
    fun formatLatLngList(latLng:String):String{
        val jsonArray=JSONArray(latLng);
        val resultArray = JSONArray();

        val size: Int = jsonArray.length()
        for (i in 0 until size) {
            val jsonObject: JSONObject = jsonArray.getJSONObject(i)

            // Getting the polygon points (or lat/long pairs)
            val lng: Double = jsonObject.getDouble("longitude")
            val lat: Double = jsonObject.getDouble("latitude")

            val latLong = JSONArray()
            // Longitude is written before latitude in each pair.
            latLong.put(lng)
            latLong.put(lat)
            resultArray.put(latLong)

        }
        return resultArray.toString()

    }


}
