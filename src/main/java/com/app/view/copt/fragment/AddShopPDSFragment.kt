/*
 * Shows a dialog form for recording a shop entry against a survey: an area, an ownership type from
 * a master list, up to two photos, an optional video, remarks and a map position. A location
 * client started with the view passes its first fix to the map once the map is ready. That fix
 * centres the camera, drops a draggable marker and sets both location and projectLocation, and
 * later marker drags move projectLocation only. Photos come back through onActivityResult as file
 * paths, appear as chips and are kept as encoded strings. On save, performSubmitEvent validates
 * the form in order, and performSaveSurvey then builds a CoptShopInfo, stores it through the view
 * model and closes the dialog.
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
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.app.base.BaseDialogFragment
import com.app.data.model.MasterType
import com.app.data.repository.local.db.entity.CoptShopInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.copt.CoptDataSource
import com.app.view.copt.CoptViewModel
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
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
import kotlinx.coroutines.launch

/**
 * Also acts as the map callback: getMapAsync(this) in onViewCreated delivers the map to
 * onMapReady.
 */
class AddShopPDSFragment : BaseDialogFragment(R.layout.fragment_add_shop_pos), OnMapReadyCallback {

    lateinit var coptViewModel: CoptViewModel

    lateinit var surveyId: String

    lateinit var myLocation: MyLocation
    /**
     * Holds the first fix only. It stays null until a fix arrives while mMap is initialized, and
     * submission is refused while it is null.
     */
    var location: Location? = null
    var projectLocation: LatLng? = null
    lateinit var mMap: GoogleMap

    /**
     * Holds one encoded image per photo chip, in the order taken; its size drives both the
     * two-photo limit and the at-least-one check.
     */
    private val shopPDCphotoListDOCS = arrayListOf<String>()
    private val shopPDCvideoListDOCS = arrayListOf<String>()


    companion object {
        fun newInstance(surveyId: String) = AddShopPDSFragment().apply {
            arguments = bundleOf("SURVEY_ID" to surveyId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = CoptViewModel.FACTORY(CoptDataSource.getInstance(repository))
        coptViewModel = ViewModelProviders.of(this, factory).get(CoptViewModel::class.java)
        // Throws if the fragment has no arguments bundle, so instances should come from
        // newInstance; a missing key falls back to the default given here.
        surveyId = arguments?.getString("SURVEY_ID", "")!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initObservers looks up the spinner with requireView, so it relies on the view already
        // existing when this coroutine runs.
        lifecycleScope.launch {
            initObservers()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // Requests high-accuracy fixes at an interval of 10000 ms, roughly every ten seconds.
        val locationRequest = LocationRequest().apply {
            interval = 10000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        myLocation = MyLocation(requireContext(), locationRequest, false, locationListener)
        // Updates keep running until onDestroyView calls endUpdates.
        myLocation.startLocation()
    }

    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {
            // Only the first fix after the map is ready is used. Fixes before onMapReady are
            // dropped, and once location is set later fixes do nothing, so the marker is placed
            // once.
            if (location == null && this@AddShopPDSFragment::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            _location.latitude,
                            _location.longitude
                        )
                    )
                )
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                location = _location

                // The marker and projectLocation are set on the main thread, where map calls have
                // to run.
                GlobalScope.launch(Dispatchers.Main) {
                    val currentLocation = LatLng(_location.latitude, _location.longitude)
                    mMap.addMarker(MarkerOptions().position(currentLocation).draggable(true))
                    projectLocation = currentLocation
                }
            }
        }

        override fun locationOn() {}
        override fun locationCancelled() {}
    }

    override fun initUI() {
        // Position 0 counts as no selection, which performSubmitEvent rejects, so the Other text
        // field stays hidden there. It is shown only for an entry whose value_e or value_h label
        // matches the Others text.
        requireView().findViewById<FormSpinner>(R.id.spin_shop_ownership_type).onItemSelected<MasterInfo> { value, view, position, _ ->
            if (position == 0) {
                requireView().findViewById<FormEditText>(R.id.et_shop_ownership_type_other)
                    .visibility = View.GONE
            } else {
                if (value.value_e == "Others" || value.value_h == "अन्य") {
                    requireView().findViewById<FormEditText>(R.id.et_shop_ownership_type_other)
                        .visibility = View.VISIBLE
                } else {
                    requireView().findViewById<FormEditText>(R.id.et_shop_ownership_type_other)
                        .visibility = View.GONE
                }
            }
        }

        //add shop pds Photo Listner
        requireView().findViewById<TextView>(R.id.tv_coorperative_building).setOnClickListener {
            // At most two photos are allowed: with two already in the list, the camera is not
            // opened and a toast is shown instead.
            if (shopPDCphotoListDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            } else {
                requireActivity().toast(getString(R.string.error_max_four_photo_2))
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_add_shop_cancel).setOnClickListener {
            dismiss()
        }


        requireView().findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {
            ImagePicker.takeVideofragment(this)
        }

        // Closing the chip hides it and clears its tag, which the click handler below reads as the
        // path of the video to play.
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {
            setVideoFileState(null)
        }

        requireView().findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            MediaUtil.playVideo(requireContext(), requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }

        //save shop pds
        requireView().findViewById<AppCompatButton>(R.id.btn_save_shop_pds).setOnClickListener {

            performSubmitEvent()

        }
    }

    private fun performSubmitEvent() {
        // Checks run in order and only the first failure is reported. Fields that are not shown
        // are skipped, so the area and ownership checks apply only while those views are visible.
        when {
            //area
            requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).isShown && requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).isEmpty() -> {
                requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).showError()
            }
            //ownership_type_of_shop
            requireView().findViewById<FormSpinner>(R.id.spin_shop_ownership_type).isShown && requireView().findViewById<FormSpinner>(R.id.spin_shop_ownership_type).selectedPosition == 0 -> {
                requireActivity().toast(getString(R.string.error_copt1_shop_ownership_type))
            }
            //add shop pds Photo
            shopPDCphotoListDOCS.size < 1 -> {
                requireActivity().toast(getString(R.string.copt_error_msg_shoppds_photo))
            }
            //location
            location == null -> {
                requireActivity().toast(getString(R.string.error_msg_location))
            }
            else -> {
                performSaveSurvey()
            }
        }

    }

    private fun performSaveSurvey() {
        // performSubmitEvent has already rejected position 0, so this is a chosen ownership entry,
        // and its id is stored below.
        var ownership_type = requireView().findViewById<FormSpinner>(R.id.spin_shop_ownership_type).selectedItem as MasterInfo
        val shopPDS = CoptShopInfo().apply {
            this.surveyId = this@AddShopPDSFragment.surveyId
            // Throws if no user, or no email for that user, is stored in preferences.
            this.userId = repository.localStorage.appPreference.getUserInfo()!!.email!!
            this.SHOPPDS_area = requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).getFieldValue()
            this.shop_ownership_type = ownership_type.id
            this.ownership_type_other = requireView().findViewById<FormEditText>(R.id.et_shop_ownership_type_other).getFieldValue()
            // projectLocation is the marker position, either the first fix or where the user
            // dropped it after a drag; when it is null the first fix in location is saved.
            this.latitude = (projectLocation?.latitude ?: location?.latitude).toString() + ""
            this.longitude = (projectLocation?.longitude ?: location?.longitude).toString() + ""
            this.imageBase64 = shopPDCphotoListDOCS
            this.remarks = requireView().findViewById<EditText>(R.id.et_shop_remark_optional).text.toString()
        }

        // Disabled before the save starts so further taps cannot launch a second save; it is not
        // re-enabled because the dialog closes once the save finishes.
        requireView().findViewById<AppCompatButton>(R.id.btn_save_shop_pds).isEnabled = false
        // This coroutine can outlive the fragment, which is why the toast goes through
        // context?.let and dismiss waits on isAdded.
        GlobalScope.launch(Dispatchers.Main) {
            coptViewModel.saveShopPDSInLocal(shopPDS)
            context?.let { it.toast(it.getString(R.string.shop_pds_data_saved_success)) }
            if (isAdded) dismiss()
        }
    }

    override fun initObservers() {
        // Observed with the fragment as owner, so each emission rebuilds the spinner adapter from
        // the result of setPromptAndOther.
        coptViewModel.getLocalMasterList(MasterType.ShopPDSOwnershipType.code)
            .observe(this, Observer {
                val shopOwnershipTypeList = setPromptAndOther(it, true, false)
                requireView().findViewById<FormSpinner>(R.id.spin_shop_ownership_type)
                    .setAdapterData(shopOwnershipTypeList, null, true)
            })

    }

    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 carries a video path to setVideoFileState; the image-pick branch below
        // handles photos.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            val bitmap = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(bitmap)
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val bitmap = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (bitmap != null) {
                // Each photo gets its own chip, and the chip's tag keeps the file path so the
                // close handler can find that photo again.
                val chip = Chip(context)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(bitmap).name
                chip.isCloseIconVisible = true
                chip.tag = bitmap
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                requireView().findViewById<ChipGroup>(R.id.photo_building).addView(chip)
                shopPDCphotoListDOCS.add(MediaUtil.encodeImage(bitmap))
                chip.setOnCloseIconClickListener {
                    requireView().findViewById<ChipGroup>(R.id.photo_building).removeView(chip)
                    // Removal re-encodes the file at the chip's path and removes the first equal
                    // string from the list, so a match depends on the file still encoding to the
                    // same string.
                    shopPDCphotoListDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }

        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Without either location permission the method returns here. The map type, the
        // my-location layer, the touch listener and the marker drag listener then stay unset,
        // though the first-fix marker can still be placed because mMap is already assigned.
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
        val fragment = (childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment)
        fragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops the enclosing scroll view from taking touch events, so map gestures,
                // including marker drags, reach the map.
                requireView().findViewById<ScrollView>(R.id.parent_scroll).requestDisallowInterceptTouchEvent(true)
            }
        })

        // Setting a drag listener for the marker
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {}
            override fun onMarkerDragEnd(marker: Marker) {
                val newPosition =
                    "" + marker.position.latitude + "" + marker.position.longitude
                Log.d("messageLocation", "" + newPosition)
                // Only the end of a drag updates projectLocation; location keeps the first fix.
                projectLocation = marker.position
            }

            override fun onMarkerDrag(arg0: Marker) {}
        })
    }

    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            requireView().findViewById<Chip>(R.id.chip_video_file).tag =
                null
            requireView().findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            // Keeps the text after the last slash, so /sdcard/v/clip.mp4 gives clip.mp4; a path
            // with no slash is used whole.
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            requireView().findViewById<Chip>(R.id.chip_video_file).show()
            requireView().findViewById<Chip>(R.id.chip_video_file).text = fileName
            requireView().findViewById<Chip>(R.id.chip_video_file).tag = filePath
            // Each new video path is appended to the list, while the chip shows only the latest
            // one.
            shopPDCvideoListDOCS.add(
                requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString()
            )
        }
    }


}
