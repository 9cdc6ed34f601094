/*
 * Shows a dialog that records one office entry for a survey: floor area, ownership type, up to two
 * photos, an optional video and remarks, pinned to a map location. onAttach builds the view model
 * and reads the survey id. onViewCreated asks for the map and starts location updates. The first
 * fix after the map is ready sets `location` and, once an address lookup returns, a draggable
 * marker that fills `projectLocation`. Photos come back through onActivityResult as chips plus
 * encoded strings. The save button checks the fields in order and then stores a CoptOfficeInfo
 * through the view model.
 */
package com.app.view.copt.fragment

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.app.base.BaseDialogFragment
import com.app.data.model.MasterType
import com.app.data.repository.local.db.entity.CoptOfficeInfo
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
import kotlinx.android.synthetic.main.fragment_add_office.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AddOfficeFragment : BaseDialogFragment(R.layout.fragment_add_office), OnMapReadyCallback{

    internal lateinit var mMap: GoogleMap

    /**
     * Set in onAttach from the "SURVEY_ID" argument that newInstance puts in the bundle.
     */
    lateinit var surveyId: String

    lateinit var coptViewModel: CoptViewModel

    /**
     * Takes precedence over `location` when saving. It is set when the marker is placed and
     * replaced each time the marker is dragged.
     */
    internal var projectLocation: LatLng? = null
    /**
     * One encoded string per photo chip, in capture order. Its size limits the camera button and
     * is checked on submit.
     */
    private val officephotoListDOCS = ArrayList<String>()
    /**
     * Gains the path each time a video path is set through setVideoFileState; hiding the chip does
     * not remove it.
     */
    private val officevideoListDOCS = ArrayList<String?>()
    lateinit var myLocation:MyLocation
    /**
     * Stays null until a fix arrives after the map is ready.
     */
    var location: Location? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val coptFactory = CoptViewModel.FACTORY(CoptDataSource.getInstance(repository))

        coptViewModel = ViewModelProviders.of(this, coptFactory)
            .get(CoptViewModel::class.java)

        // The default makes a missing key give an empty id, but a fragment with no arguments
        // bundle throws here.
        surveyId = arguments?.getString("SURVEY_ID","")!!

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getMapAsync leads to onMapReady, which sets `mMap`; the location listener ignores fixes
        // until then.
        val fragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        fragment.getMapAsync(this)

        // Asks for high-accuracy fixes about every 10000 ms. The updates go to locationListener
        // and stop in onDestroyView.
        val request = LocationRequest().apply {
            interval = 10000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        myLocation = MyLocation(
            requireContext(),
            request, false, locationListener)
        myLocation.startLocation()
    }

    override fun initUI() {
        tv_coorperative_building.setOnClickListener {
            // The camera opens only while fewer than two photos are held; with two, a third tap
            // shows the toast instead.
            if(officephotoListDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            }
            else{
                requireActivity().toast(getString(R.string.error_max_four_photo_2))
            }
        }

        btn_office_cancel.setOnClickListener {
            dismiss()
        }
        btn_capture_video.setOnClickListener {
            // The recorded path comes back through onActivityResult.
            ImagePicker.takeVideofragment(this)
        }
        chip_video_file.setOnCloseIconClickListener {
            setVideoFileState(null)
        }
        chip_video_file.setOnClickListener {
            // The tag holds the full path that setVideoFileState stored.
            MediaUtil.playVideo(requireContext(), chip_video_file.tag.toString())
        }
        btn_save_office.setOnClickListener {
            performSubmitEvent()
        }

    }

    private fun performSubmitEvent() {
        // Checks run in order and stop at the first failure. Area and ownership are checked only
        // while their views are shown, and ownership position 0 counts as no choice.
        if(et_office_area.isShown && et_office_area.isEmpty()){
            et_office_area.showError()

        } else if(spin_office_ownership_type.isShown && spin_office_ownership_type.selectedPosition == 0){
            requireActivity().toast(getString(R.string.error_copt1_office_ownership_type))

        } else if(officephotoListDOCS.size<1){
            requireActivity().toast(getString(R.string.copt_error_msg_office_photo))

        }
        else if(location==null){
            requireActivity().toast(getString(R.string.error_msg_location))

        } else {
            performSaveSurvey()
        }
    }

    private fun performSaveSurvey(){

        val selectedMaster  =  spin_office_ownership_type.selectedItem as MasterInfo

        val coptInfo = CoptOfficeInfo()
        coptInfo.apply {
            surveyId = this@AddOfficeFragment.surveyId
            // Throws if no user info or email is stored.
            userId = repository.getLocalStorage().getAppPreference().getUserInfo()!!.email!!
            office_area  = et_office_area.fieldValue
            office_ownership_type = selectedMaster.id
            // The marker position wins over the raw fix. For example, a fix at (10.0, 20.0) with
            // the marker dragged to (10.1, 20.0) saves "10.1" and "20.0".
            latitude  =  (projectLocation?.latitude ?: this@AddOfficeFragment.location?.latitude).toString()
            longitude  =  (projectLocation?.longitude ?: this@AddOfficeFragment.location?.longitude).toString()
            imageBase64 = officephotoListDOCS
            remarks = et_office_remark_optional.text.toString()

        }

        // Disabled to block a second tap while the save runs; it is not re-enabled here.
        btn_save_office.isEnabled = false
        // The toast shows only while a context exists, and dismiss runs only while the fragment is
        // still added.
        GlobalScope.launch(Dispatchers.Main) {
             coptViewModel.saveOfficeInLocal(coptInfo)
            context?.let { it.toast(it.getString(R.string.office_data_saved_success)) }
            if (isAdded) dismiss()
        }

    }


    override fun initObservers() {
        val observer = Observer<List<MasterInfo>> {
            val list = setPromptAndOther(it,true,false)
            spin_office_ownership_type.setAdapterData(list, null, true)
        }

        // Observed with the fragment as lifecycle owner. Each new list rebuilds the spinner
        // adapter, with setPromptAndOther applied first.
        coptViewModel.getLocalMasterList(MasterType.OfficeOwnershipType.code).observe(this,observer)

    }

    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode==Activity.RESULT_OK && requestCode == 200) {
            // A null result intent throws here.
            val videoPath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(videoPath)
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val path = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (path != null) {
                // Each photo becomes a closable chip whose tag holds its file path, so the chip
                // can later find its entry in the list.
                val chip = Chip(context)
                val chipId = ViewCompat.generateViewId()

                chip.setId(chipId)
                chip.setText(File(path).name)
                chip.setCloseIconVisible(true)
                chip.setTag(path)
                chip.setChipBackgroundColorResource(R.color.colorAccent)

                photo_building.addView(chip)
                // The list order matches the chips in photo_building.
                officephotoListDOCS.add(MediaUtil.encodeImage(path))
                chip.setOnCloseIconClickListener {
                    photo_building.removeView(chip)
                    // Removal encodes the tagged file again and removes the first entry equal to
                    // that string.
                    officephotoListDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }
        }
    }
    val locationListener: LocListener = object : LocListener {
        override fun currentLocation(_location: Location) {

            // Only the first fix after the map is ready is used. It centres the camera, zooms to 18
            // and marks `location` non-null, which is what lets the submit check pass. Later fixes
            // change nothing.
            if(location==null && this@AddOfficeFragment::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude))
                )
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                location=_location

                // The marker and `projectLocation` are set only after the address lookup has
                // returned. A submit made before then saves the coordinates of `location`.
                GlobalScope.launch(Dispatchers.Main) {
                    // If the fragment has lost its activity, the coroutine ends and no marker is
                    // placed.
                    val host = activity ?: return@launch
                    val address  = async(Dispatchers.IO) {FromGeolocation.getAddress(host.baseContext,_location)}.await()
                    _location.let { _location ->

                        val latitude = _location.latitude
                        val longitude = _location.longitude
                        val latLng =  LatLng(latitude, longitude)
                        // The marker is draggable, and onMarkerDragEnd copies its final position
                        // into `projectLocation`.
                        mMap.addMarker(MarkerOptions().position(latLng).draggable(true))
                        projectLocation = latLng
                    }
                }

            }
        }

        override fun locationOn() {
        }

        override fun locationCancelled() {
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {

        // Assigned before the permission check, so the location listener can move the camera even
        // when no permission is granted.
        mMap = googleMap

        //Stop here unless a location permission has been granted
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }



        // The hybrid map and the my-location layer are set only once a permission is held.
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        // While the map is touched, the scroll parent is told not to intercept, so map gestures
        // are not taken as scrolling.
        mapFragment.setListener { parent_scroll.requestDisallowInterceptTouchEvent(true) }

        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {
            }

            override fun onMarkerDrag(arg0: Marker) {
            }

            override fun onMarkerDragEnd(arg0: Marker) {
                Log.d(
                    "messageLocation",
                    """${"" + arg0.position.latitude}${arg0.position.longitude}"""
                )

                // The next save uses this dragged position instead of the first fix.
                projectLocation = arg0.position
            }
        })


    }
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
              // The name is the part after the last '/'; for example, "/sdcard/v/a.mp4" gives
              // "a.mp4", and a path with no slash is used whole.
              val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
              chip_video_file.show()
              chip_video_file.text =  fileName
              chip_video_file.tag =  filePath
            officevideoListDOCS.add(chip_video_file.tag.toString())
        }
    }

    companion object {
        /**
         * Only surveyId goes into the arguments.
         */
        fun newInstance(surveyId: String, areaId: Int = -1) =
            AddOfficeFragment().apply {
                arguments = bundleOf("SURVEY_ID" to surveyId)
            }
    }
}
