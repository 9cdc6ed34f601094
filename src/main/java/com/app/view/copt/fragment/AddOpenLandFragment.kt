/*
 * Shows a dialog that builds one open-land record for a survey from area fields, a land-ownership
 * choice, camera photos, an optional video and a map point. MyLocation feeds fixes to
 * locationListener; the first fix taken once the map is ready centres the map, is stored in
 * location and drops a draggable marker, and dragging that marker replaces projectLocation. Photos
 * come back through onActivityResult and are kept as encoded strings, with one removable chip per
 * photo. The save button runs performSubmitEvent, which validates, then performSaveSurvey, which
 * builds a CoptOpenLandInfo, saves it through the view model and dismisses. The survey id travels
 * in the arguments set by newInstance and read in onAttach.
 */
package com.app.view.copt.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.app.base.BaseDialogFragment
import com.app.data.model.MasterType
import com.app.data.repository.local.db.entity.CoptOpenLandInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.copt.CoptDataSource
import com.app.view.copt.CoptViewModel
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
import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.android.synthetic.main.fragment_add_openland.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AddOpenLandFragment : BaseDialogFragment(R.layout.fragment_add_openland),
    OnMapReadyCallback {
    lateinit var coptViewModel: CoptViewModel
    lateinit var surveyId: String
    /**
     * Holds the first fix only; it gates marker placement in locationListener and is required by
     * performSubmitEvent.
     */
    var location: Location? = null

    /**
     * Preferred over location for the saved coordinates; set when the first marker is placed and
     * on each marker drag end.
     */
    var projectLocation: LatLng? = null

    /**
     * Holds encoded image strings, not paths; the save copies this list into imageBase64.
     */
    private val openLandphotoListDOCS = arrayListOf<String>()
    private val openLandvideoListDOCS = arrayListOf<String>()

    /**
     * Assigned in onMapReady; locationListener checks isInitialized because fixes can arrive
     * before the map is ready.
     */
    lateinit var mMap: GoogleMap
    lateinit var myLocation: MyLocation

    companion object {
        fun newInstance(surveyId: String): AddOpenLandFragment {
            val fragment = AddOpenLandFragment()
            // The key must match the one read in onAttach.
            fragment.arguments = bundleOf("SURVEY_ID" to surveyId)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        coptViewModel = ViewModelProviders.of(
            this,
            CoptViewModel.FACTORY(CoptDataSource.getInstance(repository))
        ).get(CoptViewModel::class.java)
        // Throws if the fragment was created without arguments; a bundle lacking the key yields an
        // empty id.
        surveyId = arguments?.getString("SURVEY_ID", "")!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same child fragment is cast to WorkaroundMapFragment in onMapReady, so the layout
        // must host that subclass.
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Updates start here and are ended in onDestroyView.
        val locationRequest = LocationRequest().apply {
            interval = 10 * 1000 // 10 seconds
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        myLocation = MyLocation(requireContext(), locationRequest, false, locationListener)
        myLocation.startLocation()
    }

    override fun initUI() {
        tv_coorperative_building.setOnClickListener {
            // The camera opens only while fewer than two photos are held; otherwise a toast is
            // shown.
            if (openLandphotoListDOCS.size < 2)
                ImagePicker.openCamera(this@AddOpenLandFragment, false)
            else {
                requireActivity().toast(getString(R.string.error_max_four_photo_2))
            }
        }
        btn_openland_cancel.setOnClickListener { dismiss() }

        btn_capture_video.setOnClickListener {
            ImagePicker.takeVideofragment(this@AddOpenLandFragment)
        }

        chip_video_file.setOnCloseIconClickListener {
            setVideoFileState(null)
        }

        chip_video_file.setOnClickListener {
            // The tag holds the full path stored by setVideoFileState.
            MediaUtil.playVideo(requireContext(), chip_video_file.tag.toString())
        }
        btn_save_openLand.setOnClickListener { performSubmitEvent() }
    }

    override fun initObservers() {
        // The adapter is rebuilt on every emission; performSubmitEvent treats position 0 as no
        // ownership chosen.
        coptViewModel.getLocalMasterList(MasterType.LandOwnershipType.code)
            .observe(this) { res ->
                spin_land_ownership.setAdapterData(res.setPromptAndOther(true, false), null, true)
            }
    }


    /**
     * Checks run in order and only the first failure is reported, so an empty area with no photos
     * shows just the area error. The area and ownership checks apply only while those views are
     * shown.
     */
    private fun performSubmitEvent() {
        //Area
        if (et_area.isShown && et_area.isEmpty()) {
            et_area.showError()
        }
        else if (spin_land_ownership.isShown && spin_land_ownership.selectedPosition == 0) {
            requireActivity().toast(getString(R.string.please_enter_copt1_land_ownership))
        }
        else if (openLandphotoListDOCS.size < 1) {
            requireActivity().toast(getString(R.string.error_msg_openLand_photo))
        } else if (location == null) {
            requireActivity().toast(getString(R.string.error_msg_location))
        } else {
            performSaveSurvey()
        }
    }

    private fun performSaveSurvey() {
        // The cast assumes a MasterInfo is selected, which the position-0 check in
        // performSubmitEvent is meant to precede.
        val item = spin_land_ownership.selectedItem as MasterInfo

        val openLandInfo = CoptOpenLandInfo().apply {
            surveyId = this@AddOpenLandFragment.surveyId
            // Throws if no user info or email is stored in preferences.
            userId =
                repository.getLocalStorage().getAppPreference().userInfo!!.email!!
            area = et_area.getFieldValue()
            tin_shed_area = et_tin_shed_area.getFieldValue()
            land_ownership = item.id
            land_encroached_area = et_land_encroached_area.getFieldValue()
            // projectLocation is set only after the first fix's marker is placed or a marker drag
            // ends; submit checks location, so a save in between falls back to the first fix.
            latitude = (projectLocation?.latitude ?: location?.latitude).toString() + ""
            // With projectLocation null and a fix at 12.5, 77.1 the record gets "12.5" and "77.1";
            // the appended empty string changes nothing.
            longitude = (projectLocation?.longitude ?: location?.longitude).toString() + ""
            imageBase64 = openLandphotoListDOCS
            remarks = et_openland_remark_optional.text.toString()
        }
        // Disabled so repeated taps cannot start a second save; the dialog is dismissed
        // afterwards, so it is never re-enabled.
        btn_save_openLand.isEnabled = false
        GlobalScope.launch(Dispatchers.Main) {
            coptViewModel.saveOpenLandInLocal(openLandInfo)
            // The dialog may already be gone when the save finishes, hence the context and isAdded
            // checks.
            context?.let { it.toast(it.getString(R.string.openland_data_saved_success)) }
            if (isAdded) dismiss()
        }
    }

    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
            // For "/storage/v/clip.mp4" this gives "clip.mp4"; a path without a slash gives
            // lastIndexOf -1, so the whole string is kept.
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = fileName
            chip_video_file.tag = filePath
            // Each picked video appends its path, and closing the chip does not remove it from
            // this list.
            openLandvideoListDOCS.add(chip_video_file.tag.toString())
        }
    }

    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // Throws if the result carries no intent.
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val fileName = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (fileName != null) {
                val chip = Chip(context)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(fileName).name
                chip.isCloseIconVisible = true
                chip.tag = fileName
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                photo_building.addView(chip)
                // The chip keeps the file path in its tag while the list keeps the encoded image.
                openLandphotoListDOCS.add(MediaUtil.encodeImage(fileName))
                chip.setOnCloseIconClickListener {
                    photo_building.removeView(chip)
                    // Removal re-encodes the tagged file and drops the first equal string, so it
                    // depends on encoding the same file giving the same result.
                    openLandphotoListDOCS.remove(
                        MediaUtil.encodeImage(
                            chip.tag.toString()
                        )
                    )
                }
            }
        }
    }

    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {
            // Only the first fix moves the camera and places the marker
            if (location == null && this@AddOpenLandFragment::mMap.isInitialized) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                location = _location

                GlobalScope.launch(Dispatchers.Main) {
                    // If the fragment has left its activity, no marker is placed, and because
                    // location is already set no later fix will place one.
                    val host = activity ?: return@launch
                    // The address lookup runs on the IO dispatcher; the marker is added only after
                    // it returns.
                    val resources = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(host.baseContext, _location)
                    }.await()

                    val latitude = _location.latitude
                    val longitude = _location.longitude
                    val latLng = LatLng(latitude, longitude)
                    mMap.addMarker(
                        MarkerOptions().position(latLng).draggable(true)
                    )
                    projectLocation = latLng;
                }
            }

        }

        override fun locationOn() {


        }

        override fun locationCancelled() {

        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap
        // Without fine or coarse location permission the method stops here, so the map type, the
        // my-location layer, the scroll handling and the drag listener are all left unset.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.setMyLocationEnabled(true)

        val mapFragment: WorkaroundMapFragment? =
            childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        mapFragment!!.setListener {
            // Stops the parent scroll view from taking touches so gestures on the map pan it
            // instead of scrolling the form.
            parent_scroll.requestDisallowInterceptTouchEvent(true);
        }

        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(arg0: Marker?) {

            }

            override fun onMarkerDragEnd(marker: Marker) {
                val lat: String = "" + marker.getPosition().latitude;
                val lng: String = "" + marker.getPosition().longitude;
                Log.d("messageLocation", "" + lat + lng);
                // The dropped position replaces projectLocation, which performSaveSurvey saves in
                // preference to the first fix.
                projectLocation = marker.getPosition();
            }

            override fun onMarkerDragStart(arg0: Marker) {
            }
        })

    }

}
