/*
 * Collects a cold-storage survey record in a dialog form, with a map, photos, a video and a goods
 * picker, and saves it through CoptViewModel. onAttach builds the view model and reads the survey
 * id, initObservers fills the four master-list spinners and the goods field, and onViewCreated
 * starts the map and location updates. The first location fix places a draggable marker, and
 * projectLocation follows wherever the user drops it. Camera results arrive in onActivityResult
 * and fill coldStoragePhotoDOCS or the video chip. On save, performSubmitEvent checks the visible
 * fields in a fixed order, and only when all of them pass does performSaveSurvey build a
 * CoptColdInfo and store it locally.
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
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.app.base.BaseDialogFragment
import com.app.data.model.MasterType
import com.app.data.repository.local.db.entity.CoptColdInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.showDialogFragment
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.copt.CoptDataSource
import com.app.view.copt.CoptViewModel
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
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated can hand the map back to
 * onMapReady on this same instance.
 */
class AddColdStorageFragment : BaseDialogFragment(R.layout.fragment_add_coldstorage),
    OnMapReadyCallback {
    lateinit var coptViewModel: CoptViewModel
    lateinit var surveyId: String
    /**
     * Holds the first fix accepted by locationListener and stays null until then.
     * performSubmitEvent refuses to save while it is null, and performSaveSurvey uses it only when
     * projectLocation is unset.
     */
    var location: Location? = null

    /**
     * Gets each video path that setVideoFileState accepts.
     */
    private var coldStoragevideoListDOCS = java.util.ArrayList<String>()
    /**
     * Holds one encoded string per captured photo, in capture order. Its size gates both the
     * camera button and the photo check in performSubmitEvent, and the whole list is stored as
     * imageBase64.
     */
    private var coldStoragePhotoDOCS = java.util.ArrayList<String>()
    /**
     * Ids of the goods currently selected, rebuilt on every emission of the goods observer. Saving
     * writes it with ArrayList.toString, so ids 3 and 7 are stored as "[3, 7]".
     */
    var goodsListID = java.util.ArrayList<String>()
    /**
     * Set only in onMapReady. locationListener checks isInitialized before using it, because fixes
     * can arrive before the map is ready.
     */
    internal lateinit var mMap: GoogleMap
    lateinit var myLocation: MyLocation
    /**
     * Final coordinates for the record: first the position of the first fix, then the marker
     * position after each drag ends.
     */
    internal var projectLocation: LatLng? = null

    companion object {
        /**
         * Passes the survey id through the arguments bundle, which the framework restores when the
         * fragment is recreated, instead of through a constructor.
         */
        fun newInstance(surveyId: String) = AddColdStorageFragment().apply {
            arguments = bundleOf("SURVEY_ID" to surveyId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("ABCD", "onAttach")

        val coptDataSource = CoptDataSource.getInstance(repository)
        val factory = CoptViewModel.FACTORY(coptDataSource)
        // The view model is scoped to this dialog, so ColdStorageGoodsFragment shares selection
        // state only because it is handed this same instance.
        coptViewModel = ViewModelProviders.of(this, factory)[CoptViewModel::class.java]
        // A missing key yields the "" default, while null arguments make the !! throw during
        // attach.
        surveyId = arguments?.getString("SURVEY_ID", "")!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initObservers runs inside a coroutine on the fragment's lifecycle scope, after the
        // activity is created and the view exists, since every observer calls requireView.
        lifecycleScope.launch {
            initObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        // onMapReady runs later and asynchronously. Until it does, mMap is uninitialized and
        // location fixes are ignored.
        mapFragment.getMapAsync(this)
        val locationRequest = LocationRequest()
        // A 10000 ms update interval at high accuracy. Only the first fix after the map is ready
        // has any effect, so later updates change nothing until onDestroyView stops them.
        locationRequest.interval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        myLocation = MyLocation(requireContext(), locationRequest, false, locationListener)
        myLocation.startLocation()
    }

    override fun initUI() {


        // Both amount watchers recompute the balance from the current text of both fields. For
        // example, loan 5000 and repaid 1200 give 3800, and toPlainString keeps results like 1E+3
        // out of the field.
        requireView().findViewById<FormEditText>(R.id.et_loan_amount)
            .afterTextChanged { text ->
                if (text.isEmpty() || text == ".") {
                    requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).setText("")
                } else {
                    val loanAmount =
                        requireView().findViewById<FormEditText>(R.id.et_loan_amount).fieldValue.toBigDecimalOrNull() ?: 0.toBigDecimal()

                    val loanRepaid =
                        requireView().findViewById<FormEditText>(R.id.et_loan_repaid).fieldValue.toBigDecimalOrNull() ?: 0.toBigDecimal()

                    requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount)
                        .setText((loanAmount - loanRepaid).toPlainString())

                }
            }

        // Mirrors the loan amount watcher, so editing either field keeps the balance current. For
        // example, loan 5000 with repaid "." shows 5000.
        requireView().findViewById<FormEditText>(R.id.et_loan_repaid)
            .afterTextChanged { text ->
                if (text.isEmpty() || text == ".") {
                    requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).setText("")
                } else {


                    val loanAmount =
                        requireView().findViewById<FormEditText>(R.id.et_loan_amount).fieldValue.toBigDecimalOrNull() ?: 0.toBigDecimal()

                    val loanRepaid =
                        requireView().findViewById<FormEditText>(R.id.et_loan_repaid).fieldValue.toBigDecimalOrNull() ?: 0.toBigDecimal()

                    requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount)
                        .setText((loanAmount - loanRepaid).toPlainString())

                }

            }

        requireView().findViewById<FormSpinner>(R.id.spin_cold_scheme)
            .onItemSelected<MasterInfo> { masterInfo, _, position, _ ->
                if (position == 0) {
                    requireView().findViewById<FormEditText>(R.id.et_scheme_other).visibility =
                        View.GONE
                } else {

                    // The free-text field appears only when the chosen entry's value_e is "Others"
                    // or its value_h matches the second label. Being GONE, it is then skipped by
                    // the isShown check in performSubmitEvent.
                    if (masterInfo.value_e == "Others" || masterInfo.value_h == "अन्य") {

                        requireView().findViewById<FormEditText>(R.id.et_scheme_other).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<FormEditText>(R.id.et_scheme_other).visibility =
                            View.GONE
                    }
                }

            }
        requireView().findViewById<FormSpinner>(R.id.spin_cold_financing_type)
            .onItemSelected<MasterInfo> { masterInfo, _, position, _ ->

                if (position == 0) {
                    requireView().findViewById<FormEditText>(R.id.et_loan_amount).visibility =
                        View.GONE
                    requireView().findViewById<FormEditText>(R.id.et_loan_repaid).visibility =
                        View.GONE
                    requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).visibility =
                        View.GONE
                } else {

                    // Only master ids "2", "4" and "5" reveal the three loan fields. Any other id
                    // hides them and, in the else branch, empties them.
                    if (masterInfo.id == "2" || masterInfo.id == "4" || masterInfo.id == "5") {
                        requireView().findViewById<FormEditText>(R.id.et_loan_amount).visibility =
                            View.VISIBLE
                        requireView().findViewById<FormEditText>(R.id.et_loan_repaid).visibility =
                            View.VISIBLE
                        requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<FormEditText>(R.id.et_loan_amount).visibility =
                            View.GONE
                        requireView().findViewById<FormEditText>(R.id.et_loan_repaid).visibility =
                            View.GONE
                        requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).visibility =
                            View.GONE
                        // Clearing matters because performSaveSurvey reads these fields whether or
                        // not they are visible, so values typed before a type change would
                        // otherwise be stored.
                        requireView().findViewById<FormEditText>(R.id.et_loan_amount).setText("")
                        requireView().findViewById<FormEditText>(R.id.et_loan_repaid).setText("")
                        requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).setText("")

                    }
                }

            }
        requireView().findViewById<TextView>(R.id.tv_coorperative_building).setOnClickListener {

            // The camera opens only while fewer than two photos are held. The result comes back
            // through onActivityResult with REQUEST_IMAGE_PICK.
            if (coldStoragePhotoDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            } else {
                requireActivity().toast(getString(R.string.error_max_four_photo_2))
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btn_coldstorage_cancel).setOnClickListener {
            dismiss()

        }
        requireView().findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {
            // The recorded clip returns through onActivityResult under request code 200, which
            // routes it to setVideoFileState.
            ImagePicker.takeVideofragment(this)

        }

        requireView().findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {
            // A null path hides the chip and clears its tag. Entries already added to
            // coldStoragevideoListDOCS stay in place.
            setVideoFileState(null)

        }

        requireView().findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            // The chip tag holds the file path set in setVideoFileState. It is opened as MP4 in an
            // external viewer.
            MediaUtil.playVideo(requireContext(), requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }

        // This listener is replaced further down, where the same button is wired to
        // performSubmitEvent, because a view keeps only its last click listener.
        requireView().findViewById<AppCompatButton>(R.id.btn_save_cold_storage)
            .setOnClickListener {

            }

        requireView().findViewById<ImageButton>(R.id.btn_et_cold_goods).setOnClickListener {
            // Passes an empty list to selectGoodsActivityItem before the picker opens. The goods
            // observer in initObservers then rewrites the goods text and goodsListID from whatever
            // that LiveData emits.
            coptViewModel.selectGoodsActivityItem(listOf())
            // The picker receives this fragment's view model, which is how its selections reach
            // getSelectedItemGoodsSystem here.
            requireActivity().showDialogFragment(
                ColdStorageGoodsFragment.newInstance(coptViewModel),
                Companion::class.java.simpleName
            )
        }

        requireView().findViewById<ImageButton>(R.id.btn_et_construction_date)
            .setOnClickListener {
                // Show an AlertDialog for year selection
                showDatePickerDialog()
            }

        // This is the listener that takes effect for the save button: every tap goes through
        // validation first.
        requireView().findViewById<AppCompatButton>(R.id.btn_save_cold_storage)
            .setOnClickListener {
                performSubmitEvent()
            }


    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one error is shown per tap.
     * Fields that are GONE, or inside a hidden parent, fail isShown and are skipped, which is how
     * the conditional loan, scheme and goods-other fields become optional.
     */
    private fun performSubmitEvent() {
        if (requireView().findViewById<FormEditText>(R.id.et_cold_storage_capacity)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_cold_storage_capacity).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_cold_storage_capacity).showError()
        } else if (requireView().findViewById<FormEditText>(R.id.et_cold_goods)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_cold_goods).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_cold_goods).showError()
        } else if (requireView().findViewById<FormEditText>(R.id.et_cold_goods_other)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_cold_goods_other).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_cold_goods_other).showError()
        } else if (requireView().findViewById<FormEditText>(R.id.et_project_start_date)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_project_start_date).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_project_start_date).showError()
        } else if (requireView().findViewById<FormSpinner>(R.id.spin_cold_scheme)
                .isShown && requireView().findViewById<FormSpinner>(R.id.spin_cold_scheme).getSelectedPosition() == 0
        ) {
            requireActivity().toast(getString(R.string.error_copt_select_scheme))
        } else if (requireView().findViewById<FormEditText>(R.id.et_scheme_other)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_scheme_other).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_scheme_other).showError()
        } else if (requireView().findViewById<FormEditText>(R.id.et_construction_cost)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_construction_cost).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_construction_cost).showError()
        } else if (requireView().findViewById<FormSpinner>(R.id.spin_cold_financing_type)
                .isShown && requireView().findViewById<FormSpinner>(R.id.spin_cold_financing_type).getSelectedPosition() == 0
        ) {
            requireActivity().toast(getString(R.string.error_copt_select_financing_type))
        } else if (requireView().findViewById<FormEditText>(R.id.et_loan_amount)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_loan_amount).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_loan_amount).showError()
        } else if (requireView().findViewById<FormEditText>(R.id.et_loan_repaid)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_loan_repaid).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_loan_repaid).showError()
        } else if (requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount)
                .isShown && requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).isEmpty()
        ) {
            requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).showError()
        } else if (requireView().findViewById<FormSpinner>(R.id.spin_structural_damage)
                .isShown && requireView().findViewById<FormSpinner>(R.id.spin_structural_damage).getSelectedPosition() == 0
        ) {
            requireActivity().toast(getString(R.string.error_copt_select_structural_damage))
        } else if (requireView().findViewById<FormSpinner>(R.id.spin_ventilation_system)
                .isShown && requireView().findViewById<FormSpinner>(R.id.spin_ventilation_system).getSelectedPosition() == 0
        ) {
            requireActivity().toast(getString(R.string.error_copt_select_Ventilation_System))
        } else if (requireView().findViewById<FormRadio>(R.id.radio_emergency_backup)
                .getSelectedIndex() == -1
        ) {
            requireActivity().toast(getString(R.string.copt_copt1_emergency_backup))
        } else if (coldStoragePhotoDOCS.size < 1) {
            requireActivity().toast(getString(R.string.error_msg_building_photo))
        } else if (location == null) {
            requireActivity().toast(getString(R.string.error_msg_location))

        } else {
            performSaveSurvey()
        }

    }

    /**
     * Called only after performSubmitEvent passes, so the visible spinners are past position 0,
     * and the casts assume each selectedItem is a MasterInfo.
     */
    private fun performSaveSurvey() {

        val masterScheme =
            requireView().findViewById<FormSpinner>(R.id.spin_cold_scheme).selectedItem as MasterInfo
        val masterFinantialType =
            requireView().findViewById<FormSpinner>(R.id.spin_cold_financing_type).selectedItem as MasterInfo

        val masterDamage =
            requireView().findViewById<FormSpinner>(R.id.spin_structural_damage).selectedItem as MasterInfo
        val masterVentilation =
            requireView().findViewById<FormSpinner>(R.id.spin_ventilation_system).selectedItem as MasterInfo

        val coptColdInfo = CoptColdInfo()
        coptColdInfo.apply {
            surveyId = this@AddColdStorageFragment.surveyId
            // The !! on userInfo and email throws if the stored user has neither.
            userId = repository.localStorage.appPreference.userInfo!!.email!!
            cold_storage_capacity =
                requireView().findViewById<FormEditText>(R.id.et_cold_storage_capacity).fieldValue
            // Stores the ids in list form, not the comma-joined names shown in the goods field.
            cold_goods = goodsListID.toString()
            cold_goods_other =
                requireView().findViewById<FormEditText>(R.id.et_cold_goods_other).fieldValue
            construction_date =
                requireView().findViewById<FormEditText>(R.id.et_project_start_date).fieldValue
            cold_scheme = masterScheme.id
            scheme_other =
                requireView().findViewById<FormEditText>(R.id.et_scheme_other).fieldValue
            construction_cost =
                requireView().findViewById<FormEditText>(R.id.et_construction_cost).fieldValue
            cold_financing_type = masterFinantialType.id
            loan_amount = requireView().findViewById<FormEditText>(R.id.et_loan_amount).fieldValue
            loan_repaid = requireView().findViewById<FormEditText>(R.id.et_loan_repaid).fieldValue
            balance_loan_amount =
                requireView().findViewById<FormEditText>(R.id.et_balance_loan_amount).fieldValue
            structural_damage = masterDamage.id
            ventilation_system = masterVentilation.id
            // Index 0 produces "1" through then. Any other index makes then give null, so the
            // elvis falls back to "2".
            emergency_backup = (requireView().findViewById<FormRadio>(R.id.radio_emergency_backup)
                .getSelectedIndex() == 0).then("1") ?: "2"

            // If projectLocation is null, the first fix in location is stored.
            latitude = "" + (projectLocation?.latitude ?: location?.latitude)
            longitude = "" + (projectLocation?.longitude ?: location?.longitude)

            imageBase64 = coldStoragePhotoDOCS


            remarks =
                requireView().findViewById<EditText>(R.id.et_cold_storage_remark_optional).text.toString()

        }

        // Disabling the button before the coroutine starts keeps repeated taps from saving the
        // same record twice.
        requireView().findViewById<AppCompatButton>(R.id.btn_save_cold_storage).isEnabled = false
        GlobalScope.launch(Dispatchers.Main) {
            // saveColdInLocal is awaited on the main dispatcher, so the toast and dismiss run only
            // after it returns.
            coptViewModel.saveColdInLocal(coptColdInfo)
            // context?.let and isAdded keep the toast and dismiss from touching a fragment that
            // was detached while the save ran.
            context?.let { it.toast(it.getString(R.string.godown_data_saved_success)) }
            if (isAdded) dismiss()
        }


    }

    override fun initObservers() {
        Log.d("ABCD", "Run initObservers")
        // Each emission replaces the goods text and goodsListID completely. For example, items
        // named Apple (id 3) and Onion (id 7) give "Apple,Onion" once dropLast removes the
        // trailing comma, and ids [3, 7]. An empty list leaves the text empty and the goods-other
        // visibility unchanged.
        coptViewModel.getSelectedItemGoodsSystem().observe(this) { list ->
            Log.d("ABCD", "CALL Observer")
            var goodsList = ""
            // Clearing first keeps ids from an earlier selection from piling up across emissions.
            goodsListID.clear()
            list.forEach { item ->
                goodsList += "${item.value_e},"
                goodsListID.add(item.id)

                // Any item labelled "Others" (value_e) or with the second label (value_h) shows
                // the free-text goods field. Otherwise the field is hidden and emptied, so a stale
                // entry is not saved.
                if (list.any { it.value_e == "Others" || it.value_h == "अन्य" }) {
                    requireView().findViewById<FormEditText>(R.id.et_cold_goods_other).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<FormEditText>(R.id.et_cold_goods_other).visibility =
                        View.GONE
                    requireView().findViewById<FormEditText>(R.id.et_cold_goods_other).setText("")
                }
            }
            requireView().findViewById<FormEditText>(R.id.et_cold_goods)
                .setText(goodsList.dropLast(1))


        }

        // Observers for the master lists
        coptViewModel.getLocalMasterList(MasterType.SCHEME.code)
            .observe(this) { list ->
                val newList = list.setPromptAndOther(true, false)
                requireView().findViewById<FormSpinner>(R.id.spin_cold_scheme)
                    .setAdapterData(newList, null, true)
            }

        coptViewModel.getLocalMasterList(MasterType.Financingtype.code)
            .observe(this) { list ->
                val newList = list.setPromptAndOther(true, false)
                requireView().findViewById<FormSpinner>(R.id.spin_cold_financing_type)
                    .setAdapterData(newList, null, true)
            }

        coptViewModel.getLocalMasterList(MasterType.StructuralDamage.code)
            .observe(this) { list ->
                val newList = list.setPromptAndOther(true, false)
                requireView().findViewById<FormSpinner>(R.id.spin_structural_damage)
                    .setAdapterData(newList, null, true)
            }
        coptViewModel.getLocalMasterList(MasterType.VentilationSystem.code)
            .observe(this) { list ->
                val newList = list.setPromptAndOther(true, false)
                requireView().findViewById<FormSpinner>(R.id.spin_ventilation_system)
                    .setAdapterData(newList, null, true)
            }

    }


    // Location updates start with the view and stop with it, when the dialog is dismissed.
    override fun onDestroyView() {
        super.onDestroyView()
        myLocation.endUpdates()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 carries the video path from takeVideofragment, and REQUEST_IMAGE_PICK
        // carries a photo path from openCamera. Results that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val imagePath =
                data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (imagePath != null) {
                // Each photo gets its own chip with a generated id. The tag keeps the full path so
                // the close action can find the image again.
                val chipsChipBuildingSahmati = Chip(context)
                chipsChipBuildingSahmati.id = ViewCompat.generateViewId()
                chipsChipBuildingSahmati.text = File(imagePath).name
                chipsChipBuildingSahmati.isCloseIconVisible = true
                chipsChipBuildingSahmati.tag = imagePath
                chipsChipBuildingSahmati.setChipBackgroundColorResource(R.color.colorAccent)
                requireView().findViewById<ChipGroup>(R.id.photo_building)
                    .addView(chipsChipBuildingSahmati)
                // The image is encoded and added at capture time, so the list size matches the
                // number of chips.
                coldStoragePhotoDOCS.add(MediaUtil.encodeImage(imagePath))
                chipsChipBuildingSahmati.setOnCloseIconClickListener {
                    requireView().findViewById<ChipGroup>(R.id.photo_building)
                        .removeView(chipsChipBuildingSahmati)
                    // Removes the first list entry equal to a fresh encoding of the tagged path,
                    // along with the chip.
                    coldStoragePhotoDOCS.remove(
                        MediaUtil.encodeImage(
                            chipsChipBuildingSahmati.tag.toString()))
                }
            }
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // When neither fine nor coarse permission is granted, the method returns here, so the map
        // keeps its default type and gets no touch or marker-drag handling.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true
        (childFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment).setListener(
            object :
                WorkaroundMapFragment.OnTouchListener {
                // Touching the map stops the enclosing ScrollView from taking the gesture, so
                // panning the map or dragging the marker does not scroll the form.
                override fun onTouch() {
                    requireView().findViewById<ScrollView>(R.id.parent_scroll)
                        .requestDisallowInterceptTouchEvent(true)
                }
            })

        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {

            override fun onMarkerDrag(marker: Marker) {
            }

            // Only the drop position counts. Intermediate drag positions are not stored.
            override fun onMarkerDragEnd(marker: Marker) {

                val dt = "" + marker.position.latitude + marker.position.longitude
                Log.d("messageLocation", "" + dt)
                // Overrides the first-fix position, which is what performSaveSurvey writes to
                // latitude and longitude.
                projectLocation = marker.position
            }

            override fun onMarkerDragStart(marker: Marker) {
            }
        })
    }

    /**
     * Shows the file name part of the path on the chip and keeps the full path in its tag. For
     * example, "/sdcard/clip.mp4" shows "clip.mp4", and a path with no "/" shows whole because
     * lastIndexOf returns -1.
     */
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            requireView().findViewById<Chip>(R.id.chip_video_file).tag = null
            requireView().findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            val maintainVideoPath = filePath.substring(filePath.lastIndexOf("/") + 1)
            requireView().findViewById<Chip>(R.id.chip_video_file).show()
            requireView().findViewById<Chip>(R.id.chip_video_file).text = maintainVideoPath
            requireView().findViewById<Chip>(R.id.chip_video_file).tag = filePath
            coldStoragevideoListDOCS.add(requireView().findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }
    }

    val locationListener = object : LocListener {
        override fun locationOn() {
        }

        override fun currentLocation(newLocation: Location) {
            // Only the first fix that arrives once the map is ready moves the camera, stores the
            // location and adds the draggable marker. Later fixes are ignored, so a marker the
            // user has dragged is never reset by new updates.
            if (location == null && ::mMap.isInitialized) {
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            newLocation.latitude,
                            newLocation.longitude
                        )
                    )
                )

                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))

                // Setting this before the coroutine starts is what makes later fixes fail the null
                // check right away, even while the address lookup is still running.
                location = newLocation

                GlobalScope.launch(Dispatchers.Main) {
                    // If the fragment has no activity by then, the coroutine ends without adding a
                    // marker or setting projectLocation, while location stays set.
                    val host = activity ?: return@launch
                    // The address lookup runs on the IO dispatcher and is awaited before the
                    // marker is added on the main dispatcher.
                    val address = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(
                            host.baseContext,
                            newLocation
                        )
                    }.await()

                    val currentLocation = LatLng(newLocation.latitude, newLocation.longitude)
                    // The marker is draggable, and onMarkerDragEnd records where the user drops
                    // it.
                    mMap.addMarker(
                        MarkerOptions()
                            .position(currentLocation)
                            .draggable(true)
                    )

                    // This sets the default save position to the fix itself until a drag replaces
                    // it.
                    projectLocation = currentLocation
                }
            }
        }

        override fun locationCancelled() {
        }


    }

    /**
     * The dialog offers only whole years, from 1900 up to the current year, starting on the
     * current year. The choice is written as plain digits into the start-date field, for example
     * "2015", which validation then sees as non-empty.
     */
    private fun showDatePickerDialog() {

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val dialogView = layoutInflater.inflate(R.layout.dialog_year_picker, null)
        val yearPicker = dialogView.findViewById<NumberPicker>(R.id.year_picker)

        val minYear = 1900
        val maxYear = currentYear
        yearPicker.minValue = minYear
        yearPicker.maxValue = maxYear
        yearPicker.value = currentYear

        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle("Select Construction Year")
            .setView(dialogView)
            .setPositiveButton("OK") { dialog, _ ->
                val selectedYear = yearPicker.value
                requireView().findViewById<FormEditText>(R.id.et_project_start_date)
                    .setText(selectedYear.toString())
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        alertDialog.show()
    }
}
