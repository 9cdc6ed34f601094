/*
 * Collects one cold storage record for a survey and saves it locally through the cooperative view
 * model. The record holds a name, a goods choice, area, capacity, up to two photos, an optional
 * video, remarks and a map position. onAttach builds the view model and reads the survey id, and
 * onActivityCreated fills the goods spinner. onViewCreated requests the map and starts location
 * updates, and the first fix after the map is ready centres the camera and drops a draggable
 * marker. Camera and video results return through onActivityResult, which adds chips and encoded
 * photos. The submit button validates first, and only then builds the entity, saves it and
 * dismisses.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.app.base.BaseDialogFragment
import com.app.data.repository.local.db.entity.CoorperativeColdStorageInfo
import com.app.data.repository.local.db.entity.CoorperativeGoodsInfo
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
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AddColdStorageDetailFragment :BaseDialogFragment(R.layout.fragment_cold_storage_detail), OnMapReadyCallback {

    /**
     * Set only in onMapReady; the location listener checks isInitialized because fixes can arrive
     * before the map does.
     */
    lateinit var mMap: GoogleMap
    override fun initUI() {



        findViewById<TextView>(R.id.tv_coorperative_building).setOnClickListener {


            // Counts encoded photos, so closing a photo chip frees a slot; with two photos already
            // held the toast shows instead of the camera.
            if(coldStoragePhotoDOCS.size<2) {


                ImagePicker.openCamera(this, false)
            }else{


                toast(requireActivity(),getString(R.string.error_max_four_photo_2))
            }

        }


        findViewById<MaterialButton>(R.id.btn_building_cancel).setOnClickListener {

            dismiss()
        }



        findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {

            ImagePicker.takeVideofragment(this)

        }



        // Clearing the tag and hiding the chip makes the saved video field fall back to an empty
        // string.
        findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {

            setVideoFileState(null)

        }

        findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            // The tag holds the full file path, while the chip text shows only the file name.
            MediaUtil.playVideo(requireContext(), findViewById<Chip>(R.id.chip_video_file).getTag().toString())
        }


        findViewById<AppCompatButton>(R.id.btn_save_cold_storage).setOnClickListener {

            performSubmitEvent()
        }
    }


    /**
     * Checks stop at the first failure, so each tap shows one error. The name, goods and capacity
     * checks apply only while their view is shown; then at least one photo and a location fix are
     * required. Goods position 0 is the prompt row added in initObservers.
     */
    private fun performSubmitEvent() {


        if(findViewById<FormEditText>(R.id.et_add_coldStorage_name).isShown && findViewById<FormEditText>(R.id.et_add_coldStorage_name).isEmpty()){

            findViewById<FormEditText>(R.id.et_add_coldStorage_name).showError()

        }
        else if(findViewById<FormSpinner>(R.id.spin_cold_storage_goods).isShown && findViewById<FormSpinner>(R.id.spin_cold_storage_goods).getSelectedPosition()== 0){


            toast(requireActivity(),getString(R.string.error_copt_select_coldStorage_Goods))
        }
        else if(findViewById<FormEditText>(R.id.et_cold_storage_capacity).isShown && findViewById<FormEditText>(R.id.et_cold_storage_capacity).isEmpty()){

            findViewById<FormEditText>(R.id.et_cold_storage_capacity).showError()
        }
        else if(coldStoragePhotoDOCS.size<1){



            toast(requireActivity(),getString(R.string.error_msg_coldStorage_photo))

        }
        else if(location==null){
            toast(requireActivity(),getString(R.string.error_msg_location))

        }
        else{


            performSaveSurvey()
        }


    }



    fun performSaveSurvey(){


        val  goodName = findViewById<FormSpinner>(R.id.spin_cold_storage_goods).getSelectedItem() as CoorperativeGoodsInfo


        val coorperativeColdStorageInfo = CoorperativeColdStorageInfo()

         coorperativeColdStorageInfo.apply {


             surveyId = (this@AddColdStorageDetailFragment.surveyId)
        // The user id is the signed-in user's email; the !! throws if preferences hold no user or
        // no email.
        userId = (getRepository().getLocalStorage().getAppPreference().getUserInfo()!!.email!!)

        coldStorageName = (findViewById<FormEditText>(R.id.et_add_coldStorage_name).getFieldValue())
        coldGoodsID = (goodName.goods_id)

        coldGoodsName = (goodName.goods_name)

        coldArea = (findViewById<FormEditText>(R.id.et_cold_area_area).getFieldValue())

        coldCapacity = (findViewById<FormEditText>(R.id.et_cold_storage_capacity).getFieldValue())

        // A marker position in projectLocation wins over the raw fix, and location!! relies on the
        // null check in performSubmitEvent. Example: a fix at 12.0, 77.0 and a marker dragged to
        // 12.001, 77.002 saves "12.001" and "77.002".
        latitude = ((projectLocation?.latitude ?: location!!.latitude).toString())
        langitude = ((projectLocation?.longitude ?: location!!.longitude).toString())

        // The encoded photo strings, one per photo chip, in the order they were added.
        image_base64 = (coldStoragePhotoDOCS)

        // Stores the video file path kept in the chip tag, or an empty string when no video is
        // attached.
        video_base64 = (findViewById<Chip>(R.id.chip_video_file).getTag()?.toString() ?: "")

        remarks = (findViewById<EditText>(R.id.et_cold_storage_remark_optional).text.toString())

    }

        // The save and toast run in a main-thread coroutine; dismiss below runs right after the
        // launch without waiting for the save.
        GlobalScope.launch(Dispatchers.Main) {

            coorperativeViewModel.saveColdStorageDetailInLocal(coorperativeColdStorageInfo)

            toast(requireContext(),getString(R.string.cold_storage_data_saved_success))
        }



        dismiss()

    }



    override fun initObservers() {


        // Each emission rebuilds the spinner with a prompt entry at index 0, so real goods start
        // at position 1. Example: three goods give four rows.
        coorperativeViewModel.goodsList.observe(this, Observer{


         var  array = it.toMutableList()

            val coorperativeGoodsInfo = CoorperativeGoodsInfo(0,"-1",getString(R.string.spinner_prompt),false)

            array.add(0,coorperativeGoodsInfo)


            findViewById<FormSpinner>(R.id.spin_cold_storage_goods).setAdapterData(array, null, true)

        })
    }



    /**
     * Null clears the tag and hides the chip. A path such as "/storage/v/clip.mp4" shows the chip
     * with text "clip.mp4", keeps the full path in the tag and appends it to
     * coldStoragevideoListDOCS.
     */
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            findViewById<Chip>(R.id.chip_video_file).setTag(null)
            findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            val file = filePath?.substring(filePath.lastIndexOf("/") + 1)
            findViewById<Chip>(R.id.chip_video_file).show()
            findViewById<Chip>(R.id.chip_video_file).setText(file)
            findViewById<Chip>(R.id.chip_video_file).setTag(filePath)

            coldStoragevideoListDOCS.add(findViewById<Chip>(R.id.chip_video_file).getTag().toString())
        }
    }


    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 200: video capture result
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {

            // data!! assumes the result carries an intent; a missing path extra passes null, which
            // hides the chip.
            setVideoFileState(
                data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            )

        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {

            // Each captured photo becomes a closable chip whose tag is its path, and its encoding
            // is appended to coldStoragePhotoDOCS.
            val tempPath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)

            if (tempPath != null) {

                val chip = Chip(context)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(tempPath).name
                chip.isCloseIconVisible = true
                chip.tag = tempPath
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                findViewById<ChipGroup>(R.id.photo_building).addView(chip)
                coldStoragePhotoDOCS.add(MediaUtil.encodeImage(tempPath))
                chip.setOnCloseIconClickListener {

                    findViewById<ChipGroup>(R.id.photo_building).removeView(chip)

                    // Re-encodes the file from the path in the tag and removes the first equal
                    // string, so removal depends on the file encoding the same as when it was
                    // added.
                    coldStoragePhotoDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }

        }
    }


    companion object {
        /**
         * Only SURVEY_ID is read back in onAttach; areaId defaults to -1.
         */
        fun newInstance(surveyId: String, areaId: Int = -1): AddColdStorageDetailFragment {
            val dialogFragment = AddColdStorageDetailFragment()
            dialogFragment.arguments = bundleOf("SURVEY_ID" to surveyId, "AREA_ID" to areaId)
            return dialogFragment
        }
    }

    lateinit var surveyId: String
    lateinit var coorperativeViewModel: CoorperativeViewModel
    /**
     * Its size drives both the two-photo cap and the at-least-one-photo check on submit.
     */
    private val coldStoragePhotoDOCS = arrayListOf<String>()
    private val coldStoragevideoListDOCS = arrayListOf<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)


        coorperativeViewModel = ViewModelProviders.of(
            this,
            CoorperativeViewModel.FACTORY((CooperativeDataSource.getInstance(getRepository())))
        )
            .get(CoorperativeViewModel::class.java)
        // A missing key yields "" through the default; the !! fails only when arguments is null.
        surveyId = arguments?.getString("SURVEY_ID", "")!!



    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The map child fragment must exist under R.id.map_view; onMapReady later casts it to
        // WorkaroundMapFragment.
        val mapFragment: SupportMapFragment?

        mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?

        mapFragment!!.getMapAsync(this)



        // Requests high-accuracy fixes every 10000 ms (10 s); they reach locationListener until
        // onDestroyView ends updates.
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000

        myLocation = MyLocation(requireContext(), locationRequest, false, locationListener)

        myLocation.startLocation()
    }


    /**
     * Marker position, set on the first fix and replaced on each drag end; submit prefers it over
     * location.
     */
    var projectLocation:LatLng ?= null

    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {

            // Only the first fix after the map is ready is used. Once location is set, later fixes
            // are ignored, so the camera and marker stay put. A fix that arrives before the map is
            // dropped without setting location, so the next fix gets another try.
            if (location == null && this@AddColdStorageDetailFragment::mMap.isInitialized) {
                // set Location

                mMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                location = _location
                GlobalScope.launch(Dispatchers.Main) {
                    // Stops if the fragment is no longer attached to an activity.
                    val host = activity ?: return@launch
                    val deferred =
                        async(Dispatchers.IO) { FromGeolocation.getAddress(host.baseContext, _location) }
                    // Geocoding runs on the IO dispatcher so the main thread isn't blocked; the
                    // marker is added only after it returns.
                    val address = deferred.await()

                    _location.latitude
                    _location.longitude

                    val latLng = LatLng(_location.latitude, _location.longitude)
                    mMap.addMarker(MarkerOptions().position(latLng).draggable(true))
                    projectLocation = latLng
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

        lifecycleScope.launch {

            // Observers use the fragment as lifecycle owner, so spinner updates stop when it is
            // destroyed.
            initObservers()
        }



    }


    lateinit var myLocation: MyLocation
    /**
     * First fix accepted by the listener; submit requires it to be non-null.
     */
    var location: Location ?= null

    /**
     * Without fine or coarse permission this returns right after storing mMap. The map then keeps
     * its default type and gets no my-location layer, no scroll workaround and no drag listener,
     * so dragging never updates projectLocation.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap




        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {


            return
        }

        mMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap?.isMyLocationEnabled = true

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?

        (mapFragment as WorkaroundMapFragment).setListener {

            // When WorkaroundMapFragment invokes this listener, the parent ScrollView stops
            // intercepting the gesture, so it reaches the map instead of scrolling the form.
            findViewById<ScrollView>(R.id.parent_scroll).requestDisallowInterceptTouchEvent(true)
        }



    mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {

            override fun onMarkerDrag(arg0: Marker) {}

            override fun onMarkerDragEnd(arg0: Marker) {
                Log.d(
                    "messageLocation",
                    "" + arg0.getPosition().latitude + arg0.getPosition().longitude
                )
                // The saved position becomes wherever the marker is dropped.
                projectLocation = arg0.getPosition()

            }

            override fun onMarkerDragStart(arg0: Marker) {

            }
        })

    }
}
