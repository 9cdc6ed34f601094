/*
 * Collects one cooperative office record (name, area, photos, an optional video, remarks and a map
 * position) and stores it locally through the view model. When the view is created, the fragment
 * requests the map asynchronously and starts location updates. The first fix that arrives after
 * the map is ready centres the camera, is kept in location, and drops a draggable marker whose
 * position fills projectLocation. Photos come back through onActivityResult as file paths and are
 * held base64-encoded next to removable chips. Submitting validates the fields, photos and
 * location, saves in the background and dismisses the dialog.
 */
package com.app.view.cooperative.fragmnet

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
import com.app.data.repository.local.db.entity.CoorperativeOfficeInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.cooperative.CooperativeDataSource
import com.app.view.cooperative.CoorperativeViewModel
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

import kotlinx.android.synthetic.main.fragment_add_office_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AddOfficeDetailFragment : BaseDialogFragment(R.layout.fragment_add_office_detail),
    OnMapReadyCallback {
    /**
     * Read from the arguments in onAttach; performSaveSurvey copies it into the saved record.
     */
    lateinit var surveyId: String
    lateinit var coorperativeViewModel: CoorperativeViewModel
    lateinit var myLocation: MyLocation
    /**
     * The first accepted fix. Once set it stays non-null, so later updates are ignored, and it is
     * what the submit check requires.
     */
    var location: Location? = null
    internal lateinit var mMap: GoogleMap
    /**
     * The marker position. It is set when the marker is added and replaced on drag end, and it
     * takes priority over location when saving.
     */
    internal var projectLocation: LatLng? = null
    /**
     * Holds base64 encodings of the photos, not their paths. Its size drives the photo limit and
     * the at-least-one-photo check.
     */
    private val officephotoListDOCS = arrayListOf<String>()
    private val officevideoListDOCS = arrayListOf<String>()

    companion object {
        // Packs the survey id and the area id into the arguments bundle; onAttach reads the survey
        // id back.
        fun newInstance(surveyId: String, areaId: Int = -1): AddOfficeDetailFragment {
            val fragment = AddOfficeDetailFragment()
            fragment.arguments = bundleOf("SURVEY_ID" to surveyId, "AREA_ID" to areaId)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The repository comes from the base class. The view model is built through a factory over
        // this data source and is scoped to this fragment.
        val dataSource = CooperativeDataSource.getInstance(repository)

        coorperativeViewModel =
            ViewModelProviders.of(this, CoorperativeViewModel.FACTORY(dataSource))
                .get(CoorperativeViewModel::class.java)

        // A missing key yields the empty-string default, so the double-bang only fails when there
        // are no arguments at all.
        surveyId = arguments?.getString("SURVEY_ID", "")!!


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            initObservers()
        }
    }



    override fun initUI() {
        tv_coorperative_building.setOnClickListener {
            // The camera opens only while fewer than two photos are held. The picked file returns
            // through onActivityResult with REQUEST_IMAGE_PICK.
            if (officephotoListDOCS.size < 2) {
                ImagePicker.openCamera(this@AddOfficeDetailFragment, false)
            } else {
                toast(requireActivity(),getString(R.string.error_max_four_photo_2))
            }
        }
        btn_building_cancel.setOnClickListener {
            dismiss()
        }
        btn_capture_video.setOnClickListener {
            // The recorded video path returns through onActivityResult under request code 200.
            ImagePicker.takeVideofragment(this)
        }
        chip_video_file.setOnCloseIconClickListener {
            // Clearing the tag makes the save store an empty video path.
            setVideoFileState(null)
        }
        chip_video_file.setOnClickListener {
            // The chip's tag holds the full video path that was set in setVideoFileState.
            MediaUtil.playVideo(requireContext(), chip_video_file.tag.toString())
        }


        btn_save_office.setOnClickListener {
            performSubmitEvent()
        }
    }

    val locationListener = object : LocListener {

        override fun locationOn() {}

        override fun currentLocation(newLocation: Location) {


            // Acts only once the map exists and no fix has been kept yet. For example, a fix
            // arriving before onMapReady is skipped, and the next fix after the map is ready is
            // used; every fix after that does nothing.
            if (location == null && this@AddOfficeDetailFragment::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            newLocation.latitude, newLocation.longitude
                        )
                    )
                )
                // Zooms in after centring on the fix.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                location = newLocation


                // mMap is set by onMapReady; a fix arriving before the map is ready is skipped
                // above. This coroutine is not tied to the fragment lifecycle, so it stops if
                // the dialog is gone before it runs.
                GlobalScope.launch(Dispatchers.Main) {
                    val host = activity ?: return@launch

                    // Reverse geocoding runs on the IO dispatcher while the main-thread coroutine
                    // suspends, so the marker is placed only after the lookup returns.
                    val addressJob = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(host.baseContext, newLocation)
                    }

                    val address = addressJob.await()


                    val loc = LatLng(newLocation.latitude, newLocation.longitude)
                    // The marker is draggable, and onMarkerDragEnd later overwrites
                    // projectLocation with its final position.
                    mMap.addMarker(MarkerOptions().position(loc).draggable(true))
                    projectLocation = loc

                }

            }

        }

        override fun locationCancelled() {}
    }

    private fun performSubmitEvent() {
        // Each field is checked only when it is visible. The first empty visible field shows its
        // error and stops submission.
        if (et_add_office_name.isShown){
            if (et_add_office_name.isEmpty()){
                et_add_office_name.showError()
                return
            }

        }
        if (et_office_area.isShown){
            if (et_office_area.isEmpty()){
                et_office_area.showError()
                return
            }

        }


        when {
            // The checks run in order: at least one photo first, then a location fix. Only when
            // both pass is the survey saved.
            officephotoListDOCS.size < 1 -> toast(
                requireActivity(),
                getString(R.string.copt_error_msg_office_photo)
            )
            // This checks location rather than projectLocation. The marker coroutine may not have
            // set projectLocation yet, in which case the first fix is saved.
            location == null -> toast(
                requireActivity(),
                getString(R.string.error_msg_location)
            )
            else -> performSaveSurvey()
        }
    }

    fun performSaveSurvey() {
        val mCoooperativeOffice= CoorperativeOfficeInfo()
        mCoooperativeOffice.surveyId=surveyId
        // The user id comes from the stored user info. The double-bang throws if that info or its
        // email is null.
        mCoooperativeOffice.userId= repository.getLocalStorage().appPreference.userInfo?.email!!
        mCoooperativeOffice.officeName=et_add_office_name.fieldValue
        mCoooperativeOffice.officeArea=et_office_area.fieldValue
        // Until the marker position is known, the first fix in location is stored.
        mCoooperativeOffice.latitude = "" + (projectLocation?.latitude ?: location?.latitude)
        mCoooperativeOffice.langitude = "" + (projectLocation?.longitude ?: location?.longitude)
        mCoooperativeOffice.image_base64=officephotoListDOCS
        // The video the chip shows, as a file path; it is encoded when the survey is sent.
        mCoooperativeOffice.video_base64=chip_video_file.tag?.toString() ?: ""
        mCoooperativeOffice.remarks=et_office_remark_optional.text.toString()

        // The save runs in a global coroutine while dismiss() below runs at once, so the dialog
        // closes before the save finishes. The toast uses the application context, which stays
        // valid after the fragment is detached.
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            coorperativeViewModel.saveOfficeDetailInLocal(mCoooperativeOffice)
            toast(
                appContext,
                appContext.getString(R.string.office_data_saved_success)
            )

        }

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Asks for high-accuracy updates every ten seconds, although the listener acts only on the
        // first usable one.
        val request = LocationRequest()
        request.interval = 10000 // 10 seconds
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        myLocation = MyLocation(
            requireContext(),
            request, false, locationListener = locationListener
        )
        // Updates start here and are ended in onDestroyView.
        myLocation.startLocation()
    }

    override fun initObservers() {

    }

    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 is handled as a video result; the picker's image request code is
        // handled as a photo.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // Assumes every OK result carries an intent with the file path.
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(filePath)
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            filePath?.let {
                // Each photo gets its own chip, with the path in its tag, so that removing the
                // chip can find the matching encoding.
                val chip = Chip(context)
                chip.id = ViewCompat.generateViewId()
                val file = File(it)
                chip.text = file.name
                chip.isCloseIconVisible = true
                chip.tag = it
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                photo_building.addView(chip)
                officephotoListDOCS.add(MediaUtil.encodeImage(it))
                chip.setOnCloseIconClickListener {
                    photo_building.removeView(chip)
                    // Re-encodes the tagged path and removes the first equal string from the list.
                    officephotoListDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Without either location permission the method returns early. mMap is already assigned,
        // so fixes still move the camera and add the marker, but the map type, the my-location
        // layer, the scroll listener and the drag listener are never set.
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
        mMap.isMyLocationEnabled = true

        // The layout's map fragment must be a WorkaroundMapFragment, or this cast throws.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        mapFragment.setListener {
            // While the map is touched, the enclosing scroll view stops intercepting touches so
            // the map can pan.
            parent_scroll.requestDisallowInterceptTouchEvent(true)
        }



        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {

            }

            override fun onMarkerDrag(marker: Marker) {

            }

            override fun onMarkerDragEnd(marker: Marker) {

                // Latitude and longitude are concatenated with no separator, for logging only.
                val myMessage = "" + marker.position.latitude + marker.position.longitude
                Log.d("messageLocation", "" + myMessage)
                // The drag end position replaces the stored marker position, which the save
                // prefers over the first fix.
                projectLocation = marker.position

            }
        })

    }


    /**
     * Shows the chip for the selected video file, or clears and hides it when the path is null
     */
    private fun setVideoFileState(filePath: String?) {

        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
            // Takes the text after the last slash. With no slash, lastIndexOf gives -1 and the
            // whole path is used.
            val name = filePath.substring(filePath.lastIndexOf("/") + 1)
             chip_video_file.show()
            chip_video_file.text = name
            chip_video_file.tag = filePath
            // Appends on every selection, so choosing a video again adds a second entry.
            officevideoListDOCS.add(chip_video_file.tag.toString())
        }
    }


}
