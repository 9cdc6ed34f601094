/*
 * Collects one shop PDS record for a survey (name, area, up to two photos, an optional video,
 * remarks and a map point) and saves it locally through the view model. The survey id comes from
 * the arguments built by newInstance and is read in onAttach. After the view is created the map is
 * requested asynchronously and location updates start; the first fix centres the map and drops a
 * draggable marker whose final position becomes projectLocation. Camera and video results arrive
 * in onActivityResult, which fills the photo list, the chips and the video chip's tag. Submitting
 * validates the fields in order, then performSaveSurvey builds the entity from that shared state,
 * starts the save and dismisses the dialog.
 */
package com.app.view.cooperative.fragmnet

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
import com.app.data.repository.local.db.entity.CoorperativeShopPDSInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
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
import kotlinx.coroutines.launch

class AddShopPDSDetailFragment : BaseDialogFragment(R.layout.fragment_add_shop_poc_detail),
    OnMapReadyCallback {

    /**
     * Holds only the first fix: the listener sets it once and then ignores later fixes, and submit
     * refuses to save while it is null.
     */
    var location: Location? = null
    lateinit var mMap: GoogleMap
    /**
     * The marker's position, set when the marker is placed at the first fix and replaced at each
     * drag end; saving prefers it over location.
     */
    var projectLocation: LatLng? = null
    lateinit var surveyId: String
    lateinit var myLocation: MyLocation
    lateinit var coorperativeViewModel: CoorperativeViewModel
    /**
     * One base64 string per photo chip, from MediaUtil.encodeImage; its size allows the camera
     * only below two and lets submit pass only from one up.
     */
    private val shopPDCphotoListDOCS = ArrayList<String>()
    private val shopPDCvideoListDOCS = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        coorperativeViewModel = ViewModelProviders.of(
            this,
            CoorperativeViewModel.FACTORY(
                CooperativeDataSource.getInstance(
                    getRepository()
                )
            )
        ).get(CoorperativeViewModel::class.java)

        // The !! throws if the fragment has no arguments; with arguments but no SURVEY_ID key the
        // default empty string is used.
        surveyId = arguments?.getString("SURVEY_ID", "")!!

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initObservers runs in a coroutine bound to the fragment's lifecycle; its body here is
        // empty.
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun initObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map arrives later through onMapReady, which is why mMap is lateinit and the location
        // listener checks isInitialized before using it.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)


        val locationRequest =
            LocationRequest()
        // Interval in milliseconds: 10 * 1000 = 10000, so about one fix every ten seconds at high
        // accuracy.
        locationRequest.interval = (10 * 1000).toLong()
        locationRequest.priority =
            LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation =
            MyLocation(
                requireContext(),
                locationRequest,
                false,
                locationListener
            )
        myLocation.startLocation()

    }

    override fun initUI() {
        requireView().findViewById<TextView>(R.id.tv_coorperative_building).setOnClickListener {
            // Once two photos are held, a toast is shown and the camera stays closed; the taken
            // photo comes back through onActivityResult.
            if (shopPDCphotoListDOCS.size < 2) {
                ImagePicker.openCamera(this@AddShopPDSDetailFragment, false)
            } else {
                requireActivity().toast(getString(R.string.error_max_four_photo_2))
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_building_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_capture_video)
            .setOnClickListener {
                ImagePicker.takeVideofragment(this@AddShopPDSDetailFragment)
            }

        // Clearing the tag means a later save stores an empty video path.
        requireView().findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {
            setVideoFileState(null)
        }

        requireView().findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            MediaUtil.playVideo(requireContext(), requireView().findViewById<Chip>(R.id.chip_video_file).getTag().toString())
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_save_shop_pds).setOnClickListener {
            performSubmitEvent()
        }

    }


    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {
            // Fixes that arrive before the map is ready are skipped without being stored, so the
            // next fix tries again; once location is set, every later fix is ignored.
            if (location == null && this@AddShopPDSDetailFragment::mMap.isInitialized) {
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
                // The marker and projectLocation are set in a coroutine on the main thread, so
                // projectLocation may be set a moment after location.
                GlobalScope.launch(Dispatchers.Main) {
                    val cureentLocation = LatLng(_location.latitude, _location.longitude)
                    mMap.addMarker(
                        MarkerOptions().position(cureentLocation)
                            .draggable(true)
                    )
                    projectLocation = cureentLocation
                }

            }

        }

        override fun locationCancelled() {}
        override fun locationOn() {}
    }


    private fun performSubmitEvent() {
        // Checks run in this order and only the first failure is reported; a field that is not
        // shown is not required.
        if (requireView().findViewById<FormEditText>(R.id.et_add_SHOPPDS_name).isShown &&
            requireView().findViewById<FormEditText>(R.id.et_add_SHOPPDS_name).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_add_SHOPPDS_name).showError()

        } else if (requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).isShown &&
            requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).showError()

        } else if (shopPDCphotoListDOCS.size < 1) {
            requireActivity().toast(getString(R.string.copt_error_msg_shoppds_photo))
        } else if (location == null) {
            requireActivity().toast(getString(R.string.error_msg_location))
        } else
            performSaveSurvey()

    }


    fun performSaveSurvey() {
        val coorperativeShopPDSInfo = CoorperativeShopPDSInfo()
        coorperativeShopPDSInfo.surveyId = (surveyId)
        // Throws if no user info or no email is stored.
        coorperativeShopPDSInfo.userId = (getRepository().getLocalStorage().getAppPreference().getUserInfo()!!.email!!)
        coorperativeShopPDSInfo.shopPDSName = (
            requireView().findViewById<FormEditText>(R.id.et_add_SHOPPDS_name).getFieldValue()
        )
        coorperativeShopPDSInfo.shopPDSArea = (
            requireView().findViewById<FormEditText>(R.id.et_SHOPPDS_area).getFieldValue()
        )

        // With a null projectLocation the first fix in location is stored.
        coorperativeShopPDSInfo.latitude = ("" + (projectLocation?.latitude ?: location?.latitude))
        // The string is built by concatenation, e.g. a longitude of 77.25 gives "77.25"; submit
        // has already ensured location is not null.
        coorperativeShopPDSInfo.langitude = ("" + (projectLocation?.longitude ?: location?.longitude))

        coorperativeShopPDSInfo.image_base64 = (shopPDCphotoListDOCS)
        // The video the chip shows, as a file path; it is encoded when the survey is sent.
        coorperativeShopPDSInfo.video_base64 = (requireView().findViewById<Chip>(R.id.chip_video_file).getTag()?.toString() ?: "")
        coorperativeShopPDSInfo.remarks = (
            requireView().findViewById<EditText>(R.id.et_shop_remark_optional).text.toString()
        )

        // The application context is captured because dismiss() below may detach the fragment
        // before the coroutine shows its toast.
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            coorperativeViewModel.saveShopPDSDetailInLocal(coorperativeShopPDSInfo)
            appContext.toast(appContext.getString(R.string.shop_pds_data_saved_success))
        }

        // Runs right after the save is launched, without waiting for it to finish.
        dismiss()
    }

    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code of the video capture
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The !! throws if the result carries no intent.
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            filePath?.let {

                // Each photo gets its own closable chip with a generated id, and its tag holds the
                // file path, which is used again on removal.
                val chip = Chip(getContext())

                chip.id = ViewCompat.generateViewId()
                chip.text = File(filePath).name
                chip.isCloseIconVisible = true
                chip.setTag(filePath)
                chip.setChipBackgroundColorResource(R.color.colorAccent)

                requireView().findViewById<ChipGroup>(R.id.photo_building).addView(chip)
                shopPDCphotoListDOCS.add(MediaUtil.encodeImage(filePath))

                chip.setOnCloseIconClickListener {
                    requireView().findViewById<ChipGroup>(R.id.photo_building).removeView(chip)
                    // The file is encoded again so the equal string can be found; remove drops the
                    // first matching entry.
                    shopPDCphotoListDOCS.remove(MediaUtil.encodeImage(chip.getTag().toString()))
                }

            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // Without either location permission the method returns here, so the hybrid map, the
        // my-location layer, the scroll handling and the drag listener are never set up.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
            mMap.isMyLocationEnabled = true
        }

        // When the map fragment's listener fires, the parent ScrollView is told not to intercept
        // touch events, so gestures on the map move the map rather than the scroll view.
        val mfTrans =
            childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment

        mfTrans.setListener {
            requireView().findViewById<ScrollView>(R.id.parent_scroll)
                .requestDisallowInterceptTouchEvent(true)
        }

        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {

            override fun onMarkerDrag(arg0: Marker) {
            }

            override fun onMarkerDragEnd(marker: Marker) {
                // Latitude and longitude are joined with no separator; the result is only logged.
                val s = "" + marker.position.latitude + marker.position.longitude
                Log.d("messageLocation", "" + s)
                // From now on the saved point is the dragged position, not the first fix.
                projectLocation = marker.position
            }

            override fun onMarkerDragStart(arg0: Marker) {}
        })

    }

    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            requireView().findViewById<Chip>(R.id.chip_video_file).setTag(null)
            requireView().findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            // Keeps the text after the last slash, e.g. "/a/b/v.mp4" gives "v.mp4"; with no slash
            // lastIndexOf gives -1, so the whole string is kept.
            val path = filePath.substring(filePath.lastIndexOf("/") + 1)
            requireView().findViewById<Chip>(R.id.chip_video_file).show()
            requireView().findViewById<Chip>(R.id.chip_video_file).setText(path)
            requireView().findViewById<Chip>(R.id.chip_video_file).setTag(filePath)
            // Each selected video appends its path, and clearing the chip does not remove earlier
            // entries.
            shopPDCvideoListDOCS.add(
                requireView().findViewById<Chip>(R.id.chip_video_file).getTag()
                    .toString()
            )
        }
    }


    companion object {

        /**
         * areaId defaults to -1 and is stored under AREA_ID, but only SURVEY_ID is read in this
         * class.
         */
        fun newInstance(surveyId: String, areaId: Int = -1) =
            AddShopPDSDetailFragment().apply {
                arguments = bundleOf("SURVEY_ID" to surveyId, "AREA_ID" to areaId)
            }

    }
}
