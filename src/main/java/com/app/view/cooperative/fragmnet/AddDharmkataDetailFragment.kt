/*
 * A dialog form gathers a name, a capacity, one or two photos, an optional video, a remark and a
 * map position, then saves them as a CoorperativeDharmkataInfo record through the view model.
 * onAttach builds the view model and reads the survey id, and onViewCreated asks for the map and
 * starts location updates. The first fix after the map is ready centres the camera and drops a
 * draggable marker, and drags then overwrite projectLocation. Camera and video results arrive in
 * onActivityResult and fill the photo list and the video chip's tag, and submit reads all of this
 * state.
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
import com.app.data.repository.local.db.entity.CoorperativeDharmkataInfo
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

class AddDharmkataDetailFragment: BaseDialogFragment(R.layout.fragment_add_dharmkata_detail),
    OnMapReadyCallback {
    /**
     * Created in onAttach with a factory over the repository, so it is ready before any view
     * callback uses it.
     */
    lateinit var coorperativeViewModel: CoorperativeViewModel
    /**
     * Read from the "SURVEY_ID" argument in onAttach and copied into every saved record.
     */
    lateinit var surveyId:String
    /**
     * Holds the first accepted fix; once non-null it stops further camera moves and lets submit
     * pass its location check.
     */
    var location: Location? = null
    /**
     * Marker position, set when the marker is first placed and on each drag end; saving prefers it
     * over location.
     */
    private var projectLocation: LatLng? = null
    /**
     * One encoded string per photo chip, in chip order; its size caps capture at two and requires
     * at least one on submit.
     */
    private var dharmkataphotoListDOCS = ArrayList<String>()
    /**
     * Gets the path appended each time a video is set; the saved record takes its video path from
     * the chip tag instead.
     */
    private var dharmkatavideoListDOCS = ArrayList<String>()
   /**
    * Assigned in onMapReady; the listener checks isInitialized so fixes that arrive before the map
    * exists are ignored and leave location null.
    */
   lateinit var mMap: GoogleMap
    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {
            // Only the first fix after the map is ready moves the camera and drops the marker, because later fixes find
            // location already set; the map then follows only marker drags.
            if (location == null && ::mMap.isInitialized) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18F))
                location = _location
                GlobalScope.launch(Dispatchers.Main) {
                    // A fragment detached before this fix arrives has no activity, and the
                    // lookup is skipped.
                    val host = activity ?: return@launch
                    // The address lookup runs on IO and is awaited, so the marker appears only
                    // after it finishes.
                    val address = async(Dispatchers.IO) { FromGeolocation.getAddress(host.baseContext, _location) }.await()
                    val projectLocaton = LatLng(_location.latitude, _location.longitude)
                    // Draggable so the user can correct the spot; onMarkerDragEnd stores the new
                    // position.
                    mMap.addMarker(MarkerOptions().position(projectLocaton).draggable(true))
                    projectLocation = projectLocaton
                }
            }
        }

        override fun locationCancelled() {

        }

        override fun locationOn() {

        }
    }
    lateinit var myLocation: MyLocation
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val repository = CooperativeDataSource.getInstance(this.getRepository())
        coorperativeViewModel = ViewModelProviders.of(this,
            CoorperativeViewModel.FACTORY(repository)
        ).get(CoorperativeViewModel::class.java)
        // The !! throws when the fragment has no arguments bundle; a bundle without the key yields
        // an empty id.
        surveyId= arguments?.getString("SURVEY_ID","")!!
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun initUI() {
        requireView().findViewById<TextView>(R.id.tv_coorperative_building).setOnClickListener {
            // Opens the camera only while fewer than two photos are held; the result returns
            // through onActivityResult with REQUEST_IMAGE_PICK.
            if( dharmkataphotoListDOCS.size<2) {
            ImagePicker.openCamera(this,false)
        }  else{
            requireActivity().toast(getString(R.string.error_max_four_photo_2))
        }
        }
        requireView().findViewById<MaterialButton>(R.id.btn_building_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {
            ImagePicker.takeVideofragment(this)
        }
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {
            // Clearing the tag makes the saved record's video field an empty string.
            setVideoFileState(null)

        }
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            // Plays the file whose path setVideoFileState stored in the chip tag.
            MediaUtil.playVideo(requireContext(), requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_save_dharamkata)
            .setOnClickListener {
              performSubmitEvent()
            }


    }

    /**
     * Checks run in order and stop at the first failure, and a text field is checked only while it
     * is shown. For example, a filled name with an empty capacity marks the capacity field, and
     * the photo count is not checked.
     */
    private fun performSubmitEvent(): Unit {
        if  (requireView().findViewById<FormEditText>(R.id.et_add_dharamkata_name).isShown && requireView().findViewById<FormEditText>(R.id.et_add_dharamkata_name).isEmpty()){
            requireView().findViewById<FormEditText>(R.id.et_add_dharamkata_name).showError()
        }
        else if  (requireView().findViewById<FormEditText>(R.id.et_copt_dharmkata).isShown && requireView().findViewById<FormEditText>(R.id.et_copt_dharmkata).isEmpty()){
            requireView().findViewById<FormEditText>(R.id.et_copt_dharmkata).showError()
        }
        else if(dharmkataphotoListDOCS.size<1){
            requireActivity().toast(getString(R.string.error_msg_DharamKanta_photo))
        }else if (location == null) {
            requireActivity().toast(getString(R.string.error_msg_location))
        }else {
            performSaveSurvey()
        }

    }


    /**
     * Builds the record from the form and the shared state, hands it to the view model on the main
     * thread and dismisses at once.
     */
    fun performSaveSurvey() {

        var info= CoorperativeDharmkataInfo()
        info.surveyId=surveyId
        // The !! throws when no user info or email is stored.
        info.userId=repository.localStorage.appPreference.userInfo?.email!!
        info.dharamkataName= requireView().findViewById<FormEditText>(R.id.et_add_dharamkata_name).fieldValue
        info.capacity= requireView().findViewById<FormEditText>(R.id.et_copt_dharmkata).fieldValue
        // With no drag, projectLocation equals the first fix; if the address lookup has not
        // finished, it is still null and location is used. Submit requires location, so neither
        // value is "null" here.
        info.latitude= (projectLocation?.latitude ?: location?.latitude).toString()
        info.langitude= (projectLocation?.longitude ?: location?.longitude).toString()
        info.image_base64= dharmkataphotoListDOCS
        // A cleared or never-set video chip has a null tag, which becomes "".
        info.video_base64=requireView().findViewById<Chip>(R.id.chip_video_file).tag?.toString() ?: ""
        info.remarks= requireView().findViewById<EditText>(R.id.et_dharamkata_remark_optional).text.toString()

        // The application context is taken before dismiss, so the toast after saving does not need
        // the detached fragment.
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {

            coorperativeViewModel.saveDharmkataDetailInLocal(info)
            appContext.toast(appContext.getString(R.string.dharamkanta_data_saved_success))
        }
        // Runs immediately, before the coroutine's save completes.
        dismiss()

    }


    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 200 is the video capture request
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The !! throws if a successful result carries no intent.
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(filePath)

        }
        else if (resultCode === Activity.RESULT_OK && requestCode === ImagePicker.REQUEST_IMAGE_PICK) {



            val photoPath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (photoPath != null) {
                val chip = Chip(context)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(photoPath).name
                chip.isCloseIconVisible = true
                chip.tag= photoPath
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                requireView().findViewById<ChipGroup>(R.id.photo_building).addView(chip)
                // Encoded and added in the same order as the chips are added.
                dharmkataphotoListDOCS.add(MediaUtil.encodeImage(photoPath))
                chip.setOnCloseIconClickListener {
                    requireView().findViewById<ChipGroup>(R.id.photo_building).removeView(chip)
                    // Re-encodes the chip's path and removes the first equal string from the list.
                    dharmkataphotoListDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }
        }


    }

    /**
     * A null path clears and hides the chip. A path such as "/sdcard/v/a.mp4" shows the chip
     * labelled "a.mp4" and keeps the full path in its tag.
     */
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            requireView().findViewById<Chip>(R.id.chip_video_file).tag=null
            requireView().findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            val fileName =
                filePath.substring(filePath.lastIndexOf("/") + 1)
            requireView().findViewById<Chip>(R.id.chip_video_file).show()
            requireView().findViewById<Chip>(R.id.chip_video_file).text =fileName
            requireView().findViewById<Chip>(R.id.chip_video_file).tag=filePath
            dharmkatavideoListDOCS.add(requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout has no map fragment under map_view.
        val mapFragment =  childFragmentManager.findFragmentById( R.id.map_view ) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        var locationRequest = LocationRequest()
        // Asks for a fix every 10000 ms at high accuracy; updates stop in onDestroyView.
        locationRequest.interval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation =
            MyLocation(
                requireContext(),
                locationRequest,
                false,
                locationListener
            )
        myLocation.startLocation()

    }

    override  fun onMapReady(googleMap: GoogleMap) {
        // Set before the permission check, so the first fix can still centre the camera even when
        // the map setup below is skipped.
        mMap = googleMap

        // Without either location permission, the map keeps its default type, shows no my-location
        // layer and gets no drag listener.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        mapFragment.listener=object :
            WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops the parent scroll view from taking touches over the map, so panning moves
                // the map and not the form.
                requireView().findViewById<ScrollView>(R.id.parent_scroll).requestDisallowInterceptTouchEvent(true)
            }

        }

        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener{
            override fun onMarkerDrag(arg0: Marker) {
            }

            override fun onMarkerDragEnd(arg0: Marker) {
                // Replaces the position that performSaveSurvey writes into the record.
                projectLocation=arg0.position
                var messageLocation="${arg0.position.latitude}"+"${arg0.position.longitude}"
                Log.d("messageLocation", "${messageLocation}")
            }

            override fun onMarkerDragStart(arg0: Marker) {

            }

        })



    }

    override fun initObservers() {
    }
    companion object {
        fun newInstance(surveyId: String, areaId: Int =-1): AddDharmkataDetailFragment {
            // onAttach reads only SURVEY_ID from this bundle.
            val bundle = bundleOf("SURVEY_ID" to surveyId,"AREA_ID" to areaId)

            return AddDharmkataDetailFragment().apply {
                arguments = bundle
            }
        }
    }






}
