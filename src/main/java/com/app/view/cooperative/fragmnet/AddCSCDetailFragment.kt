/*
 * Shows a dialog where the user records a CSC entry for a survey: its type, registration number,
 * area, photos, an optional video, remarks and a map position. A location listener places a
 * draggable marker at the first fix once the map is ready, and dragging that marker updates
 * projectLocation. Camera and video results arrive through onActivityResult and fill the photo
 * list and the video chip. performSubmitEvent validates the form, and performSaveSurvey builds a
 * CoorperativeCSCInfo, hands it to the view model and closes the dialog.
 */
package com.app.view.cooperative.fragmnet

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
import android.widget.ScrollView

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.app.base.BaseDialogFragment
import com.app.data.repository.local.db.entity.CoorperativeCSCInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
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

import kotlinx.android.synthetic.main.fragment_add_csc_detail.*
import kotlinx.android.synthetic.main.fragment_add_csc_detail.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddCSCDetailFragment : BaseDialogFragment(R.layout.fragment_add_csc_detail), OnMapReadyCallback {


    /**
     * Read from the arguments in onAttach, before any view exists.
     */
    lateinit var surveyId: String
    /**
     * Assigned only in onMapReady; the location listener checks isInitialized before touching it,
     * so fixes that arrive earlier are skipped.
     */
    lateinit var mMap: GoogleMap
    /**
     * The first location fix taken after the map is ready. While it is null, performSubmitEvent
     * refuses to save.
     */
    var location: Location? = null
    /**
     * Encoded photo strings, one per photo chip, in the order they were added. They are saved as
     * image_base64.
     */
    private val cscphotoListDOCS = arrayListOf<String>()
    private val cscvideoListDOCS = arrayListOf<String>()
    /**
     * The marker position. It is set at the first fix and again each time a drag ends, and saving
     * prefers it over location.
     */
    var projectLocation: LatLng? = null
    lateinit var coorperativeViewModel: CoorperativeViewModel


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The factory wires the view model to the repository-backed data source, so
        // saveCSCDetailInLocal writes through that repository.
        coorperativeViewModel = ViewModelProviders.of(
            this,
            CoorperativeViewModel.FACTORY(CooperativeDataSource.getInstance(getRepository()))
        ).get(CoorperativeViewModel::class.java)

        // Throws when the fragment has no arguments. newInstance always supplies them, and a
        // missing key yields an empty id.
        surveyId = arguments?.getString("SURVEY_ID", "")!!

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The coroutine is bound to the fragment's lifecycle and is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same fragment is cast to WorkaroundMapFragment in onMapReady, so map_view must hold
        // a fragment of that type.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment

        mapFragment.getMapAsync(this)

        // Requests high-accuracy fixes every 10000 ms, which is 10 seconds. Only the first usable
        // fix has an effect here.
        val request = LocationRequest()
            .setInterval(10000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)


        // locationListener is a property initialised at construction, so it already exists when
        // this runs, even though it is declared further down.
        myLocation = MyLocation(requireContext(), request, false, locationListener)

        myLocation.startLocation()

        // Preselects the first option, taken from the part of the resource string before the first
        // "|".
        view.radio_csc_type.setSelectedValue(getString(R.string.type_of_csc).split("|")[0])

    }

    override fun initUI() {

        tv_coorperative_building.setOnClickListener {

            // The camera opens only while fewer than two photos are held; with two photos, the
            // toast is shown instead.
            if (cscphotoListDOCS.size < 2)
                ImagePicker.openCamera(this@AddCSCDetailFragment, false)
            else
                requireActivity().toast(getString(R.string.error_max_four_photo_2))

        }

        btn_building_cancel.setOnClickListener { dismiss() }

        btn_capture_video.setOnClickListener {
            ImagePicker.takeVideofragment(this)
        }

        // Closing the chip clears its tag, so a save stores an empty video path.
        chip_video_file.setOnCloseIconClickListener {

            setVideoFileState(null)
        }

        chip_video_file.setOnClickListener {
            // The tag holds the full video path that setVideoFileState set.
            MediaUtil.playVideo(requireContext(), chip_video_file.tag.toString())
        }


        btn_save_csc.setOnClickListener { performSubmitEvent() }

    }


    private fun performSubmitEvent() {


        // The checks run in order and only the first failure is reported. For example, with the
        // area field visible and empty and no photos, only the area error appears. The area check
        // applies only while the field is shown.
        if (et_csc_area.isShown() && et_csc_area.isEmpty()) {

            et_csc_area.showError()

        } else if (cscphotoListDOCS.size < 1) {
            requireActivity().toast(getString(R.string.copt_error_msg_csc_photo))
        } else if (location == null) {
            requireActivity().toast(getString(R.string.error_msg_location))

        } else {

            performSaveSurvey()
        }

    }


    //location
    lateinit var myLocation: MyLocation

    @SuppressLint("SetTextI18n", "MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The early return skips the map type, the my-location layer, the scroll handling and the
        // drag listener. mMap is already assigned, so the first fix can still place a marker.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        //Location Permission already granted
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true
        val mWrappedMap = childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        // While the map is touched, the enclosing ScrollView stops intercepting the gestures, so
        // dragging pans the map or moves the marker instead of scrolling the form.
        mWrappedMap.setListener(WorkaroundMapFragment.OnTouchListener {
            (requireView().findViewById<View>(R.id.parent_scroll) as ScrollView).requestDisallowInterceptTouchEvent(
                true
            )
        })
        //marker drag listener
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {}
            // The position is taken only when a drag ends, so intermediate positions are never
            // stored.
            override fun onMarkerDragEnd(arg0: Marker) {
                val messagelocation = "" + arg0.position.latitude + arg0.position.longitude
                Log.d("messageLocation", "" + messagelocation)

                projectLocation = arg0.position
            }

            override fun onMarkerDrag(arg0: Marker) {}
        })
    }

    val locationListener = object : LocListener {
        override fun locationOn() {

        }

        override fun currentLocation(_location: Location) {

            // Only the first fix after the map is ready moves the camera and drops the marker.
            // Later fixes are ignored, so the marker stays where the user drags it.
            if (location == null && ::mMap.isInitialized) {

                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            _location.latitude,
                            _location.longitude
                        )
                    )
                )


                mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f))

                location = _location


                // The marker is added on the main thread and is draggable, which lets the drag
                // listener set in onMapReady move it.
                GlobalScope.launch(Dispatchers.Main) {

                    val startLocation = LatLng(_location.latitude, _location.longitude)
                    mMap.addMarker(MarkerOptions().position(startLocation).draggable(true))
                    projectLocation = startLocation
                }

            }
        }

        override fun locationCancelled() {

        }
    }


    fun performSaveSurvey() {

       val coOperativeCscinfo = CoorperativeCSCInfo()
        coOperativeCscinfo.surveyId = surveyId
        // Requires stored user info with an email; otherwise this throws before anything is saved.
        coOperativeCscinfo.userId = getRepository().getLocalStorage().getAppPreference().getUserInfo()!!.email!!

        // Maps the selected index to a label: 0 gives "State Govt", 1 gives "Govt of India", and
        // any other index gives "Both".
        val typeOfCsc = (requireView().radio_csc_type.getSelectedIndex() == 0).then("State Govt")
            ?: ((requireView().radio_csc_type.getSelectedIndex() == 1).then("Govt of India")
                ?: "Both")

        coOperativeCscinfo.cscName = typeOfCsc
        coOperativeCscinfo.cscregistrationNo = requireView().et_csc_registration_no.getFieldValue()

        coOperativeCscinfo.cscArea = requireView().et_csc_area.getFieldValue()
        // If projectLocation is still null, the first fix in location is stored. performSubmitEvent
        // checks location, which is set before projectLocation.
        coOperativeCscinfo.latitude = "" + (projectLocation?.latitude ?: location?.latitude)
        coOperativeCscinfo.langitude = "" + (projectLocation?.longitude ?: location?.longitude)

        coOperativeCscinfo.image_base64 = cscphotoListDOCS
        // An empty string is stored when no video is attached or the video chip was closed.
        coOperativeCscinfo.video_base64 = chip_video_file.tag?.toString() ?: ""
        coOperativeCscinfo.remarks = requireView().et_csc_remark_optional.text.toString()



        // Saving runs in a coroutine that is not tied to this fragment, so dismiss() below runs
        // before the save finishes. The toast uses the application context, which stays valid
        // after the fragment is detached.
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            coorperativeViewModel.saveCSCDetailInLocal(coOperativeCscinfo)
            appContext.toast(appContext.getString(R.string.csc_data_saved_success))
        }

        dismiss()


    }


    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A result with request code 200 is treated as the video capture. Its path updates the
        // video chip, whose path is saved in video_base64.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {

            // Assumes the result carries data. A null path hides the chip, just like closing it.
            val path = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(path)

        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {

            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)

            if (filePath != null) {
                // Each photo gets its own closable chip. Its tag keeps the file path, which is
                // needed to find the matching entry in the list when the chip is removed.
                val chip = Chip(context)
                chip.id = ViewCompat.generateViewId()
                val fileName = File(filePath).name
                chip.text = fileName
                chip.isCloseIconVisible = true
                chip.tag = filePath


                chip.setChipBackgroundColorResource(R.color.colorAccent)

                // The list stores the encoded content, not the path, and that content is what gets
                // saved.
                cscphotoListDOCS.add(MediaUtil.encodeImage(filePath))

                photo_building.addView(chip)

                chip.setOnCloseIconClickListener {

                    photo_building.removeView(chip)
                    // Encodes the file again and removes the first list entry equal to the result,
                    // so this relies on encodeImage returning the same string for the same file.
                    cscphotoListDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))

                }

            }

        }
    }

    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {

            chip_video_file.tag = null
            chip_video_file.hide()


        } else {

            // Keeps the text after the last slash. For example, "/a/b/clip.mp4" gives "clip.mp4",
            // and a path with no slash is shown whole, because lastIndexOf returns -1 and the
            // substring starts at 0.
            val filename = filePath.substring(filePath.lastIndexOf("/") + 1)


            chip_video_file.show()
            chip_video_file.text = filename
            chip_video_file.tag = filePath
            cscvideoListDOCS.add(chip_video_file.tag.toString())
        }
    }


    companion object {

        /**
         * Creates the dialog with its arguments. areaId defaults to -1 when it is not given.
         */
        fun newInstance(surveyId: String, areaId: Int = -1) =
            AddCSCDetailFragment().apply {
                arguments = bundleOf("SURVEY_ID" to surveyId, "AREA_ID" to areaId)
            }


    }

    override fun initObservers() {


    }



}
