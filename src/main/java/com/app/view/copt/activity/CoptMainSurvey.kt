/*
 * Runs a survey form for one cooperative premises and submits it as a single JSON request. The
 * form holds master-data spinners, two multi-select dialogs, five dialogs that add sub-records
 * (godown, cold storage, open land, office, shop), photo and video capture, and a satellite map
 * that can show a traversed polygon. Picking a society and then a premises builds the survey id.
 * The add dialogs receive that id, and at submit time the sub-records are read back from the local
 * database by the same id. View-model observers refill the spinners, the multi-select text fields
 * and the five tables whenever their data changes. The location listener keeps only the first fix,
 * and the map is only usable after onMapReady has assigned mMap.
 */
package com.app.view.copt.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.MasterType
import com.app.data.repository.local.db.entity.CoptColdInfo
import com.app.data.repository.local.db.entity.CoptGodownInfo
import com.app.data.repository.local.db.entity.CoptOfficeInfo
import com.app.data.repository.local.db.entity.CoptOpenLandInfo
import com.app.data.repository.local.db.entity.CoptShopInfo
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.extension.hide
import com.app.extension.pushActivity
import com.app.extension.show
import com.app.extension.showDialogFragment
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.datatable.DataTable
import com.app.libraries.datatable.model.DataTableHeader
import com.app.libraries.datatable.model.DataTableRow
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.util.MUtil
import com.app.view.copt.CoptDataSource
import com.app.view.copt.CoptViewModel
import com.app.view.copt.fragment.AddColdStorageFragment
import com.app.view.copt.fragment.AddGodownFragment
import com.app.view.copt.fragment.AddOfficeFragment
import com.app.view.copt.fragment.AddOpenLandFragment
import com.app.view.copt.fragment.AddShopPDSFragment
import com.app.view.copt.fragment.OtherActivityFragment
import com.app.view.copt.fragment.SecuritySystemFragment
import com.app.view.survey.activity.TraversePathActivity
import com.app.viewcomponent.WorkaroundMapFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.ralrobex.assetmonitoring.R

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_copt_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in onCreate hands the map to onMapReady.
 */
class CoptMainSurvey : BaseActivity(R.layout.activity_copt_survey), OnMapReadyCallback {

    /**
     * Holds the first fix the listener receives and stays null until then. While it is null,
     * performSubmitEvent refuses to submit.
     */
    var location: Location? = null
    /**
     * Passed to MyLocation in onCreate. Of its three callbacks, only currentLocation does any
     * work.
     */
    val locationListener = object : LocListener {
        override fun locationOn() {
        }

        override fun currentLocation(_location: Location) {
            // Once location is set, every later callback skips this whole block. The camera is
            // therefore centred only once, and location keeps the first fix instead of following
            // the device.
            if (location == null) {
                // mMap is lateinit and set in onMapReady; the camera is left alone for a fix that
                // arrives before the map is ready.
                if (this@CoptMainSurvey::mMap.isInitialized) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                }
                location = _location
                // Runs moveToLocation on the main dispatcher with the same fix. The camera move
                // above does not depend on it.
                GlobalScope.launch(Dispatchers.Main) {
                    val address =
                            moveToLocation(_location, this@CoptMainSurvey)
                }
            }
        }

        override fun locationCancelled() {
        }
    }
    /**
     * Created in onCreate, started in onResume and stopped in onPause. Because onResume calls it,
     * it has to exist before the first resume.
     */
    lateinit var myLocation: MyLocation
    /**
     * Assigned only in onMapReady. onActivityResult and addText use it without an isInitialized
     * check, so they must run after the map is ready.
     */
    lateinit var mMap: GoogleMap
    /**
     * Set when a marker drag ends. At submit time it takes precedence over location for Latitude
     * and Longitude.
     */
    var projectLocation: LatLng? = null

    lateinit var coptViewModel: CoptViewModel
    /**
     * Used both to start TraversePathActivity and to recognise its result in onActivityResult.
     */
    val REQUEST_TRAVERSE_PATH = 1212
    /**
     * Holds one entry per attached photo, namely whatever MediaUtil.encodeImage returned for it.
     * It is sent as PremisesPhotoPath, and submission needs at least one entry.
     */
    private var coorperativeMainPhotoDOCS = ArrayList<String>()
    /**
     * Holds at most one entry, because setVideoFileState always clears the list before adding.
     * Only its first entry is base64-encoded at submit time.
     */
    private var coorperativeMainVideoDOCS = ArrayList<String>()

    /**
     * Requests the map asynchronously and builds the location helper. Location updates themselves
     * only start in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_copt_title)
        setBackOnToolbar()
        (supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment).getMapAsync(this)
        // A high-accuracy request is passed to MyLocation. The camera zoom and the submitted
        // coordinates rely on this first fix.
        val request = LocationRequest()
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, request, false, locationListener)

    }


    /**
     * Builds the view model from a CoptDataSource over the repository before anything else. Every
     * listener and initObservers, called last, depend on coptViewModel.
     */
    override fun initUI() {

        val dataSource = CoptDataSource(repository)
        coptViewModel = ViewModelProviders.of(this, CoptViewModel.FACTORY(dataSource)).get(CoptViewModel::class.java)

        // Changing the society forces premises back to position 0. The premises listener ignores
        // position 0, so surveyID keeps its old value, but checkSpinners and submission both
        // reject position 0. The user must pick the premises again, which rebuilds the id with the
        // new society.
        spin_copt_society_name.onItemSelected<Any> { value, view, i, l -> spin_copt_select_premises.spinner.setSelection(0) }
        // Example: society id "3" and premises id "7" give "37" followed by the user's email. The
        // selected items are cast to MasterInfo, so these spinners must hold MasterInfo items.
        spin_copt_select_premises.onItemSelected<Any> { value, view, i, l ->
            if (i != 0) {
                // Survey id is built from society id, premises id and the user's email
                coptViewModel.surveyID.value = (spin_copt_society_name.selectedItem as MasterInfo).id + (spin_copt_select_premises.selectedItem as MasterInfo).id +
                        repository.localStorage.appPreference.userInfo!!.email
            }
        }

        // The "registered with" spinner is shown only for id "2". Picking any other value hides
        // it.
        spin_mponline_csc.onItemSelected<MasterInfo> { value, view, i, l ->
            if (i == 0) {
                spin_csc_registered_with.visibility = View.GONE
            } else if (value.id == "2") {
                spin_csc_registered_with.visibility = View.VISIBLE
            } else {
                spin_csc_registered_with.visibility = View.GONE
            }
        }
        // The chosen security systems come back through the getSelectedItemSecuritySystem
        // observer, which fills et_security_system and securityListID.
        btn_et_security_system.setOnClickListener {
            this.showDialogFragment(SecuritySystemFragment.newInstance(), SecuritySystemFragment.Companion::class.java.simpleName)
        }

        // The chosen activities come back through getSelectedItemOtherActivitySystem, which fills
        // et_other_activity and otherActivityListID.
        btn_et_other_activity.setOnClickListener {
            this.showDialogFragment(OtherActivityFragment.newInstance(), OtherActivityFragment.Companion::class.java.simpleName)

        }

        // Each add button disables itself at once and re-enables 500 ms later, so a quick double
        // tap cannot open two dialogs. The dialog opens only when checkSpinners passes. That
        // guarantees a premises was picked, so surveyID is set for the non-null assertion, and
        // records saved by the dialog share this survey id.
        btn_add_godown_detail.setOnClickListener {
            btn_add_godown_detail.isEnabled = false
            if (checkSpinners()) {
                this.showDialogFragment(AddGodownFragment.newInstance(coptViewModel.surveyID.value!!), AddGodownFragment.Companion::class.java.simpleName)
            }
            btn_add_godown_detail.postDelayed({ btn_add_godown_detail.isEnabled = true }, 500)
        }

        // Same guard and debounce as the godown button, for cold storage records.
        btn_add_cold_storage.setOnClickListener {
            btn_add_cold_storage.isEnabled = false
            if (checkSpinners()) {
                this.showDialogFragment(AddColdStorageFragment.newInstance(coptViewModel.surveyID.value!!), AddColdStorageFragment.Companion::class.java.simpleName)
            }
            btn_add_cold_storage.postDelayed({ btn_add_cold_storage.isEnabled = true }, 500)
        }

        // Same guard and debounce, for open land records.
        btn_add_openland_detail.setOnClickListener {
            btn_add_openland_detail.isEnabled = false
            if (checkSpinners()) {
                this.showDialogFragment(AddOpenLandFragment.newInstance(coptViewModel.surveyID.value!!), AddOpenLandFragment.Companion::class.java.simpleName)
            }
            btn_add_openland_detail.postDelayed({ btn_add_openland_detail.isEnabled = true }, 500)

        }

        // Same guard and debounce, for office records.
        btn_add_office_detail.setOnClickListener {
            btn_add_office_detail.isEnabled = false
            if (checkSpinners()) {
                this.showDialogFragment(AddOfficeFragment.newInstance(coptViewModel.surveyID.value!!), AddOfficeFragment.Companion::class.java.simpleName)
            }
            btn_add_office_detail.postDelayed({ btn_add_office_detail.isEnabled = true }, 500)

        }
        // Same guard and debounce, for shop records.
        btn_add_shop_pos_detail.setOnClickListener {
            btn_add_shop_pos_detail.isEnabled = false
            if (checkSpinners()) {
                this.showDialogFragment(AddShopPDSFragment.newInstance(coptViewModel.surveyID.value!!), AddShopPDSFragment.Companion::class.java.simpleName)
            }
            btn_add_shop_pos_detail.postDelayed({ btn_add_shop_pos_detail.isEnabled = true }, 500)

        }

        // The resulting polygon comes back in onActivityResult under REQUEST_TRAVERSE_PATH.
        btn_traverse.setOnClickListener {
            startActivityForResult(Intent(baseContext, TraversePathActivity::class.java), REQUEST_TRAVERSE_PATH)
        }
        tv_gis_asset_file.setOnClickListener {
            // The camera opens only while fewer than two photos are attached. At two or more, a
            // toast is shown instead.
            if (coorperativeMainPhotoDOCS.size < 2) {
                ImagePicker.openCamera(this, false)
            } else {
                (toast(this, getString(R.string.error_max_four_photo_2)))
            }
        }

        // The captured video's path returns through onActivityResult under request code 200, which
        // hands it to setVideoFileState.
        btn_capture_video.setOnClickListener { ImagePicker.takeVideo(this) }

        // Closing the chip clears both the chip and the video list.
        chip_video_file.setOnCloseIconClickListener { setVideoFileState(null) }
        // The chip's tag holds the full path set by setVideoFileState, so playback uses the file
        // rather than the displayed name.
        chip_video_file.setOnClickListener {
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }

        this.btn_coorperative_data_submit.setOnClickListener { performSubmitEvent() }
        // Reopens this same activity through pushActivity, which starts the form again from empty
        // state.
        btn_reset.setOnClickListener { pushActivity(CoptMainSurvey::class.java, true) }
        // MasterInfo.currentLanguage is set globally: "HI" selects Hindi and any other locale
        // selects English. The observers below make the same check separately when building their
        // label text.
        var language = repository.localStorage.appLocale.toUpperCase()
        Log.d("Language", "Language_Selected-" + language)
        language = repository.localStorage.appLocale.toUpperCase()
        if (language == "HI") {
            MasterInfo.currentLanguage = MasterInfo.Language.HINDI
        } else {
            MasterInfo.currentLanguage = MasterInfo.Language.ENGLISH
        }
        // Called last so that the view model exists before any observer is attached.
        initObservers()
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one message for it.
     * The confirmation dialog appears only when every check passes.
     */
    private fun performSubmitEvent() {
        Log.d("WATERSUPPLY",""+radio_water_supply.selectedIndex)
        // Spinners and text fields are checked only while shown, so a hidden field never blocks
        // submission. Position 0 counts as nothing chosen.
        if (spin_copt_society_name.isShown && spin_copt_society_name.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_select_society))
        } else if (spin_copt_select_premises.isShown && spin_copt_select_premises.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_select_asset_location))
        } else if (et_security_system.isShown && et_security_system.isEmpty()) {
            toast(this, getString(R.string.please_select_security_system))
        } else if (spin_mponline_csc.isShown && spin_mponline_csc.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_mponline_csc))
        } else if (spin_csc_registered_with.isShown && spin_csc_registered_with.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_csc_registered_with))
        } else if (spin_registered_with.isShown && spin_registered_with.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_registered_with))
        } else if (et_other_activity.isShown && et_other_activity.isEmpty()) {
            // Text fields report through showError on the field rather than through a toast.
            et_other_activity.showError()
        } else if (spin_approach_road_type.isShown && spin_approach_road_type.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_approach_road_type))
        } else if (spin_internet_connectivity.isShown && spin_internet_connectivity.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_internet_connectivity))
        } else if (spin_electricity_supply.isShown && spin_electricity_supply.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_internet_electricity_supply))
        } else if (spin_boundary_wall_type.isShown && spin_boundary_wall_type.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_boundary_wall_type))
        } else if (spin_boundary_status.isShown && spin_boundary_status.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_boundary_status))
        } else if (et_boundary_wall_length.isShown && et_boundary_wall_length.isEmpty()) {
            et_boundary_wall_length.showError()
        } else if (radio_water_supply.selectedIndex == -1) {
            toast(this, getString(R.string.copt_error_water_supply))
        } else if (radio_fire_safety_equipment.selectedIndex == -1) {
            toast(this, getString(R.string.copt_error_fire_safety_equipment))
        } else if (radio_micro_atm.selectedIndex == -1) {
            toast(this, getString(R.string.copt_error_micro_atm))
        } else if (radio_flood_risk.selectedIndex == -1) {
            toast(this, getString(R.string.copt_error_flood_risk))
        } else if (radio_grader.selectedIndex == -1) {
            toast(this, getString(R.string.copt_error_grader))
        }
        else if (coorperativeMainPhotoDOCS.size < 1) {

            // At least one attached photo is required, and the first location fix must have
            // arrived.
            toast(this, getString(R.string.error_msg_asset_photo))
        } else if (location == null) {
            toast(this, getString(R.string.error_msg_location))
        } else {
            // Only the Yes button starts the save. Cancelling or pressing No leaves the form
            // unchanged.
            val builder1 = AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(getString(R.string.confirmation_msg))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.dailog_yes)
                    ) { dialog, id -> callNetworkAPIForSaveData() }
                    .setNegativeButton(getString(R.string.dailog_No)
                    ) { dialog, id -> dialog.dismiss() }

            val alertDialog = builder1.create()
            alertDialog.show()
        }
    }

    /**
     * Collects every answer and every locally stored sub-record for the current survey id into one
     * JSONObject. It then hands that object to the view model and observes the result.
     */
    private fun callNetworkAPIForSaveData() {
        // These casts run on the caller's thread before the coroutine starts. A hidden spinner's
        // current item is still read and its id is sent.
        val socityname = spin_copt_society_name.selectedItem as MasterInfo
        val copttype = spin_copt_select_premises.selectedItem as MasterInfo
        val mponlinecsc = spin_mponline_csc.selectedItem as MasterInfo
        val csc_registered_with = spin_csc_registered_with.selectedItem as MasterInfo
        val registered_with = spin_registered_with.selectedItem as MasterInfo
        val approach_road_type = spin_approach_road_type.selectedItem as MasterInfo
        val internet_connectivity = spin_internet_connectivity.selectedItem as MasterInfo
        val electricity_supply = spin_electricity_supply.selectedItem as MasterInfo
        val boundary_wall_type = spin_boundary_wall_type.selectedItem as MasterInfo
        val boundary_status = spin_boundary_status.selectedItem as MasterInfo



        // Runs on the main dispatcher because it reads views and shows a progress dialog. Only the
        // video encoding moves to the IO dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            showProgressDialog(getString(R.string.please_wait))

            // Each sub-record block follows the same pattern. It loads rows by survey id,
            // serialises them with Gson using a TypeToken, and parses the result into a JSONArray
            // so the rows nest as arrays rather than strings.
            val dataSourceGodown = repository.localStorage.appDB.coptGodownSurveyDeo
            val listGodown = dataSourceGodown.getAllById(coptViewModel.surveyID.value!!)
            val type = object : TypeToken<ArrayList<CoptGodownInfo>>() {}.type
            val godown_Info = Gson().toJson(listGodown, type)
            val godownListDetail = JSONArray(godown_Info)

            val dataSourceCold = repository.localStorage.appDB.coptColdSurveyDeo
            val listCold = dataSourceCold.getAllById(coptViewModel.surveyID.value!!)
            val coldtype = object : TypeToken<ArrayList<CoptColdInfo>>() {}.type
            val cold_Info = Gson().toJson(listCold, coldtype)
            val coldListDetail = JSONArray(cold_Info)

            val dataSourceOpenLand = repository.localStorage.appDB.coptOpenLandSurveyDeo
            val listOpenLand = dataSourceOpenLand.getAllById(coptViewModel.surveyID.value!!)
            val openlandtype = object : TypeToken<ArrayList<CoptOpenLandInfo>>() {}.type
            val openLand_Info = Gson().toJson(listOpenLand, openlandtype)
            val openLandListDetail = JSONArray(openLand_Info)

            val dataSourceOffice = repository.localStorage.appDB.coptOfficeSurveyDec
            val listOffice = dataSourceOffice.getAllById(coptViewModel.surveyID.value!!)
            val officeType = object : TypeToken<ArrayList<CoptOfficeInfo>>() {}.type
            val office_Info = Gson().toJson(listOffice, officeType)
            val officeListDetail = JSONArray(office_Info)

            val dataSourceShop = repository.localStorage.appDB.coptShopPDSSurveyDeo
            val listShop = dataSourceShop.getAllById(coptViewModel.surveyID.value!!)
            val shopType = object : TypeToken<ArrayList<CoptShopInfo>>() {}.type
            val shop_Info = Gson().toJson(listShop, shopType)
            val shopListDetail = JSONArray(shop_Info)


            // Wraps the encoded photo strings as a JSON array, one element per attached photo.
            val coorperativePhotos = JSONArray(coorperativeMainPhotoDOCS)
            val _Remark = et_remark.text.toString()


            val params: JSONObject = JSONObject()
            // SurveyId and SocietyId are sent blank. The society's id goes under org_id and the
            // premises id under LocationId.
            params.put("SurveyId", "")
            params.put("MobSurveyId", coptViewModel.surveyID.value)
            params.put("CreatedBy", repository.localStorage.appPreference.userInfo?.email!!)
            params.put("SocietyId", "")
            params.put("org_id", socityname.id)
            params.put("LocationId", copttype.id)
            // Both id lists are filled by the multi-select observers in initObservers, so they
            // reflect the latest dialog selections.
            params.put("SecuritySystemId", this@CoptMainSurvey.securityListID)
            params.put("IsMponlineCsCRegistered", mponlinecsc.id)
            params.put("CscRegisteredId", csc_registered_with.id)
            params.put("RegisteredWithId", registered_with.id)
            params.put("OtherActivitiesId", this@CoptMainSurvey.otherActivityListID)
            params.put("OtherActivities", et_activity_other.fieldValue)
            params.put("ApproachRoadId", approach_road_type.id)
            params.put("InternetConnectivityId", internet_connectivity.id)
            params.put("ElectricitySupplyId", electricity_supply.id)
            params.put("BoundaryWallTypeId", boundary_wall_type.id)
            params.put("BoundaryStatusId", boundary_status.id)
            params.put("BoundaryWallLength", et_boundary_wall_length.fieldValue)
            params.put("WeighbridgeCapacity", et_weighbridge_capacity.fieldValue)
            // Each yes/no radio is mapped to a string: "1" when index 0 is selected, and "2"
            // through the elvis whenever then yields null.
            params.put("IsWaterSupply", (radio_water_supply.selectedIndex==0).then("1") ?: "2")
            params.put("IsFireSafetyEquipment", (radio_fire_safety_equipment.selectedIndex==0).then("1") ?: "2")
            params.put("IsMicroAtm", (radio_micro_atm.selectedIndex==0).then("1") ?: "2")
            params.put("IsFloodRisk", (radio_flood_risk.selectedIndex==0).then("1") ?: "2")
            params.put("IsGrader", (radio_grader.selectedIndex==0).then("1") ?: "2")
            params.put("PremisesPhotoPath", coorperativePhotos)
            // The video is read and base64-encoded on the IO dispatcher, and only when a video is
            // attached. Otherwise the key is left out of the request.
            if (coorperativeMainVideoDOCS.size > 0) {
                params.put("PremisesVideo", withContext(Dispatchers.IO) { MediaUtil.toBase64String(coorperativeMainVideoDOCS[0]) })
            }
            params.put("Remark", _Remark)

            // The tag holds the polygon JSON from TraversePathActivity, which formatLatLngList
            // turns into longitude/latitude pairs. With no traverse, an empty string is sent.
            if (btn_traverse.tag != null)
                params.put("TraversePath", formatLatLngList(btn_traverse.tag.toString()))
            else
                params.put("TraversePath", "")

            // If no marker was dragged, projectLocation is null and the acquired location is sent
            // instead.
            params.put("Latitude", """${projectLocation?.latitude ?: location?.latitude}""")
            params.put("Longitude", """${projectLocation?.longitude ?: location?.longitude}""")


            params.put("AddGodownV3", godownListDetail)
            params.put("AddColdStoragev3", coldListDetail)
            params.put("AddOpenLandv3", openLandListDetail)
            params.put("AddOfficeV3", officeListDetail)
            params.put("AddShopPDCV3", shopListDetail)

            Log.d("senddata",""+params)

            // The org.json object is converted to a Gson JsonObject for addCooperativeSurveyNew.
            // The returned LiveData is observed by SaveDataObserver, bound to this activity's
            // lifecycle.
            val mJsonObject = Gson().fromJson(params.toString(), JsonObject::class.java)
            val observable = coptViewModel.addCooperativeSurveyNew(mJsonObject)
            observable.observe(this@CoptMainSurvey, SaveDataObserver(this@CoptMainSurvey))



        }

    }

    /**
     * Attaches every observer. Master lists fill the spinners, selection lists fill the
     * multi-select text fields and id lists, and local sub-record lists rebuild the five tables.
     */
    override fun initObservers() {
        // Each master list goes through setPromptAndOther before becoming spinner data. The
        // validation elsewhere treats position 0 of these spinners as unselected.
        coptViewModel.getLocalMasterList(MasterType.SocityName.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_copt_society_name.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })

        coptViewModel.getLocalMasterList(MasterType.Assetlocation.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_copt_select_premises.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })


        // Rebuilds both the displayed text and securityListID from the full selection each time,
        // so removed items also disappear from the submitted ids.
        coptViewModel.getSelectedItemSecuritySystem().observe(this, Observer {
            val list: List<MasterInfo> = it as List<MasterInfo>
            var SecurityLocationList = ""
            securityListID.clear()
            list.forEach {
                if (repository.localStorage.appLocale.toUpperCase() == "HI") {
                    SecurityLocationList += "${it.value_h},"
                } else {
                    SecurityLocationList += "${it.value_e},"
                }
                securityListID.add(it.id)
            }
            // Drops the trailing comma. For example, labels A and B build "A,B," and display
            // "A,B", while an empty selection displays "".
            et_security_system.setText(SecurityLocationList.dropLast(1))
        })

        // Works like the security observer and also controls whether the free-text
        // et_activity_other field is visible.
        coptViewModel.getSelectedItemOtherActivitySystem().observe(this, Observer {
            val list: List<MasterInfo> = it as List<MasterInfo>
            var otherList = ""
            otherActivityListID.clear()
            // With an empty selection this loop body never runs, so et_activity_other keeps
            // whatever visibility it had before.
            list.forEach {
                if (repository.localStorage.appLocale.toUpperCase() == "HI") {
                    otherList += "${it.value_h},"

                } else {
                    otherList += "${it.value_e},"
                }
                otherActivityListID.add(it.id)
                // The free-text field stays shown while any selected item is "Others".
                if (list.any { o -> o.value_e == "Others" || o.value_h == "अन्य" }) {
                    et_activity_other.visibility= View.VISIBLE
                } else {
                    et_activity_other.visibility= View.GONE
                    et_activity_other.setText("")
                }

            }
            et_other_activity.setText(otherList.dropLast(1))
        })
        coptViewModel.getLocalMasterList(MasterType.MPONLINECSC.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_mponline_csc.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.CSCRegisteredWith.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_csc_registered_with.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.RegisteredWith.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_registered_with.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.ApproachRoad.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_approach_road_type.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.InternetConnectivity.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_internet_connectivity.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.ElectricitySupply.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_electricity_supply.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })
        coptViewModel.getLocalMasterList(MasterType.BoundaryWalltype.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_boundary_wall_type.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })

        coptViewModel.getLocalMasterList(MasterType.BoundaryStatus.code).observe(this, Observer {
            val updateData: List<MasterInfo> = it
            val getList: List<MasterInfo> = updateData as List<MasterInfo>
            spin_boundary_status.setAdapterData(setPromptAndOther(getList, true, false), null, true)
        })


        // Each table observer rebuilds its whole table from the current list. Exceptions are
        // caught and printed, so a bad row cannot crash the screen.
        coptViewModel.getLocalGodownList.observe(this, androidx.lifecycle.Observer {
            val updateData: List<CoptGodownInfo> = it
            val getList: List<CoptGodownInfo> = updateData as List<CoptGodownInfo>

            try {
                setGodownDetailTable(getList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        coptViewModel.getLocalColdList.observe(this, androidx.lifecycle.Observer {
            val updateData: List<CoptColdInfo> = it
            val getList: List<CoptColdInfo> = updateData as List<CoptColdInfo>

            try {
                setColdStorageDetailTable(getList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        coptViewModel.getLocalOpenLandList.observe(this, androidx.lifecycle.Observer {
            val updateData: List<CoptOpenLandInfo> = it
            val getList: List<CoptOpenLandInfo> = updateData as List<CoptOpenLandInfo>

            try {
                setOpenLandDetailTable(getList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        coptViewModel.getLocalOfficeList.observe(this, androidx.lifecycle.Observer {
            val updateData: List<CoptOfficeInfo> = it
            val getList: List<CoptOfficeInfo> = updateData as List<CoptOfficeInfo>

            try {
                setOfficeDetailTable(getList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        coptViewModel.getLocalShopPDSList.observe(this, androidx.lifecycle.Observer {
            val updateData: List<CoptShopInfo> = it
            val getList: List<CoptShopInfo> = updateData as List<CoptShopInfo>

            try {
                setShopPDSDetailTable(getList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Hold the ids of the current multi-select choices, refilled by the observers and sent at
     * submit time.
     */
    var securityListID = ArrayList<String>()
    var otherActivityListID = ArrayList<String>()

    /**
     * Rebuilds the godown table from scratch: a fixed header, then one row per record with its
     * capacity, expected utilisation and remarks.
     */
    fun setGodownDetailTable(list: List<CoptGodownInfo>) {
        val header = DataTableHeader.Builder()
                .item("Total Capacity", 1)
                .item("Expected Capacity", 1)
                .item("Remark ", 1)
                .build()
        val rows = ArrayList<DataTableRow>()
        for (l in list) {
            val row = DataTableRow.Builder()
                    .value("" + l.storageCapacity)
                    .value("" + l.expectedUtilization)
                    .value("" + l.remarks)
                    .build()
            // Keys the row by the record's database id, so the long-click handler deletes exactly
            // that record. Each record must have a non-null id.
            row.rowId = l.id!!
            rows.add(row)
        }
        // Long click removes the row from the local store
        dt_area_add_building.setOnRowClickListener(object : DataTable.OnRowClick {
            override fun onClick(rowId: Int, position: Int) {

            }

            // A long press deletes the record from local storage by rowId. A short click does
            // nothing.
            override fun onLongClick(rowId: Int, position: Int) {
                coptViewModel.deleteGodownInfoInLocal(rowId)

            }
        })
        // Header, rows and listener are set before inflate draws the table.
        dt_area_add_building.setHeader(header)
        dt_area_add_building.setRows(rows)
        dt_area_add_building.inflate(this)
    }


    /**
     * Same rebuild pattern as the godown table, for cold storage capacity and remarks.
     */
    fun setColdStorageDetailTable(list: List<CoptColdInfo>) {
        val header = DataTableHeader.Builder()
                .item("Capacity", 1)
                .item("Remark ", 1)
                .build()
        val rows = ArrayList<DataTableRow>()
        for (l in list) {
            val row = DataTableRow.Builder()
                    .value("" + l.cold_storage_capacity)
                    .value("" + l.remarks)
                    .build()
            row.rowId = l.id!!
            rows.add(row)
        }
        dt_cold_storage.setOnRowClickListener(object : DataTable.OnRowClick {
            override fun onClick(rowId: Int, position: Int) {

            }

            override fun onLongClick(rowId: Int, position: Int) {
                coptViewModel.deleteColdInfoInLocal(rowId)
            }
        })
        dt_cold_storage.setHeader(header)
        dt_cold_storage.setRows(rows)
        dt_cold_storage.inflate(this)
    }

    /**
     * Same rebuild pattern, for open land area, shed area and remarks.
     */
    fun setOpenLandDetailTable(list: List<CoptOpenLandInfo>) {
        val header = DataTableHeader.Builder()
                .item("Area", 1)
                .item("Shed Area", 1)
                .item("Remark ", 1)
                .build()
        val rows = ArrayList<DataTableRow>()
        for (l in list) {
            val row = DataTableRow.Builder()
                    .value("" + l.area)
                    .value("" + l.tin_shed_area)
                    .value("" + l.remarks)
                    .build()
            row.rowId = l.id!!
            rows.add(row)
        }
        dt_open_land.setOnRowClickListener(object : DataTable.OnRowClick {
            override fun onClick(rowId: Int, position: Int) {

            }

            override fun onLongClick(rowId: Int, position: Int) {
                coptViewModel.deleteOpenLandInfoInLocal(rowId)

            }
        })
        dt_open_land.setHeader(header)
        dt_open_land.setRows(rows)
        dt_open_land.inflate(this)
    }

    /**
     * Same rebuild pattern, for office area and remarks.
     */
    fun setOfficeDetailTable(list: List<CoptOfficeInfo>) {
        val header = DataTableHeader.Builder()
                .item("Area", 1)
                .item("Remark ", 1)
                .build()
        val rows = ArrayList<DataTableRow>()
        for (l in list) {
            val row = DataTableRow.Builder()
                    .value("" + l.office_area)
                    .value("" + l.remarks)
                    .build()
            row.rowId = l.id!!
            rows.add(row)
        }
        dt_office.setOnRowClickListener(object : DataTable.OnRowClick {
            override fun onClick(rowId: Int, position: Int) {

            }

            override fun onLongClick(rowId: Int, position: Int) {
                coptViewModel.deleteOfficeInLocal(rowId)

            }
        })
        dt_office.setHeader(header)
        dt_office.setRows(rows)
        dt_office.inflate(this)
    }

    /**
     * Same rebuild pattern, for shop area and remarks.
     */
    fun setShopPDSDetailTable(list: List<CoptShopInfo>) {
        val header = DataTableHeader.Builder()
                .item("Area", 1)
                .item("Remark ", 1)
                .build()
        val rows = ArrayList<DataTableRow>()
        for (l in list) {
            val row = DataTableRow.Builder()
                    .value("" + l.SHOPPDS_area)
                    .value("" + l.remarks)
                    .build()
            row.rowId = l.id!!
            rows.add(row)
        }
        dt_shoppds.setOnRowClickListener(object : DataTable.OnRowClick {
            override fun onClick(rowId: Int, position: Int) {

            }

            override fun onLongClick(rowId: Int, position: Int) {
                coptViewModel.deleteShopInLocal(rowId)

            }
        })

        dt_shoppds.setHeader(header)
        dt_shoppds.setRows(rows)
        dt_shoppds.inflate(this)
    }


    /**
     * Restarts location updates each time the screen returns. Once location holds a fix, new fixes
     * do not replace it.
     */
    override fun onResume() {
        super.onResume()
        myLocation.startLocation()
    }

    /**
     * Stops updates while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    /**
     * A null address leaves the previously shown text unchanged.
     */
    fun setAddress(address: String?) {
        if (address != null)
            tv_address.text = address
    }

    /**
     * Stores the map first, so mMap is set even when permission is missing.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ActivityCompat.checkSelfPermission(baseContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(baseContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

        } else {
            // Without fine or coarse location permission, the method returns here. Satellite mode,
            // the my-location layer, the scroll fix and the drag listener are then never set up.
            return
        }
        mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        mMap.isMyLocationEnabled = true
        // The map fragment is cast to WorkaroundMapFragment here, but to SupportMapFragment in
        // onCreate. The layout's fragment must therefore be a WorkaroundMapFragment for this cast.
        val supportMapFragment = (supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment?)
        supportMapFragment!!.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops parent_scroll from taking over touch gestures that start on the map, so
                // the map can be panned inside the scrolling form.
                parent_scroll.requestDisallowInterceptTouchEvent(true)
            }
        })
        // Only the drag end matters. The final marker position becomes projectLocation and is used
        // for the submitted coordinates.
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragEnd(marker: Marker) {

                val message = marker.position.latitude.toString() + marker.position.longitude
                Log.d("messageLocation", "" + message)
                projectLocation = marker.position
            }

            override fun onMarkerDrag(arg0: Marker) {}
            override fun onMarkerDragStart(arg0: Marker) {}
        })
    }


    /**
     * Passing null clears the chip, its tag and the list. A path shows the chip with the file name
     * and makes that path the only entry in the list. Example: "/storage/x/clip.mp4" displays
     * "clip.mp4".
     */
    fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
            coorperativeMainVideoDOCS.clear()
        } else {
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = fileName
            chip_video_file.tag = filePath
            coorperativeMainVideoDOCS.clear()
            coorperativeMainVideoDOCS.add(chip_video_file.tag.toString())
        }
    }

    /**
     * Handles three successful results: a video path under request code 200, a traversed polygon,
     * and a picked image. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(filePath)
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TRAVERSE_PATH) {
            // Keeps the raw polygon JSON on the button's tag for submission. It is also parsed
            // into LatLng points to draw a red outline with a fill on the map.
            val polygon = data?.getStringExtra("POLYGON")
            btn_traverse.tag = polygon
            val polygonLatLng: ArrayList<LatLng> = Gson().fromJson<Any>(polygon, object : TypeToken<ArrayList<LatLng>>() {}.type) as ArrayList<LatLng>
            mMap.addPolygon(PolygonOptions()
                    .addAll(polygonLatLng)
                    .strokeWidth(4f)
                    .strokeColor(resources.getColor(R.color.red))
                    .fillColor(resources.getColor(R.color.polygon_fill)))
            // The camera moves and the area label is drawn only when MUtil returns a centre point.
            val polygonCenterPoint = MUtil.getPolygonCenterPoint(polygonLatLng)
            if (polygonCenterPoint != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(polygonCenterPoint))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(16f))
                // SphericalUtil.computeArea gives square metres on the sphere, formatted to four
                // decimals. For example, 1234.56789 becomes "1234.5679".
                val area = String.format("%.4f", SphericalUtil.computeArea(polygonLatLng))
                addText(polygonCenterPoint, "Area: $area", 8, 14)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            // Each picked image gets a closable chip tagged with its path. The list gets that
            // image's encodeImage result.
            val imagePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (imagePath != null) {
                val chip = Chip(this)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(imagePath).name
                chip.isCloseIconVisible = true
                chip.tag = imagePath
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                photo_outside.addView(chip)
                coorperativeMainPhotoDOCS.add(MediaUtil.encodeImage(imagePath))
                chip.setOnCloseIconClickListener { v ->
                    photo_outside.removeView(chip)
                    // Removal re-encodes the file at the chip's path and removes the first equal
                    // string from the list. The list therefore stays in step with the chips while
                    // the file is unchanged.
                    coorperativeMainPhotoDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                    Unit
                }
            }

        }
    }

    /**
     * Draws text onto a bitmap and places it as a map marker. The bitmap is the text bounds plus
     * padding on every side: 100×20 text bounds with padding 8 give a 116×36 bitmap.
     */
    fun addText(location: LatLng, text: String, padding: Int, fontSize: Int) {
        val textView = TextView(baseContext)
        textView.text = text
        textView.textSize = fontSize.toFloat()
        val paint1 = textView.paint
        val boundsText = Rect()
        paint1.getTextBounds(text, 0, textView.length(), boundsText)
        paint1.textAlign = Paint.Align.CENTER
        val conf = Bitmap.Config.ARGB_8888
        val bmpText = Bitmap.createBitmap(
                boundsText.width() + 2 * padding,
                boundsText.height() + 2 * padding, conf)
        val canvasTextTop = Canvas(bmpText)
        paint1.color = Color.BLACK
        // The text is centred horizontally. Its baseline sits at height minus padding minus
        // bounds.bottom, so any descenders end just above the bottom padding.
        canvasTextTop.drawText(text, (canvasTextTop.width / 2).toFloat(), (canvasTextTop.height
                - padding - boundsText.bottom).toFloat(), paint1)
        // Anchoring at (0.5, 1.0) puts the bitmap's bottom centre on the location, so the label
        // sits above the polygon centre.
        val markerOptions = MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(bmpText))
                .anchor(0.5f, 1.0f)
        mMap.addMarker(markerOptions)
    }

    /**
     * Turns a JSON array of latitude/longitude objects into an array of two-number arrays with
     * longitude first. For example, [{"latitude":22.5,"longitude":75.8}] becomes [[75.8,22.5]]. A
     * missing key or malformed text throws JSONException.
     */
    @Throws(JSONException::class)
    fun formatLatLngList(latLng: String): String {
        val arrayPoints = JSONArray(latLng)
        val convertPoints = JSONArray()
        for (i in 0 until arrayPoints.length()) {
            val latLng = arrayPoints.getJSONObject(i)
            val arrLatLng = JSONArray()
            arrLatLng.put(latLng.getDouble("longitude"))
            arrLatLng.put(latLng.getDouble("latitude"))
            convertPoints.put(arrLatLng)
        }
        return convertPoints.toString()
    }
    /**
     * Returns true only when the society and premises spinners are each either hidden or past
     * position 0. Otherwise it shows the first matching message and returns false.
     */
    fun checkSpinners(): Boolean {
        if (spin_copt_society_name.isShown && spin_copt_society_name.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_select_society))
        } else if (spin_copt_select_premises.isShown && spin_copt_select_premises.selectedPosition == 0) {
            toast(this, getString(R.string.error_copt_select_asset_location))
        }else{
            return true
        }
        return false
    }
}
