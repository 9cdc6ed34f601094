/*
 * Records a cooperative survey on one screen. Cascading spinners pick a society, an optional
 * block, an organisation and a premises, and these combine into a survey id kept in the view
 * model. Dialog fragments add detail rows for seven categories, and view model LiveData feeds
 * those rows back into data tables where a long press deletes a row. A satellite map shows the
 * first device fix, a draggable marker position and a traversed polygon with its area, while
 * photos and one video are attached beside it. Submitting reads every stored row for the survey
 * id, base64-encodes the videos, builds one JSON body and hands it to the view model, observing
 * the result.
 */
package com.app.view.cooperative.activity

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
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.CoorperativeBlockInfo
import com.app.data.repository.local.db.entity.CoorperativeBuildingInfo
import com.app.data.repository.local.db.entity.CoorperativeCSCInfo
import com.app.data.repository.local.db.entity.CoorperativeColdStorageInfo
import com.app.data.repository.local.db.entity.CoorperativeCorgynfo
import com.app.data.repository.local.db.entity.CoorperativeDharmkataInfo
import com.app.data.repository.local.db.entity.CoorperativeOfficeInfo
import com.app.data.repository.local.db.entity.CoorperativeOpenLandInfo
import com.app.data.repository.local.db.entity.CoorperativePermisesynfo
import com.app.data.repository.local.db.entity.CoorperativeShopPDSInfo
import com.app.data.repository.local.db.entity.CoorperativeSocietynfo
import com.app.extension.formatDate
import com.app.extension.hide
import com.app.extension.pushActivity
import com.app.extension.show
import com.app.extension.showAlert
import com.app.extension.showDialogFragment
import com.app.extension.toast
import com.app.libraries.datatable.DataTable.OnRowClick
import com.app.libraries.datatable.model.DataTableHeader
import com.app.libraries.datatable.model.DataTableRow
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.util.MUtil
import com.app.view.cooperative.CooperativeDataSource
import com.app.view.cooperative.CoorperativeViewModel
import com.app.view.cooperative.fragmnet.AddBuildingDetailFragment
import com.app.view.cooperative.fragmnet.AddCSCDetailFragment
import com.app.view.cooperative.fragmnet.AddColdStorageDetailFragment
import com.app.view.cooperative.fragmnet.AddDharmkataDetailFragment
import com.app.view.cooperative.fragmnet.AddOfficeDetailFragment
import com.app.view.cooperative.fragmnet.AddOpenLandDetailFragment
import com.app.view.cooperative.fragmnet.AddShopPDSDetailFragment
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
import java.util.Date
import kotlinx.android.synthetic.main.activity_cooperative_survey_new.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds mutable screen state shared by the listeners: the first location fix, the dragged marker
 * position, photo strings and the video path. The map, the location helper and the view model are
 * lateinit, so they must be set up in onCreate, onMapReady and initUI before the callbacks that
 * use them run.
 */
class CooperativeNewSurvey : BaseActivity(R.layout.activity_cooperative_survey_new), OnMapReadyCallback {


    /**
     * Built in initUI from the CooperativeDataSource instance; it carries the selected society,
     * the done-premises list and surveyID, and touching it before initUI throws because it is
     * lateinit.
     */
    lateinit var coptViewModel: CoorperativeViewModel

    /**
     * Set once, by the first fix that arrives after the map is ready; submit is refused while it
     * is null, and it supplies the coordinates when the marker was never dragged.
     */
    var location: Location? = null
    /**
     * Assigned in onMapReady; only the location listener checks isInitialized, while
     * onActivityResult and addText use it directly.
     */
    lateinit var mMap :GoogleMap
    /**
     * Created in onCreate, started in onResume and stopped in onPause, so fixes arrive only while
     * the screen is in front.
     */
    lateinit var myLocation: MyLocation
    /**
     * Written when a marker drag ends; at submit it wins over the device fix for both latitude and
     * longitude.
     */
    var projectLocation: LatLng? = null
    /**
     * Request code matched in onActivityResult to recognise the polygon returned by
     * TraversePathActivity.
     */
    val REQUEST_TRAVERSE_PATH = 1212

    /**
     * Base64 strings from MediaUtil.encodeImage, one per photo chip and in capture order; the
     * camera opens while it holds fewer than two, and submit needs at least one.
     */
    private val coorperativeMainPhotoDOCS = ArrayList<String>()
    /**
     * Holds a file path, not encoded data, and at most one entry because setVideoFileState clears
     * it before adding; encoding waits until submit.
     */
    private val coorperativeMainVideoDOCS = ArrayList<String>()


    /**
     * Passed to MyLocation in onCreate and receives every fix while updates run between onResume
     * and onPause.
     */
    val locationListener = object : LocListener{
        override fun currentLocation(_location: Location) {
            // Only the first fix after the map is ready moves the camera and starts
            // currentLocationJob; later fixes are ignored because location is no longer null.
            if (location == null && this@CooperativeNewSurvey::mMap.isInitialized) {
                // Centres on the fix first and then animates the zoom to 18, so the view lands on
                // the device position at street level.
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
                GlobalScope.launch(Dispatchers.Main) { currentLocationJob(_location, this@CooperativeNewSurvey) }
            }


        }

        // Cancellation and location being switched on are ignored; a later fix still goes through
        // currentLocation.
        override fun locationCancelled() {

        }

        override fun locationOn() {

        }

    }

    /**
     * Starts the asynchronous map load and builds the location helper; updates themselves start in
     * onResume, so no fix comes before the listener and helper exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_copt_title)
        setBackOnToolbar()

        // The map is loaded in the background; onMapReady sets mMap, and mMap is used by the
        // location listener, so fixes that come before the map is ready are skipped.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)


        // High-accuracy priority asks for GPS-grade fixes, which suits the single fix that becomes
        // the survey position.
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        myLocation = MyLocation(this, locationRequest, false, locationListener)


    }

    /**
     * Creates the view model first, because every listener and observer below reads or writes it,
     * then wires the buttons and spinners, and calls initObservers last so the observers attach to
     * the finished view model.
     */
    override fun initUI() {
        val dataSource = CooperativeDataSource.getInstance(repository)
        coptViewModel = ViewModelProviders.of(this, CoorperativeViewModel.FACTORY.invoke(dataSource)).get(CoorperativeViewModel::class.java)

        // Each add-detail button runs the same four checks in order, and the first failure shows a
        // toast and stops. The block check counts only while the block spinner is on screen, and
        // position 0 is the prompt row that initObservers inserts.
        btn_add_building_detail.setOnClickListener {
            when {
                spin_copt_select_society.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_society))
                }
                spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_block))
                }
                spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_pacs))
                }
                spin_copt_select_premises.selectedPosition == 0 -> {
                    toast((getString(R.string.error_copt_select_premises)))
                }
                else -> {
                    // surveyID is set when a premises is chosen that is not already done; a done
                    // premises clears the selection, so this branch is not reached for it.
                    showDialogFragment(
                        AddBuildingDetailFragment.newInstance(coptViewModel.surveyID.value!!),
                        AddBuildingDetailFragment.Companion::class.java.simpleName
                    )
                }
            }
        }

        btn_add_cold_storage.setOnClickListener {
            when {
                spin_copt_select_society.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_society))
                }
                spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_block))
                }
                spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_pacs))
                }
                spin_copt_select_premises.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_premises))
                }
                else -> {
                    // The id passed to the fragment is the three ids joined as strings; for
                    // example society "3", org "12" and premises "7" give "3127". That equals the
                    // surveyID formed in the premises listener, so rows saved here are found again
                    // at submit.
                    val societynfo=  spin_copt_select_society.selectedItem as CoorperativeSocietynfo
                    val corgynfo=  spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
                    val permisesynfo=  spin_copt_select_premises.selectedItem as CoorperativePermisesynfo
                    showDialogFragment(
                        AddColdStorageDetailFragment.newInstance(""+societynfo.society_id+corgynfo.org_id+permisesynfo.premises_id),
                        AddColdStorageDetailFragment.Companion::class.java.simpleName
                    )
                }
            }

        }

        btn_add_openland_detail.setOnClickListener {
            when {
                spin_copt_select_society.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_society))
                }
                spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_block))
                }
                spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_pacs))
                }
                spin_copt_select_premises.selectedPosition == 0 -> {
                    toast((getString(R.string.error_copt_select_premises)))
                }
                else -> {
                    // Same id as the cold storage button; it keys the open land rows that submit
                    // reads back with getAllById.
                    val societynfo=  spin_copt_select_society.selectedItem as CoorperativeSocietynfo
                    val corgynfo=  spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
                    val permisesynfo=  spin_copt_select_premises.selectedItem as CoorperativePermisesynfo
                    showDialogFragment(
                        AddOpenLandDetailFragment.newInstance(""+societynfo.society_id+corgynfo.org_id+permisesynfo.premises_id),
                        AddOpenLandDetailFragment.Companion::class.java.simpleName
                    )
                }
            }

        }

        btn_add_office_detail.setOnClickListener {
            when {
                spin_copt_select_society.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_society))
                }
                spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_block))
                }
                spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_pacs))
                }
                spin_copt_select_premises.selectedPosition == 0 -> {
                    toast((getString(R.string.error_copt_select_premises)))
                }
                else -> {
                    // Same concatenated id; office rows saved under it appear in dt_office through
                    // the office list observer.
                    val societynfo=  spin_copt_select_society.selectedItem as CoorperativeSocietynfo
                    val corgynfo=  spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
                    val permisesynfo=  spin_copt_select_premises.selectedItem as CoorperativePermisesynfo
                    showDialogFragment(
                        AddOfficeDetailFragment.newInstance(""+societynfo.society_id+corgynfo.org_id+permisesynfo.premises_id),
                        AddOfficeDetailFragment.Companion::class.java.simpleName
                    )
                }
            }
        }

        btn_add_csc_detail.setOnClickListener {
            when {
                spin_copt_select_society.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_society))
                }
                spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_block))
                }
                spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_pacs))
                }
                spin_copt_select_premises.selectedPosition == 0 -> {
                    toast((getString(R.string.error_copt_select_premises)))
                }
                else -> {
                    // Same concatenated id, used for the CSC rows that end up in
                    // coorperativeCSCInfos.
                    val societynfo=  spin_copt_select_society.selectedItem as CoorperativeSocietynfo
                    val corgynfo=  spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
                    val permisesynfo=  spin_copt_select_premises.selectedItem as CoorperativePermisesynfo
                    showDialogFragment(
                        AddCSCDetailFragment.newInstance(""+societynfo.society_id+corgynfo.org_id+permisesynfo.premises_id),
                        AddCSCDetailFragment.Companion::class.java.simpleName
                    )
                }
            }
        }

        btn_add_shop_pos_detail.setOnClickListener {
            when {
                spin_copt_select_society.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_society))
                }
                spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_block))
                }
                spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_pacs))
                }
                spin_copt_select_premises.selectedPosition == 0 -> {
                    toast((getString(R.string.error_copt_select_premises)))
                }
                else -> {
                    // Same concatenated id, used for the shop rows that end up in
                    // coorperativeShopPDSInfos.
                    val societynfo=  spin_copt_select_society.selectedItem as CoorperativeSocietynfo
                    val corgynfo=  spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
                    val permisesynfo=  spin_copt_select_premises.selectedItem as CoorperativePermisesynfo
                    showDialogFragment(
                        AddShopPDSDetailFragment.newInstance(""+societynfo.society_id+corgynfo.org_id+permisesynfo.premises_id),
                        AddShopPDSDetailFragment.Companion::class.java.simpleName
                    )
                }
            }
        }

        btn_add_dharmkata.setOnClickListener {
            when {
                spin_copt_select_society.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_society))
                }
                spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_block))
                }
                spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                    toast(getString(R.string.error_copt_select_pacs))
                }
                spin_copt_select_premises.selectedPosition == 0 -> {
                    toast((getString(R.string.error_copt_select_premises)))
                }
                else -> {
                    // Same concatenated id, used for the dharmkata rows that end up in
                    // coorperativeDharmkataInfos.
                    val societynfo=  spin_copt_select_society.selectedItem as CoorperativeSocietynfo
                    val corgynfo=  spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
                    val permisesynfo=  spin_copt_select_premises.selectedItem as CoorperativePermisesynfo
                    showDialogFragment(
                        AddDharmkataDetailFragment.newInstance(""+societynfo.society_id+corgynfo.org_id+permisesynfo.premises_id),
                        AddDharmkataDetailFragment.Companion::class.java.simpleName
                    )
                }
            }
        }



        // Picking the prompt row hides every downstream spinner. Any other society stores its id,
        // publishes it with an empty block, and then branches on the id. For "1" the block spinner
        // is shown and the organisation spinner waits for a block. For any other id except "99"
        // the block is hidden and reset and the organisation spinner is shown. For "99" neither
        // visibility changes.
        spin_copt_select_society.onItemSelected<CoorperativeSocietynfo> { data, userInfo, position, view ->
            if (position == 0){
                spin_copt_pacs_Seed_Federation_Marketing.visibility =View.GONE
                spin_copt_block.visibility =View.GONE
                spin_copt_select_premises.visibility =View.GONE
            }else{
                coptViewModel.selectedsocietyID.value = data.society_id!!
                // The empty block string marks that no block has been chosen yet; the block
                // listener later publishes the real block_cd with the same society id.
                updateParams("", data.society_id!!)
                if (!data.society_id.equals("99")) {
                    if (data.society_id.equals("1")) {
                        spin_copt_block.visibility = View.VISIBLE
                    } else {
                        spin_copt_block.visibility = View.GONE
                        spin_copt_pacs_Seed_Federation_Marketing.visibility = View.VISIBLE
                        spin_copt_block.spinner.setSelection(0)
                    }
                }
                // Organisation and premises return to their prompt rows whenever the society
                // changes, so no choice from a previous society survives.
                spin_copt_pacs_Seed_Federation_Marketing.spinner.setSelection(0)
                spin_copt_select_premises.spinner.setSelection(0)
            }
        }

        // Acts only while the block spinner is shown. There is no position check, so choosing the
        // prompt row also reveals the organisation spinner and publishes the prompt's "-1" code.
        // The organisation spinner is reset so it must be chosen again for the new block.
        spin_copt_block.onItemSelected<CoorperativeBlockInfo> { data, userInfo, position, view ->
            if (spin_copt_block.isShown) {
                spin_copt_pacs_Seed_Federation_Marketing.visibility = View.VISIBLE
                spin_copt_pacs_Seed_Federation_Marketing.spinner.setSelection(0)
                updateParams(data.block_cd!!  ,coptViewModel.selectedsocietyID.value!!)
            }
        }

        // The chosen organisation's premises_id is stored as doneSurveyPremisesID, a
        // comma-separated list that the premises listener checks. The premises spinner is shown
        // only for a real organisation and reset in both cases.
        spin_copt_pacs_Seed_Federation_Marketing.onItemSelected<CoorperativeCorgynfo> { data, userInfo, position, view ->
            if (position == 0){
                spin_copt_select_premises.visibility =View.GONE
            }else{
                coptViewModel.selectedSocityNumber.value = data.society_number!!
                coptViewModel.doneSurveyPremisesID.value = data.premises_id!!
                spin_copt_select_premises.visibility =View.VISIBLE
            }

            spin_copt_select_premises.spinner.setSelection(0)
        }

        spin_copt_select_premises.onItemSelected<CoorperativePermisesynfo> { data, userInfo, position, view ->
            if (position != 0) {
                // A premises found in the comma list of done premises gets an alert and the
                // selection is cleared; any other premises gets its survey id.
                if (coptViewModel.doneSurveyPremisesID.value.orEmpty().split(",").contains(data.premises_id)) {
                    // The alert's last two flags go to showAlert unchanged; after it, the premises
                    // goes back to the prompt row, so surveyID keeps its earlier value or stays
                    // unset.
                    showAlert(
                        getString(R.string.message),
                        getString(R.string.alert_msg_survey_already_done), false, true
                    )
                    spin_copt_select_premises.spinner.setSelection(0)
                } else {
                    val societynfo = spin_copt_select_society.selectedItem as CoorperativeSocietynfo
                    val corgynfo =
                        spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
                    // Built the same way as the fragment ids; for example society "3", org "12"
                    // and premises "7" give "3127", the key used to read stored rows at submit.
                    coptViewModel.surveyID.value = "" + societynfo.society_id + corgynfo.org_id + data.premises_id
                }
            }
        }

        btn_traverse.setOnClickListener {
            // Uses baseContext for the intent and waits for a result; the polygon comes back
            // through onActivityResult under REQUEST_TRAVERSE_PATH.
            val intent = Intent(
                baseContext,
                TraversePathActivity::class.java
            )
            startActivityForResult(intent,REQUEST_TRAVERSE_PATH)
        }


        //Photo
        tv_gis_asset_file.setOnClickListener {
            // The camera opens while fewer than two photos are held; the picked file comes back
            // under ImagePicker.REQUEST_IMAGE_PICK.
            if(coorperativeMainPhotoDOCS.size < 2){
                ImagePicker.openCamera(this, false)
            }else{
                toast(getString(R.string.error_max_four_photo_2))
            }

        }

        btn_capture_video.setOnClickListener {
            // The recorded video's path comes back in onActivityResult under request code 200 and
            // goes to setVideoFileState.
            ImagePicker.takeVideo(this)
        }


        chip_video_file.setOnCloseIconClickListener {
            // Passing null hides the chip and empties the video list, so no video is sent.
            setVideoFileState(null)
        }

        chip_video_file.setOnClickListener {
            // The chip's tag holds the full file path set by setVideoFileState, while its text
            // shows only the file name.
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }

        btn_coorperative_data_submit.setOnClickListener {
            performSubmitEvent()
        }

        btn_reset.setOnClickListener {
            // Starts this same screen again through pushActivity; the new instance begins with
            // empty photo and video lists and no map state.
            pushActivity(CooperativeNewSurvey::class.java,true)
        }
        initObservers()
    }

    /**
     * Checks run in order and the first failure toasts and stops. A spinner counts only while
     * shown, then at least one photo and a location fix are required. Only then is the
     * confirmation dialog shown, and Yes starts callNetworkAPIForSaveData; No just dismisses it.
     */
    private fun performSubmitEvent() {

        when {
            spin_copt_select_society.isShown && spin_copt_select_society.selectedPosition == 0 -> {
                toast(getString(R.string.error_copt_select_society))
            }
            spin_copt_block.isShown && spin_copt_block.selectedPosition == 0 -> {
                toast(getString(R.string.error_copt_select_block))
            }
            spin_copt_pacs_Seed_Federation_Marketing.isShown && spin_copt_pacs_Seed_Federation_Marketing.selectedPosition == 0 -> {
                toast(getString(R.string.error_copt_select_pacs))
            }
            spin_copt_select_premises.isShown && spin_copt_select_premises.selectedPosition == 0 -> {
                toast(getString(R.string.error_copt_premises))
            }
            coorperativeMainPhotoDOCS.size < 1 -> {
                toast(getString(R.string.error_msg_asset_photo))
            }
           location==null -> {
               toast(getString(R.string.error_msg_location))
           }
            else -> {
                AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(getString(R.string.confirmation_msg))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.dailog_yes)
                    ) { dialogInterface, it ->
                        callNetworkAPIForSaveData()
                    }
                    .setNegativeButton(getString(R.string.dailog_No)
                    ) { dialogInterface, it ->
                        dialogInterface.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Reads the four spinner selections on the calling thread before launching. The coroutine
     * shows a progress dialog, then, for each of seven detail categories, loads the rows stored
     * under surveyID. In each row it replaces video_base64, which holds a file path, with the
     * encoded content, encoding on the IO dispatcher. It then serialises the rows and builds the
     * request body.
     */
    private fun callNetworkAPIForSaveData() {
        val societynfo=  spin_copt_select_society.selectedItem as CoorperativeSocietynfo
        val corgynfo=  spin_copt_pacs_Seed_Federation_Marketing.selectedItem as CoorperativeCorgynfo
        val permisesynfo=  spin_copt_select_premises.selectedItem as CoorperativePermisesynfo
        // The block selection is read even when the block spinner is hidden; its prompt row
        // carries "-1", which is sent as an empty blockID further down.
        val blockID=  spin_copt_block.selectedItem as CoorperativeBlockInfo
        GlobalScope.launch(Dispatchers.Main) {
            showProgressDialog(getString(R.string.please_wait))

            val buildingInfoJson = ArrayList<CoorperativeBuildingInfo>()
            // The loaded row objects are changed in memory only; nothing here writes the encoded
            // video back to the local database.
            repository.localStorage.appDB.coorperativeBuildingDeo.getAllById(coptViewModel.surveyID.value!!).forEach {
                it.video_base64 = withContext(Dispatchers.IO) { MediaUtil.toBase64String(it.video_base64) }
                buildingInfoJson.add(it)
            }
            // The anonymous TypeToken keeps the generic list element type for Gson, and the Gson
            // text is re-parsed into an org.json JSONArray so it can be nested in the JSONObject
            // body.
            val buildinglistString = object : TypeToken<List<CoorperativeBuildingInfo>>() {}
            val buildinglistJson = Gson().toJson(buildingInfoJson,buildinglistString.type)
            val buildinglistJsonArray = JSONArray(buildinglistJson)


            // Same load, encode and serialise steps as the building rows, keyed by the same
            // surveyID.
            val coldStorageInfoJson = ArrayList<CoorperativeColdStorageInfo>()
            repository.localStorage.appDB.coorperativeColdStorageDeo.getAllById(coptViewModel.surveyID.value!!).forEach {
                it.video_base64 = withContext(Dispatchers.IO) { MediaUtil.toBase64String(it.video_base64) }
                coldStorageInfoJson.add(it)
            }
            val coldlistString = object : TypeToken<List<CoorperativeColdStorageInfo>>() {}
            val coldlistJson = Gson().toJson(coldStorageInfoJson,coldlistString.type)
            val coldlistJsonArray = JSONArray(coldlistJson)

            // Open land rows follow the same pattern; an empty result gives an empty JSON array,
            // not a missing key.
            val coOpenLandInfoJson = ArrayList<CoorperativeOpenLandInfo>()
            repository.localStorage.appDB.coorperativeOpenLandDeo.getAllById(coptViewModel.surveyID.value!!).forEach {
                it.video_base64 = withContext(Dispatchers.IO) { MediaUtil.toBase64String(it.video_base64) }
                coOpenLandInfoJson.add(it)
            }
            val openLandString = object : TypeToken<List<CoorperativeOpenLandInfo>>() {}
            val openLandJson = Gson().toJson(coOpenLandInfoJson,openLandString.type)
            val openLandJsonArray = JSONArray(openLandJson)


            // Office rows follow the same pattern and go into coorperativeOfficeInfos.
            val coOfficeInfoJson = ArrayList<CoorperativeOfficeInfo>()
            repository.localStorage.appDB.coorperativeAddOfficeDeo.getAllById(coptViewModel.surveyID.value!!).forEach {
                it.video_base64 = withContext(Dispatchers.IO) { MediaUtil.toBase64String(it.video_base64) }
                coOfficeInfoJson.add(it)
            }
            val officeString = object : TypeToken<List<CoorperativeOfficeInfo>>() {}
            val officeJson = Gson().toJson(coOfficeInfoJson,officeString.type)
            val officeJsonArray = JSONArray(officeJson)


            // CSC rows follow the same pattern and go into coorperativeCSCInfos.
            val coCSCInfoJson = ArrayList<CoorperativeCSCInfo>()
            repository.localStorage.appDB.coorperativeCSCDeo.getAllById(coptViewModel.surveyID.value!!).forEach {
                it.video_base64 = withContext(Dispatchers.IO) { MediaUtil.toBase64String(it.video_base64) }
                coCSCInfoJson.add(it)
            }
            val cscString = object : TypeToken<List<CoorperativeCSCInfo>>() {}
            val cscJson = Gson().toJson(coCSCInfoJson,cscString.type)
            val cscJsonArray = JSONArray(cscJson)


            // Shop rows follow the same pattern and go into coorperativeShopPDSInfos.
            val coShopPDCInfoJson = ArrayList<CoorperativeShopPDSInfo>()
            repository.localStorage.appDB.coorperativeShoPDSDeo.getAllById(coptViewModel.surveyID.value!!).forEach {
                it.video_base64 = withContext(Dispatchers.IO) { MediaUtil.toBase64String(it.video_base64) }
                coShopPDCInfoJson.add(it)
            }
            val shopPdsString = object : TypeToken<List<CoorperativeShopPDSInfo>>() {}
            val shopPdsJson = Gson().toJson(coShopPDCInfoJson,shopPdsString.type)
            val shopPdsJsonArray = JSONArray(shopPdsJson)


            // Dharmkata rows follow the same pattern and go into coorperativeDharmkataInfos.
            val coDharmakataInfoJson = ArrayList<CoorperativeDharmkataInfo>()
            repository.localStorage.appDB.coorperativeDharmkataDeo.getAllById(coptViewModel.surveyID.value!!).forEach {
                it.video_base64 = withContext(Dispatchers.IO) { MediaUtil.toBase64String(it.video_base64) }
                coDharmakataInfoJson.add(it)
            }
            val dharmkataString = object : TypeToken<List<CoorperativeDharmkataInfo>>() {}
            val dharmkataJson = Gson().toJson(coDharmakataInfoJson,dharmkataString.type)
            val dharmkataJsonArray = JSONArray(dharmkataJson)

            val remak = et_remark.text.toString()
            val jsonObject = JSONObject()
            // surveyID must be set here, which the premises listener does before the submit checks
            // can pass.
            jsonObject.put("survey_id", coptViewModel.surveyID.value!!)
            val personalInfo = repository.localStorage.appPreference.userInfo
            // The user's email is sent as userId; a missing userInfo or email throws at the !!
            // inside the coroutine.
            jsonObject.put("userId",personalInfo?.email!!)
            jsonObject.put("cooperativeSocityID", societynfo.society_id)
            // The placeholder block entry carries the code "-1"
            if(blockID.block_cd!!.equals("-1")) {   jsonObject.put("blockID", "")
            }else{ jsonObject.put("blockID", blockID.block_cd!!)}
           // The organisation and premises ids are sent as their separate parts, alongside the
           // combined survey_id.
           jsonObject.put("pacsFedrationMarketingID", corgynfo.org_id)
            jsonObject.put("cooperativePremisesID", permisesynfo.premises_id)
            // Coordinates come from projectLocation, which is set only when the marker is dragged;
            // if it was never set, the first device fix is sent.
            jsonObject.put("latitude", ""+(projectLocation?.latitude ?: location?.latitude))
            jsonObject.put("langitude", ""+(projectLocation?.longitude ?: location?.longitude))
            // Each element is one encoded photo string, in the order the photos were taken.
            jsonObject.put("image_base64",JSONArray(coorperativeMainPhotoDOCS))
            if (coorperativeMainVideoDOCS.size > 0){
                // The list holds only the current video, which is sent.
                jsonObject.put("video_base64",withContext(Dispatchers.IO) { MediaUtil.toBase64String(coorperativeMainVideoDOCS.get(0)) })
            }
            jsonObject.put("remarks", remak)
            // The tag holds the JSON polygon string from TraversePathActivity; it is sent as
            // [longitude, latitude] pairs, or as an empty string when no path was traced.
            if(btn_traverse.tag !=null){
                jsonObject.put("traversePath",  formatLatLngList(btn_traverse.tag.toString()))
            }else{
                jsonObject.put("traversePath",  "")
            }
            // The pattern gives month/day/year and a 12-hour clock with an AM/PM marker, using the
            // device's local time.
            jsonObject.put("rec_date", Date().formatDate("MM/dd/yyyy hh:mm:ss a"))
            jsonObject.put("coorperativeBuildingInfos", buildinglistJsonArray)
            jsonObject.put("coorperativeColdStorageInfos", coldlistJsonArray)
            jsonObject.put("coorperativeOpenLandInfos", openLandJsonArray)
            jsonObject.put("coorperativeOfficeInfos", officeJsonArray)
            jsonObject.put("coorperativeCSCInfos", cscJsonArray)
            jsonObject.put("coorperativeShopPDSInfos", shopPdsJsonArray)
            jsonObject.put("coorperativeDharmkataInfos", dharmkataJsonArray)

            // Logs the whole body, including the base64 photo and video content.
            Log.d("senddata", ""+jsonObject)

                    // The org.json body is re-parsed into a Gson JsonObject because that is the
                    // type addCooperativeSurveyNew takes. The returned LiveData is observed with
                    // this activity as owner.
                    val gsonObject = Gson().fromJson(jsonObject.toString(), JsonObject::class.java)
                    val resultSet = coptViewModel.addCooperativeSurveyNew(gsonObject)
                    resultSet.observe(this@CooperativeNewSurvey, surveyResultObserver(this@CooperativeNewSurvey))
            }

        }

    /**
     * Each of the seven list observers rebuilds its table whenever its LiveData emits; exceptions
     * are printed and swallowed, so a bad list leaves the table as it was. The four spinner
     * observers put a prompt row with id "-1" at index 0, which is why every check treats position
     * 0 as nothing chosen.
     */
    override fun initObservers() {

        coptViewModel.getLocalBuildingList.observe( this,
            Observer { buildingInfoList ->
                try {
                    setBuildingDetailTable(buildingInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        coptViewModel.getLocalColdStorageList.observe( this,
            Observer { buildingInfoList ->
                try {
                    setColdStorageTable(buildingInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        coptViewModel.getLocalCSCStorageList.observe( this,
            Observer { buildingInfoList ->
                try {
                    setCSCStorageTable(buildingInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        coptViewModel.getLocalDharmakataStorageList.observe( this,
            Observer { buildingInfoList ->
                try {
                    setDharmakataStorageTable(buildingInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        coptViewModel.getLocalOfficeStorageList.observe( this,
            Observer { buildingInfoList ->
                try {
                    setOfficeStorageTable(buildingInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        coptViewModel.getLocalOpenLandStorageList.observe( this,
            Observer { buildingInfoList ->
                try {
                    setOpenLandStorageTable(buildingInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        coptViewModel.getLocalShoPDSStorageList.observe( this,
            Observer { buildingInfoList ->
                try {
                    setShoPDSStorageTable(buildingInfoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })


        coptViewModel.getCooperativeSocietyList.observe(this){
            // The prompt entry is prepended to a copy, so the list emitted by the view model is
            // not changed.
            val data = CoorperativeSocietynfo(0,"-1",getString(R.string.spinner_prompt))
            val listNew = ArrayList(it)
            listNew.add(0,data)
            spin_copt_select_society.setAdapterData(listNew, null, true)
        }

        coptViewModel.getCooperativeBLockList.observe(this){
            // Its block_cd is "-1", the value callNetworkAPIForSaveData turns into an empty
            // blockID.
            val data = CoorperativeBlockInfo(0,"-1",getString(R.string.spinner_prompt),"")
            val listNew = ArrayList(it)
            listNew.add(0,data)
            spin_copt_block.setAdapterData(listNew, null, true)
        }

        coptViewModel.getCooperativeCorgList.observe(this){
            // The prompt's second argument is "-1"; only real entries reach the organisation
            // listener's stored ids.
            val data = CoorperativeCorgynfo(0,"-1","",getString(R.string.spinner_prompt))
            val listNew = ArrayList(it)
            listNew.add(0,data)
            spin_copt_pacs_Seed_Federation_Marketing.setAdapterData(listNew, null, true)
        }

        coptViewModel.getCooperativePremisesList.observe(this){
            // The premises prompt sits at position 0, which the premises listener ignores.
            val data = CoorperativePermisesynfo(0,"-1",getString(R.string.spinner_prompt))
            val listNew = ArrayList(it)
            listNew.add(0,data)
            spin_copt_select_premises.setAdapterData(listNew, null, true)
        }
    }


    override fun onResume() {
        super.onResume()
        // Resuming restarts updates, but the camera moves only once, because location is already
        // set after the first fix.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while the screen is not in front; the stored fix is kept.
        myLocation.endUpdates()
    }

    fun setAddress(address: String?) {
        // A null address is ignored, so the previous text stays.
        if (address != null) {
            tv_address.text = address
        }

    }

    //********* Data table  *********//
    fun setBuildingDetailTable(listData: List<CoorperativeBuildingInfo>) {
        // Eight header columns of weight 1 match the eight row values below, in the same order.
        // Values are built with "" + so a null field shows as the text "null".
        val buildingHeader = DataTableHeader.Builder()
            .item("" + getString(R.string.cpt_building_name), 1)
            .item(""+getString(R.string.cpt_building_godown_area1), 1)
            .item("" + getString(R.string.cpt_building_godown_area2), 1)
            .item(""+getString(R.string.cpt_building_godown_area3), 1)
            .item("" + getString(R.string.cpt_building_cold_storage_area), 1)
            .item(""+getString(R.string.cpt_building_office_area), 1)
            .item("" + getString(R.string.cpt_building_csc_area), 1)
            .item(""+getString(R.string.cpt_building_shop_pdc_area), 1)
            .build()

        val buildingRows = java.util.ArrayList<DataTableRow>()
         listData.forEach {
             val rowItem = DataTableRow.Builder()
                 .value("" + it.buildingName)
                 .value("" + it.godown1Area)
                 .value("" + it.godown2Area)
                 .value("" + it.godown3Area)
                 .value("" + it.coldArea)
                 .value("" + it.officeArea)
                 .value("" + it.cscArea)
                 .value("" + it.shopPDCArea)
                 .build()
             // The row id is the entity id, so a long press passes the database id to the view
             // model's delete; the table is redrawn when the observed list emits again.
             rowItem.rowId = it.id
             buildingRows.add(rowItem)
         }

        // A single tap does nothing, and a long press deletes the row at once, without
        // confirmation.
        dt_area_add_building.setOnRowClickListener(object : OnRowClick{
            override fun onClick(id: Int, position: Int) {

            }

            override fun onLongClick(id: Int, position: Int) {
                coptViewModel.deleteBuildingInfoInLocal(id)
            }

        })
        dt_area_add_building.setHeader(buildingHeader)
        dt_area_add_building.setRows(buildingRows)
        // Header and rows must be set before inflate, which renders the table using this activity
        // as context.
        dt_area_add_building.inflate(this)
    }

    fun setColdStorageTable(listData: List<CoorperativeColdStorageInfo>) {
        // Three columns, name, area and capacity, matching the three values added per row.
        val coldStorageHeader = DataTableHeader.Builder()
            .item("" + getString(R.string.cpt_building_name), 1)
            .item(""+getString(R.string.area), 1)
            .item(""+getString(R.string.copt_Capacity), 1)
            .build()

        val coldStorageRows = java.util.ArrayList<DataTableRow>()
        listData.forEach {
            val rowItem = DataTableRow.Builder()
                .value("" + it.coldStorageName)
                .value("" + it.coldArea)
                .value("" + it.coldCapacity)
                .build()
            rowItem.rowId = it.id
            coldStorageRows.add(rowItem)
        }

        // A long press deletes the cold storage row by its id; a tap is ignored.
        dt_cold_storage.setOnRowClickListener(object :OnRowClick{
            override fun onLongClick(id: Int, position: Int) {
                coptViewModel.deleteColdStorageInfoInLocal(id)
            }

            override fun onClick(id: Int, position: Int) {

            }

        })

        dt_cold_storage.setHeader(coldStorageHeader)
        dt_cold_storage.setRows(coldStorageRows)
        dt_cold_storage.inflate(this)
    }

    fun setCSCStorageTable(listData: List<CoorperativeCSCInfo>) {
        // Three columns, name, registration number and area, in the same order as the row values.
        val cscStorageHeader = DataTableHeader.Builder()
            .item("" + getString(R.string.cpt_name), 1)
            .item(""+getString(R.string.cpt_registration_no), 1)
            .item(""+getString(R.string.cpt_area), 1)
            .build()

        val cscStorageRows = java.util.ArrayList<DataTableRow>()
        listData.forEach {
            val rowItem = DataTableRow.Builder()
                .value("" + it.cscName)
                .value("" + it.cscregistrationNo)
                .value("" + it.cscArea)
                .build()
            rowItem.rowId = it.id
            cscStorageRows.add(rowItem)
        }

        // A long press deletes the CSC row by its id; a tap is ignored.
        dt_csc.setOnRowClickListener(object :OnRowClick{
            override fun onLongClick(id: Int, position: Int) {
                coptViewModel.deleteCSCInfoInLocal(id)
            }

            override fun onClick(id: Int, position: Int) {

            }

        })

        dt_csc.setHeader(cscStorageHeader)
        dt_csc.setRows(cscStorageRows)
        dt_csc.inflate(this)
    }

    fun setDharmakataStorageTable(listData: List<CoorperativeDharmkataInfo>) {
        // Two columns, name and capacity.
        val dharamkatHeader = DataTableHeader.Builder()
            .item("" + getString(R.string.cpt_dharmkata_name), 1)
            .item(""+getString(R.string.cpt_dharmkata_capacity), 1)
            .build()

        val dharamkataRows = java.util.ArrayList<DataTableRow>()
        listData.forEach {
            val rowItem = DataTableRow.Builder()
                .value("" + it.dharamkataName)
                .value("" + it.capacity)
                .build()
            rowItem.rowId = it.id
            dharamkataRows.add(rowItem)
        }

        // A long press deletes the dharmkata row by its id.
        dt_dharamkata.setOnRowClickListener(object :OnRowClick{
            override fun onLongClick(id: Int, position: Int) {
                coptViewModel.deleteDharmkataInfoInLocal(id)
            }

            override fun onClick(id: Int, position: Int) {

            }

        })

        dt_dharamkata.setHeader(dharamkatHeader)
        dt_dharamkata.setRows(dharamkataRows)
        dt_dharamkata.inflate(this)
    }

    fun setOfficeStorageTable(listData: List<CoorperativeOfficeInfo>) {
        // Two columns, office name and office area.
        val officeHeader = DataTableHeader.Builder()
            .item("" + getString(R.string.cpt_office_name), 1)
            .item(""+getString(R.string.cpt_office_area), 1)
            .build()

        val officeRows = java.util.ArrayList<DataTableRow>()
        listData.forEach {
            val rowItem = DataTableRow.Builder()
                .value("" + it.officeName)
                .value("" + it.officeArea)
                .build()
            rowItem.rowId = it.id
            officeRows.add(rowItem)
        }

        // A long press deletes the office row by its id.
        dt_office.setOnRowClickListener(object :OnRowClick{
            override fun onLongClick(id: Int, position: Int) {
                coptViewModel.deleteOfficeInfoInLocal(id)
            }

            override fun onClick(id: Int, position: Int) {

            }

        })

        dt_office.setHeader(officeHeader)
        dt_office.setRows(officeRows)
        dt_office.inflate(this)
    }

    fun setOpenLandStorageTable(listData: List<CoorperativeOpenLandInfo>) {
        // Three columns, name, area and tin shed area, filled from openLandName, openLandArea and
        // TinShedArea.
        val openLandHeader = DataTableHeader.Builder()
            .item("" + getString(R.string.cpt_OpenLand_name), 1)
            .item(""+getString(R.string.cpt_OpenLand_area), 1)
            .item(""+getString(R.string.cpt_office_tinshed), 1)
            .build()

        val openLandRow = java.util.ArrayList<DataTableRow>()
        listData.forEach {
            val rowItem = DataTableRow.Builder()
                .value("" + it.openLandName)
                .value("" + it.openLandArea)
                .value("" + it.TinShedArea)
                .build()
            rowItem.rowId = it.id
            openLandRow.add(rowItem)
        }

        // A long press deletes the open land row by its id.
        dt_open_land.setOnRowClickListener(object :OnRowClick{
            override fun onLongClick(id: Int, position: Int) {
                coptViewModel.deleteOpenLandInfoInLocal(id)
            }

            override fun onClick(id: Int, position: Int) {

            }

        })

        dt_open_land.setHeader(openLandHeader)
        dt_open_land.setRows(openLandRow)
        dt_open_land.inflate(this)
    }

    fun setShoPDSStorageTable(listData: List<CoorperativeShopPDSInfo>) {
        // Two columns, shop name and shop area.
        val shoPDSHeader = DataTableHeader.Builder()
            .item("" + getString(R.string.cpt_shoppds_name), 1)
            .item(""+getString(R.string.cpt_shoppds_area), 1)
            .build()

        val shoPDSRow = java.util.ArrayList<DataTableRow>()
        listData.forEach {
            val rowItem = DataTableRow.Builder()
                .value("" + it.shopPDSName)
                .value("" + it.shopPDSArea)
                .build()
            rowItem.rowId = it.id
            shoPDSRow.add(rowItem)
        }

        // A long press deletes the shop row by its id.
        dt_shoppds.setOnRowClickListener(object :OnRowClick{
            override fun onLongClick(id: Int, position: Int) {
                coptViewModel.deleteShopPDSInfoInLocal(id)
            }

            override fun onClick(id: Int, position: Int) {

            }

        })

        dt_shoppds.setHeader(shoPDSHeader)
        dt_shoppds.setRows(shoPDSRow)
        dt_shoppds.inflate(this)
    }

    fun showViewWithAnimation(view: View) {
        // Makes the view visible before the animation starts, so the animation is seen.
        view.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.fragment_close_enter)
        view.startAnimation(anim)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored before the permission check, so the location listener can use it even
        // when the method returns early.
        this.mMap = googleMap
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Without either location permission the map keeps its default type and gets no
            // my-location layer, touch listener or drag listener.
            return
        }
        // Satellite imagery plus the blue my-location dot need the permission checked just above.
        mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        mMap.isMyLocationEnabled = true
        // The map fragment in the layout must be a WorkaroundMapFragment or this cast fails. Its
        // touch callback tells the parent scroll view not to intercept, so drags move the map
        // instead of scrolling the page.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment?
        mapFragment!!.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                parent_scroll.requestDisallowInterceptTouchEvent(true)
            }
        })


        // Only the end of a drag matters: the marker's final position becomes projectLocation,
        // which submit prefers over the device fix.
        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {
            }

            override fun onMarkerDrag(arg0: Marker) {
            }

            override fun onMarkerDragEnd(arg0: Marker) {
                // Latitude and longitude are joined with no separator; the text is only logged.
                val msg = "" +  arg0.position.latitude  + arg0.position.longitude
                Log.d("messageLocation", "" + msg)
                projectLocation = arg0.position
            }
        })
    }

    /**
     * Three successful results are handled: code 200 carries a video path, REQUEST_TRAVERSE_PATH a
     * polygon, and REQUEST_IMAGE_PICK a photo. Cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TRAVERSE_PATH) {
            // The raw JSON string is kept on btn_traverse.tag for submit. It is parsed into LatLng
            // objects, whose latitude and longitude keys are the ones formatLatLngList reads. Each
            // new result adds another polygon and area label, and earlier ones stay on the map.
            val polygonLatLongString = data?.getStringExtra("POLYGON")
            btn_traverse.tag = polygonLatLongString
            val polygonLatLongList: ArrayList<LatLng> =
                Gson().fromJson(polygonLatLongString, object : TypeToken<ArrayList<LatLng>>() {}.type)
            mMap.addPolygon(
                PolygonOptions().addAll(polygonLatLongList).strokeWidth(4f)
                    .strokeColor(resources.getColor(R.color.red))
                    .fillColor(resources.getColor(R.color.polygon_fill))
            )
            // When a centre point exists the camera moves there at zoom 16. The area from
            // SphericalUtil is in square metres; "%.4f" keeps four decimals, for example
            // 1234.56789 becomes "1234.5679", using the default locale's decimal separator.
            val centerPoint = MUtil.getPolygonCenterPoint(polygonLatLongList)
            if (centerPoint != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(centerPoint))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(16f))
                val area = SphericalUtil.computeArea(polygonLatLongList)

                val areai = String.format("%.4f", area)
                // The label is drawn with 8 pixels of padding and text size 14, anchored at the
                // polygon centre.
                addText(LatLng(centerPoint!!.latitude, centerPoint!!.longitude), "Area: " + areai, 8, 14)

            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            // Each photo gets a chip named after its file, with the full path in the tag. The
            // encoded string is added to the photo list right away. Closing the chip re-encodes
            // the file at that path and removes the first equal string, so removal depends on the
            // file still encoding to the same text.
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (filePath != null) {
                val chip = Chip(this)
                chip.id = ViewCompat.generateViewId()
                chip.text = File(filePath).name
                chip.isCloseIconVisible = true
                chip.tag = filePath
                chip.setChipBackgroundColorResource(R.color.colorAccent)
                photo_outside.addView(chip)

                coorperativeMainPhotoDOCS.add(MediaUtil.encodeImage(filePath))

                chip.setOnCloseIconClickListener {
                    photo_outside.removeView(chip)
                    coorperativeMainPhotoDOCS.remove(MediaUtil.encodeImage(chip.tag.toString()))
                }
            }
        }
    }

    fun addText(location: LatLng, text: String, padding: Int, fontSize: Int) {

        // A throwaway TextView supplies a Paint set up with the requested text size; it is never
        // added to the layout.
        val textView = TextView(baseContext)
        textView.text = text
        textView.textSize = fontSize.toFloat()

        val paintText = textView.paint
        val boundsText = Rect()

        paintText.getTextBounds(text, 0, textView.length(), boundsText)
        paintText.textAlign = Paint.Align.CENTER

        val conf = Bitmap.Config.ARGB_8888
        // The bitmap is the measured text plus padding on each side; for example text bounds of
        // 100 by 20 with padding 8 give a 116 by 36 bitmap.
        val bmpText = Bitmap.createBitmap(boundsText.width() + 2 * padding, boundsText.height() + 2 * padding, conf)

        val canvasText = Canvas(bmpText)
        paintText.color = Color.BLACK

        // With centre alignment, x is the bitmap's middle. The baseline sits at height minus
        // padding minus bounds.bottom, so descenders stay inside the bottom padding.
        canvasText.drawText(text, (canvasText.width / 2).toFloat(), (canvasText.height - padding - boundsText.bottom).toFloat(), paintText)

        // Anchoring at (0.5, 1) puts the bottom centre of the label on the given position.
        val markerOptions = MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromBitmap(bmpText)).anchor(0.5f, 1f)
        mMap.addMarker(markerOptions)
    }


    //Video work

    fun setVideoFileState(path: String?) {
        // A null path hides the chip, clears its tag and empties the video list, so no video is
        // sent.
        if (path == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
            coorperativeMainVideoDOCS.clear()
        } else {

            // Takes the text after the last slash; for example "/sdcard/v/a.mp4" becomes "a.mp4",
            // and a path with no slash is kept whole because lastIndexOf gives -1.
            val fileName = path.substring(path.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = fileName
            chip_video_file.tag = path
            // Each new video replaces the previous one; closing the chip also clears the list.
            coorperativeMainVideoDOCS.clear()
            coorperativeMainVideoDOCS.add(chip_video_file.tag.toString())
        }
    }

    // Turns the traverse path into a list of [longitude, latitude] pairs
    @Throws(JSONException::class)
    fun formatLatLngList(latLongString:String):String{
        // For example [{"latitude":22.5,"longitude":88.3}] becomes [[88.3,22.5]]. Input that is
        // not a JSON array of objects with both keys throws JSONException.
        val polygonLatLongList = JSONArray(latLongString)
        val polygonLatLongListNew = JSONArray()

        val length = polygonLatLongList.length()
        for (i in 0 until length){
            val latLongObject = polygonLatLongList.getJSONObject(i)
            val latLongObjectNew = JSONArray()
            latLongObjectNew.put(latLongObject.getDouble("longitude"))
            latLongObjectNew.put(latLongObject.getDouble("latitude"))
            polygonLatLongListNew.put(latLongObjectNew)
        }
        return polygonLatLongListNew.toString()
    }

    fun updateParams(blockID: String, anotherParam: String) {
        // Publishes the block and society pair on the main thread through value; the society
        // listener passes an empty block and the block listener passes the chosen block_cd.
        coptViewModel.blockIDAndAnotherParam.value = CoorperativeViewModel.BlockIDAndAnotherParam(blockID, anotherParam)
    }
}
