/*
 * Collects a field survey of a government excise premises and posts it as JSON through
 * ExciseViewModel. The survey covers premises type and name, type of premises, construction
 * condition, renovation needs with budget and chosen works, area, up to four photos, one video,
 * and the device's first location fix with its geocoded address. onCreate starts the map and
 * builds the location client, and initUI wires the view model, the spinner data and the listeners
 * that show or hide fields. The location listener, onActivityResult and the work-selection
 * observer fill shared fields (location, gisPhotoDOCS, video tag, duration, size, workListID) that
 * submission reads later. Validation and the payload both test isShown, so the visibility set by
 * the listeners decides what is required and what is sent.
 */
package com.app.view.excise.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton

import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.ExciseConstructionConditionInfo
import com.app.data.repository.local.db.entity.ExciseNameInfo
import com.app.data.repository.local.db.entity.ExcisePremisesTypeInfo
import com.app.data.repository.local.db.entity.ExciseTypeOfPremisesInfo
import com.app.extension.pushActivity
import com.app.extension.showAlert
import com.app.extension.showDialogFragment
import com.app.extension.toast
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.then
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.excise.ExciseDataSource
import com.app.view.excise.ExciseViewModel
import com.app.view.excise.fragment.AddGovtBuildingWorkFragment
import com.app.viewcomponent.WorkaroundMapFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.android.synthetic.main.activity_govt_excise_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementing OnMapReadyCallback lets getMapAsync in onCreate hand the map to onMapReady.
 */
class ExciseGovtAssetSurvey : BaseActivity(R.layout.activity_govt_excise_survey), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, after a location permission check; the location listener tests
     * isInitialized before moving the camera.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Set only after the address lookup for the first fix finishes; the payload prefers it over
     * location.
     */
    var projectLocation: LatLng? = null
    /**
     * Holds the first usable fix; while null, submission is refused, and once set, the listener
     * ignores later fixes.
     */
    var location: Location? = null
    lateinit var exciseViewModel: ExciseViewModel
    lateinit var myLocation: MyLocation
    lateinit var dialog: Dialog
    /**
     * File paths of captured photos in capture order; the camera button stops at four, and each
     * photo chip removes its own path.
     */
    var gisPhotoDOCS = arrayListOf<String>()
    /**
     * Ids of the chosen renovation works, rebuilt on every change of the view model's selectedItem
     * and sent as renovation_work_details.
     */
    var workListID = arrayListOf<String>()
    var adapter: ArrayAdapter<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_excise_govt_title)
        setBackOnToolbar()
        // The !! on the next line throws if no fragment with the map_view id is present;
        // getMapAsync later calls onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // Requests high-accuracy updates every 10000 ms; MyLocation reports them to
        // locationListener once started in onResume.
        val request = LocationRequest()
        request.interval = 10000
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, request, false, locationListener)

    }

    override fun initUI() {

        // The factory binds the view model to a data source built from repository; observers are
        // attached right after, before any listener can change view-model values.
        val factory = ExciseViewModel.FACTORY(ExciseDataSource.getInstance(repository))
        exciseViewModel = ViewModelProviders.of(this, factory).get(ExciseViewModel::class.java)
        initObservers()
        tv_gis_asset_file.setOnClickListener {
            // The size check runs before the camera opens, so a fifth photo is never taken; the
            // picked path arrives in onActivityResult under REQUEST_IMAGE_PICK.
            if (gisPhotoDOCS.size < 4) ImagePicker.openCamera(this, false)
            else toast(getString(R.string.error_max_four_photo))

        }

        btn_capture_video.setOnClickListener {
            // onActivityResult treats a result with request code 300 as the recorded video's path.
            ImagePicker.takeVideoOneMint(this)
        }
        chip_video_file.setOnCloseIconClickListener {
            // Clearing the chip nulls its tag, and submission refuses to continue while the tag is
            // null.
            setVideoFileState(null)
        }
        chip_video_file.setOnClickListener {
            // The chip's tag holds the full video path set by setVideoFileState.
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }
        // The prompt at position 0 resets the name and construction spinners. Types "3" and "7"
        // take a typed premises name, and every other type takes a name from the spinner. The
        // chosen id is published to the view model in both cases.
        spin_excise_premises_type.onItemSelected { selected_item: ExcisePremisesTypeInfo, view, position, id ->
            if (position == 0) {
                spin_excise_premises_name.spinner.setSelection(0)
                spin_excise_office_construction_condition.spinner.setSelection(0)
            } else if (selected_item.excise_type_id != "3" && selected_item.excise_type_id != "7") {
                exciseViewModel.selectedPremisesTypeID.value = selected_item.excise_type_id
                et_excise_premises_name.visibility = View.GONE
                spin_excise_premises_name.visibility = View.VISIBLE
            } else {
                exciseViewModel.selectedPremisesTypeID.value = selected_item.excise_type_id
                et_excise_premises_name.visibility = View.VISIBLE
                spin_excise_premises_name.visibility = View.GONE
            }
        }
        // The renovation section shows only for condition "3" or "4" and only when the selected
        // type of premises is not category "1". For example, condition "4" with category "2" shows
        // it, while condition "4" with category "1" hides it.
        spin_excise_office_construction_condition.onItemSelected { selected_item: ExciseConstructionConditionInfo, view, position, id ->

            if (position == 0) {
                linear_renovation.visibility = View.GONE
            } else {
                if (selected_item.construction_id == "3" || selected_item.construction_id == "4") {
                    linear_renovation.visibility = View.VISIBLE
                } else {
                    linear_renovation.visibility = View.GONE
                }
                if ((spin_excise_type_of_premises.selectedItem as ExciseTypeOfPremisesInfo).primices_category_id == "1") {
                    linear_renovation.visibility = View.GONE
                }
            }


        }

        // Any change of premises type hides renovation and sends the condition back to its prompt,
        // so the condition must be picked again and visibility is worked out afresh.
        spin_excise_type_of_premises.onItemSelected { selected_item: ExciseTypeOfPremisesInfo, view, position, id ->
            linear_renovation.visibility = View.GONE
            spin_excise_office_construction_condition.spinner.setSelection(0)

        }
        // Renovation starts hidden until a condition that needs it is chosen.
        linear_renovation.visibility = View.GONE
        btn_excise_reset.setOnClickListener {
            // Reset restarts this activity through pushActivity rather than clearing each field by
            // hand.
            resetSurvey()
        }
        // Choosing "no" hides the budget, work-description and add-work views, which also drops
        // them from validation and leaves budget_requirement empty in the payload.
        radio_excise_RenovationRequired.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.no_renovation -> {
                    et_excise_BudgetRequirementforRenovation.hide()
                    et_add_work_discription.hide()
                    btn_add_work.hide()
                }
                R.id.yes_renovation -> {
                    et_excise_BudgetRequirementforRenovation.show()
                    et_add_work_discription.show()
                    btn_add_work.show()
                }
            }

        }
        btn_add_work.setOnClickListener{
            // Opens the work picker as a dialog fragment, tagged with its companion class's simple
            // name.
            showDialogFragment(AddGovtBuildingWorkFragment.newInstance(), AddGovtBuildingWorkFragment.Companion::class.java.simpleName
            )
        }
        btn_excise_submit.setOnClickListener {
            performSubmitEvent()
        }
        // Seeds the premises category with "1" after the observers are attached.
        exciseViewModel.selectedPremisesCategory.value = "1"

    }

    /**
     * Runs the checks in a fixed order, and the first failure shows its message and stops. Most
     * checks apply only to visible fields, so hidden inputs are never required.
     */
    private fun performSubmitEvent() {

        if (spin_excise_premises_type.isShown && spin_excise_premises_type.getSelectedPosition() == 0) {
            toast(getString(R.string.error_excise_premises_type))
        } else if (spin_excise_premises_name.isShown && spin_excise_premises_name.getSelectedPosition() == 0) {
            toast(getString(R.string.error_excise_premises_name))
        } else if (et_excise_premises_name.isShown && et_excise_premises_name.isEmpty()) {
            et_excise_premises_name.showError()
        } else if (spin_excise_type_of_premises.isShown && spin_excise_type_of_premises.getSelectedPosition() == 0) {
            toast(getString(R.string.error_excise_type_of_premises))
        } else if (spin_excise_office_construction_condition.isShown && spin_excise_office_construction_condition.getSelectedPosition() == 0) {
            toast(getString(R.string.error_excise_office_construction_condition))
        } else if (et_excise_BudgetRequirementforRenovation.isShown && et_excise_BudgetRequirementforRenovation.isEmpty()) {
            et_excise_BudgetRequirementforRenovation.showError()
        } else if (et_excise_BudgetRequirementforRenovation.isShown && et_excise_BudgetRequirementforRenovation.getFieldValue().toLong() > 5000000) {
            toast(getString(R.string.error_excise_budget_requirment_for_renovation))
        }else if (et_add_work_discription.isShown && et_add_work_discription.isEmpty()) {
            toast(getString(R.string.error_msg_description_of_work))
        }else if (et_work_other.isShown && et_work_other.isEmpty()) {
            toast(getString(R.string.error_msg_other_description_of_work))
        }
        else if (et_area_premises.isShown && et_area_premises.isEmpty()) {
            et_area_premises.showError()
        } else if (gisPhotoDOCS.size < 1) {
            toast(getString(R.string.error_msg_asset_photo))
        } else if (chip_video_file.tag == null) {
            toast(getString(R.string.error_msg_asset_video))
        } else if (duration < 10000 || size > 10000000) {
            toast(getString(R.string.capture_video_instructions))
        } else if (location == null) {
            toast(getString(R.string.error_msg_location))
        } else {
           // Nothing is sent until the user confirms; Yes starts callNetworkAPIForSaveData and No
           // only closes the dialog.
           androidx.appcompat.app.AlertDialog.Builder(this).setTitle(
                    title
                )
                .setMessage(getString(R.string.confirmation_msg)).setCancelable(true)
                .setPositiveButton(getString(R.string.dailog_yes)) { dialog, which ->
                    callNetworkAPIForSaveData()
                }.setNegativeButton(getString(R.string.dailog_No)) { dialog, which ->
                    dialog.dismiss()
                }
                .create().show()
        }



    }

    /**
     * Relaunches this activity through pushActivity with its flag set to true.
     */
    private fun resetSurvey() {
        pushActivity(ExciseGovtAssetSurvey::class.java, true)
    }

    override fun initObservers() {

        // Each list observer copies the list and puts a prompt item with id "-1" at index 0.
        // Position 0 then means "nothing chosen", which the listeners and the submit checks rely
        // on.
        exciseViewModel.getPremiseTypeList.observe(this, Observer {
            val prompt = getString(R.string.spinner_prompt)
            val item = ExcisePremisesTypeInfo(0, "-1", prompt)
            val temp = ArrayList(it)
            temp.add(0, item)
            spin_excise_premises_type.setAdapterData(temp, null, true)
        })
        exciseViewModel.getexciseTypeOfPremisesList.observe(this, Observer {
            val prompt = getString(R.string.spinner_prompt)
            val item = ExciseTypeOfPremisesInfo(0, "-1", prompt)
            val temp = ArrayList(it)
            temp.add(0, item)
            spin_excise_type_of_premises.setAdapterData(temp, null, true)
        })
        exciseViewModel.getExciseConstructionConditionInfoList.observe(this, Observer {
            val prompt = getString(R.string.spinner_prompt)
            val item = ExciseConstructionConditionInfo(0, "-1", prompt)
            val temp = ArrayList(it)
            temp.add(0, item)
            spin_excise_office_construction_condition.setAdapterData(temp, null, true)
        })
        exciseViewModel.getPremiseNameList.observe(this, Observer {
            val prompt = getString(R.string.spinner_prompt)
            val item = ExciseNameInfo(0, "-1", prompt)
            val temp = ArrayList(it)
            temp.add(0, item)
            spin_excise_premises_name.setAdapterData(temp, null, true)
        })
        // Rebuilds the work ids and the comma-joined names from the whole selection on each
        // change. The other-work field shows when any picked item's id is "11" and is hidden and
        // cleared otherwise.
        exciseViewModel.selectedItem.observe(this, Observer {
            workListID.clear()
            var tempString = ""
            it.forEach {
                tempString = "${tempString}${it.name},"
                workListID.add(it.id)
                    if(it.id=="11")
                    {
                        et_work_other.visibility = View.VISIBLE
                    }


            }
            // dropLast(1) strips the trailing comma; for example "Roof,Floor," becomes
            // "Roof,Floor", and an empty selection leaves "".
            et_add_work_discription.setText(tempString.dropLast(1))
            // Without "11" in the selection (or with none) the other-work field is hidden and cleared.
            if ("11" !in workListID){
                et_work_other.visibility = View.GONE
                et_work_other.setText("")
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Without fine or coarse location permission the map stays in its default state, with no
        // my-location layer and no scroll workaround.
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Shows the hybrid map with the my-location layer on.
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        // While the map is touched, the parent scroll view is told not to intercept, so map drags
        // are not taken as page scrolls; the cast needs map_view to be a WorkaroundMapFragment.
        mapFragment.setListener {
            parent_scroll.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Updates start here and stop in onPause, so fixes arrive only while the screen is in
        // front.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    val locationListener = object : LocListener {
        override fun locationCancelled() {
        }

        override fun currentLocation(location: Location) {
            // A fix is used only if none is stored yet and the map exists; a fix that arrives
            // before the map is ready leaves location null, so a later fix can still be taken.
            if (this@ExciseGovtAssetSurvey.location == null && this@ExciseGovtAssetSurvey::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    )
                )
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                this@ExciseGovtAssetSurvey.location = location
                // The address lookup runs on the IO dispatcher and the result is handled back on
                // the main thread, where the views are updated.
                GlobalScope.launch(Dispatchers.Main) {
                    var address = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(baseContext, location)
                    }.await()


                    // Appends the coordinates on a second line, for example "<address>\n12.97 -
                    // 77.59".
                    address = address + "\n" + "${location.latitude} - ${location.longitude}"
                    setAddress(address)
                    projectLocation = LatLng(location.latitude, location.longitude)

                }
            }
        }


        override fun locationOn() {
        }
    }

    /**
     * A null address leaves the address view unchanged.
     */
    fun setAddress(address: String?) {
        if (address != null) {
            tv_address_excise.text = address

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 300 carries a video path: the chip is shown first, then its duration and
        // size are read for the submit checks.
        if (resultCode == RESULT_OK && requestCode == 300) {
            val videoFilePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(videoFilePath)
            captureVideoInfo(videoFilePath!!)
        } else if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            // A picked photo becomes a closable chip named after the file. The chip's tag keeps
            // the path, and that path is appended to gisPhotoDOCS.
            val file = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            file?.let { it ->
                val chip = Chip(this)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(file).name
                chip.isCloseIconVisible = true
                chip.tag = file
                chip.setChipBackgroundColorResource(R.color.colorAccent)

                gisPhotoDOCS.add(it)
                photo_outside.addView(chip)

                chip.setOnCloseIconClickListener {
                    // Removing by the tag drops the first matching path from the list together
                    // with the chip.
                    gisPhotoDOCS.remove(chip.tag.toString())
                    photo_outside.removeView(chip)
                }
            }
        }
    }

    /**
     * Duration in milliseconds and size in bytes of the latest recorded video, as read by
     * captureVideoInfo and checked on submit.
     */
    var duration: Long = 0
    var size: Long = 0
    private fun setVideoFileState(filePath: String?) {

        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
            // Shows only the text after the last "/" while the tag keeps the full path.
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = fileName
            chip_video_file.tag = filePath
        }
    }

    /**
     * Reads the duration from the video metadata, using 0 if the key is missing, and reads the
     * size from the file length. If reading fails, both keep their earlier values. The retriever
     * is released in every case.
     */
    private fun captureVideoInfo(videoFilePath: String) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoFilePath)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = if (time != null) time.toLong() else 0
            val file = File(videoFilePath)
            size = file.length()
            Log.d("Video Info", "Duration: $duration milliseconds, Size: $size bytes")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
    }

    /**
     * Reads the selected spinner items up front, then builds the request in a main-thread
     * coroutine and moves the heavy encoding to IO.
     */
    private fun callNetworkAPIForSaveData() {
        var excise_premises_type = spin_excise_premises_type.getSelectedItem() as ExcisePremisesTypeInfo
        var excise_type_of_premises = spin_excise_type_of_premises.getSelectedItem() as ExciseTypeOfPremisesInfo
        var excise_office_construction_condition =
            spin_excise_office_construction_condition.getSelectedItem() as ExciseConstructionConditionInfo
        var excise_PrimisesName = spin_excise_premises_name.getSelectedItem() as ExciseNameInfo
        var remark_status = ""
        remark_status = et_excise_remark_optional.text.toString()
        GlobalScope.launch(Dispatchers.Main) {
            val params = JSONObject()
            params.put("excise_category_id", "1")
            params.put("excise_type_id", excise_premises_type.excise_type_id)
            // Only one of the name spinner and the name text field is visible at a time, so
            // premises_name comes from whichever one is showing.
            if (spin_excise_premises_name.isShown) {
                params.put("premises_name", excise_PrimisesName.premises_name)

            }
            if (et_excise_premises_name.isShown) {
                params.put("premises_name", et_excise_premises_name.getFieldValue())

            }

            // When then yields null, the address falls back to an empty string.
            params.put(
                "premises_address",
                tv_address_excise.isShown.then(
                    tv_address_excise.text
                ) ?: ""
            )
            // A null projectLocation falls back to the first fix in location.
            params.put("latitude", "" + (projectLocation?.latitude ?: location?.latitude))
            params.put("longitude", "" + (projectLocation?.longitude ?: location?.longitude))
            // user_id carries the stored user's email.
            params.put("user_id", "" + repository.localStorage.appPreference.userInfo?.email!!)
            params.put("officer_cat_id", "0")
            params.put("primices_category_id", excise_type_of_premises.primices_category_id)
            params.put("annual_value", "")
            params.put("annual_license_fees", "")
            params.put("construction_id", "${excise_office_construction_condition.construction_id}")
            // Sends "1" when the yes option is checked and "2" otherwise, including when neither
            // option is checked.
            params.put(
                "renovation_required",
                radio_excise_RenovationRequired.findViewById<RadioButton>(R.id.yes_renovation).isChecked.then(
                    "1"
                ) ?: "2"
            )
            params.put(
                "budget_requirement",
                et_excise_BudgetRequirementforRenovation.isShown.then(
                    et_excise_BudgetRequirementforRenovation.getFieldValue()
                ) ?: ""
            )
            params.put("subtype_id", "0")
            params.put("remark", remark_status)

            val jsonArray = JSONArray()
            // Encodes a copy of the photo list on IO, one Base64 entry per photo in capture order,
            // and waits before adding the array.
            val photos = ArrayList(gisPhotoDOCS)
            async(Dispatchers.IO) { photos.forEach { jsonArray.put(MediaUtil.encodeImage(it)) } }.await()
            params.put("base64Image", jsonArray)
            // A non-empty video path is Base64-encoded on IO and an empty path gives ""; with no
            // video tag the field is also "".
            if (chip_video_file.tag != null) {
                val videoPath = chip_video_file.tag.toString()
                params.put(
                    "base64Video",
                    videoPath
                            .equals("").then("") ?: async(Dispatchers.IO) { MediaUtil.toBase64String(videoPath) }.await())
            } else
                params.put("base64Video", "")
            params.put("area_of_premises", et_area_premises.getFieldValue())
            params.put("capacity_of_warehouse", "")
            // The list's toString gives "[1, 11]", and stripping the brackets sends "1, 11"; an
            // empty list sends "".
            params.put("renovation_work_details", workListID.toString().dropLast(1).drop(1))
            params.put("renovation_work_other", et_work_other.getFieldValue())
            params.put("isvesc", "0")
            params.put("isvfsc", "0")
            params.put("isgvsc", "0")
            params.put("isfssaisc", "0")

            Log.d("senddata", "${params}")

            // Turns the org.json object into a Gson JsonObject, the form that addExciseSurvey
            // takes.
            val gson = Gson().fromJson(params.toString(), JsonObject::class.java)
            // The returned LiveData drives the UI. LOADING shows the progress dialog, and SUCCESS
            // hides it and shows the server message using either of two alert forms depending on
            // isSuccess. ERROR shows a network toast and hides the dialog.
            exciseViewModel.addExciseSurvey(gson)
                .observe(this@ExciseGovtAssetSurvey, Observer { response ->
                    when (response.status) {
                        Status.SUCCESS -> {
                            hideProgressDialog()
                            if (response.data?.isSuccess!!) {
                                showAlert(
                                    getString(R.string.message),
                                    response.data?.message,
                                    false,
                                    true
                                )
                            } else
                                showAlert(
                                    getString(R.string.message),
                                    response.data?.message
                                )
                        }
                        Status.ERROR -> {
                            toast(getString(R.string.network_error))
                            hideProgressDialog()
                        }
                        Status.LOADING -> {
                            showProgressDialog(getString(R.string.please_wait))
                        }
                    }

                })
        }
    }
}
