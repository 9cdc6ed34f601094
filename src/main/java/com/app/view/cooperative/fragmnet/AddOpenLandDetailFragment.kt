/*
 * Collects one open-land record for a cooperative survey in a dialog and saves it locally through
 * the view model. The record holds a name, an area, an optional tin-shed area, photos, an optional
 * video, remarks and a map position. onAttach reads the survey id and builds the view model.
 * onViewCreated requests the map and starts location updates, and initUI wires the form controls.
 * Photos and video come back through onActivityResult. The first location fix drops a draggable
 * marker whose position feeds projectLocation. performSubmitEvent validates the form, then
 * performSaveSurvey builds the entity, launches the save and dismisses; onDestroyView stops
 * location updates.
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
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.app.base.BaseDialogFragment
import com.app.data.repository.local.db.entity.CoorperativeOpenLandInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.cooperative.CooperativeDataSource
import com.app.view.cooperative.CoorperativeViewModel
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AddOpenLandDetailFragment : BaseDialogFragment(R.layout.fragment_add_openland_detail),
    OnMapReadyCallback {

    /**
     * Holds one MediaUtil-encoded string per captured photo, in capture order; the camera button
     * opens the camera only while this list has fewer than two entries.
     */
    private var openLandphotoListDOCS = arrayListOf<String>()
    /**
     * Every non-null video path passed to setVideoFileState is appended here; clearing the chip
     * does not remove entries, and the save reads the chip's tag rather than this list.
     */
    private var openLandvideoListDOCS = arrayListOf<String>()

    lateinit var mMap: GoogleMap
    lateinit var myLocation: MyLocation
    /**
     * Null until the first fix adds the marker, then that fix's position, then the marker's
     * position after each drag ends.
     */
    var projectLocation: LatLng? = null
    /**
     * Set only from the first fix that arrives once the map is ready; while it is non-null,
     * locationListener ignores later updates, and performSubmitEvent requires it to be non-null.
     */
    var location: Location? = null
    lateinit var coorperativeViewModel: CoorperativeViewModel
    lateinit var surveyId: String

    override fun initUI() {
        // Index 0 shows the tin-shed field and any other index hides it; a hidden field is skipped
        // by the isShown check in performSubmitEvent.
        requireView().findViewById<FormRadio>(R.id.radio_open_land)
            .setOnChangeListener(object : OnValueChangeListener {
                override fun onValueChange(selectedValue: String, index: Int) {
                    if (index == 0) {
                        requireView().findViewById<FormEditText>(R.id.et_tin_shed_area)
                            .visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<FormEditText>(R.id.et_tin_shed_area)
                            .visibility =
                            View.GONE
                    }


                }
            })


        requireView().findViewById<TextView>(R.id.tv_coorperative_building).setOnClickListener {
            // Caps photos at two; the third tap only shows a toast.
            if (openLandphotoListDOCS.size < 2) {
                ImagePicker.openCamera(this@AddOpenLandDetailFragment, multiSelect = false)
            } else {
                requireActivity().toast(getString(R.string.error_max_four_photo_2))
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_building_cancel).setOnClickListener {
            dismiss()
        }


        requireView().findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {
            ImagePicker.takeVideofragment(this@AddOpenLandDetailFragment)
        }

        // The close icon hides the chip and clears its tag, so the save then stores an empty video
        // path.
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {
            setVideoFileState(null)
        }
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            // Plays the file whose full path setVideoFileState stored in the chip's tag.
            MediaUtil.playVideo(requireContext(), requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }


        requireView().findViewById<AppCompatButton>(R.id.btn_save_openLand).setOnClickListener {
            performSubmitEvent()
        }
    }

    /**
     * Validates in a fixed order and returns at the first failure, so only one error shows at a
     * time: name, area and tin-shed area (each checked only while isShown, which requires the view
     * and its ancestors to be visible), then at least one photo, then a location fix. For example,
     * with the radio off index 0 and the tin-shed field empty, that check is skipped and the photo
     * check runs next.
     */
    private fun performSubmitEvent() {

        if (requireView().findViewById<FormEditText>(R.id.et_add_openLand_name).isShown) {
            if (requireView().findViewById<FormEditText>(R.id.et_add_openLand_name).isEmpty()) {
                requireView().findViewById<FormEditText>(R.id.et_add_openLand_name).showError()
                return
            }
        }
        if (requireView().findViewById<FormEditText>(R.id.et_open_land_area).isShown) {
            if (requireView().findViewById<FormEditText>(R.id.et_open_land_area).isEmpty()) {
                requireView().findViewById<FormEditText>(R.id.et_open_land_area).showError()
                return
            }
        }

        if (requireView().findViewById<FormEditText>(R.id.et_tin_shed_area).isShown) {
            if (requireView().findViewById<FormEditText>(R.id.et_tin_shed_area).isEmpty()) {
                requireView().findViewById<FormEditText>(R.id.et_tin_shed_area).showError()
                return
            }
        }

        // At least one photo is required. Video is optional; the chip's path is saved in
        // video_base64.
        if (openLandphotoListDOCS.size < 1) {
            requireActivity().toast(getString(R.string.error_msg_openLand_photo))
            return
        }
        if (location == null) {
            requireActivity().toast(getString(R.string.error_msg_location))
            return
        }
        performSaveSurvey()
    }


    /**
     * Builds the entity from the current form state; performSubmitEvent has already checked the
     * required fields, photos and location.
     */
    fun performSaveSurvey() {
        val coorperativeOpenLandInfo = CoorperativeOpenLandInfo()
        coorperativeOpenLandInfo.surveyId = surveyId
        // The !! operators throw if no user info or email is stored, so this path expects a
        // signed-in user.
        coorperativeOpenLandInfo.userId =
            repository.getLocalStorage().appPreference.getUserInfo()!!.email!!
        val openLandName = requireView().findViewById<FormEditText>(R.id.et_add_openLand_name)
        coorperativeOpenLandInfo.openLandName = openLandName.getFieldValue()
        coorperativeOpenLandInfo.openLandArea =
            requireView().findViewById<FormEditText>(R.id.et_open_land_area).getFieldValue()
        coorperativeOpenLandInfo.TinShedArea =
            then(
                requireView().findViewById<FormEditText>(R.id.et_tin_shed_area).isShown,
                requireView().findViewById<FormEditText>(R.id.et_tin_shed_area).getFieldValue()
            ) ?: ""
                ?: ""
        // Built from projectLocation, not location: it starts as the first fix and is replaced
        // when the marker is dragged. Until the marker has been placed, the first fix in location
        // is used instead; performSubmitEvent ensures location is set.
        coorperativeOpenLandInfo.latitude = "" + (projectLocation?.latitude ?: location?.latitude)
        // String concatenation turns the Double into text, for example 12.5 becomes "12.5".
        coorperativeOpenLandInfo.langitude = "" + (projectLocation?.longitude ?: location?.longitude)
        // Assigns the list object itself rather than a copy.
        coorperativeOpenLandInfo.image_base64 = openLandphotoListDOCS
        // A cleared or never-set video chip has a null tag, which is saved as an empty string.
        coorperativeOpenLandInfo.video_base64 = requireView().findViewById<Chip>(R.id.chip_video_file).tag?.toString() ?: ""
        coorperativeOpenLandInfo.remarks =
            requireView().findViewById<EditText>(R.id.et_openland_remark_optional).text.toString()


        // The application context is captured before dismiss(), so the toast in the coroutine does
        // not depend on the fragment still being attached.
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            coorperativeViewModel.saveOpenLandDetailInLocal(coorperativeOpenLandInfo)
            appContext.toast(appContext.getString(R.string.open_land_data_saved_success))
        }
        // Runs right after launch without waiting for it, so the dialog closes while the save may
        // still be in progress.
        dismiss()

    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map fragment comes from the child fragment manager; onMapReady is called back once
        // the map is ready.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)
        //location code
        val locationRequest = LocationRequest()
        // Requests updates every 10000 ms at high accuracy; only the first usable fix is acted on.
        locationRequest.interval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(requireContext(), locationRequest, false, locationListener)
        myLocation.startLocation()


        // Splits the resource on "|" and selects the second option, so a value such as "A|B"
        // selects "B".
        requireView().findViewById<FormRadio>(R.id.radio_open_land)
            .setSelectedValue(getString(R.string.type_of_tinshed_yes_no).split("|")[1])

    }


    /**
     * Receives fixes from MyLocation.
     */
    val locationListener: LocListener = object : LocListener {
        override fun currentLocation(loc: Location) {
            // A fix that arrives before onMapReady has set mMap is dropped, and a later fix is
            // used instead; setting location here stops all further handling.
            if (location == null && this@AddOpenLandDetailFragment::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(loc.latitude, loc.longitude)
                    )
                )
                // Moves the camera to the fix, then animates the zoom to level 18.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18F))
                location = loc
                GlobalScope.launch(Dispatchers.Main) {
                    // If the fragment is no longer attached to an activity, the coroutine ends
                    // here and no marker is added.
                    val ctx = activity?.baseContext ?: return@launch
                    // The address lookup runs on the IO dispatcher; the marker is added only after
                    // it completes, back on Main.
                    val def = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(
                            ctx,
                            loc
                        )
                    }
                    val fullAddress = def.await()
                    val latitude = loc.latitude
                    val longitude = loc.longitude
                    val location = LatLng(loc.latitude, loc.longitude)
                    mMap.addMarker(MarkerOptions().position(location).draggable(true))
                    // Seeds projectLocation so a save without any drag uses the marker's starting
                    // point.
                    projectLocation = location
                }
            }
        }

        override fun locationOn() {
        }

        override fun locationCancelled() {
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initObservers is launched in the fragment's lifecycle scope; its body here is empty.
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun initObservers() {

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, and its factory wraps the shared
        // CooperativeDataSource instance built from repository.
        coorperativeViewModel = ViewModelProviders.of(
            this,
            CoorperativeViewModel.FACTORY(CooperativeDataSource.getInstance(repository))
        )
            .get(CoorperativeViewModel::class.java)
        // The "" default makes the !! succeed whenever arguments exist; if there are no arguments
        // at all, it throws.
        surveyId = arguments?.getString("SURVEY_ID", "")!!
    }


    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the updates started in onViewCreated, so a fix cannot reach the map after the view
        // is gone.
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 200 is handled as a video, and its file path goes to
        // setVideoFileState.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val bmFilePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (bmFilePath != null) {
                // Each photo gets its own removable chip, with its file path stored in the tag so
                // the close handler can find it again.
                val chip = Chip(requireContext())
                chip.id = ViewCompat.generateViewId()
                chip.text = File(bmFilePath).name
                chip.isCloseIconVisible = true
                chip.tag = bmFilePath
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                requireView().findViewById<ChipGroup>(R.id.photo_building).addView(chip)
                // The !! throws if encoding returns null, and in that case the chip has already
                // been added.
                openLandphotoListDOCS.add(MediaUtil.encodeImage(bmFilePath)!!)
                chip.setOnCloseIconClickListener {
                    requireView().findViewById<ChipGroup>(R.id.photo_building).removeView(chip)
                    // Removes the first list entry equal to a fresh encoding of the tagged file,
                    // so the file must still exist and encode to the same string.
                    openLandphotoListDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }
        }
    }

    companion object {
        /**
         * Packs the survey id, and areaId with a default of -1, into the arguments; onAttach reads
         * only SURVEY_ID.
         */
        fun newInstance(surveyId: String, areaId: Int = -1): AddOpenLandDetailFragment {
            val bundleOf = bundleOf(Pair("SURVEY_ID", surveyId))
            bundleOf.putInt("AREA_ID", areaId)
            val openLandDetailFragment = AddOpenLandDetailFragment()
            openLandDetailFragment.arguments = bundleOf
            return openLandDetailFragment
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Returns early when neither fine nor coarse location permission is granted. In that case
        // mMap is still set, so locationListener can still add the marker, but the hybrid map
        // type, the my-location layer, the touch listener and the drag listener are never set.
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
        // The touch callback asks the enclosing ScrollView not to intercept, so map gestures are
        // not taken over by scrolling.
        val mMapFragment = this.childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        mMapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                requireView().findViewById<ScrollView>(R.id.parent_scroll)
                    .requestDisallowInterceptTouchEvent(true)
            }
        })
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragEnd(marker: Marker) {
                val msg = "" + marker.position.latitude + marker.position.longitude
                Log.d("messageLocation", "" + msg)
                // Only the end of a drag updates projectLocation; intermediate positions are
                // ignored.
                projectLocation = marker.position
            }

            override fun onMarkerDrag(marker: Marker) {

            }

            override fun onMarkerDragStart(marker: Marker) {

            }
        })

    }


    /**
     * A null path hides the video chip and clears its tag. Any other path shows the chip labelled
     * with the text after the last "/", for example "/a/b/clip.mp4" gives "clip.mp4". A path with
     * no "/" keeps its whole text, because lastIndexOf returns -1.
     */
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            requireView().findViewById<Chip>(R.id.chip_video_file).tag = null
            requireView().findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            val videoFilePath: String? = filePath.substring(filePath.lastIndexOf("/") + 1)
            requireView().findViewById<Chip>(R.id.chip_video_file).show()
            requireView().findViewById<Chip>(R.id.chip_video_file).text =
                videoFilePath
            requireView().findViewById<Chip>(R.id.chip_video_file).tag = filePath
            openLandvideoListDOCS.add(requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())

        }
    }
}
