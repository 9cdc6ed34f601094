/*
 * Collects one street-furniture survey through a form, a map and an optional camera photo, then
 * saves it locally and closes. onCreate builds the view model, requests the map asynchronously,
 * starts location updates, registers the LiveData observers that fill the spinners and then asks
 * the view model for its cached lists. The first location fix that arrives after the map is ready
 * places a draggable marker and sets buildingLocation, and each drag end replaces that value.
 * Submitting runs the validations in a fixed order and a duplicate-name check, and only then
 * builds the record, encodes the image off the main thread and saves it.
 */
package com.app.view.street.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.FuelStationTypeInfo
import com.app.data.repository.local.db.entity.StreetClassInfo
import com.app.data.repository.local.db.entity.StreetFurnitureInfo
import com.app.data.repository.local.db.entity.StreetSubClassInfo
import com.app.data.repository.local.db.entity.StreetSurveyInfo
import com.app.data.repository.local.db.entity.StructureInfo
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.street.StreetSurveyDataSource
import com.app.view.street.StreetSurveyViewModel
import com.app.viewcomponent.FormEditText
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
import com.ralrobex.assetmonitoring.R

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate can hand the map back through
 * onMapReady.
 */
class StreetNewSurveyActivity :
    BaseActivity(R.layout.activity_new_street_survey),
    OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, so every other use has to check isInitialized first, as the
     * location listener does.
     */
    private lateinit var mMap: GoogleMap
    lateinit var surveyViewModel: StreetSurveyViewModel
    var currentLocation: LatLng? = null
    /**
     * Starts as the first location fix and is replaced by the marker position when a drag ends;
     * submission is refused while it is null.
     */
    var buildingLocation: LatLng? = null
    var location: Location? = null
    lateinit var myLocation: MyLocation
    /**
     * True while the structure spinner shows the reduced list for furniture type "102";
     * restoreStructureList reads it so that the full list is rebuilt only when it was actually cut
     * down.
     */
    private var structureRestricted = false

    /**
     * Passed to MyLocation in onCreate, which delivers fixes to it until endUpdates is called.
     */
    val locationListener = object : LocListener {
        override fun locationOn() {
            // Do nothing
        }
        override fun currentLocation(location: Location) {
            val mylocation: LatLng = LatLng(location.latitude, location.longitude)
            // A fix that arrives before onMapReady is skipped, and updates continue until the map
            // is ready.
            if (!this@StreetNewSurveyActivity::mMap.isInitialized) return
            // Centres the map on the fix and zooms to level 16, then drops the draggable marker
            // that the user adjusts.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mylocation))
            mMap.animateCamera(CameraUpdateFactory.zoomTo(16f))
            currentLocation = mylocation
            mMap.addMarker(MarkerOptions().position(mylocation).draggable(true))
            buildingLocation = currentLocation
            // Stopping updates after the first accepted fix means only one marker is ever added
            // and the user's drag is not overwritten by later fixes.
            myLocation.endUpdates()
        }
        override fun locationCancelled() {
            // Do nothing
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.street_funniture_survey)
        setBackOnToolbar()
        // The factory wraps the data source singleton built from the shared repository;
        // ViewModelProviders keeps the same view model for this activity across configuration
        // changes.
        val factory = StreetSurveyViewModel.FACTORY(StreetSurveyDataSource.getInstance(repository))
        surveyViewModel = ViewModelProviders.of(this, factory).get(StreetSurveyViewModel::class.java)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync( this@StreetNewSurveyActivity )
        // Requests a fix every 10000 ms (10 s) at high accuracy.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, locationRequest, false, locationListener)
        myLocation.startLocation()
        // Observers are registered before getCacheStreetData so the spinners rebind to whatever
        // lists the view model publishes after that call.
        initObservers()
        surveyViewModel.getCacheStreetData()
    }

    override fun initUI() {
        // The captured image comes back through onActivityResult under
        // ImagePicker.REQUEST_IMAGE_PICK.
        findViewById<MaterialButton>(R.id.btn_capture_img).setOnClickListener { ImagePicker.openCamera(this, true) }
        findViewById<AppCompatButton>(R.id.btn_submit_street).setOnClickListener { performSubmitEvent() }
        // The chosen furniture type decides whether the fuel spinner is shown and whether the
        // structure spinner offers the full list or a reduced one.
        findViewById<FormSpinner>(R.id.spin_street_furniture_type_sppiner).onItemSelected { info: StreetFurnitureInfo, view: View?, position: Int, l: Boolean ->
            when {
               // Position 0 is the prompt row that the observer inserts, so it counts as no
               // choice.
               position == 0 -> {
                   findViewById<FormSpinner>(R.id.spin_fual_type).visibility = View.GONE
                   restoreStructureList()
               }
                // For id "102" the structure spinner keeps only the prompt and the entries at
                // index 1 and 2 of the view model list, so that list needs at least three entries;
                // for example [A, B, C, D] becomes [prompt, B, C]. If the list has no value yet,
                // nothing changes and the flag stays false.
                info.id.equals("102") -> {
                    findViewById<FormSpinner>(R.id.spin_fual_type).visibility = View.GONE
                    val dataList = surveyViewModel.structureList
                    dataList.value?.let { dataLst ->
                        structureRestricted = true
                        val prompt = StructureInfo("", getString(R.string.spinner_prompt))
                        val arrayList = ArrayList<StructureInfo>()
                        arrayList.add(0, prompt)
                        arrayList.add(1, dataLst[1])
                        arrayList.add(2, dataLst[2])
                        findViewById<FormSpinner>(R.id.spin_structure).setAdapterData(arrayList, null, true)
                    }
                }
                // Only furniture type "110" shows the fuel spinner; the full structure list is
                // restored as in the other branches.
                info.id.equals("110") -> {
                    findViewById<FormSpinner>(R.id.spin_fual_type).visibility = View.VISIBLE
                    restoreStructureList()
                }
                else -> {
                    findViewById<FormSpinner>(R.id.spin_fual_type).visibility = View.GONE
                    restoreStructureList()
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and each failure shows its message and returns, so a tap reports
     * at most one error.
     */
    fun performSubmitEvent() {
        when {
            findViewById<FormSpinner>(R.id.spin_street_furniture_type_sppiner).selectedItem == null || findViewById<FormSpinner>(R.id.spin_street_furniture_type_sppiner).spinner.selectedItemPosition == 0 -> {
                toast(this, getString(R.string.error_msg_street_furniture_type))
                return
            }
            // The fuel choice is required only while the spinner is on screen.
            findViewById<FormSpinner>(R.id.spin_fual_type).spinner.selectedItemPosition == 0 && findViewById<FormSpinner>(R.id.spin_fual_type).isShown -> {
                toast(this, getString(R.string.error_msg_fuel_type))
                return
            }
            findViewById<FormEditText>(R.id.et_hight_of_building).isEmpty() ->{
                findViewById<FormEditText>(R.id.et_hight_of_building).showError()
                return
            }
            findViewById<FormSpinner>(R.id.spin_structure).selectedItem == null || findViewById<FormSpinner>(R.id.spin_structure).spinner.selectedItemPosition == 0 -> {
                toast(this, getString(R.string.error_msg_structure_type))
                return
            }
            // The free-text structure and the authority are required only when their fields are
            // visible.
            findViewById<FormEditText>(R.id.et_structure_other).isShown && findViewById<FormEditText>(R.id.et_structure_other).isEmpty()  -> {
                findViewById<FormEditText>(R.id.et_structure_other).showError()
                return
            }
            findViewById<FormEditText>(R.id.et_authority).isShown && findViewById<FormEditText>(R.id.et_authority).isEmpty() -> {
                toast(this, getString(R.string.error_msg_enter_auth_name))
                return
            }
            // Stays null until a location fix has arrived after the map was ready, or until the
            // marker has been dragged.
            buildingLocation == null -> {
                toast(this, getString(R.string.error_msg_location))
                return
            }
        }
        when {
            findViewById<FormSpinner>(R.id.spin_street_class_sppiner).selectedItem == null || findViewById<FormSpinner>(R.id.spin_street_class_sppiner).spinner.selectedItemPosition == 0 -> {
                toast(this, getString(R.string.error_msg_street_class))
                return
            }
        }
        when {
            // The sub-class is checked last; only when it passes does the duplicate check run and
            // the save follow.
            findViewById<FormSpinner>(R.id.spin_street_sub_class_sppiner).selectedItem == null || findViewById<FormSpinner>(R.id.spin_street_sub_class_sppiner).spinner.selectedItemPosition == 0 -> {
                toast(this, getString(R.string.error_msg_street_sub_class))
            }
            else->{
                // The "other" structure value must not duplicate an existing structure type
                surveyViewModel.structureList.value?.let { structrures ->
                    val structures = ArrayList<StructureInfo>(structrures)
                    // The text is read even when the field is hidden and is compared
                    // case-insensitively through uppercase, so "steel" matches a dropdown entry
                    // named "Steel".
                    val structureType = findViewById<FormEditText>(R.id.et_structure_other).getFieldValue()
                    val structureNames = ArrayList<String>()
                    for (structure in structures) {
                        structureNames.add(structure.name.uppercase())
                    }
                    if (structureNames.contains(structureType.uppercase())) {
                        toast(this, "Structure type other value \'$structureType\' is present in the Structure Type dropdown.")
                    }else{
                        // Disabling the button before saving stops a second tap from saving the
                        // same survey twice; the activity finishes afterwards, so the button is
                        // never re-enabled.
                        findViewById<AppCompatButton>(R.id.btn_submit_street).isEnabled = false
                        performSaveSurvey()
                    }
                }
            }
        }
    }

    /**
     * Relies on performSubmitEvent having validated the spinners; each cast throws if the selected
     * item is null or of another type.
     */
    fun performSaveSurvey() {
            val strFurnTypInfo = findViewById<FormSpinner>(R.id.spin_street_furniture_type_sppiner).selectedItem as StreetFurnitureInfo
            val structureInfo = findViewById<FormSpinner>(R.id.spin_structure).selectedItem as StructureInfo
            val streetClassInfo = findViewById<FormSpinner>(R.id.spin_street_class_sppiner).selectedItem as StreetClassInfo
            val streetSubclassInfo = findViewById<FormSpinner>(R.id.spin_street_sub_class_sppiner).selectedItem as StreetSubClassInfo
            val fuelInfo = findViewById<FormSpinner>(R.id.spin_fual_type).selectedItem as FuelStationTypeInfo
            val streetSurveyInfo = StreetSurveyInfo()
            // The id is the device id followed by the current epoch milliseconds, so device "D1"
            // at 1000 ms gives "D11000".
            streetSurveyInfo.survey_id = repository.localStorage.getDeviceId() + Calendar.getInstance().timeInMillis
            // Both non-null assertions throw if no user or email is stored in the preferences.
            streetSurveyInfo.userId = repository.localStorage.appPreference.userInfo!!.email!!
            streetSurveyInfo.street_furniture_id = strFurnTypInfo.id
            // Submission requires a building location, so these fields hold its coordinates.
            streetSurveyInfo.latitute = "" + buildingLocation?.latitude
            streetSurveyInfo.longitute = "" + buildingLocation?.longitude
            streetSurveyInfo.building_height = findViewById<FormEditText>(R.id.et_hight_of_building).getFieldValue()
            streetSurveyInfo.authority_id = findViewById<FormEditText>(R.id.et_street_furniture_authority_id).getFieldValue()
            streetSurveyInfo.authority = findViewById<FormEditText>(R.id.et_authority).getFieldValue()
            streetSurveyInfo.street_furniture_name  = findViewById<FormEditText>(R.id.et_Street_Furniture_Name).getFieldValue()
            streetSurveyInfo.structure_other = findViewById<FormEditText>(R.id.et_structure_other).getFieldValue()
            streetSurveyInfo.class_id = streetClassInfo.id
            streetSurveyInfo.sub_class_id = streetSubclassInfo.id
            // The id is parsed as an integer, which throws for a non-numeric id such as the
            // prompt's empty one; validation has already excluded the prompt row.
            streetSurveyInfo.sid = structureInfo.id.toInt()
            streetSurveyInfo.surveyffrom = "A"
            // The fuel id is sent only when the fuel spinner is visible and is otherwise left
            // empty.
            if(findViewById<FormSpinner>(R.id.spin_fual_type).visibility != View.VISIBLE){
                streetSurveyInfo.fid = ""
            }else{
                streetSurveyInfo.fid = fuelInfo.id
            }

            // The tag holds the file path stored by onActivityResult; without a photo, image1
            // keeps the default from StreetSurveyInfo.
            if (findViewById<ImageView>(R.id.iv_selected_image).tag != null) {
                streetSurveyInfo.image1 = findViewById<ImageView>(R.id.iv_selected_image).tag.toString()
            }
            // Runs on the main dispatcher so the dialog, toast and finish touch the UI, while the
            // Base64 encoding of the file is moved to the IO dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                showProgressDialog(getString(R.string.please_wait))
                val imgName = async(Dispatchers.IO) { MediaUtil.toBase64String(streetSurveyInfo.image1) }.await()
                hideProgressDialog()
                // An empty encoding result is saved as an empty image; otherwise the encoded
                // string replaces the file path. Both branches save, toast and close.
                if(imgName == ""){
                    streetSurveyInfo.image1 = ""
                    surveyViewModel.saveStreetSurveyDetailInLocal(streetSurveyInfo)
                    toast(this@StreetNewSurveyActivity, getString(R.string.saved_success))
                    finish()
                }else{
                    streetSurveyInfo.image1 = imgName.toString()
                    surveyViewModel.saveStreetSurveyDetailInLocal(streetSurveyInfo)
                    toast(this@StreetNewSurveyActivity, getString(R.string.saved_success))
                    finish()
                }
            }
    }

    /**
     * Undoes the "102" restriction only if it was applied and the list is available, and clears
     * the flag so later selections skip the rebuild.
     */
    private fun restoreStructureList() {
        val dataList = surveyViewModel.structureList.value
        if (!structureRestricted || dataList == null) return
        structureRestricted = false
        showStructureList(dataList)
    }

    /**
     * Inserting the prompt at index 0 shifts every entry one position down, which is why the
     * validations treat position 0 as no choice.
     */
    private fun showStructureList(dataList: List<StructureInfo>) {
        val prompt = StructureInfo("", getString(R.string.spinner_prompt))
        val arrayList = ArrayList<StructureInfo>(dataList)
        arrayList.add(0, prompt)
        findViewById<FormSpinner>(R.id.spin_structure).setAdapterData(arrayList, null, true)
    }

    /**
     * Each list observer copies the emitted list, puts a prompt row in front and rebinds its
     * spinner, so every new emission replaces what that spinner shows.
     */
    override fun initObservers() {
        surveyViewModel.streetFrunitureTypeList.observe(this, { dataList ->
            val prompt = StreetFurnitureInfo("", getString(R.string.spinner_prompt))
            val arrayList = ArrayList<StreetFurnitureInfo>(dataList)
            arrayList.add(0, prompt)
            findViewById<FormSpinner>(R.id.spin_street_furniture_type_sppiner).setAdapterData(arrayList, null, true)
        })
        surveyViewModel.fuelStationTypeList.observe(this, { dataList ->
            val prompt = FuelStationTypeInfo("", getString(R.string.spinner_prompt))
            val arrayList = ArrayList<FuelStationTypeInfo>(dataList)
            arrayList.add(0, prompt)
            findViewById<FormSpinner>(R.id.spin_fual_type).setAdapterData(arrayList, null, true)
        })
        // A new emission always shows the full list, even while the "102" restriction is active.
        surveyViewModel.structureList.observe(this, { dataList -> showStructureList(dataList) })
        surveyViewModel.streetClassList.observe(this, { dataList ->
            val prompt = StreetClassInfo("", getString(R.string.spinner_prompt))
            val arrayList = ArrayList<StreetClassInfo>(dataList)
            arrayList.add(0, prompt)
            findViewById<FormSpinner>(R.id.spin_street_class_sppiner).setAdapterData(arrayList, null, true)
        })
        surveyViewModel.streetSubClassList.observe(this, { dataList ->
            val prompt = StreetSubClassInfo("", getString(R.string.spinner_prompt))
            val arrayList = ArrayList<StreetSubClassInfo>(dataList)
            arrayList.add(0, prompt)
            findViewById<FormSpinner>(R.id.spin_street_sub_class_sppiner).setAdapterData(arrayList, null, true)
        })
        // Structure id "99" reveals the free-text field, and every other id hides it again.
        findViewById<FormSpinner>(R.id.spin_structure).onItemSelected { info: StructureInfo, _: View?, _: Int, _: Boolean ->
            when (info.id) {
                "99" -> {
                    findViewById<FormEditText>(R.id.et_structure_other).visibility = View.VISIBLE
                }
                else -> {
                    findViewById<FormEditText>(R.id.et_structure_other).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The map is stored before the permission check, so even without permission the location
     * listener can still move the camera and add the marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ActivityCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without location permission the hybrid map type, the my-location layer, the scroll
            // workaround and the drag listener are all skipped.
            return
        }
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true
        // The cast requires the map_view fragment to be a WorkaroundMapFragment; its listener
        // stops the parent ScrollView from taking touches, so panning the map and dragging the
        // marker are not turned into scrolling.
        val mapFragment: WorkaroundMapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment

        mapFragment.setListener { findViewById<ScrollView>(R.id.parent_scroll).requestDisallowInterceptTouchEvent(true) }
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(arg0: Marker) {}
            // Only the final position is kept; intermediate drag events are ignored.
            override fun onMarkerDragEnd(arg0: Marker) {
                buildingLocation = arg0.getPosition()
                arg0.position.latitude
                arg0.position.longitude
            }
            override fun onMarkerDragStart(arg0: Marker) {}
        })
    }

    /**
     * Only a successful REQUEST_IMAGE_PICK result is handled; the non-null assertion on data
     * throws if the result arrives without an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                ImagePicker.REQUEST_IMAGE_PICK -> {
                    val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                    // The path goes into the tag before the image is loaded, because
                    // performSaveSurvey reads the tag, not the displayed image.
                    findViewById<ImageView>(R.id.iv_selected_image).tag = filePath
                    setImageFromPath(filePath)
                }
            }
        }
    }

    /**
     * A null path is ignored; otherwise Glide loads the file URI into the preview image.
     */
    fun setImageFromPath(filePath: String?) {
        filePath?.let {
            val file = File(filePath)
            Glide.with(this).load(Uri.fromFile(file)).into(findViewById<ImageView>(R.id.iv_selected_image))
        }
    }
}
