/*
 * Runs a form for surveying one field asset: the operator picks a center, asset type and status,
 * enters make, model, serial number and quantity, captures one or two photos and an optional
 * video, and fixes a map position. The first location fix centers a hybrid map, looks up an
 * address and drops a draggable marker whose position becomes projectLocation. On submit, the form
 * is checked in a fixed order and a confirmation is shown. On confirmation, the fields,
 * coordinates and Base64-encoded photos go into one JSON body sent through GISViewModel, and
 * progress, result or error is shown from the observed status.
 */
package com.app.view.gissurvey.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.GisAssetStatusInfo
import com.app.data.repository.local.db.entity.GisAssetTypeInfo
import com.app.data.repository.local.db.entity.GisCenterNameilnfo
import com.app.extension.hide
import com.app.extension.pushActivity
import com.app.extension.show
import com.app.extension.showAlert
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.gissurvey.GISDataSource
import com.app.view.gissurvey.GISViewModel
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
import kotlinx.android.synthetic.main.activity_gis_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class GisAssetSurvey : BaseActivity(R.layout.activity_gis_survey),
    OnMapReadyCallback
     {
    // Assigned only in onMapReady; the location listener checks isInitialized before touching it.
    internal lateinit var mMap: GoogleMap
    // Position that gets submitted: set to the first fix once its address lookup finishes, then
    // replaced by each marker drag.
    internal var projectLocation: LatLng? = null
    lateinit var myLocation: MyLocation
    // Holds only the first accepted fix, because the listener ignores every fix once this is
    // non-null; submission is blocked while it is null.
    var location: Location? = null

    private var selectedPropImageView: TextView? = null
    // File paths of the captured photos in the order they were taken, kept in step with the chips
    // in photo_outside; submission needs at least one, and the camera opens only while fewer than
    // two are held.
    private var gisPhotoDOCS: ArrayList<String> = ArrayList()

    var adapter: ArrayAdapter<String>? = null


    lateinit var gisViewModel: GISViewModel
    lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.add_gis_title)
        setTitle(title)
        setBackOnToolbar()


        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // High-accuracy updates requested every 10000 ms; MyLocation receives them but only starts
        // and stops them in onResume and onPause.
        val mLocationRequest = LocationRequest()
        mLocationRequest.setInterval(10000)
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, mLocationRequest, false, locationListener)

    }


    override fun initUI() {
        // The view model must exist before initObservers, which subscribes to its center, asset
        // type and status lists.
        gisViewModel = ViewModelProviders.of(this, GISViewModel.FACTORY(GISDataSource.getInstance(repository))).get(
            GISViewModel::class.java)

       initObservers()
        tv_gis_asset_file.setOnClickListener {
            if (gisPhotoDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            } else {
                val title = getString(R.string.error_max_four_photo_2)
                toast(this, title)

            }
        }


        btn_capture_video.setOnClickListener {
            ImagePicker.takeVideoOneMint(this@GisAssetSurvey)
        }

        chip_video_file.setOnCloseIconClickListener {
            setVideoFileState(null)
        }

        chip_video_file.setOnClickListener {
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }


        btn_reset.setOnClickListener {
            resetSurvey()
        }


        btn_fisheries_submit.setOnClickListener {
            performSubmitEvent()
        }


        // Quantity defaults to one so a single-item survey needs no typing.
        et_gis_quantity.setText("1")

        // Asset type "99" means "other" and needs a free-text description
        spin_gis_asset_type.onItemSelected<GisAssetTypeInfo> { selectedItem, view, position, id ->

            if (selectedItem.id == "99") et_gis_asset_other.visibility = View.VISIBLE else {
                et_gis_asset_other.visibility = View.GONE
                et_gis_asset_other.setText("")
            }

        }

    }

    private fun performSubmitEvent() {

        // Checks run top to bottom and stop at the first failure, so only one error is shown per
        // tap. Position 0 of each spinner is the prompt row added in initObservers, so leaving it
        // selected counts as no choice. Hidden spinners and a hidden "other" field are skipped.
        if (spin_gis_cat_name.isShown && spin_gis_cat_name.selectedPosition == 0) {
            val message = getString(R.string.error_gis_center_name)
            toast(this@GisAssetSurvey, message)
        } else if (spin_gis_asset_type.isShown && spin_gis_asset_type.selectedPosition == 0) {
            val message = getString(R.string.error_gis_asset_type)
            toast(this@GisAssetSurvey, message)
        } else if (et_gis_asset_other.isShown && et_gis_asset_other.isEmpty) {
            et_gis_asset_other.showError()
        } else if (et_gis_make_by.isEmpty) {
            et_gis_make_by.showError()
        } else if (et_gis_model.isEmpty) {
            et_gis_model.showError()
        } else if (et_gis_serialno.isEmpty) {
            et_gis_serialno.showError()
        } else if (et_gis_quantity.isEmpty) {
            et_gis_quantity.showError()
        } else if (spin_gis_asset_status.isShown && spin_gis_asset_status.selectedPosition == 0) {
            val message = getString(R.string.error_gis_asset_status)
            toast(this@GisAssetSurvey, message)
        }  else if (gisPhotoDOCS.size < 1) {
            val message = getString(R.string.error_msg_asset_photo)
            toast(this@GisAssetSurvey, message)
        } else if (location == null) {
            val message = getString(R.string.error_msg_location)
            toast(
                this@GisAssetSurvey,
                message
            )
        } else {
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(getString(R.string.confirmation_msg))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dailog_yes)) { _, _ ->
                    callNetworkAPIForSaveData()
                }
                .setNegativeButton(getString(R.string.dailog_No)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }

    }

    // The selected items are cast without checks; validation has already rejected the prompt rows,
    // so real entries are expected here.
    private fun callNetworkAPIForSaveData() {

        val center_info = spin_gis_cat_name.selectedItem as GisCenterNameilnfo
        val asset_info = spin_gis_asset_type.selectedItem as GisAssetTypeInfo
        val asset_status = spin_gis_asset_status.selectedItem as GisAssetStatusInfo

        val remark = et_gis_remark_optional.text.toString()


        GlobalScope.launch(Dispatchers.Main) {
            val requestBody = JSONObject()
            // The !! means a missing user info or district code throws here instead of sending an
            // incomplete body.
            requestBody.put("dist_cd", repository.localStorage.appPreference.userInfo?.dist_cd!!)
            requestBody.put("teh_cd", center_info.teh_cd)
            requestBody.put("centercode", center_info.centercode)
            requestBody.put("asset_type_id", asset_info.id)
            // The "other" text is sent only while that field is visible; otherwise an empty string
            // is sent.
            requestBody.put("asset_type_ot",(et_gis_asset_other.isShown then et_gis_asset_other.fieldValue)?:"")
            requestBody.put("make", et_gis_make_by.fieldValue)
            requestBody.put("model", et_gis_model.fieldValue)
            requestBody.put("serialno", et_gis_serialno.fieldValue)
            requestBody.put("quantity", et_gis_quantity.fieldValue)
            requestBody.put("statusid", asset_status.id)
            requestBody.put("activitydoneby", "" + repository.localStorage.appPreference.userInfo?.email!!)
            requestBody.put("totalquantity", "0")
            requestBody.put("remark", remark)





            // A null projectLocation falls back to the first fix in location.
            requestBody.put("latitude", "" + (projectLocation?.latitude ?: location?.latitude))
            requestBody.put("longitude", "" + (projectLocation?.longitude ?: location?.longitude))


            // Photos are encoded one at a time on the IO dispatcher and appended in list order, so
            // the array order matches the order of capture.
            val photoJsonArray = JSONArray()
            for (i in gisPhotoDOCS) {
                photoJsonArray.put(withContext(Dispatchers.IO) { MediaUtil.encodeImage(i) })
            }


            requestBody.put("base64", photoJsonArray)

            // The body is built with org.json and then reparsed into a Gson JsonObject, because
            // that is the type passed to the view model.
            val jsonObject = Gson().fromJson(requestBody.toString(), JsonObject::class.java)



            // Each confirmed submit registers a new observer on the LiveData returned for that
            // request. LOADING shows the progress dialog, while SUCCESS and ERROR hide it. On
            // SUCCESS, isSuccess chooses which form of showAlert presents the server message.
            gisViewModel.addGISAsseturvey(jsonObject).observe(this@GisAssetSurvey, Observer { t ->
                    when (t.status) {
                        Status.SUCCESS -> {
                            hideProgressDialog()
                            val data = t.data as Response?
                            val msg = data?.message
                            if (data?.isSuccess!!) showAlert(
                                getString(R.string.message),
                            msg!!, false, true)
                            else showAlert(getString(R.string.message), msg!!)

                        }

                        Status.LOADING -> {
                            showProgressDialog(getString(R.string.please_wait))
                        }

                        Status.ERROR -> {
                            val errMsg = getString(R.string.network_error)
                            toast(this@GisAssetSurvey, errMsg)
                            hideProgressDialog()
                        }

                    }

            })
        }

    }

     // Resets by starting GisAssetSurvey again through pushActivity rather than clearing each
     // field.
     private fun resetSurvey() {
         pushActivity(GisAssetSurvey::class.java, true)
     }

     override fun initObservers() {

        // Each list gets a prompt row prepended at index 0, which is the position
        // performSubmitEvent treats as not selected.
        gisViewModel.getCenterName.observe(this, Observer{

            val prompt = getString(R.string.spinner_prompt)
            val obj = GisCenterNameilnfo("0", "-1", prompt, "")
            val srcList = ArrayList(it)
            srcList.add(0, obj)
            spin_gis_cat_name.setAdapterData(srcList, null, true)


        })

        gisViewModel.getAssetTypeName.observe(this, Observer{

            val prompt = getString(R.string.spinner_prompt)
            val obj = GisAssetTypeInfo("-1", prompt)
            val srcList = ArrayList(it)
            srcList.add(0, obj)
            spin_gis_asset_type.setAdapterData(srcList, null, true)


        })

        gisViewModel.getAssetStatus.observe(this, Observer{

            val prompt = getString(R.string.spinner_prompt)
            val obj = GisAssetStatusInfo("-1", prompt)
            val srcList = ArrayList(it)
            srcList.add(0, obj)
            spin_gis_asset_status.setAdapterData(srcList, null, true)


        })


    }

    val locationListener: LocListener = object : LocListener {
        // Acts only on the first fix that arrives after the map is ready. A fix that comes earlier
        // is dropped and location stays null, so a later fix can still be accepted.
        override fun currentLocation(_location: Location) {
            if (location == null && this@GisAssetSurvey::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            _location.latitude,
                            _location.longitude
                        )
                    )
                )

                // Jumps to the fix and then animates to zoom 18.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                // Set before the coroutine starts, so further fixes are ignored even while the
                // address lookup is still running.
                location = _location
                GlobalScope.launch(Dispatchers.Main) {
                    // Geocoding runs on the IO dispatcher; the label, marker and projectLocation
                    // are updated back on the main thread.
                    val preanAddress = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(
                            baseContext,
                            _location
                        )
                    }.await()
                    // Example: an address "Main Rd" at 12.5, 77.3 becomes "Main Rd" on one line
                    // followed by "12.5 - 77.3".
                    val blockAddress = preanAddress.toString() + "\n" + _location.latitude + " - " + _location.longitude
                    setAddress(blockAddress)
                    val latLng = LatLng(_location.latitude, _location.longitude)
                    // Only one marker is ever added, because this block runs once; it is draggable
                    // so the operator can correct the position.
                    mMap.addMarker(MarkerOptions().position(latLng).draggable(true))
                    projectLocation = latLng
                }
            }
        }

        override fun locationCancelled() {}
        override fun locationOn() {}
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap



        // If neither fine nor coarse location permission is granted, setup stops here. The map
        // then keeps its default type, has no touch workaround and no drag listener, so
        // projectLocation can only come from the first fix.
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
        // Looks up the same map_view fragment as onCreate, cast to WorkaroundMapFragment so it can
        // report touches.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_view) as WorkaroundMapFragment

        mapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {


            override fun onTouch() {
                // Keeps the enclosing scroll view from taking touch gestures, so the map can be
                // panned inside it.
                parent_scroll.requestDisallowInterceptTouchEvent(true);

            }

        })
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {}
            override fun onMarkerDragEnd(arg0: Marker) {
                val message =
                    "" + arg0.position.latitude + arg0.position.longitude
                Log.d("messageLocation", "" + message)
                // A drag overrides the first-fix position for submission.
                projectLocation = arg0.position
            }

            override fun onMarkerDrag(arg0: Marker) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Location updates run only while the activity is in the foreground and are stopped again
        // in onPause.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    fun setAddress(address: String?) {
        if (address != null) tv_address_fisheries.text = address
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with request code 300 carry a video path and go to setVideoFileState; image
        // picks add a photo chip.
        if (resultCode == RESULT_OK && requestCode == 300) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(filePath)
        } else if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {

            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)

            if (filePath != null) {

                // Each photo gets its own chip tagged with its full path, so its close icon
                // removes exactly that path from gisPhotoDOCS and then removes the chip. If the
                // same path is held twice, the first match is removed.
                val chip = Chip(this)
                chip.setId(ViewCompat.generateViewId())
                chip.setText(File(filePath).name)
                chip.setCloseIconVisible(true)
                chip.setTag(filePath)
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                gisPhotoDOCS.add(filePath)
                photo_outside.addView(chip)
                chip.setOnCloseIconClickListener {
                    gisPhotoDOCS.remove(chip.tag.toString())
                    photo_outside.removeView(chip)
                }
            }
        }

    }

    // A null path hides the video chip and clears its tag. Otherwise the chip shows the text after
    // the last slash: "/a/b/v.mp4" shows "v.mp4", and a path with no slash is shown whole. The tag
    // keeps the full path for playback.
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            chip_video_file.setTag(null)
            chip_video_file.hide()
        } else {
            val title = filePath.substring(filePath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = title
            chip_video_file.tag = filePath
        }
    }



}
