/*
 * Runs an excise-premises survey screen: a form of spinners, text fields and radio groups, a map
 * centred on the device's first location fix, and photo and video capture. initUI builds the
 * ExciseViewModel, and initObservers fills each spinner from a LiveData list with a prompt row at
 * position 0. Spinner selections write ids back into the view model and switch which fields are
 * visible. Location updates run between onResume and onPause, and the first accepted fix both
 * moves the map and unlocks submission. performSubmitEvent checks only the visible fields in a
 * fixed order, asks for confirmation, then callNetworkAPIForSaveData reads the selections and
 * hands them to saveSurvey in a main-thread coroutine.
 */
package com.app.view.excise.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.ExciseConstructionConditionInfo
import com.app.data.repository.local.db.entity.ExciseNameInfo
import com.app.data.repository.local.db.entity.ExcisePremisesCategoryInfo
import com.app.data.repository.local.db.entity.ExcisePremisesTypeInfo
import com.app.data.repository.local.db.entity.ExciseTypeOfPremisesInfo
import com.app.extension.hide
import com.app.extension.pushActivity
import com.app.extension.show
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.excise.ExciseDataSource
import com.app.view.excise.ExciseViewModel
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormEditTextBG
import com.app.viewcomponent.FormRadio
import com.app.viewcomponent.FormSpinner
import com.app.viewcomponent.WorkaroundMapFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.android.synthetic.main.activity_excise_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate delivers the map to onMapReady.
 */
class ExciseAssetSurvey : BaseActivity(R.layout.activity_excise_survey), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, so the location listener checks isInitialized before using it.
     */
    private lateinit var mMap: GoogleMap
    lateinit var myLocation: MyLocation
    var adapter: ArrayAdapter<String>? = null
    lateinit var exciseViewModel: ExciseViewModel
    lateinit var dialog: Dialog
    var projectLocation: LatLng? = null


    //for location change
    var location: Location? = null


    //var for photos to submit
    var gisPhotoDOCS = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_excise_title)
        setBackOnToolbar()
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        // The map arrives later through onMapReady, so nothing here may touch mMap yet.
        mapFragment.getMapAsync(this)

        // Requests high-accuracy updates every 10000 ms, but the listener below acts only on the
        // first fix it accepts.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Created here but started only in onResume and stopped in onPause, so updates run just
        // while the screen is in the foreground.
        myLocation = MyLocation(this, locationRequest, false, locationListener)
    }

    override fun initUI() {
        val people = repository
        val courseExciseData = ExciseDataSource.getInstance(people)
        // The view model gets its data source from the activity's repository through
        // ExciseDataSource.getInstance and the view model's FACTORY.
        exciseViewModel = ViewModelProviders.of(this, ExciseViewModel.FACTORY(courseExciseData))
            .get(ExciseViewModel::class.java)
        // Must come after exciseViewModel is assigned, because initObservers reads it.
        initObservers()
        //take photo
        tv_gis_asset_file.setOnClickListener {
            // Caps photos at four: with 3 paths in gisPhotoDOCS the camera opens, and with 4 the
            // error toast is shown instead.
            if (gisPhotoDOCS.size < 4)
                ImagePicker.openCamera(this, false)
            else {
                val errorMsg = getString(R.string.error_max_four_photo)
                toast(this, errorMsg)
            }
        }

        btn_capture_video.setOnClickListener {
            ImagePicker.takeVideoOneMint(this)
        }

        chip_video_file.setOnCloseIconClickListener {
            // Closing the video chip clears its stored path and hides it; setVideoFileState
            // handles the null case.
            setVideoFileState(null)

        }

        chip_video_file.setOnClickListener {
            // The chip's tag holds the full video path set by setVideoFileState, not the shortened
            // name shown as its text.
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }
        /** when premises category selected **/
        spin_excise_premises_category.onItemSelected<Any> { item, view, position, id ->

            if (position == 0) {
                // Position 0 is the prompt row added in initObservers, so nothing is chosen; the
                // dependent type spinner goes back to its prompt and every category-specific field
                // is hidden.
                spin_excise_premises_type.spinner.setSelection(0)
                et_excise_Annual_Value.visibility = View.GONE
                et_excise_Annual_License_fees.visibility = View.GONE
                spin_excise_type_of_premises.visibility = View.GONE
                spin_excise_office_construction_condition.visibility = View.GONE
                radio_excise_RenovationRequired.visibility = View.GONE
                linear_renovation.visibility = View.GONE
                et_excise_BudgetRequirementforRenovation.visibility = View.GONE
                et_capacity_of_warehouse.visibility = View.GONE

                radio_electricity_safety_certificate.visibility = View.GONE
                radio_valid_fire_safety_certificate.visibility = View.GONE
                radio_valid_gst_vat_payment_certificate.visibility = View.GONE
                radio_valid_fssai_certificate.visibility = View.GONE
            } else {
                val excisePremisesCategoryInfo = item as ExcisePremisesCategoryInfo
                // The chosen category id is stored in the view model so other code can react to
                // it.
                exciseViewModel.selectedPremisesCategory.value =
                    excisePremisesCategoryInfo.excise_category_id

                spin_excise_premises_type.visibility = View.VISIBLE
                et_capacity_of_warehouse.visibility = View.GONE
                // Each known category id shows its own set of fields. "1" shows the
                // type-of-premises, construction-condition and renovation fields, "3" shows only
                // warehouse capacity, "4" shows only the four certificate radios, and "2" and "5"
                // hide them all. Any other id changes only the type spinner and the warehouse
                // field.
                if (excisePremisesCategoryInfo.excise_category_id.equals("1")) {
                    et_excise_Annual_Value.visibility = View.GONE
                    et_excise_Annual_License_fees.visibility = View.GONE
                    spin_excise_type_of_premises.visibility = View.VISIBLE
                    spin_excise_office_construction_condition.visibility = View.VISIBLE
                    radio_excise_RenovationRequired.visibility = View.VISIBLE
                    linear_renovation.visibility = View.VISIBLE
                    et_excise_BudgetRequirementforRenovation.visibility = View.VISIBLE
                    et_capacity_of_warehouse.visibility = View.GONE
                    radio_electricity_safety_certificate.visibility = View.GONE
                    radio_valid_fire_safety_certificate.visibility = View.GONE
                    radio_valid_gst_vat_payment_certificate.visibility = View.GONE
                    radio_valid_fssai_certificate.visibility = View.GONE
                } else if (excisePremisesCategoryInfo.excise_category_id.equals("2")) {
                    et_excise_Annual_Value.visibility = View.GONE
                    et_excise_Annual_License_fees.visibility = View.GONE
                    spin_excise_type_of_premises.visibility = View.GONE
                    spin_excise_office_construction_condition.visibility = View.GONE
                    radio_excise_RenovationRequired.visibility = View.GONE
                    linear_renovation.visibility = View.GONE
                    et_excise_BudgetRequirementforRenovation.visibility = View.GONE
                    et_capacity_of_warehouse.visibility = View.GONE
                    radio_electricity_safety_certificate.visibility = View.GONE
                    radio_valid_fire_safety_certificate.visibility = View.GONE
                    radio_valid_gst_vat_payment_certificate.visibility = View.GONE
                    radio_valid_fssai_certificate.visibility = View.GONE
                } else if (excisePremisesCategoryInfo.excise_category_id.equals("3")) {
                    et_excise_Annual_Value.visibility = View.GONE
                    et_excise_Annual_License_fees.visibility = View.GONE
                    spin_excise_type_of_premises.visibility = View.GONE
                    spin_excise_office_construction_condition.visibility = View.GONE
                    radio_excise_RenovationRequired.visibility = View.GONE
                    linear_renovation.visibility = View.GONE
                    et_excise_BudgetRequirementforRenovation.visibility = View.GONE
                    et_capacity_of_warehouse.visibility = View.VISIBLE
                    radio_electricity_safety_certificate.visibility = View.GONE
                    radio_valid_fire_safety_certificate.visibility = View.GONE
                    radio_valid_gst_vat_payment_certificate.visibility = View.GONE
                    radio_valid_fssai_certificate.visibility = View.GONE
                } else if (excisePremisesCategoryInfo.excise_category_id.equals("4")) {
                    et_excise_Annual_Value.visibility = View.GONE
                    et_excise_Annual_License_fees.visibility = View.GONE
                    spin_excise_type_of_premises.visibility = View.GONE
                    spin_excise_office_construction_condition.visibility = View.GONE
                    radio_excise_RenovationRequired.visibility = View.GONE
                    linear_renovation.visibility = View.GONE
                    et_excise_BudgetRequirementforRenovation.visibility = View.GONE
                    et_capacity_of_warehouse.visibility = View.GONE
                    radio_electricity_safety_certificate.visibility = View.VISIBLE
                    radio_valid_fire_safety_certificate.visibility = View.VISIBLE
                    radio_valid_gst_vat_payment_certificate.visibility = View.VISIBLE
                    radio_valid_fssai_certificate.visibility = View.VISIBLE
                } else if (excisePremisesCategoryInfo.excise_category_id.equals("5")) {
                    et_excise_Annual_Value.visibility = View.GONE
                    et_excise_Annual_License_fees.visibility = View.GONE
                    spin_excise_type_of_premises.visibility = View.GONE
                    spin_excise_office_construction_condition.visibility = View.GONE
                    radio_excise_RenovationRequired.visibility = View.GONE
                    linear_renovation.visibility = View.GONE
                    et_excise_BudgetRequirementforRenovation.visibility = View.GONE
                    et_capacity_of_warehouse.visibility = View.GONE
                    radio_electricity_safety_certificate.visibility = View.GONE
                    radio_valid_fire_safety_certificate.visibility = View.GONE
                    radio_valid_gst_vat_payment_certificate.visibility = View.GONE
                    radio_valid_fssai_certificate.visibility = View.GONE
                }
            }
        }
        /** when premises type selected **/
        spin_excise_premises_type.onItemSelected<Any> { item, view, position, id ->
            if (position == 0) {
                // Going back to the prompt also resets the premises name spinner to its own
                // prompt.
                spin_excise_premises_name.spinner.setSelection(0)
            } else {
                val excisePremisesTypeInfo = item as ExcisePremisesTypeInfo
                // The chosen type id goes to the view model before the name spinner is revealed.
                exciseViewModel.selectedPremisesTypeID.value = excisePremisesTypeInfo.excise_type_id
                spin_excise_premises_name.visibility = View.VISIBLE
            }
        }
        /** when Construction conditions selected **/
        spin_excise_office_construction_condition.onItemSelected<Any> { item, view, position, id ->
            if (position == 0) {
                // No condition chosen, so the renovation section stays hidden.
                linear_renovation.visibility = View.GONE
            } else {
                val ExciseConstructionConditionInfo = item as ExciseConstructionConditionInfo
                // Only construction ids "3" and "4" reveal the renovation section; for example, id
                // "2" hides it again.
                if (ExciseConstructionConditionInfo.construction_id.equals("3") || ExciseConstructionConditionInfo
                        .construction_id.equals("4")
                ) {
                    linear_renovation.visibility = View.VISIBLE
                } else
                    linear_renovation.visibility = View.GONE
            }
        }

        btn_excise_reset.setOnClickListener {
            resetSurvey()

        }
        // Shows the budget field for the yes option and hides it for no; any other checked id
        // leaves it unchanged.
        radio_excise_RenovationRequired.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.no_renovation -> {
                    et_excise_BudgetRequirementforRenovation.hide()
                }
                R.id.yes_renovation -> {
                    et_excise_BudgetRequirementforRenovation.show()
                }
            }
        }

        btn_excise_submit.setOnClickListener {
            performSubmitEvent()

        }

    }

    private fun performSubmitEvent() {
        // Stops at the first failing check and reports only that one. Each field check applies
        // only when the view isShown, so fields hidden by the category rules are never required.
        // Spinners fail on position 0 (the prompt), radios on selectedIndex -1, and text fields
        // when empty.
        if (spin_excise_premises_category.isShown && spin_excise_premises_category.selectedPosition == 0) {
            toast(this, getString(R.string.error_excise_premises_category))
        } else if (et_capacity_of_warehouse.isShown && et_capacity_of_warehouse.isEmpty()) {
            et_capacity_of_warehouse.showError()
        } else if (spin_excise_premises_type.isShown && spin_excise_premises_type.selectedPosition == 0) {
            toast(this, getString(R.string.error_excise_premises_type))
        } else if (spin_excise_premises_name.isShown && spin_excise_premises_name.selectedPosition == 0) {
            toast(this, getString(R.string.error_excise_premises_name))
        } else if (et_excise_Annual_Value.isShown && et_excise_Annual_Value.isEmpty()) {
            et_excise_Annual_Value.showError()
        } else if (et_excise_Annual_License_fees.isShown && et_excise_Annual_License_fees.isEmpty()) {
            et_excise_Annual_License_fees.showError()
        } else if (spin_excise_type_of_premises.isShown && spin_excise_type_of_premises.selectedPosition == 0) {
            toast(this, getString(R.string.error_excise_type_of_premises))
        } else if (spin_excise_office_construction_condition.isShown && spin_excise_office_construction_condition.selectedPosition == 0) {
            toast(this, getString(R.string.error_excise_office_construction_condition))
        } else if (et_excise_BudgetRequirementforRenovation.isShown && et_excise_BudgetRequirementforRenovation.isEmpty()) {
            et_excise_BudgetRequirementforRenovation.showError()
        } else if (et_excise_BudgetRequirementforRenovation.isShown && et_excise_BudgetRequirementforRenovation.fieldValue.toLong() > 5000000) {
            toast(this, getString(R.string.error_excise_budget_requirment_for_renovation))
        } else if (et_area_premises.isShown && et_area_premises.isEmpty()) {
            et_area_premises.showError()
        } else if (radio_electricity_safety_certificate.isShown && radio_electricity_safety_certificate.selectedIndex == -1) {
            toast(this, getString(R.string.error_valid_electricity_safety_certificate))
        } else if (radio_valid_fire_safety_certificate.isShown && radio_valid_fire_safety_certificate.selectedIndex == -1) {
            toast(this, getString(R.string.error_valid_fire_safety_certificate))
        } else if (radio_valid_gst_vat_payment_certificate.isShown && radio_valid_gst_vat_payment_certificate.selectedIndex == -1) {
            toast(this, getString(R.string.error_valid_g_s_t_vat_payment_certificate))
        } else if (radio_valid_fssai_certificate.isShown && radio_valid_fssai_certificate.selectedIndex == -1) {
            toast(this, getString(R.string.error_valid_fssai_certificate))
        } else if (gisPhotoDOCS.size < 1) {
            toast(this, getString(R.string.error_msg_asset_photo))
        } else if (location == null) {
            toast(this, getString(R.string.error_msg_location))
        } else {
            // Saving happens only after the user confirms; choosing No just dismisses the dialog
            // and leaves the form as it is.
            AlertDialog.Builder(this).setTitle(title)
                .setMessage(getString(R.string.confirmation_msg))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dailog_yes)) { _, _ ->
                    callNetworkAPIForSaveData()
                }
                .setNegativeButton(getString(R.string.dailog_No)) { dialog, _ -> dialog.dismiss() }
                .create().show()
        }
    }

    private fun resetSurvey() {
        // Reset does not clear the fields one by one; it pushes a new instance of this activity
        // through pushActivity.
        pushActivity(ExciseAssetSurvey::class.java, true)

    }

    override fun initObservers() {
        exciseViewModel.getexcisePremisesCategoryList.observe(this, androidx.lifecycle.Observer {
            // Each observer puts a prompt entry with id "-1" in front of the delivered list.
            // Position 0 then means "nothing chosen" for the selection listeners and for
            // performSubmitEvent.
            val item = ExcisePremisesCategoryInfo(
                0,
                "-1",
                getString(R.string.spinner_prompt)
            )

            // Copies the delivered list before inserting, so the list held by the LiveData is not
            // changed.
            val newlist = ArrayList(it)
            newlist.add(0, item)
            spin_excise_premises_category.setAdapterData(newlist, null, true)
        })

        // The same prompt-row pattern applies to the premises type list.
        exciseViewModel.getPremiseTypeList.observe(this, androidx.lifecycle.Observer {
            val item = ExcisePremisesTypeInfo(
                0,
                "-1",
                getString(R.string.spinner_prompt)
            )
            val newlist = ArrayList(it)
            newlist.add(0, item)
            spin_excise_premises_type.setAdapterData(newlist, null, true)
        })
        // The same prompt-row pattern applies to the type-of-premises list.
        exciseViewModel.getexciseTypeOfPremisesList.observe(this, androidx.lifecycle.Observer {
            val item = ExciseTypeOfPremisesInfo(
                0,
                "-1",
                getString(R.string.spinner_prompt)
            )
            val newlist = ArrayList(it)
            newlist.add(0, item)
            spin_excise_type_of_premises.setAdapterData(newlist, null, true)
        })
        // The same prompt-row pattern applies to the construction-condition list.
        exciseViewModel.getExciseConstructionConditionInfoList.observe(this, androidx.lifecycle.Observer {
            val item = ExciseConstructionConditionInfo(
                0,
                "-1",
                getString(R.string.spinner_prompt)
            )
            val newlist = ArrayList(it)
            newlist.add(0, item)
            spin_excise_office_construction_condition.setAdapterData(newlist, null, true)
        })
        // The same prompt-row pattern applies to the premises name list.
        exciseViewModel.getPremiseNameList.observe(this, Observer {

              val item = ExciseNameInfo(
                  0,
                  "-1",
                  getString(R.string.spinner_prompt)
              )
              val newlist = ArrayList(it)
              newlist.add(0, item)
              spin_excise_premises_name.setAdapterData(newlist, null, true)


          })
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // If neither fine nor coarse location permission is granted, the method returns early. The
        // map keeps its default type, the my-location layer stays off, and the scroll listener is
        // never set, although mMap is already assigned.
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                baseContext,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return

        }
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        // This call needs one of the location permissions checked above, which is why it comes
        // after the early return.
        mMap.isMyLocationEnabled = true


        //scroll view on touch over map
        val mapFragment1 =
            supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        // When the map fragment reports a touch, the parent ScrollView is told not to take over
        // the gesture, so dragging the map pans it instead of scrolling the form.
        mapFragment1.setListener {
            parent_scroll.requestDisallowInterceptTouchEvent(true)
        }


    }

    override fun onResume() {
        super.onResume()
        // Starts location updates each time the screen returns to the foreground.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        // Stops updates when the screen leaves the foreground, pairing with startLocation in
        // onResume.
        myLocation.endUpdates()
    }

    val locationListener: LocListener = object : LocListener {
        override fun currentLocation(location: Location) {
            // The check that location is null means only the first fix is handled; after it is
            // stored, later fixes are ignored while the activity lives.
            if (this@ExciseAssetSurvey.location == null && this@ExciseAssetSurvey::mMap.isInitialized){
                // mMap is lateinit and set in onMapReady; a fix arriving before the map is ready
                // is skipped.
                mMap.moveCamera(
                    CameraUpdateFactory
                        .newLatLng(LatLng(location.latitude, location.longitude))
                )
                // Centres the camera on the fix and then zooms to level 18.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                // Storing the fix also meets performSubmitEvent's location check.
                this@ExciseAssetSurvey.location = location

                GlobalScope.launch(Dispatchers.Main) {
                    // Passes the fix and this activity to handleCurrentLocation on the main
                    // dispatcher.
                    handleCurrentLocation(location,this@ExciseAssetSurvey)
                }
            }
        }
        override fun locationOn() {
        }

        override fun locationCancelled() {
        }

    }

    //update UI when got location
    fun setAddress(address: String?) {
        // A null address leaves the current text in place.
        address?.let {
            tv_address_excise.text = address
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Needs a successful result. Request code 300 is handled as a video path, and
        // ImagePicker.REQUEST_IMAGE_PICK as a photo path; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            val path = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(path)

        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val path = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            // A null path adds nothing. Otherwise a removable chip shows the file name, and its
            // tag keeps the full path.
            path?.let {
                val chip = Chip(this)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(path).name
                chip.isCloseIconVisible = true
                chip.tag = path
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                // gisPhotoDOCS and the chips in photo_outside are kept in step, so the list size
                // used for the four-photo cap matches what is on screen.
                gisPhotoDOCS.add(path)
                photo_outside.addView(chip)
                chip.setOnCloseIconClickListener {
                    // Removes the path by the chip's tag and then removes the chip, keeping the
                    // list and the view in step.
                    gisPhotoDOCS.remove(chip.tag.toString())
                    photo_outside.removeView(chip)
                }
            }
        }
    }


    private fun setVideoFileState(videoPath: String?) {
        if (videoPath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
            // The chip shows the text after the last slash: "/a/b/v.mp4" gives "v.mp4", and a path
            // with no slash gives index -1 + 1 = 0, so the whole string is shown.
            val videoName = videoPath.substring(videoPath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = videoName
            chip_video_file.tag = videoPath
        }
    }

    //Network Call
    private fun callNetworkAPIForSaveData() {
        // The selected items are read and cast on the main thread before the coroutine starts.
        // saveSurvey receives the values as they were when Yes was tapped.
        val premisesCategoryInfo = spin_excise_premises_category.selectedItem as ExcisePremisesCategoryInfo
        val premisesTypeInfo = spin_excise_premises_type.selectedItem as ExcisePremisesTypeInfo
        val typeOfPremisesInfo = spin_excise_type_of_premises.selectedItem as ExciseTypeOfPremisesInfo
        val constructionConditionInfo = spin_excise_office_construction_condition.selectedItem as ExciseConstructionConditionInfo
        val premisesNameInfo = spin_excise_premises_name.selectedItem as ExciseNameInfo
        val remark = et_excise_remark_optional.text.toString()

        // saveSurvey runs in a coroutine on the main dispatcher and gets the selections, this
        // activity and the optional remark text.
        GlobalScope.launch(Dispatchers.Main) {
            saveSurvey(premisesCategoryInfo, premisesTypeInfo, premisesNameInfo, this@ExciseAssetSurvey,typeOfPremisesInfo,constructionConditionInfo,remark)


        }

    }
}
