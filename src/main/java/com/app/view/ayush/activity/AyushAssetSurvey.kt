/*
 * Activity for recording an asset survey. It has three cascading spinners fed by AyushViewModel
 * LiveData, a satellite map, camera photos kept as chips, an optional video chip, and a remark
 * field. onCreate requests the map asynchronously and builds MyLocation, and onResume and onPause
 * start and stop its updates. The first location fix, once the map exists, places a draggable
 * marker, and dragging it moves projectLocation. Submitting validates the spinners, photos and
 * location, asks for confirmation, then builds a JSON body from the selected items, the photos and
 * projectLocation or the first fix, and observes the ViewModel's save result.
 */
package com.app.view.ayush.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.AyushMasterInfo
import com.app.extension.hide
import com.app.extension.pushActivity
import com.app.extension.show
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.ayush.AyushDataSource
import com.app.view.ayush.AyushViewModel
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

import kotlinx.android.synthetic.main.activity_ayush_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementing OnMapReadyCallback lets onCreate pass this activity to getMapAsync, so onMapReady
 * receives the map.
 */
class AyushAssetSurvey : BaseActivity(R.layout.activity_ayush_survey),OnMapReadyCallback {

    /**
     * Assigned only in onMapReady. The location listener checks isInitialized before touching it,
     * because a fix can arrive before the map is ready.
     */
    private lateinit var mMap: GoogleMap
    lateinit var ayushViewModel: AyushViewModel
    /**
     * Holds the first fix accepted by the listener and is never updated afterwards. Submit refuses
     * to continue while it is null.
     */
    var location: Location? = null
    var adapter: ArrayAdapter<String>? = null
    lateinit var dialog: Dialog
    /**
     * File paths of captured photos, in capture order. Each photo chip's tag holds the same path,
     * so closing a chip removes its entry by value.
     */
    private var gisPhotoDOCS = ArrayList<String>()
    lateinit var myLocation: MyLocation
    /**
     * Marker position, set by the first fix and by every marker drag. At submit it takes
     * precedence over location.
     */
    private var projectLocation : LatLng? = null

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.add_ayush_title)
        setBackOnToolbar()

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_view_ayush) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Asks for high-accuracy fixes about every 10000 ms. Updates only run between onResume and
        // onPause.
        val request = LocationRequest()
        request.interval = 10000
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, request, false, locationListener)

    }

    /**
     * Only currentLocation does any work. The other two callbacks are empty.
     */
    val locationListener = object : LocListener {
        override fun locationOn() {

        }

        override fun currentLocation(_location: Location) {
            // Both conditions must hold. Without the map there is nothing to move or mark, and the
            // null check makes this run once. For example, a fix that arrives before onMapReady is
            // ignored, and the next one after it places the marker.
            if (::mMap.isInitialized && location == null) {

                mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f))
                // Set before the coroutine starts, so fixes that arrive while the address lookup
                // is still running are already skipped and cannot add a second marker.
                location = _location
                GlobalScope.launch(Dispatchers.Main) {
                    // The geocoding runs on the IO dispatcher. The awaited result is then applied
                    // to views on the main dispatcher.
                    val address = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(baseContext, _location)
                    }.await()
                    // The address gets a second line such as "12.3 - 45.6", the latitude and
                    // longitude joined by " - ".
                    val latLang = "\n" + _location.latitude + " - " + _location.longitude
                    setAddress(address + latLang)
                    val doubleLatLang = LatLng(_location.latitude, _location.longitude)
                    mMap.addMarker(
                        MarkerOptions().position(doubleLatLang)
                            .draggable(true)
                    )
                    projectLocation = doubleLatLang
                }

            }


        }

        override fun locationCancelled() {

        }
    }

    override fun initUI() {
        // The ViewModel is built through its FACTORY around the shared AyushDataSource for this
        // repository, and observers are attached right after.
        ayushViewModel = ViewModelProviders.of(this, AyushViewModel.FACTORY(AyushDataSource.getInstance(repository)))
            .get(AyushViewModel::class.java)

        initObservers()

        tv_gis_asset_file.setOnClickListener {
            // The camera opens only while fewer than two photos are held. With two chips present,
            // tapping shows the error toast instead.
            if (gisPhotoDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            } else {
                toast(getString(R.string.error_max_four_photo_2))
            }
        }


        btn_capture_video.setOnClickListener {
            ImagePicker.takeVideoOneMint(
                this
            )
        }

        // The video path lives only in the chip's tag. Closing the chip clears the tag and hides
        // the chip.
        chip_video_file.setOnCloseIconClickListener {
            setVideoFileState(null)
        }

        chip_video_file.setOnClickListener {
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }

        btn_reset.setOnClickListener {
            resetSurvey()
        }
        // Position 0 is the prompt entry. Choosing it resets both lower spinners and clears the
        // address, while any other choice writes the category id into the ViewModel.
        spin_ayush_cat_name.onItemSelected<Any> { data, view, selectedPosition, id ->
            if (selectedPosition!! == 0) {
                spin_ayush_asset_type.getSpinner().setSelection(0)
                spin_ayush_name.getSpinner().setSelection(0)
                et_ayush_address.setText("")
            } else {
                data as AyushMasterInfo
                ayushViewModel.selectedCategoryId.value = data.activities_id
            }
        }

        // Same pattern one level down. A real choice stores the type id and also asks for the
        // asset address.
        spin_ayush_asset_type.onItemSelected<Any> { data, view, selectedPosition, id ->
            if (selectedPosition!! == 0) {
                spin_ayush_name.getSpinner().setSelection(0)
                et_ayush_address.setText("")

            } else {
                data as AyushMasterInfo
                ayushViewModel.selectedType.value = data.subactivities_id
                getAseetAddress()
            }
        }

        // Choosing an asset name stores its id and again asks for the address.
        spin_ayush_name.onItemSelected<Any> { data, view, selectedPosition, id ->
            if (selectedPosition!! == 0) {
                et_ayush_address.setText("")
            } else {
                data as AyushMasterInfo
                ayushViewModel.selectedAyushID.value = data.ayush_id
                getAseetAddress()
            }
        }

        btn_fisheries_submit.setOnClickListener {
            performSubmitEvent()
        }
    }

    override fun initObservers() {
        ayushViewModel.getCategoryName.observe(this, Observer {
            // A prompt item with id "-1" is inserted at index 0 of every list. This is what makes
            // position 0 mean "nothing chosen" for the validation in performSubmitEvent.
            val ayushMasterInfo = AyushMasterInfo(0, "-1", getString(R.string.spinner_prompt), "")

            val info = ArrayList(it)
            info.add(0, ayushMasterInfo)
            spin_ayush_cat_name.setAdapterData(info, null, true)
        })

        ayushViewModel.getCategoryTypeName.observe(this, Observer {
            val ayushMasterInfo = AyushMasterInfo(0, "-1", getString(R.string.spinner_prompt))
            val info = ArrayList(it)
            info.add(0, ayushMasterInfo)
            spin_ayush_asset_type.setAdapterData(info, null, true)
        })

        ayushViewModel.getAyushAssetNameList.observe(this, Observer {
            val ayushMasterInfo = AyushMasterInfo(0, "-1", getString(R.string.spinner_prompt))
            val info = ArrayList(it)
            info.add(0, ayushMasterInfo)
            spin_ayush_name.setAdapterData(info, null, true)
        })
    }

    override fun onResume() {
        super.onResume()
        // Updates are restarted on every resume. The once-only guard in the listener stops repeat
        // markers.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    /**
     * Called when the map is ready to be used.
     * Enables the my-location layer when location permission is granted, keeps the parent
     * scroll view from taking over map touches and updates the address when the marker is dragged.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // If neither fine nor coarse permission is granted, the method returns here. The
        // my-location layer, the scroll workaround and the marker-drag listener are then not
        // installed.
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
        mMap.isMyLocationEnabled = true
        // The same fragment cast to SupportMapFragment in onCreate is cast here to
        // WorkaroundMapFragment, so the layout must hold that subclass.
        val mFarmMapFragment = supportFragmentManager.findFragmentById(R.id.map_view_ayush) as WorkaroundMapFragment
        mFarmMapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops the parent scroll view from intercepting the gesture, so touches on the
                // map pan the map instead of scrolling the form.
                parent_scroll_ayush.requestDisallowInterceptTouchEvent(true)
            }

        })

        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(arg0: Marker) {

            }

            override fun onMarkerDragEnd(marker: Marker) {
                var messageLocation = ""
                // Latitude and longitude are concatenated with no separator, and the result is
                // only logged.
                messageLocation = messageLocation + marker.position.latitude + marker.position.longitude
                Log.d("messageLocation", "$messageLocation")
                // Updated at once, before the address lookup finishes, so a submit during the
                // lookup already sends the new position.
                projectLocation = marker.position
                GlobalScope.launch(Dispatchers.Main) {
                    val address = async(Dispatchers.IO) {
                        FromGeolocation.getAddressByMarker(baseContext,marker)
                    }.await()
                    val latLang = "\n" + marker.position.latitude + " - " + marker.position.longitude
                    setAddress(address + latLang)

                    mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(marker.position.latitude,marker.position.longitude)))
                }

            }

            override fun onMarkerDragStart(arg0: Marker) {

            }
        })
    }

    private fun performSubmitEvent() {
        // The checks form one else-if chain. The first failing check shows its toast and stops
        // the remaining checks and the confirmation dialog.
        if (spin_ayush_cat_name.isShown && spin_ayush_cat_name.selectedPosition == 0) {
            toast(getString(R.string.please_select_ayush_category_name))
        }
        else if (spin_ayush_asset_type.isShown && spin_ayush_asset_type.selectedPosition == 0) {
            toast(getString(R.string.please_select_ayush_type))
        }
        else if (spin_ayush_name.isShown && spin_ayush_name.selectedPosition == 0) {
            toast(getString(R.string.please_select_ayush_name))
        }
        else if (gisPhotoDOCS.size < 1) {
            toast(getString(R.string.error_msg_asset_photo))
        } else if (location == null) {
            toast(getString(R.string.error_msg_location))
        } else {
            // Only the positive button starts the save. Cancelling or pressing No sends nothing.
            val dialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(getString(R.string.confirmation_msg))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dailog_yes)) { dialog, which ->
                    callNetworkAPIForSaveData()
                }
                .setNegativeButton(getString(R.string.dailog_No)) { dialog, which ->
                    dialog.dismiss()
                }.create()

            dialog.show()

        }
    }

    private fun callNetworkAPIForSaveData() {
        // The casts rely on the adapters holding AyushMasterInfo items, including the prompt item
        // at position 0.
        val categoryMasterInfo = spin_ayush_cat_name.getSelectedItem() as AyushMasterInfo
        val categoryTypeMasterInfo = spin_ayush_asset_type.getSelectedItem() as AyushMasterInfo
        val ayushAssetSurveyName = spin_ayush_name.getSelectedItem() as AyushMasterInfo
        var remark = ""
       remark = et_ayush_remark_optional.getText().toString()

        GlobalScope.launch(Dispatchers.Main) {

            val fishSurveyInfoJsonObject =JSONObject()
            // The string ids are converted with toInt. The prompt's "-1" would pass through as -1
            // if a hidden spinner were left at position 0.
            fishSurveyInfoJsonObject.put("ayush_id",ayushAssetSurveyName.ayush_id!!.toInt())
            fishSurveyInfoJsonObject.put("activities_id",categoryMasterInfo.activities_id!!.toInt())
            fishSurveyInfoJsonObject.put("subactivities_id",categoryTypeMasterInfo.subactivities_id!!.toInt())
            fishSurveyInfoJsonObject.put("created_by", (repository.getLocalStorage().getAppPreference().getUserInfo()?.email!!).toString())
            fishSurveyInfoJsonObject.put("remark",remark)
            // Until projectLocation is set, the first fix in location is sent.
            fishSurveyInfoJsonObject.put("latitude",(projectLocation?.latitude ?: location?.latitude).toString())
            fishSurveyInfoJsonObject.put("longitude",(projectLocation?.longitude ?: location?.longitude).toString())
            // The status is always sent as 1.
            fishSurveyInfoJsonObject.put("status",1)
            fishSurveyInfoJsonObject.put("dist_cd", (repository.getLocalStorage().getAppPreference().getUserInfo()?.dist_cd!!).toString())
            var assetPhoto =  JSONArray()
            // Each photo is encoded on IO in list order, one after another, and the results keep
            // that order in the array.
            gisPhotoDOCS.forEach {
                assetPhoto.put(withContext(Dispatchers.IO) { MediaUtil.encodeImage(it) })
            }
            fishSurveyInfoJsonObject.put("base64Image",assetPhoto)
            fishSurveyInfoJsonObject.put("base64Video", JSONArray())

            val gson = Gson()
            //here object might be a JsonElement, JsonObject, JsonArray etc
            val gsonObject = gson.fromJson<JsonObject>(
                fishSurveyInfoJsonObject.toString(),
                JsonObject::class.java
            )
            // The returned LiveData reports LOADING first, which shows the progress dialog.
            // SUCCESS and ERROR both hide it, and SUCCESS then shows the server's message through
            // one of two showAlert forms depending on isSuccess.
            ayushViewModel.addAyushAsseturvey(gsonObject).observe(this@AyushAssetSurvey, Observer {
                when (it.status) {
                    Status.SUCCESS ->{
                        hideProgressDialog()
                        if(it.data?.isSuccess!!)
                        {
                            showAlert(getString(R.string.message), it.data?.message!!,false, true)
                        }
                        else
                        {
                            showAlert(getString(R.string.message), it.data?.message!!)
                        }
                    }
                    Status.LOADING -> {
                        showProgressDialog(getString(R.string.please_wait))
                    }

                    Status.ERROR -> {

                        /***
                         * Handle UI operation for error state
                         */

                        toast(getString(R.string.network_error))
                        hideProgressDialog()

                    }
                }
            })
        }
    }

    private fun getAseetAddress() {
        // Each call adds another observer on getAyushAdress tied to this activity's lifecycle. The
        // field is written only for a non-empty value, so an empty result keeps the earlier text.
        GlobalScope.launch(Dispatchers.Main) {


          ayushViewModel.getAyushAdress.observe(this@AyushAssetSurvey, Observer {

              if(!it.isNullOrEmpty())
              {
                  et_ayush_address.setText(it.toString())
              }
          })

        }
    }

    private fun resetSurvey() {
        // The reset does not clear fields one by one. It opens a fresh AyushAssetSurvey through
        // pushActivity, and the new instance starts with empty state.
        pushActivity(
            AyushAssetSurvey::class.java,
            true
        )
    }

    public fun setAddress(address: String?) {
        // A null address from geocoding leaves the current text unchanged.
        if (address != null) {
            tv_address_fisheries.setText(address)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code of 300 is handled as a video result, and the path comes from the same
        // TAG_FILE_PATH extra used for photos.
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {

            // A result with no path extra is ignored, so no chip is added and no path is stored.
            data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)?.let {
                val chip = Chip(this)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(it).name
                chip.isCloseIconVisible = true
                // The text shows only the file name, while the tag keeps the full path used for
                // removal.
                chip.tag = it
                chip.setChipBackgroundColorResource(R.color.colorAccent)

                gisPhotoDOCS.add(it)
                photo_outside.addView(chip)

                chip.setOnCloseIconClickListener {
                    // remove deletes the first matching path. If the same path was added twice,
                    // one entry and this one chip go away.
                    gisPhotoDOCS.remove(chip.tag.toString())
                    photo_outside.removeView(chip)
                }
            }
        }
    }

    private fun setVideoFileState(file: String?) {
        if (file == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {

            // Everything after the last slash is kept. For "/a/b/v.mp4" this gives "v.mp4", and a
            // path with no slash gives index -1 + 1 = 0, so the whole string is kept.
            val lastItem = file.substring(file.lastIndexOf("/") + 1)
            chip_video_file.show()

            chip_video_file.text = lastItem
            chip_video_file.tag = file

        }

    }

}
