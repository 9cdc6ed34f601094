/*
 * Collects a survey of either a temple or a hospice and posts it as JSON through MandirViewModel,
 * along with a map location, up to three captured document photos and an optional video. onCreate
 * builds the view model, registers observers that fill the spinners with a prompt row at index 0,
 * asks for the map and creates the location client, which onResume and onPause start and stop. The
 * first device fix centers the map, looks up an address off the main thread and drops a draggable
 * marker whose position becomes buildingLocation. Submit runs performSubmitEvent's ordered checks,
 * and only when all pass does performSaveBuilding build the payload and observe the upload status.
 */
package com.app.view.mandir.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.TempleMasterInfo
import com.app.data.repository.local.db.entity.TempleTahsilnfo
import com.app.extension.pushActivity
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.extension.then
import com.app.extension.isValidMobile
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.setNText
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.mandir.MandirDataSource
import com.app.view.mandir.MandirViewModel
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormRadio
import com.app.viewcomponent.FormSpinner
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.JsonObject

import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Receives the map through OnMapReadyCallback and keeps its form state in the fields below, which
 * the view callbacks, activity results and submit code all read and write.
 */
class AddTampleActivity : BaseActivity(R.layout.activity_add_tample), OnMapReadyCallback {

    /**
     * Assigned in onCreate before initObservers runs, so the observers, the district spinner
     * callback and submit all rely on onCreate having finished.
     */
    lateinit var mandirViewModel: MandirViewModel
    /**
     * Created at the end of onCreate, so onResume's startLocation call depends on onCreate having
     * run first.
     */
    lateinit var myLocation: MyLocation
    /**
     * Holds the first accepted fix; once non-null it acts as a flag so later fixes neither
     * recenter the map nor add more markers.
     */
    var location: Location? = null
    /**
     * Set in onMapReady; the location listener checks isInitialized because fixes can arrive
     * before the map is ready, and such a fix is ignored while location stays null, so the next
     * fix tries again.
     */
    lateinit var mMap: GoogleMap
    /**
     * Written by the first-fix coroutine and again whenever the marker is dropped after a drag;
     * performSubmitEvent refuses to submit while it is null.
     */
    var buildingLocation: LatLng? = null
    /**
     * File paths of the captured documents in capture order; indexes 0, 1 and 2 become img1, img2
     * and img3 in the payload, and a chip's close icon removes its path.
     */
    var buildingDOCS = ArrayList<String>()
    /**
     * Set to true before the camera opens from tv_doc_file; onActivityResult uses it to decide
     * whether an image goes into the chip group or onto selectedPropImageView.
     */
    private var isDocFile = false
    /**
     * When an image arrives with isDocFile false, this view gets the path as its tag and the file
     * name as its text; a null value means the result is dropped by the safe calls.
     */
    var selectedPropImageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_temple_title)
        setBackOnToolbar()

        // The factory wraps the MandirDataSource instance built over the inherited repository, and
        // ViewModelProviders scopes the resulting view model to this activity.
        val contractorFactory = MandirViewModel.FACTORY(MandirDataSource.getInstance(repository))
        mandirViewModel = ViewModelProviders.of(this, contractorFactory)[MandirViewModel::class.java]
        initObservers()

        // The map arrives later through onMapReady, since this activity is passed as the callback.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Asks for updates every 10000 ms, that is 10 seconds, at high accuracy. locationListener
        // is a property initializer, so it already exists here because initializers run while the
        // object is constructed, before onCreate.
        val request = LocationRequest()
        request.interval = 10000
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, request, false, locationListener)
    }

    override fun initUI() {
        // Both radios start on the first entry of a pipe-separated string resource; for a value
        // like "A|B" the split picks "A".
        findViewById<FormRadio>(R.id.radio_type_of_address)
            .setSelectedValue(getString(R.string.radio_def_value_address).split("|")[0])

        findViewById<FormRadio>(R.id.radio_type_of_temple_hospice)
            .setSelectedValue(getString(R.string.radio_def_value_temple_Hospice).split("|")[0])

        // Index 0 shows the city field and hides the gram panchayat field, and any other index
        // does the reverse, so only one of them is ever visible; validation and the CityOrVillage
        // key both depend on that through isShown.
        findViewById<FormRadio>(R.id.radio_type_of_address).setOnChangeListener(object : OnValueChangeListener {
            override fun onValueChange(selectedValue: String, index: Int) {
                if (index == 0) {
                    findViewById<FormEditText>(R.id.et_temple_city).show()
                    findViewById<FormEditText>(R.id.et_temple_gram_panchayat).hide()
                } else {
                    findViewById<FormEditText>(R.id.et_temple_city).hide()
                    findViewById<FormEditText>(R.id.et_temple_gram_panchayat).show()
                }
            }
        })

        // Index 0 is temple mode and any other index is hospice mode. Each branch swaps the labels
        // and titles and flips the visibility of the priest, area and hospice fields, and that
        // visibility decides which checks performSubmitEvent applies.
        findViewById<FormRadio>(R.id.radio_type_of_temple_hospice).setOnChangeListener(object : OnValueChangeListener {
            override fun onValueChange(selectedValue: String, index: Int) {
                if (index == 0) {
                    findViewById<FormEditText>(R.id.et_temple_name).setLable(getString(R.string.temple_name))
                    findViewById<TextView>(R.id.tv_temple_general_detail_title).text = getString(R.string.temple_general_detail_title)
                    findViewById<FormEditText>(R.id.et_temple_area).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.priest_title).visibility = View.VISIBLE
                    findViewById<FormEditText>(R.id.et_priest_name).visibility = View.VISIBLE
                    findViewById<FormEditText>(R.id.et_priest_mobile_no)
                        .setLable(getString(R.string.temple_priest_mobile_no))
                    findViewById<FormEditText>(R.id.et_priest_bank_no).visibility = View.VISIBLE
                    findViewById<FormSpinner>(R.id.spin_priest_monthly_honorarium).visibility = View.VISIBLE

                    findViewById<FormRadio>(R.id.radio_type_of_address).setLable(getString(R.string.table_area_of_temple))
                    findViewById<TextView>(R.id.text_photo).text = getString(R.string.temple_supporting_documents)
                    findViewById<TextView>(R.id.text_location).text = getString(R.string.select_Temple_location_on_map)
                    findViewById<TextView>(R.id.text_video).text = getString(R.string.temple_video_title)
                    findViewById<FormEditText>(R.id.et_hospice_temple_name).visibility = View.GONE
                    findViewById<FormSpinner>(R.id.spin_hospice_possession).visibility = View.GONE
                    findViewById<FormSpinner>(R.id.spin_hospice_territorial_status).visibility = View.GONE
                } else {
                    findViewById<FormEditText>(R.id.et_temple_name).setLable(getString(R.string.hospice_name))
                    findViewById<TextView>(R.id.tv_temple_general_detail_title)
                        .text = getString(R.string.hospice_general_detail_title)
                    findViewById<FormEditText>(R.id.et_temple_area).visibility = View.GONE

                    findViewById<TextView>(R.id.priest_title).visibility = View.GONE
                    findViewById<FormEditText>(R.id.et_priest_name).visibility = View.GONE
                    findViewById<FormEditText>(R.id.et_priest_mobile_no)
                        .setLable(getString(R.string.hospice_priest_mobile_no))
                    findViewById<FormEditText>(R.id.et_priest_bank_no).visibility = View.GONE
                    findViewById<FormSpinner>(R.id.spin_priest_monthly_honorarium).visibility = View.GONE

                    findViewById<FormRadio>(R.id.radio_type_of_address).setLable(getString(R.string.table_area_of_hospice))
                    findViewById<TextView>(R.id.text_photo).text =
                        getString(R.string.hospice_supporting_documents)
                    findViewById<TextView>(R.id.text_location).text =
                        getString(R.string.select_hospice_location_on_map)
                    findViewById<TextView>(R.id.text_video).text = getString(R.string.hospice_video_title)

                    findViewById<FormEditText>(R.id.et_hospice_temple_name).visibility = View.VISIBLE
                    findViewById<FormSpinner>(R.id.spin_hospice_possession).visibility = View.VISIBLE
                    findViewById<FormSpinner>(R.id.spin_hospice_territorial_status).visibility = View.VISIBLE
                }
            }
        })

        // Position 0 is the prompt row added by the district observer, so choosing it resets the
        // selection to 0. Any real row publishes its id to selectedDistrictID.
        findViewById<FormSpinner>(R.id.spin_district).onItemSelected { value: DistrictInfo, _, position, _ ->
            if (position == 0) {
                findViewById<FormSpinner>(R.id.spin_district).spinner.setSelection(0)
            } else {
                mandirViewModel.selectedDistrictID.value = value.id
            }

        }


        // Capped at three paths to match the img1 to img3 payload slots. isDocFile is set before
        // the camera opens so that the result is routed to the chip group.
        findViewById<TextView>(R.id.tv_doc_file).setOnClickListener {
            if (buildingDOCS.size < 3) {
                isDocFile = true
                ImagePicker.openCamera(this, false)
            } else toast(getString(R.string.error_max_four_photo_2))
        }
        // Resets the survey by starting this activity again through pushActivity, which drops all
        // current form state.
        findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {
            resetSurvey()
        }

        // onActivityResult treats request code 200 as the video result and passes its path to
        // setVideoFileState.
        findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {
            ImagePicker.takeVideo(this)
        }
        // Clearing the video nulls the chip's tag, so performSaveBuilding sends an empty
        // videobase64.
        findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {
            setVideoFileState(null)
        }
        // The chip's tag holds the video path, and tapping the chip plays that file.
        findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            MediaUtil.playVideo(this, findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }
        findViewById<AppCompatButton>(R.id.btn_temple_submit).setOnClickListener {
            performSubmitEvent()
        }
    }

    private fun resetSurvey() {
        pushActivity(AddTampleActivity::class.java, true)
    }

    override fun initObservers() {
        // Only non-empty lists are applied. A prompt DistrictInfo with id "-1" goes in at index 0,
        // so selected position 0 means that no district was chosen.
        mandirViewModel.districtList.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                val list = ArrayList(it)
                list.add(0, DistrictInfo("-1", getString(R.string.spinner_prompt)))
                findViewById<FormSpinner>(R.id.spin_district).setAdapterData(list, null, true)
            }
        })

        // Uses the same prompt-row pattern as the district list. Position 0 of
        // spin_hospice_possession then counts as unselected in performSubmitEvent.
        mandirViewModel.getOwnerShipName.observe(this, Observer {

            val firstitem = TempleMasterInfo(0, "-1", getString(R.string.spinner_prompt), "O")
            val list = ArrayList(it)
            list.add(0, firstitem)
            findViewById<FormSpinner>(R.id.spin_hospice_possession).setAdapterData(list, null, true)
        })

        // The prompt row again takes position 0, which performSubmitEvent rejects while the
        // territorial-status spinner is shown.
        mandirViewModel.getTerritorialSataus.observe(this, Observer {
            val firstitem = TempleMasterInfo(0, "-1", getString(R.string.spinner_prompt), "R")
            val list = ArrayList(it)
            list.add(0, firstitem)
            findViewById<FormSpinner>(R.id.spin_hospice_territorial_status).setAdapterData(list, null, true)
        })

        // The tehsil prompt row has id "-1". Unlike the other spinners, this one also passes the
        // prompt text as setAdapterData's second argument.
        mandirViewModel.subTahsilList.observe(this, Observer {
            val firstitem = TempleTahsilnfo("", "-1", "", getString(R.string.spinner_prompt), 0)
            val list = ArrayList(it)
            list.add(0, firstitem)
            findViewById<FormSpinner>(R.id.spin_temple_tehsil).setAdapterData(list, getString(R.string.spinner_prompt), true)
        })
        // The honorarium list gets the same prompt row. Its selected value becomes PriestSalary in
        // temple mode.
        mandirViewModel.getAmountSalary.observe(this, Observer {
            val firstitem = TempleMasterInfo(0, "-1", getString(R.string.spinner_prompt), "S")
            val list = ArrayList(it)
            list.add(0, firstitem)
            findViewById<FormSpinner>(R.id.spin_priest_monthly_honorarium).setAdapterData(list, null, true)
        })
    }

    /**
     * Updates run only while the activity is in the foreground and stop again in onPause.
     */
    override fun onResume() {
        super.onResume()
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    /**
     * Reacts only to the first fix that arrives after the map exists. That fix centers the map at
     * zoom 18, resolves an address and places the single draggable marker.
     */
    val locationListener = object : LocListener {
        override fun currentLocation(location: Location) {
            if (this@AddTampleActivity.location == null && this@AddTampleActivity::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(location.latitude, location.longitude)
                    )
                );
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f));
                // location is set before the coroutine starts, so fixes that arrive while the
                // address lookup is running are already filtered out by the check above.
                this@AddTampleActivity.location = location
                // The lookup runs on the IO dispatcher and the result is awaited back on Main,
                // where the TextView and the map can be touched. For a fix at 21.25, 81.63 the
                // text becomes the address, a newline, then "21.25 - 81.63".
                GlobalScope.launch(Dispatchers.Main) {
                    val addressDeferred: Deferred<String?> = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(
                            this@AddTampleActivity.baseContext,
                            location
                        )
                    }
                    setAddress(addressDeferred.await() + "\n${location.latitude} - ${location.longitude}")
                    val address: LatLng = LatLng(location.latitude, location.longitude)

                    // The marker is draggable, and onMarkerDragEnd keeps buildingLocation in step
                    // with where the user drops it.
                    mMap.addMarker(MarkerOptions().position(address).draggable(true))
                    buildingLocation = address
                }

            }
        }

        override fun locationCancelled() {


        }

        override fun locationOn() {}
    }

    /**
     * A null address leaves the current text unchanged.
     */
    fun setAddress(address: String?) {
        if (address != null) findViewById<TextView>(R.id.tv_address_fisheries).text = address
    }

    /**
     * mMap is stored first so the location listener can use it. If neither the fine nor the coarse
     * location permission is granted, the method returns before the map type, the my-location
     * layer, the touch hook and the drag listener are set up.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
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
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true
        // The same fragment id is cast to WorkaroundMapFragment. Its touch callback tells the
        // enclosing ScrollView not to intercept touches, so gestures on the map move the map
        // instead of scrolling the form.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        mapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                findViewById<ScrollView>(R.id.parent_scroll).requestDisallowInterceptTouchEvent(true)
            }
        })
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}

            override fun onMarkerDragEnd(marker: Marker) {


                // The log message joins latitude and longitude with no separator between them.
                val message =
                    """${marker.position.latitude}${marker.position.longitude}"""
                Log.d("messageLocation", """$message""")

                // The dropped position replaces the earlier fix as the location that will be
                // submitted.
                this@AddTampleActivity.buildingLocation = marker.position


            }

            override fun onMarkerDrag(p0: Marker?) {

            }


        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 200 carries the video path and REQUEST_IMAGE_PICK carries an image path. Both
        // branches read the path from the extra ImagePicker.TAG_FILE_PATH, and any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 200) {
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (filePath != null) {
                val file = File(filePath)
                // Each document gets a chip with a generated id and its path stored in the tag.
                // The close icon removes the first matching path from buildingDOCS and removes the
                // chip from the group.
                if (isDocFile) {
                    val chip = Chip(this)
                    chip.id = ViewCompat.generateViewId()
                    chip.text = file.name
                    chip.isCloseIconVisible = true
                    chip.tag = filePath
                    chip.setChipBackgroundColorResource(R.color.colorAccent)
                    buildingDOCS.add(filePath)
                    findViewById<ChipGroup>(R.id.chip_group).addView(chip)
                    chip.setOnCloseIconClickListener {
                        buildingDOCS.remove(chip.tag.toString())
                        findViewById<ChipGroup>(R.id.chip_group).removeView(chip)
                    }

                } else {
                    selectedPropImageView?.tag = filePath
                    selectedPropImageView?.setNText(file.name)

                }
            }
        }
    }


    /**
     * With null, the chip is hidden and its tag cleared. Otherwise the chip shows the file name
     * and keeps the full path in its tag for playback and upload.
     */
    fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            findViewById<Chip>(R.id.chip_video_file).tag = null
            findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            // Keeps the text after the last slash, so "/sdcard/v/clip.mp4" becomes "clip.mp4". A
            // path with no slash gives an index of -1 + 1 = 0, so the whole string is kept.
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            findViewById<Chip>(R.id.chip_video_file).show()
            findViewById<Chip>(R.id.chip_video_file).text = fileName
            findViewById<Chip>(R.id.chip_video_file).tag = filePath
        }
    }

    /**
     * Works as a single else-if chain: the first failing check shows its error and nothing else
     * happens, so the user sees one problem per tap. isShown is true only when the view and all
     * its ancestors are visible, so fields hidden by the current mode are skipped.
     */
    private fun performSubmitEvent() {
        if (findViewById<FormEditText>(R.id.et_temple_name).isShown && findViewById<FormEditText>(R.id.et_temple_name).isEmpty()) {
            findViewById<FormEditText>(R.id.et_temple_name).showError()
        } else if (findViewById<FormEditText>(R.id.et_hospice_temple_name).isShown && findViewById<FormEditText>(R.id.et_hospice_temple_name).isEmpty()) {
            findViewById<FormEditText>(R.id.et_hospice_temple_name).showError()
        } else if (findViewById<FormEditText>(R.id.et_temple_area).isShown && findViewById<FormEditText>(R.id.et_temple_area).isEmpty()) {
            findViewById<FormEditText>(R.id.et_temple_area).showError()
        } else if (findViewById<FormEditText>(R.id.et_priest_name).isShown && findViewById<FormEditText>(R.id.et_priest_name).isEmpty()) {
            findViewById<FormEditText>(R.id.et_priest_name).showError()
        } else if (findViewById<FormSpinner>(R.id.spin_hospice_possession).isShown && findViewById<FormSpinner>(R.id.spin_hospice_possession)
                .selectedPosition == 0
        ) {
            toast(getString(R.string.error_hospice_of_possession))
        } else if (findViewById<FormSpinner>(R.id.spin_hospice_territorial_status).isShown &&
            findViewById<FormSpinner>(R.id.spin_hospice_territorial_status)
                .selectedPosition == 0
        ) {
            toast(getString(R.string.error_hospice_of_Territorial_status))
        } else if (!findViewById<FormEditText>(R.id.et_priest_mobile_no)
                .fieldValue.isValidMobile() || findViewById<FormEditText>(R.id.et_priest_mobile_no).fieldValue.length != 10
        ) {
            findViewById<FormEditText>(R.id.et_priest_mobile_no)
                .showError(getString(R.string.error_msg_invalid_phone))
        } else if (findViewById<FormEditText>(R.id.et_priest_bank_no).isShown && findViewById<FormEditText>(R.id.et_priest_bank_no).isEmpty()) {
            findViewById<FormEditText>(R.id.et_priest_bank_no).showError()

        } else if (findViewById<FormSpinner>(R.id.spin_priest_monthly_honorarium).isShown && findViewById<FormSpinner>(R.id.spin_priest_monthly_honorarium)
                .selectedPosition == 0
        ) {
            toast(getString(R.string.error_temple_priest_monthly_honorarium))
        } else if (findViewById<FormSpinner>(R.id.spin_district).selectedItem == null || findViewById<FormSpinner>(R.id.spin_district).selectedPosition == 0) {
            toast(getString(R.string.error_msg_district))
        } else if (findViewById<FormSpinner>(R.id.spin_temple_tehsil).selectedItem == null ||
            findViewById<FormSpinner>(R.id.spin_temple_tehsil)
                .selectedPosition == 0
        ) {
            toast(getString(R.string.error_msg_tehsil))
        } else if (findViewById<FormEditText>(R.id.et_temple_city).isShown && findViewById<FormEditText>(R.id.et_temple_city).isEmpty()) {
            findViewById<FormEditText>(R.id.et_temple_city).showError()

        } else if (findViewById<FormEditText>(R.id.et_temple_gram_panchayat).isShown && findViewById<FormEditText>(R.id.et_temple_gram_panchayat).isEmpty()) {
            findViewById<FormEditText>(R.id.et_temple_gram_panchayat).showError()

        } else if (findViewById<FormEditText>(R.id.et_address).isEmpty()) {
            findViewById<FormEditText>(R.id.et_address).showError()
        } else if (findViewById<FormEditText>(R.id.et_temple_pincode).isEmpty()) {
            findViewById<FormEditText>(R.id.et_temple_pincode).showError()

        } else if (findViewById<FormEditText>(R.id.et_temple_pincode).fieldValue.length < 6) {
            findViewById<FormEditText>(R.id.et_temple_pincode).showError(getString(R.string.error_msg_invalid_pincode))
        } else if (this.buildingDOCS.size < 1) {
            toast(getString(R.string.error_msg_photo))
        } else if (buildingLocation == null) {
            toast(getString(R.string.error_msg_location))
        } else {
            performSaveBuilding()
        }
    }

    /**
     * Reads all five spinner selections first, then fills the JSON keys. Fields that belong to the
     * other mode are sent as empty strings.
     */
    private fun performSaveBuilding() {
        val selSpinMonMohoPossessionAmount: TempleMasterInfo? =
            findViewById<FormSpinner>(R.id.spin_hospice_possession).selectedItem as TempleMasterInfo

        val selSpinMonMohoTerritorialStatus: TempleMasterInfo? =
            findViewById<FormSpinner>(R.id.spin_hospice_territorial_status).selectedItem as TempleMasterInfo

        val selSpinMonMohoTehsil: TempleTahsilnfo? =
            findViewById<FormSpinner>(R.id.spin_temple_tehsil).selectedItem as TempleTahsilnfo

        val selSpinMonMohoHonoraruim: TempleMasterInfo? =
            findViewById<FormSpinner>(R.id.spin_priest_monthly_honorarium).selectedItem as TempleMasterInfo

        val selSpinMonMohoDistrict: DistrictInfo? =
            findViewById<FormSpinner>(R.id.spin_district).selectedItem as DistrictInfo

        val json = JSONObject()

        // Index 0 is temple mode, which sends the priest details and area. Hospice mode sends
        // GoverningBody and the mobile number, and blanks the rest.
        if (findViewById<FormRadio>(R.id.radio_type_of_temple_hospice).selectedIndex == 0) {
            json.put("TempleArea", findViewById<FormEditText>(R.id.et_temple_area).fieldValue)
            json.put("GoverningBody", "")
            json.put("PriestName", findViewById<FormEditText>(R.id.et_priest_name).fieldValue)
            json.put("PriestMobile", findViewById<FormEditText>(R.id.et_priest_mobile_no).fieldValue)
            json.put("PriestBankAccount", findViewById<FormEditText>(R.id.et_priest_bank_no).fieldValue)
            if (selSpinMonMohoHonoraruim != null) json.put("PriestSalary", selSpinMonMohoHonoraruim.value)
        } else {
            json.put("TempleArea", "")
            json.put("GoverningBody", findViewById<FormEditText>(R.id.et_hospice_temple_name).fieldValue)
            json.put("PriestName", "")
            json.put("PriestMobile", findViewById<FormEditText>(R.id.et_priest_mobile_no).fieldValue)
            json.put("PriestBankAccount", "")
            json.put("PriestSalary", "")
        }

        if (selSpinMonMohoPossessionAmount != null) json.put("ownerid", selSpinMonMohoPossessionAmount.p_id)
        if (selSpinMonMohoTerritorialStatus != null) json.put("rid", selSpinMonMohoTerritorialStatus.p_id)
        json.put("SName", findViewById<FormEditText>(R.id.et_temple_name).fieldValue)
        json.put("Address", findViewById<FormEditText>(R.id.et_address).fieldValue)
        // Locality is one of two fixed codes, picked through the then/?: pair from the index of
        // the address-type radio.
        json.put(
            "Locality",
            (findViewById<FormRadio>(R.id.radio_type_of_address).selectedIndex == 0) then "101" ?: "102"
        )
        if (selSpinMonMohoDistrict != null) json.put("dist_cd", selSpinMonMohoDistrict.id)

        // The city and gram panchayat fields both write CityOrVillage. Only one is visible at a
        // time, so only one write happens.
        if (findViewById<FormEditText>(R.id.et_temple_city).isShown
            && findViewById<FormEditText>(R.id.et_temple_city).childCount != 0
        ) {
            json.put("CityOrVillage", findViewById<FormEditText>(R.id.et_temple_city).fieldValue)
        }
        if (findViewById<FormEditText>(R.id.et_temple_gram_panchayat).isShown
            && findViewById<FormEditText>(R.id.et_temple_gram_panchayat).childCount != 0
        ) {
            json.put("CityOrVillage", findViewById<FormEditText>(R.id.et_temple_gram_panchayat).fieldValue)
        }

        if (selSpinMonMohoTehsil != null) json.put("Teh_cd", selSpinMonMohoTehsil.teh_cd)
        json.put("Pincode", findViewById<FormEditText>(R.id.et_temple_pincode).fieldValue)
        // Submit waits for `buildingLocation`, set by the first fix or a marker drag.
        json.put("Latitude", "${buildingLocation?.latitude}")
        json.put("Longitude", "${buildingLocation?.longitude}")

        // Documents fill img1 to img3 in capture order as encoded images, and unused slots are
        // sent as empty strings; with two documents, for example, img3 is "".
        if (this.buildingDOCS.size == 1) {
            json.put("img1", MediaUtil.encodeImage(this.buildingDOCS[0]))
            json.put("img2", "")
            json.put("img3", "")
        } else if (this.buildingDOCS.size == 2) {
            json.put("img1", MediaUtil.encodeImage(this.buildingDOCS[0]))
            json.put("img2", MediaUtil.encodeImage(this.buildingDOCS[1]))
            json.put("img3", "")
        } else if (this.buildingDOCS.size == 3) {
            json.put("img1", MediaUtil.encodeImage(this.buildingDOCS[0]))
            json.put("img2", MediaUtil.encodeImage(this.buildingDOCS[1]))
            json.put("img3", MediaUtil.encodeImage(this.buildingDOCS[2]))
        }

        // SurveyFor is a one-letter code, "T" or "D", chosen by the same index that selects temple
        // or hospice mode.
        json.put("SurveyFor", (findViewById<FormRadio>(R.id.radio_type_of_temple_hospice).selectedIndex ==  0) then "T" ?: "D")
        // The video is read from the path in the chip's tag and sent as Base64. With no tag, an
        // empty string is sent instead.
        if (findViewById<Chip>(R.id.chip_video_file).tag != null) {
            json.put(
                "videobase64", MediaUtil.toBase64String(findViewById<Chip>(R.id.chip_video_file).tag.toString())
            )
        } else {
            json.put("videobase64", "")
        }

        // The surveyor id is the email address from the stored user info.
        json.put("SurveyerID", "" + repository.localStorage.appPreference.userInfo?.email!!)
        // The org.json object is serialized and parsed back as a Gson JsonObject, which is the
        // type addTempleDharamshala accepts.
        val jGson = Gson().fromJson(json.toString(), JsonObject::class.java)

        // Each submit observes a new LiveData. LOADING shows the progress dialog, SUCCESS hides it
        // and shows the server message with different showAlert flags depending on isSuccess, and
        // ERROR shows a network toast.
        mandirViewModel.addTempleDharamshala(jGson)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        if (it.data?.isSuccess!!) {
                            showAlert(getString(R.string.message), it.data?.message!!, false, true)
                        } else {
                            showAlert(getString(R.string.message), it.data?.message!!)
                        }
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
