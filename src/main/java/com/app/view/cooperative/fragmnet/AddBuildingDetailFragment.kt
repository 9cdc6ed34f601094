/*
 * Collects one cooperative building's details for a survey in a dialog, checks them and saves them
 * locally through the view model. Checkboxes show or hide optional sections for godowns, cold
 * storage, office, CSC and PDS shop, and the checks cover only fields that are on screen. Camera
 * results add photos, encoded with MediaUtil.encodeImage, as removable chips, and set a single
 * video chip whose tag holds the file path. A map and a location client run side by side: the
 * first fix after the map is ready centres the map and drops a draggable marker, and saving uses
 * the marker position before that fix. The three goods spinners are filled by observing the view
 * model's goods list, with a prompt entry at position 0.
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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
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
import com.app.data.repository.local.db.entity.CoorperativeBuildingInfo
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo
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
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AddBuildingDetailFragment : BaseDialogFragment(R.layout.fragment_add_building_detail),
    OnMapReadyCallback {
    /**
     * Marker position, set when the marker is first placed and on each drag end; performSaveSurvey
     * reads it before falling back to location.
     */
    private var projectLocation: LatLng? = null
    /**
     * Encoded photo strings, one per chip in the photo group, kept in the order the chips were
     * added; their count sets the camera limit and the at-least-one-photo check.
     */
    private var buildingPhotoDOCS = arrayListOf<String>()
    private var buildingvideoListDOCS = arrayListOf<String>()

    /**
     * Set in onAttach from the "SURVEY_ID" argument and copied into every saved building record.
     */
    lateinit var surveyId: String
    lateinit var coorperativeViewModel: CoorperativeViewModel

    companion object {
        /**
         * The argument key used here must match the one onAttach reads back.
         */
        fun newInstance(surveyId: String): AddBuildingDetailFragment {
            return AddBuildingDetailFragment().apply {
                arguments = bundleOf("SURVEY_ID" to surveyId)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built with a factory because the view model takes the shared data source, which wraps
        // the base class's repository.
        coorperativeViewModel = ViewModelProviders.of(
            this,
            CoorperativeViewModel.FACTORY(CooperativeDataSource.getInstance(repository))
        ).get(CoorperativeViewModel::class.java)
        // A missing key yields the empty string, but null arguments make the !! throw, so the
        // dialog has to be created through newInstance.
        surveyId = arguments?.getString("SURVEY_ID", "")!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered from a coroutine on the fragment's lifecycle scope; they fill
        // the spinners whenever the goods list emits.
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is looked up in the child fragment manager, which means the layout hosts it as a
        // nested fragment; onMapReady runs once it is ready.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Asks for high-accuracy fixes every 10000 ms (ten seconds); updates go to
        // locationListener until onDestroyView ends them.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        myLocation = MyLocation(requireContext(), locationRequest, false, locationListener)
        myLocation.startLocation()


        // Preselects the first "|"-separated entry of the CSC type string resource, so the radio
        // starts at index 0 and the saved CSC suffix has a default.
        requireView().findViewById<FormRadio>(R.id.radio_csc_type)
            .setSelectedValue(getString(R.string.type_of_csc).split("|")[0])

    }


    override fun initUI() {
        requireView().findViewById<TextView>(R.id.tv_coorperative_building).setOnClickListener {
            // The camera opens only while fewer than two photos are held; with two chips already
            // added, the tap shows the error toast instead.
            if (buildingPhotoDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            } else {
                toast(
                    requireActivity(),
                    getString(R.string.error_max_four_photo_2)
                )
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btn_building_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {
             ImagePicker.takeVideofragment(this)
        }
        // Closing the chip clears its tag, so a later save stores an empty string for the video.
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {

            setVideoFileState(null)
        }
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            // The chip's tag holds the full file path set by setVideoFileState, and that path is
            // what gets played.
            MediaUtil.playVideo(requireContext(), requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }


        // Each checkbox toggles its section between VISIBLE and GONE. Because performSubmitEvent
        // tests isShown, unchecking a section also removes its fields from the checks.
        requireView().findViewById<CheckBox>(R.id.chk_go_down_1)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_go_down_1)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_go_down_1)
                        .setVisibility(View.GONE)
                }
            }

        requireView().findViewById<CheckBox>(R.id.chk_go_down_2)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_go_down_2)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_go_down_2)
                        .setVisibility(View.GONE)
                }
            }
        requireView().findViewById<CheckBox>(R.id.chk_go_down_3)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_go_down_3)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_go_down_3)
                        .setVisibility(View.GONE)
                }
            }
        requireView().findViewById<CheckBox>(R.id.chk_cold_storage)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_cold_storage)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_cold_storage)
                        .setVisibility(View.GONE)
                }
            }
        requireView().findViewById<CheckBox>(R.id.chk_office)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_building_office)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_building_office)
                        .setVisibility(View.GONE)
                }
            }
        requireView().findViewById<CheckBox>(R.id.chk_csc)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_csc)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_csc)
                        .setVisibility(View.GONE)
                }
            }

        requireView().findViewById<CheckBox>(R.id.chk_csc)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_csc)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_csc)
                        .setVisibility(View.GONE)
                }
            }

        requireView().findViewById<CheckBox>(R.id.chk_shop_pds)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_shop_pds)
                        .setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.linearLayout_shop_pds)
                        .setVisibility(View.GONE)
                }
            }

        // Saving always goes through the checks first; only their else branch writes the record.
        requireView().findViewById<AppCompatButton>(R.id.btn_save_add_copt_building)
            .setOnClickListener {
                performSubmitEvent()
            }

    }

    /**
     * The when stops at the first branch that matches, so one error is shown per tap, in the order
     * written: building name, godowns 1 to 3, cold storage, office, CSC, PDS shop, photos, then
     * location.
     */
    private fun performSubmitEvent() {
        when {
            // isShown is true only when the view and all of its ancestors are visible, so fields
            // inside a collapsed section never block the save.
            requireView().findViewById<FormEditText>(R.id.et_add_building_name).isShown && requireView().findViewById<FormEditText>(
                R.id.et_add_building_name
            ).isEmpty() -> {
                requireView().findViewById<FormEditText>(R.id.et_add_building_name).showError()
            }
            // Position 0 is the prompt entry that initObservers inserts, so an index of 0 means no
            // goods were picked.
            requireView().findViewById<FormSpinner>(R.id.spin_godown_1_goods).isShown && requireView().findViewById<FormSpinner>(
                    R.id.spin_godown_1_goods
                ).selectedPosition == 0
            -> toast(
                requireActivity(),
                getString(R.string.error_copt_select_godown1_goods)
            )
            requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_1).isShown && requireView().findViewById<FormEditText>(
                R.id.et_copt_Capacity_go_down_1
            ).isEmpty()
            -> requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_1).showError()

            requireView().findViewById<FormSpinner>(R.id.spin_godown_2_goods).isShown && requireView().findViewById<FormSpinner>(
                    R.id.spin_godown_2_goods
                ).selectedPosition == 0
            -> toast(
                requireActivity(),
                getString(R.string.error_copt_select_godown2_goods)
            )
            requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_2).isShown && requireView().findViewById<FormEditText>(
                R.id.et_copt_Capacity_go_down_2
            ).isEmpty()
            -> requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_2).showError()

            requireView().findViewById<FormSpinner>(R.id.spin_godown_3_goods).isShown && requireView().findViewById<FormSpinner>(
                    R.id.spin_godown_3_goods
                ).selectedPosition == 0
            -> toast(
                requireActivity(),
                getString(R.string.error_copt_select_godown3_goods)
            )
            requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_3).isShown && requireView().findViewById<FormEditText>(
                R.id.et_copt_Capacity_go_down_3
            ).isEmpty()
            -> requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_3).showError()


            requireView().findViewById<FormEditText>(R.id.et_cold_storage).isShown && requireView().findViewById<FormEditText>(
                R.id.et_cold_storage
            ).isEmpty() -> {
                requireView().findViewById<FormEditText>(R.id.et_cold_storage).showError()
            }

            requireView().findViewById<FormEditText>(R.id.et_area_building_office).isShown && requireView().findViewById<FormEditText>(
                R.id.et_area_building_office
            ).isEmpty() -> {
                requireView().findViewById<FormEditText>(R.id.et_area_building_office).showError()
            }

            requireView().findViewById<FormEditText>(R.id.et_area_csc).isShown && requireView().findViewById<FormEditText>(
                R.id.et_area_csc
            ).isEmpty() -> {

                requireView().findViewById<FormEditText>(R.id.et_area_csc).showError()
            }


            requireView().findViewById<FormEditText>(R.id.et_area_shop_pds).isShown && requireView().findViewById<FormEditText>(
                R.id.et_area_shop_pds
            ).isEmpty() -> {

                requireView().findViewById<FormEditText>(R.id.et_area_shop_pds).showError()
            }
            // At least one photo is required whatever the checkboxes show.
            buildingPhotoDOCS.size < 1 -> toast(
                requireActivity(),
                getString(R.string.error_msg_building_photo)
            )
            // location is set only by the first fix handled in locationListener, so saving is
            // blocked until a fix has arrived after the map became ready.
            location == null -> toast(
                requireActivity(),
                getString(R.string.error_msg_location)
            )

            else -> {

                performSaveSurvey()
            }
        }

    }

    /**
     * Reads every field, whether or not its section is visible, into a new
     * CoorperativeBuildingInfo and hands it to the view model. Values from hidden sections are
     * saved as they stand.
     */
    fun performSaveSurvey() {
        // The casts depend on the spinners having been filled by initObservers; the prompt at
        // index 0 is a CoorperativeGoodsInfo too, so an unpicked hidden godown saves the prompt's
        // goods_id.
        var godown1Item =
            requireView().findViewById<FormSpinner>(R.id.spin_godown_1_goods).selectedItem as CoorperativeGoodsInfo
        var godown2Item =
            requireView().findViewById<FormSpinner>(R.id.spin_godown_2_goods).selectedItem as CoorperativeGoodsInfo
        var godown3Item =
            requireView().findViewById<FormSpinner>(R.id.spin_godown_3_goods).selectedItem as CoorperativeGoodsInfo

        var buildingData: CoorperativeBuildingInfo = CoorperativeBuildingInfo()
        buildingData.surveyId = surveyId

        // The user id is the email of the user stored in app preferences; the !! operators throw
        // if either is missing.
        buildingData.userId = repository.localStorage.appPreference.userInfo!!.email!!
        buildingData.buildingName =
            requireView().findViewById<FormEditText>(R.id.et_add_building_name).getFieldValue()
        buildingData.godown1Goods = godown1Item.goods_id
        buildingData.godown1Area =
            requireView().findViewById<FormEditText>(R.id.et_area).getFieldValue()
        buildingData.godown1Capacity =
            requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_1).getFieldValue()
        buildingData.godown2Goods = godown2Item.goods_id
        buildingData.godown2Area =
            requireView().findViewById<FormEditText>(R.id.et_area_go_down_2).getFieldValue()
        buildingData.godown2Capacity =
            requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_2).getFieldValue()
        buildingData.godown3Goods = godown3Item.goods_id
        buildingData.godown3Area =
            requireView().findViewById<FormEditText>(R.id.et_area_go_down_3).getFieldValue()
        buildingData.godown3Capacity =
            requireView().findViewById<FormEditText>(R.id.et_copt_Capacity_go_down_3).getFieldValue()
        (buildingData.coldGoods) = "0"
        buildingData.coldArea =
            requireView().findViewById<FormEditText>(R.id.et_area_cold_storage).getFieldValue()
        buildingData.coldCapacity =
            requireView().findViewById<FormEditText>(R.id.et_cold_storage).getFieldValue()
        buildingData.officeArea =
            requireView().findViewById<FormEditText>(R.id.et_area_building_office).getFieldValue()
        // Joins the registration number and a CSC type label with "/": index 0 and index 1 each
        // pick their own label through then, and any other index falls through the ?: chain to
        // "Both". For example, number "123" with index 1 gives "123/Govt of India".
        buildingData.cscRegistrationNo =
            requireView().findViewById<FormEditText>(R.id.et_csc_registration_no)
                .getFieldValue() + "/" + (then(
                requireView().findViewById<FormRadio>(R.id.radio_csc_type).getSelectedIndex() == 0,
                "State Govt"
            ) ?: then(
                requireView().findViewById<FormRadio>(R.id.radio_csc_type).getSelectedIndex() == 1,
                "Govt of India"
            ) ?: "Both")
        buildingData.cscArea =
            requireView().findViewById<FormEditText>(R.id.et_area_csc).getFieldValue()
        buildingData.shopPDCArea =
            requireView().findViewById<FormEditText>(R.id.et_area_shop_pds).getFieldValue()
        // The marker position comes first and the raw fix second; string concatenation turns the
        // Double into text, e.g. 12.5 becomes "12.5". Both cannot be null here because the
        // location check has already passed.
        buildingData.latitude = "" + (projectLocation?.latitude ?: location?.latitude)
        buildingData.langitude = "" + (projectLocation?.longitude ?: location?.longitude)
        buildingData.image_base64 = buildingPhotoDOCS
        // The video the chip shows, as a file path; it is encoded when the survey is sent.
        buildingData.video_base64 = requireView().findViewById<Chip>(R.id.chip_video_file).tag?.toString() ?: ""
        buildingData.remarks =
            requireView().findViewById<EditText>(R.id.et_building_remark_optional).text.toString()

        // The application context is captured before dismiss so the toast can still be shown after
        // the dialog's views are gone.
        val appContext = requireContext().applicationContext
        // The save runs in a coroutine that is not tied to this fragment, so it finishes even
        // though dismiss on the next line closes the dialog straight away.
        GlobalScope.launch(Dispatchers.Main) {
            coorperativeViewModel.saveSurveyDetailInLocal(buildingData)

            toast(appContext, appContext.getString(R.string.building_data_saved_success))
        }

        dismiss()
    }





    /**
     * Registers three observers on the same goods list, one for each godown spinner. Each builds
     * its own copy, so inserting the prompt never changes the list the view model holds.
     */
    override fun initObservers() {
        coorperativeViewModel.goodsList.observe(this, Observer {
            // The prompt entry sits at position 0, and performSubmitEvent reads index 0 as nothing
            // selected.
            val prompt = CoorperativeGoodsInfo(
                0,
                "-1",
                getString(R.string.spinner_prompt),
                false
            )
            val list = ArrayList<CoorperativeGoodsInfo>(it)
            list.add(0, prompt)
            requireView().findViewById<FormSpinner>(R.id.spin_godown_1_goods).setAdapterData(list, null  , true)
        })

        coorperativeViewModel.goodsList.observe(this, Observer {
            val prompt = CoorperativeGoodsInfo(
                0,
                "-1",
                getString(R.string.spinner_prompt),
                false
            )
            val list = ArrayList<CoorperativeGoodsInfo>(it)
            list.add(0, prompt)
            requireView().findViewById<FormSpinner>(R.id.spin_godown_2_goods).setAdapterData(list, null  , true)
        })


        coorperativeViewModel.goodsList.observe(this, Observer {
            val prompt = CoorperativeGoodsInfo(
                0,
                "-1",
                getString(R.string.spinner_prompt),
                false
            )
            val list = ArrayList<CoorperativeGoodsInfo>(it)
            list.add(0, prompt)
            requireView().findViewById<FormSpinner>(R.id.spin_godown_3_goods).setAdapterData(list, null  , true)
        })


    }


    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 200 is handled as the captured video and replaces the current
        // video chip; a result for REQUEST_IMAGE_PICK adds one photo chip.
        if (Activity.RESULT_OK == resultCode && requestCode == 200) {
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (Activity.RESULT_OK == resultCode && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            filePath?.let {
                // Each photo gets its own chip with a generated id, its file name as text and its
                // path in the tag, so the close icon can find the matching encoded string again.
                var view: Chip = Chip(context)
                view.id = ViewCompat.generateViewId()
                view.text = File(it).name
                view.isCloseIconVisible = true
                view.tag = filePath
                view.setChipBackgroundColorResource(R.color.colorAccent)
                requireView().findViewById<ChipGroup>(R.id.photo_building).addView(view)
                // Encoding happens here, when the photo is added, so the list already holds the
                // final strings when the survey is saved.
                buildingPhotoDOCS.add(MediaUtil.encodeImage(filePath))
                view.setOnCloseIconClickListener {
                    requireView().findViewById<ChipGroup>(R.id.photo_building).removeView(view)
                    // Removal matches by string equality: the file at the tag's path is encoded
                    // again and the first equal entry is removed from the list.
                    buildingPhotoDOCS.remove(MediaUtil.encodeImage(view.tag.toString()))

                }
            }
        }
    }



    /**
     * Receives fixes from MyLocation. Only currentLocation does any work; the other two callbacks
     * are empty.
     */
    val locationListener = object : LocListener {
        override fun locationOn() {

        }


        override fun locationCancelled() {

        }

        // Only the first fix after the map is ready is used: it centres the map, zooms to 18 and drops a draggable
        // marker. Later updates find location already set and change nothing, so the user moves
        // the point by dragging the marker.
        override fun currentLocation(_location: Location) {
            // Fixes that arrive before onMapReady has assigned mMap are dropped and location stays
            // null, so the next fix tries again.
            if (location == null && this@AddBuildingDetailFragment::mMap.isInitialized) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18F))
                location = _location
                GlobalScope.launch(Dispatchers.Main) {
                    // If the fragment is no longer attached to an activity, the coroutine ends
                    // without placing a marker.
                    val host = activity ?: return@launch
                    // The address lookup runs on the IO dispatcher and the marker is added only
                    // after it completes, back on the main thread.
                    val deferred = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(host.baseContext, _location)
                    }
                    var result: String? = deferred.await()
                    val latlong = LatLng(_location.latitude, _location.longitude)
                    mMap.addMarker(
                        MarkerOptions().position(latlong)
                            .draggable(true)
                    )
                    // projectLocation is only filled once the marker is placed here, or after a
                    // drag. Until then the saved latitude and longitude come from the first
                    // fix.
                    projectLocation = latlong

                }
            }

        }
    }


    /**
     * The first fix handled after the map became ready; it gates the location check in
     * performSubmitEvent and is the fallback for the saved coordinates.
     */
    var location: Location? = null
    lateinit var mMap: GoogleMap
    lateinit var myLocation: MyLocation

    /**
     * mMap is assigned before the permission check, so locationListener can place the marker even
     * when the map setup below is skipped.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // If neither fine nor coarse location is granted, the method returns, which leaves out the
        // hybrid map type, the my-location layer, the scroll listener and the drag listener.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
            mMap.isMyLocationEnabled = true
            (childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment)
                .setListener {
                    requireView().findViewById<ScrollView>(R.id.parent_scroll)
                        .requestDisallowInterceptTouchEvent(true)
                }

            mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDrag(arg0: Marker) {
                }

                // Only the end of a drag is handled; its final position replaces projectLocation
                // and so becomes the saved coordinates.
                override fun onMarkerDragEnd(marker: Marker) {

                    val msg: String =
                        "" + marker.getPosition().latitude + marker.getPosition().longitude
                    Log.d("messageLocation", "" + msg)
                    projectLocation = marker.getPosition();

                }

                override fun onMarkerDragStart(arg0: Marker) {
                }
            })


        }
    }
    /**
     * A null path hides the video chip and clears its tag. Any other path shows the chip with the
     * file name and stores the path in the tag, which performSaveSurvey and the play action read.
     */
    private  fun setVideoFileState(filePath:String?){
        if (filePath==null){
            requireView().findViewById<Chip>(R.id.chip_video_file).tag=null
            requireView().findViewById<Chip>(R.id.chip_video_file).hide()
        }else{
            // Takes the text after the last "/", e.g. "/sdcard/DCIM/v1.mp4" gives "v1.mp4"; a path
            // with no "/" gives lastIndexOf of -1, so the substring starts at 0 and the whole path
            // is shown.
            var fileName=filePath.substring(filePath.lastIndexOf("/")+1)
            requireView().findViewById<Chip>(R.id.chip_video_file).show()
            requireView().findViewById<Chip>(R.id.chip_video_file).setText(fileName)
            requireView().findViewById<Chip>(R.id.chip_video_file).tag=filePath
            buildingvideoListDOCS.add(requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString()!!)
        }

    }
}
