/*
 * Shows a dialog for recording a godown survey entry and saves it locally through CoptViewModel.
 * The survey id comes from the arguments, and the dropdowns are filled from local master lists.
 * Photos taken with the camera are kept as encoded strings, and a map with a draggable marker
 * supplies the coordinates. onViewCreated starts location updates; the first fix that arrives
 * after the map is ready moves the camera, stores location and places the marker, and dragging the
 * marker then updates projectLocation. On save, the checks in performSubmitEvent run in a fixed
 * order, and only when all of them pass is a CoptGodownInfo built and saved before the dialog
 * closes.
 */
package com.app.view.copt.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.app.base.BaseDialogFragment
import com.app.data.model.MasterType
import com.app.data.repository.local.db.entity.CoptGodownInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.then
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
import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_add_godown.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Acts as the map's ready callback, so onMapReady sets mMap before the location listener can use
 * the map.
 */
class AddGodownFragment : BaseDialogFragment(R.layout.fragment_add_godown), OnMapReadyCallback {

    /**
     * Stays null until the first usable fix and is never reset afterwards. It only gates the
     * location check on submit and serves as the coordinate fallback.
     */
    var location: Location? = null
    lateinit var myLocation: MyLocation
    /**
     * Position of the draggable marker. It is set when the marker is added and again at the end of
     * each drag, and it takes precedence over location when saving.
     */
    var projectLocation: LatLng? = null
    /**
     * Holds one encoded string per captured photo, in capture order. The camera button allows at
     * most two entries, and submit needs at least one.
     */
    private val buildingPhotoDOCS = ArrayList<String>()

    lateinit var coptViewModel: CoptViewModel
    lateinit var mMap: GoogleMap
    lateinit var surveyId: String

    companion object {
        /**
         * Stores the id under the same SURVEY_ID key that onAttach reads back.
         */
        fun newInstance(surveyId: String) = AddGodownFragment().apply {
            arguments = bundleOf("SURVEY_ID" to surveyId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, so it lasts as long as this dialog does.
        coptViewModel = ViewModelProviders.of(this, CoptViewModel.FACTORY(CoptDataSource.getInstance(repository))).get(CoptViewModel::class.java)
        // Instances made by newInstance always carry the key. A missing key gives an empty id, and
        // missing arguments make the !! throw.
        surveyId = arguments?.getString("SURVEY_ID", "")!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use this fragment as their lifecycle owner, so spinner data stops arriving
        // once the fragment is destroyed.
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onMapReady casts this same fragment to WorkaroundMapFragment, so the layout's map
        // fragment must satisfy both casts.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        //location
        val request = LocationRequest()
        // Asks for a high-accuracy update every 10000 ms, that is every 10 seconds.
        request.apply {
            interval = 10000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // locationListener is a property initializer, so it already exists when this runs even
        // though it is declared further down. Updates stop in onDestroyView.
        myLocation = MyLocation(requireContext(), request, false, locationListener);
        myLocation.startLocation()

    }

    override fun initUI() {

        // The photo count is checked before the camera opens. With 0 or 1 photos held the camera
        // opens, with 2 only the toast shows, and the result arrives in onActivityResult.
        tv_copt_godown.setOnClickListener {
            if (buildingPhotoDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            } else {
                requireActivity().toast(getString(R.string.error_max_four_photo_2))
            }

        }

        btn_godown_cancel.setOnClickListener {
            dismiss()
        }

        btn_save_add_copt_building.setOnClickListener {
            performSubmitEvent()
        }

        et_construction_date.editText.clearFocus()

        btn_et_construction_date.setOnClickListener { showDatePickerDialog() }

        // Position 0 is the prompt, which validation also treats as unselected. The free-text
        // field appears only for the item labelled "Others" in English or "अन्य" in Hindi. The
        // other three spinners below follow the same rule for their own field.
        spin_godown_goods.onItemSelected<MasterInfo> { item, _, position, _ ->
            when {
                position == 0 -> {
                    et_godown_goods_other.visibility = View.GONE
                }
                item.value_e == "Others" || item.value_h == "अन्य" -> {
                    et_godown_goods_other.visibility = View.VISIBLE
                }

                else -> {
                    et_godown_goods_other.visibility = View.GONE
                }
            }
        }
        spin_scheme.onItemSelected<MasterInfo> { item, _, position, _ ->
            when {
                position == 0 -> {
                    et_scheme_other.visibility = View.GONE
                }
                item.value_e == "Others" || item.value_h == "अन्य" -> {
                    et_scheme_other.visibility = View.VISIBLE
                }

                else -> {
                    et_scheme_other.visibility = View.GONE
                }
            }
        }
        spin_flooring_type.onItemSelected<MasterInfo> { item, _, position, _ ->
            when {
                position == 0 -> {
                    et_flooring_type_other.visibility = View.GONE
                }
                item.value_e == "Others" || item.value_h == "अन्य" -> {
                    et_flooring_type_other.visibility = View.VISIBLE
                }

                else -> {
                    et_flooring_type_other.visibility = View.GONE
                }
            }
        }
        spin_roof_type.onItemSelected<MasterInfo> { item, _, position, _ ->
            when {
                position == 0 -> {
                    et_roof_type_other.visibility = View.GONE
                }
                item.value_e == "Others" || item.value_h == "अन्य" -> {
                    et_roof_type_other.visibility = View.VISIBLE
                }

                else -> {
                    et_roof_type_other.visibility = View.GONE
                }
            }
        }
        // Loan fields appear only for financing ids "2", "4" and "5". Any other real choice hides
        // them and clears them, so empty loan values are saved. Going back to the prompt only
        // hides them.
        spin_financing_type.onItemSelected<MasterInfo> { item, _, position, _ ->
            when {
                position == 0 -> {
                    et_loan_amount.visibility = View.GONE
                    et_loan_repaid.visibility = View.GONE
                    et_balance_loan_amount.visibility = View.GONE
                }
                item.id == "2" || item.id == "4" || item.id == "5" -> {
                    et_loan_amount.visibility = View.VISIBLE
                    et_loan_repaid.visibility = View.VISIBLE
                    et_balance_loan_amount.visibility = View.VISIBLE
                }

                else -> {
                    et_loan_amount.visibility = View.GONE
                    et_loan_repaid.visibility = View.GONE
                    et_balance_loan_amount.visibility = View.GONE
                    et_loan_amount.setText("")
                    et_loan_repaid.setText("")
                    et_balance_loan_amount.setText("")
                }
            }
        }

        // Either loan field being edited recomputes the balance as amount minus repaid. For
        // example, 50000 and 20000 give 30000. A blank or "." amount clears the balance instead.
        et_loan_amount.afterTextChanged {
            if (it.isEmpty() || it == ".") {
                et_balance_loan_amount.setText("")
            } else {
                val loanAmount = et_loan_amount.fieldValue.toIntOrNull() ?: 0
                val loanRepaid = et_loan_repaid.fieldValue.toIntOrNull() ?: 0
                val balAmount = loanAmount - loanRepaid
                et_balance_loan_amount.setText(balAmount.toString())
            }
        }
        // Mirrors the amount handler, so the balance follows whichever of the two fields changed
        // last.
        et_loan_repaid.afterTextChanged {
            if (it == "" || it == ".") {
                et_balance_loan_amount.setText("")
            } else {
                val loanAmount = et_loan_amount.fieldValue.toIntOrNull() ?: 0
                val loanRepaid = et_loan_repaid.fieldValue.toIntOrNull() ?: 0
                val balAmount = loanAmount - loanRepaid
                et_balance_loan_amount.setText(balAmount.toString())
            }
        }
    }

    /**
     * Each master type feeds exactly one spinner. Whenever the local list emits again, the
     * spinner's data is replaced with the new list.
     */
    override fun initObservers() {
        coptViewModel.getLocalMasterList(MasterType.GodownGoods.code).observe(this, Observer {
            val list = it.setPromptAndOther(setOther = true)
            spin_godown_goods.setAdapterData(list, null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.SCHEME.code).observe(this, Observer {
            val list = it.setPromptAndOther(setOther = true)
            spin_scheme.setAdapterData(list, null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.Financingtype.code).observe(this, Observer {
            val list = it.setPromptAndOther(setOther = true)
            spin_financing_type.setAdapterData(list, null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.StructuralDamage.code).observe(this, Observer {
            val list = it.setPromptAndOther(setOther = true)
            spin_structural_damage.setAdapterData(list, null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.FloorType.code).observe(this, Observer {
            val list = it.setPromptAndOther(setOther = true)
            spin_flooring_type.setAdapterData(list, null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.RoofType.code).observe(this, Observer {
            val list = it.setPromptAndOther(setOther = true)
            spin_roof_type.setAdapterData(list, null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.VentilationSystem.code).observe(this, Observer {
            val list = it.setPromptAndOther(setOther = true)
            spin_ventilation_system.setAdapterData(list, null, true)
        })

    }

    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful camera or pick result is handled, and data is assumed to be present
        // when the result is OK.
        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val fileDoc = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            fileDoc?.let {
                val chip = Chip(context)
                chip.id = ViewCompat.generateViewId()
                // The chip shows only the file name, while its tag keeps the full path so that
                // removal can find the photo again.
                chip.text = File(it).name
                chip.isCloseIconVisible = true
                chip.tag = fileDoc
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                photo_building.addView(chip)
                // The encoded string, not the path, is what gets saved, so it is stored in the
                // list at the same time as the chip is added.
                buildingPhotoDOCS.add(MediaUtil.encodeImage(fileDoc))
                chip.setOnCloseIconClickListener {
                    photo_building.removeView(chip)
                    // The file at the tag path is encoded again and the first equal entry is
                    // removed. This relies on the same file giving the same string both times.
                    buildingPhotoDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // Without fine or coarse permission the method returns here. mMap is then already set, so
        // the first fix can still place a marker, but the hybrid layer, my-location dot, scroll
        // handling and drag listener are all skipped.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true
        val mapFragment = (childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment)
        // The callback asks parent_scroll to stop intercepting touch events, so the scroll view
        // does not take the gestures meant for the map.
        mapFragment.setListener { parent_scroll.requestDisallowInterceptTouchEvent(true) }

        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            // Only the final position matters. The log concatenates latitude and longitude with no
            // separator.
            override fun onMarkerDragEnd(p0: Marker) {
                val messageLocation = "${p0.position.latitude}${p0.position.longitude}"
                Log.d("messageLocation", "$messageLocation")

                projectLocation = p0.position
            }

            override fun onMarkerDrag(p0: Marker) {

            }

            override fun onMarkerDragStart(p0: Marker) {

            }

        })
    }

    /**
     * Only a year is collected, limited to 1900 up to the current year and starting at the current
     * year. The chosen year is written as plain digits, for example "1998".
     */
    private fun showDatePickerDialog() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val dialogView = layoutInflater.inflate(R.layout.dialog_year_picker, null)
        val yearPicker = dialogView.findViewById<NumberPicker>(R.id.year_picker)
        yearPicker.minValue = 1900
        yearPicker.maxValue = currentYear
        yearPicker.value = currentYear

        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.select_construction_year))
            .setView(dialogView)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                val selectedYear = yearPicker.value
                et_construction_date.setText(selectedYear.toString())
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The first failing check wins, so each tap shows at most one error, in the order listed here.
     * Fields that are hidden, such as the "other" texts or the loan fields, fail isShown and are
     * skipped.
     */
    private fun performSubmitEvent() {

        when {
            et_storage_capacity.isShown() && et_storage_capacity.isEmpty() -> {
                et_storage_capacity.showError()
            }
            et_expected_Utilization_of_Storage_Capacity.isShown() && et_expected_Utilization_of_Storage_Capacity.isEmpty() -> {
                et_expected_Utilization_of_Storage_Capacity.showError()
            }
            spin_godown_goods.isShown() && spin_godown_goods.getSelectedPosition() == 0 -> {
                requireActivity().toast(getString(R.string.error_copt_select_coldStorage_Goods))
            }
            et_godown_goods_other.isShown() && et_godown_goods_other.isEmpty() -> {
                et_godown_goods_other.showError()
            }
            et_construction_date.isShown() && et_construction_date.isEmpty() -> {
                et_construction_date.showError()
            }
            spin_scheme.isShown() && spin_scheme.getSelectedPosition() == 0 -> {
                requireActivity().toast(getString(R.string.error_copt_select_scheme))
            }
            et_scheme_other.isShown() && et_scheme_other.isEmpty() -> {
                et_scheme_other.showError()
            }
            et_construction_cost.isShown() && et_construction_cost.isEmpty() -> {
                et_construction_cost.showError()
            }
            spin_financing_type.isShown() && spin_financing_type.getSelectedPosition() == 0 -> {
                requireActivity().toast(getString(R.string.error_copt_select_financing_type))
            }
            et_loan_amount.isShown() && et_loan_amount.isEmpty() -> {
                et_loan_amount.showError()
            }
            et_loan_repaid.isShown() && et_loan_repaid.isEmpty() -> {
                et_loan_repaid.showError()
            }

            et_balance_loan_amount.isShown() && et_balance_loan_amount.isEmpty() -> {
                et_balance_loan_amount.showError()
            }
            spin_structural_damage.isShown() && spin_structural_damage.getSelectedPosition() == 0 -> {
                requireActivity().toast(getString(R.string.error_copt_select_structural_damage))
            }
            spin_flooring_type.isShown() && spin_flooring_type.getSelectedPosition() == 0 -> {
                requireActivity().toast(getString(R.string.error_copt_select_flooring_type))
            }
            et_flooring_type_other.isShown() && et_flooring_type_other.isEmpty() -> {
                et_flooring_type_other.showError()
            }
            spin_roof_type.isShown() && spin_roof_type.getSelectedPosition() == 0 -> {
                requireActivity().toast(getString(R.string.error_copt_select_roof_type))
            }
            spin_ventilation_system.isShown() && spin_ventilation_system.getSelectedPosition() == 0 -> {
                requireActivity().toast(getString(R.string.error_copt_select_Ventilation_System))
            }
            // Radio groups are always required, whatever else is visible. -1 means no option is
            // chosen.
            radio_ramp_availability.getSelectedIndex() == -1 -> {
                requireActivity().toast(getString(R.string.copt_error_copt1_ramp_availability))
            }
            radio_loading_dock_platform.getSelectedIndex() == -1 -> {
                requireActivity().toast(getString(R.string.copt_error_copt1_loading_dock_platform))
            }
            radio_fire_safety_equipment.getSelectedIndex() == -1 -> {
                requireActivity().toast(getString(R.string.copt_error_copt1_fire_safety_equipment))
            }
            radio_shutter.getSelectedIndex() == -1 -> {
                requireActivity().toast(getString(R.string.copt_error_copt1_shutter))
            }

            // Photos and a location fix are checked last, after every form field has passed.
            buildingPhotoDOCS.size < 1 -> {
                requireActivity().toast(getString(R.string.error_msg_building_photo))
            }
            location == null -> {
                requireActivity().toast(getString(R.string.error_msg_location))
            }

            else -> {
                performSaveSurvey()
            }
        }
    }

    private fun performSaveSurvey() {
        // Every spinner has already passed its position-0 check, so each selected item is a real
        // master entry whose id is saved.
        val godownGoods = spin_godown_goods.getSelectedItem() as MasterInfo
        val scheme = spin_scheme.getSelectedItem() as MasterInfo
        val financingType = spin_financing_type.getSelectedItem() as MasterInfo
        val structuralDamage = spin_structural_damage.getSelectedItem() as MasterInfo
        val floorType = spin_flooring_type.getSelectedItem() as MasterInfo
        val roofType = spin_roof_type.getSelectedItem() as MasterInfo
        val ventilationSystem = spin_ventilation_system.getSelectedItem() as MasterInfo

        val coptGodownInfo = CoptGodownInfo().apply {
            this.surveyId = this@AddGodownFragment.surveyId
            // Requires stored user info with an email, otherwise the !! throws before anything is
            // saved.
            this.userId = repository.localStorage.appPreference.getUserInfo()!!.email!!
            this.storageCapacity = et_storage_capacity.fieldValue
            this.expectedUtilization = et_expected_Utilization_of_Storage_Capacity.fieldValue
            this.godownGoods = godownGoods.id
            this.godownGoodsOther = et_godown_goods_other.fieldValue
            this.constructionDate = et_construction_date.fieldValue
            this.scheme = scheme.id
            this.schemeOther = et_scheme_other.fieldValue
            this.constructionCost = et_construction_cost.fieldValue
            this.financingType = financingType.id
            this.loanAmount = et_loan_amount.fieldValue
            this.loanRepaid = et_loan_repaid.fieldValue
            this.balanceLoanAmount = et_balance_loan_amount.fieldValue
            this.structuralDamage = structuralDamage.id
            this.flooringType = floorType.id
            this.flooringTypeOther = et_flooring_type_other.fieldValue
            this.roofType = roofType.id
            this.ventilationSystem = ventilationSystem.id
            // Each yes/no group is stored as "1" when its first option is selected and "2"
            // otherwise.
            this.isRamp = (radio_ramp_availability.getSelectedIndex() == 0) then "1" ?:"2"
            this.isLoadingDock = (radio_loading_dock_platform.getSelectedIndex() == 0) then "1" ?:"2"
            this.isFireSafty = (radio_fire_safety_equipment.getSelectedIndex() == 0) then "1" ?:"2"
            this.isShutle = (radio_shutter.getSelectedIndex() == 0) then "1" ?:"2"
            // The coordinates come from projectLocation (the marker), or from location until the
            // marker is placed. The location == null check in performSubmitEvent only shows that
            // a fix has arrived.
            this.latitude = "" + (projectLocation?.latitude ?: this@AddGodownFragment.location?.latitude)
            this.longitude = "" + (projectLocation?.longitude ?: this@AddGodownFragment.location?.longitude)
            // Holds the encoded strings of the photos still shown as chips.
            this.imageBase64 = buildingPhotoDOCS

            // Remarks are optional and never validated, so they may be empty.
            this.remarks = et_building_remark_optional.text.toString()
        }
        // Disabling the button stops a second tap from saving the same record again while the save
        // is running. The dialog is dismissed afterwards rather than re-enabled.
        btn_save_add_copt_building.isEnabled = false
        // The save runs on the main dispatcher outside the fragment's scope, so it finishes even
        // if the dialog goes away first. The context and isAdded guards keep the toast and dismiss
        // from touching a detached fragment.
        GlobalScope.launch(Dispatchers.Main) {
            coptViewModel.saveGodownInLocal(coptGodownInfo)

            context?.let { it.toast(it.getString(R.string.godown_data_saved_success)) }
            if (isAdded) dismiss()
        }
    }
    //currentLocation
    val locationListener: LocListener = object : LocListener {
        override fun currentLocation(location: Location) {
            // Only the first fix after the map is ready is acted on. It moves the camera, drops the draggable marker and
            // seeds projectLocation. Later fixes are ignored because location is no longer null.
            if (this@AddGodownFragment.location == null && this@AddGodownFragment::mMap.isInitialized) {
                // The camera is centered first and then zoomed to level 18, so the zoom applies
                // around the new center.
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    )
                )
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f))
                // Setting this before the coroutine starts means fixes arriving during the address
                // lookup are already ignored.
                this@AddGodownFragment.location = location
                GlobalScope.launch(Dispatchers.Main) {
                    // If the fragment has no activity by now, the marker is never added and
                    // projectLocation stays null, so saving falls back to location.
                    val host = activity ?: return@launch


                    // The address lookup runs on the IO dispatcher, and the marker is added only
                    // after it completes.
                    val address = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(
                            host.baseContext,
                            location
                        )
                    }
                    val addre = address.await()
                    val messageLocation =
                        "${location.latitude}${location.longitude}"
                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    // The marker is draggable, but drags change projectLocation only if onMapReady
                    // registered the drag listener, which needs location permission.
                    mMap.addMarker(
                        MarkerOptions()
                            .position(currentLatLng).draggable(true)
                    )
                    projectLocation = currentLatLng
                }
            }
        }

        override fun locationOn() {

        }

        override fun locationCancelled() {

        }
    }
}
