/*
 * Collects a new building record from a form, camera photos and a map position, then sends it
 * through BuildingViewModel.addBuilding. onCreate builds the view model and requests the map
 * asynchronously, while onResume and onPause start and stop MyLocation updates. The first location
 * fix that arrives after the map is ready does three things: it centres the camera,
 * reverse-geocodes the address on an IO coroutine, and drops a draggable marker. That marker's
 * position, initial or dragged, becomes buildingLocation. Photos come back through
 * onActivityResult into buildingDOCS as chips. Submit validates in a fixed order, then builds one
 * JSON payload and observes the returned LiveData for progress, alert or error.
 */
package com.app.view.building.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.extension.hide
import com.app.extension.pushActivity
import com.app.extension.setNText
import com.app.extension.show
import com.app.extension.showAlert
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.authentication.activity.BuildingDataSource
import com.app.view.authentication.activity.BuildingViewModel
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormRadio
import com.app.viewcomponent.OnValueChangeListener
import com.app.viewcomponent.WorkaroundMapFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.android.synthetic.main.activity_add_building.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Screen for adding one building. A reset throws away all of its state by launching a fresh
 * instance.
 */
class AddBuildingActivity : BaseActivity(R.layout.activity_add_building), OnMapReadyCallback {
    /**
     * Created in onCreate with a factory that wraps the repository's BuildingDataSource singleton,
     * scoped to this activity through ViewModelProviders.
     */
    lateinit var buildingViewModel: BuildingViewModel
    lateinit var myLocation: MyLocation
    /**
     * Assigned only in onMapReady. The location listener checks isInitialized before touching it.
     */
    lateinit var mMap: GoogleMap
    /**
     * Holds the first accepted fix. Once it is non-null, every later fix is ignored, so the camera
     * move and the marker happen once per activity instance.
     */
    var location: Location? = null
    /**
     * Stays null until the first marker is placed. It is then updated on each drag end, and submit
     * refuses to proceed while it is null.
     */
    var buildingLocation: LatLng? = null
    /**
     * Receives the picked file path as its tag and the file name as its text when a camera result
     * arrives with isDocFile false.
     */
    var selectedPropImageView: TextView? = null
    /**
     * Paths of captured photos in capture order. Index 0 to 4 become building_image1 to
     * building_image5, and the click handler on tv_doc_file keeps the count at five or fewer.
     */
    var buildingDOCS: ArrayList<String> = ArrayList()
    /**
     * Set to true just before the camera opens. It decides whether the result becomes a chip in
     * buildingDOCS or goes to selectedPropImageView.
     */
    private var isDocFile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_building_title)
        setBackOnToolbar()
        buildingViewModel = ViewModelProviders.of(this, BuildingViewModel.FACTORY(BuildingDataSource.getInstance(repository))).get(BuildingViewModel::class.java)
        initObservers()
        // getMapAsync calls onMapReady later on the main thread. The !! throws if the layout has
        // no map_view fragment.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_view) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // Asks for high-accuracy fixes every 10000 ms. The listener only receives them after
        // onResume calls startLocation.
        val request = LocationRequest()
        request.interval = 10000L
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        myLocation = MyLocation(this, request, false, locationListener)
    }

    override fun initUI() {
        // Index 0 shows the government id field and any other index hides it. performSubmitEvent
        // requires that field only while it is shown.
        radio_type_of_govt_id.setOnChangeListener(object : OnValueChangeListener {
            override fun onValueChange(selectedValue: String, index: Int) {
                if (index == 0) {
                    et_govt_building_id.show()
                } else {
                    et_govt_building_id.hide()
                }
            }
        })

        // Index 0 maps to is_urban_rural "1" and shows ward and city; otherwise gram panchayat and
        // tehsil are shown. Validation checks city and tehsil only when visible, and never
        // requires ward or panchayat.
        radio_type_of_address.setOnChangeListener(object : OnValueChangeListener {
            override fun onValueChange(selectedValue: String, index: Int) {
                if (index == 0) {
                    et_temple_ward_no.show()
                    et_temple_city.show()
                    et_temple_gram_panchayat.hide()
                    et_temple_tehsil.hide()
                } else {
                    et_temple_ward_no.hide()
                    et_temple_city.hide()
                    et_temple_gram_panchayat.show()
                    et_temple_tehsil.show()
                }
            }
        })
        // District is prefilled from stored user info. The !! throws if userInfo or dist_nm_e is
        // null.
        et_temple_district.setText("" + repository.localStorage.appPreference.userInfo?.dist_nm_e!!)

        // Each default is the first entry of a pipe-separated string resource; for example
        // "Yes|No" selects "Yes".
        radio_type_of_address.setSelectedValue(getString(R.string.radio_def_value_address).split("|")[0])
        radio_type_of_building.setSelectedValue(getString(R.string.radio_def_value).split("|")[0])
        radio_type_of_govt_id.setSelectedValue(getString(R.string.type_of_building_id_yes_no).split("|")[0])

        tv_doc_file.setOnClickListener {
            // With four paths stored a fifth capture is still allowed. After that, every tap only
            // shows the five-photo error.
            if (buildingDOCS.size < 5) {
                isDocFile = true
                ImagePicker.openCamera(this@AddBuildingActivity, true)
            } else {
                toast(getString(R.string.error_max_five_photo))
            }
        }
        btn_reset.setOnClickListener {
            resetSurvey()
        }
        btn_temple_submit.setOnClickListener {
            performSubmitEvent()
        }
    }

    private fun resetSurvey() {
        // Relaunching the same activity gives an empty form, an empty photo list and a null
        // buildingLocation.
        pushActivity(AddBuildingActivity::class.java, true)
    }

    /**
     * Receives fixes from MyLocation. Fixes that arrive before onMapReady are dropped without
     * setting location, so a later fix can still place the marker.
     */
    val locationListener: LocListener = object : LocListener {
        override fun currentLocation(_location: Location) {
            if (location == null && this@AddBuildingActivity::mMap.isInitialized) {
                // mMap is lateinit and set in onMapReady; a location fix arriving before the map
                // is ready is skipped.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                location = _location
                // Runs on Main so the view and map calls below are on the UI thread. The geocoding
                // lookup runs on IO and is awaited first, so the marker and buildingLocation
                // appear only after the lookup finishes.
                GlobalScope.launch(Dispatchers.Main) {
                    // The label is the geocoded address, a newline, then "lat - long"; for example
                    // "...\n12.5 - 77.1".
                    setAddress(async(Dispatchers.IO) { FromGeolocation.getAddress(baseContext, _location) }.await() + "\n" + _location.latitude + " - " + _location.longitude)

                    val pp = LatLng(_location.latitude, _location.longitude)
                    mMap.addMarker(
                        MarkerOptions()
                            .position(pp)
                            .draggable(true)
                    )
                    // buildingLocation starts as the device position and is replaced only by a
                    // marker drag; submit waits for it.
                    buildingLocation = pp
                }
            }
        }

        override fun locationCancelled() {

        }

        override fun locationOn() {

        }
    }

    override fun onResume() {
        super.onResume()
        // Updates run only while the screen is in the foreground; onPause stops them with
        // endUpdates.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    fun setAddress(address: String?) {
        // A null address leaves the previous text in place.
        if (address != null) {
            tv_address_fisheries.text = address
        }
    }

    /**
     * mMap is assigned before the permission check. Without either location permission the method
     * returns early, which skips the hybrid map type, the my-location layer, the scroll workaround
     * and the drag listener.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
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
        // Now that map has loaded, let's get our location!
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true

        // The cast requires map_view to be a WorkaroundMapFragment and throws ClassCastException
        // otherwise.
        var mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment

        mapFragment.setListener {
            // Stops the enclosing scroll view from intercepting touches while the map is being
            // dragged, so map gestures are not lost to scrolling.
            parent_scroll.requestDisallowInterceptTouchEvent(true)
        }
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(arg0: Marker) {}

            override fun onMarkerDragEnd(arg0: Marker) {
                // The log joins latitude and longitude with no separator between them.
                val messageLocation = arg0.getPosition().latitude.toString() + arg0.getPosition().longitude.toString()

                Log.d("messageLocation", "$messageLocation")
                // The dragged position replaces the device position and is what gets submitted as
                // building_lat and building_long.
                buildingLocation = arg0.getPosition()
            }

            override fun onMarkerDragStart(arg0: Marker) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from ImagePicker.REQUEST_IMAGE_PICK is handled. A result without a file
        // path returns early, and a null intent throws at data!!.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
                    val path = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH) ?: return
                    if (isDocFile) {
                        val chip = Chip(this@AddBuildingActivity)
                        chip.id = ViewCompat.generateViewId()
                        chip.text = File(path).name
                        chip.isCloseIconVisible = true
                        // The tag holds the same path string that was added to buildingDOCS. The
                        // close icon removes that exact string, which is the first equal entry if
                        // the same path was added twice.
                        chip.tag = path
                        chip.setChipBackgroundColorResource(R.color.colorAccent)
                        buildingDOCS.add(path.toString())
                        chip_group.addView(chip)
                        chip.setOnCloseIconClickListener {
                            buildingDOCS.remove(chip.tag.toString())
                            chip_group.removeView(chip)
                        }
                    } else {
                        val file = File(path)
                        selectedPropImageView?.tag = path
                        selectedPropImageView?.setNText(file.name)
                    }
                }
            }
        }
    }

    private fun performSubmitEvent() {
        // Only the first failing check is shown, in this order. The photo and location checks run
        // only after every text field passes.
        if (et_govt_building_id.isShown && et_govt_building_id.isEmpty) {
            et_govt_building_id.showError()
        } else if (et_building_name.isEmpty) {
            et_building_name.showError()
        } else if (et_address.isEmpty) {
            et_address.showError()
        } else if (et_temple_city.isShown && et_temple_city.isEmpty) {
            et_temple_city.showError()
        } else if (et_temple_tehsil.isShown && et_temple_tehsil.isEmpty) {
            et_temple_tehsil.showError()
        } else if (et_temple_pincode.isEmpty) {
            et_temple_pincode.showError()
        } else if (et_temple_pincode.fieldValue.length < 6) {
            et_temple_pincode.showError(getString(R.string.error_msg_invalid_pincode))
        } else if (buildingDOCS.size < 1) {
            toast(getString(R.string.error_msg_photo))
        } else if (buildingLocation == null) {
            toast(getString(R.string.error_msg_location))
        } else {
            performSaveBuilding()
        }
    }

    private fun performSaveBuilding() {
        val deviceInformation = JSONObject()
        deviceInformation.put("building_id", et_govt_building_id.fieldValue)
        deviceInformation.put("building_name", et_building_name.fieldValue)
        // Index 0 sends "1". Otherwise the elvis operator supplies "2" when then yields null.
        deviceInformation.put("building_type", (radio_type_of_building.selectedIndex == 0).then("1") ?: "2")
        deviceInformation.put("building_address", et_address.fieldValue)
        deviceInformation.put("building_const_cost", "")
        deviceInformation.put("is_urban_rural", (radio_type_of_address.selectedIndex == 0).then("1") ?: "2")
        deviceInformation.put("ward_no", et_temple_ward_no.fieldValue)
        deviceInformation.put("gram_panchayat", et_temple_gram_panchayat.fieldValue)
        deviceInformation.put("district_name", "" + repository.localStorage.appPreference.userInfo?.dist_nm_e!!)
        deviceInformation.put("tehsil", et_temple_tehsil.fieldValue)
        deviceInformation.put("city", et_temple_city.fieldValue)
        deviceInformation.put("pin_code", et_temple_pincode.fieldValue)
        deviceInformation.put("district_code", "" + repository.localStorage.appPreference.userInfo?.dist_cd!!)
        deviceInformation.put("current_location", tv_address_fisheries.text.toString())
        // Validation guarantees buildingLocation is non-null here, so these are plain coordinate
        // strings.
        deviceInformation.put("building_lat", "" + buildingLocation?.latitude)
        deviceInformation.put("building_long", "" + buildingLocation?.longitude)
        // The first size paths are encoded and the remaining slots are sent as empty strings; for
        // example 3 photos fill image1 to image3 and leave image4 and image5 "". Zero photos is
        // ruled out by validation, and more than five by the capture cap.
        if (buildingDOCS.size == 1) {
            deviceInformation.put("building_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            deviceInformation.put("building_image2", "")
            deviceInformation.put("building_image3", "")
            deviceInformation.put("building_image4", "")
            deviceInformation.put("building_image5", "")
        } else if (buildingDOCS.size == 2) {
            deviceInformation.put("building_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            deviceInformation.put("building_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            deviceInformation.put("building_image3", "")
            deviceInformation.put("building_image4", "")
            deviceInformation.put("building_image5", "")
        } else if (buildingDOCS.size == 3) {
            deviceInformation.put("building_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            deviceInformation.put("building_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            deviceInformation.put("building_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            deviceInformation.put("building_image4", "")
            deviceInformation.put("building_image5", "")
        } else if (buildingDOCS.size == 4) {
            deviceInformation.put("building_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            deviceInformation.put("building_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            deviceInformation.put("building_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            deviceInformation.put("building_image4", MediaUtil.encodeImage(buildingDOCS[3]))
            deviceInformation.put("building_image5", "")
        } else if (buildingDOCS.size == 5) {
            deviceInformation.put("building_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            deviceInformation.put("building_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            deviceInformation.put("building_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            deviceInformation.put("building_image4", MediaUtil.encodeImage(buildingDOCS[3]))
            deviceInformation.put("building_image5", MediaUtil.encodeImage(buildingDOCS[4]))
        }

        deviceInformation.put("created_by", "" + repository.localStorage.appPreference.userInfo?.email!!)
        // Round-trips the org.json object through its string form into a Gson JsonObject, the type
        // addBuilding takes.
        val completeJson = Gson().fromJson(deviceInformation.toString(), JsonObject::class.java)

        // Each submit creates a new LiveData and a new observer tied to this activity's lifecycle.
        val data = buildingViewModel.addBuilding(completeJson)
        data.observe(this, Observer { resource: Resource<Response<Any>> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgressDialog()
                    // Both branches throw if data or message is null. A successful response calls
                    // showAlert with the extra false and true arguments, and a failed one uses the
                    // default form.
                    if (resource.data?.isSuccess()!!) {
                        showAlert(getString(R.string.message), resource.data?.message!!, false, true)
                    } else {
                        showAlert(getString(R.string.message), resource.data?.message!!)
                    }
                }
                // A transport-level error shows a generic network toast instead of a server
                // message.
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

    /**
     * Left empty because the only observation is registered per submit in performSaveBuilding.
     */
    override fun initObservers() {

    }
}
