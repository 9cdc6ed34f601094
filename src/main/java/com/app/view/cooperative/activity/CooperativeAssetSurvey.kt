/*
 * Runs a form for surveying one cooperative asset. The form has spinners fed by the ViewModel,
 * photo and video capture, a goods picker dialog, and a draggable map marker dropped at the first
 * location fix. initUI creates the ViewModel and wires the listeners, and initObservers fills
 * every spinner with a prompt row at index 0, so position 0 means nothing is chosen. Submit runs
 * ordered checks, asks for confirmation, then builds a JSON payload with base64 media encoded off
 * the main thread and posts it through the ViewModel. Location updates run between onResume and
 * onPause, and submit needs the first fix stored in location.
 */
package com.app.view.cooperative.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.CoorperativeAssetnfo
import com.app.data.repository.local.db.entity.CoorperativeCorgynfo
import com.app.data.repository.local.db.entity.CoorperativeProjectInfo
import com.app.data.repository.local.db.entity.CoorperativeSocietynfo
import com.app.data.repository.local.db.entity.CoorperativeStatusInfo
import com.app.extension.hide
import com.app.extension.pushActivity
import com.app.extension.show
import com.app.extension.showAlert
import com.app.extension.showDialogFragment
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.cooperative.CooperativeDataSource
import com.app.view.cooperative.CoorperativeViewModel
import com.app.view.cooperative.fragmnet.GoodsWorkFragment
import com.app.viewcomponent.WorkaroundMapFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.android.synthetic.main.activity_cooperative_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Passes itself to getMapAsync in onCreate, so mMap is only usable after onMapReady has run; the
 * location listener checks this before touching the map.
 */
class CooperativeAssetSurvey : BaseActivity(R.layout.activity_cooperative_survey),OnMapReadyCallback {

    var adapter: ArrayAdapter<String>? = null
    lateinit var dialog: Dialog
    /**
     * Created in initUI before initObservers runs, because every observer and spinner listener
     * reads it.
     */
    lateinit var coptViewModel:CoorperativeViewModel
    /**
     * Holds the file paths of captured photos in capture order. onActivityResult adds to it and
     * the chip close icons remove from it. Submit needs at least one, and each path is
     * base64-encoded into the payload.
     */
    var gisPhotoDOCS = arrayListOf<String>()
    /**
     * Rebuilt from scratch by the selectedItem observer each time the goods selection changes,
     * then sent as goods_id.
     */
    var goodsListID = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var title=resources.getString(R.string.add_copt_title)

        setTitle(title)
        setBackOnToolbar()
        // The map loads asynchronously, so location fixes can arrive before onMapReady;
        // currentLocation handles that case.
        var mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        // Asks for high-accuracy fixes every 10000 ms, i.e. every 10 s; updates only start when
        // onResume calls startLocation.
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Assigned here so the lateinit is ready before onResume, which always follows onCreate,
        // calls startLocation on it.
        myLocation = MyLocation(this, locationRequest, false, locationListener)
    }

    override fun initUI() {


        // The ViewModel must exist before initObservers subscribes to its lists.
        val factory = CooperativeDataSource.getInstance(getRepository())
        coptViewModel = ViewModelProviders.of(this, CoorperativeViewModel.FACTORY(factory)).get(
            CoorperativeViewModel::class.java)
        initObservers()

        tv_gis_asset_file.setOnClickListener {

            // Opens the camera only while fewer than two photos are held; with two already held it
            // shows a message instead. The photo comes back through onActivityResult.
            if(gisPhotoDOCS.size <2)
                ImagePicker.openCamera(this,false)
            else
            {
                var msg=resources.getString(R.string.error_max_four_photo_2)
                toast(msg)
            }

        }

        // The recorded file path comes back in onActivityResult and is stored on chip_video_file
        // by setVideoFileState.
        btn_capture_video.setOnClickListener {
            ImagePicker.takeVideoOneMint(this)
        }

        chip_video_file.setOnCloseIconClickListener {
            // Clearing the tag makes submit send an empty base64Video.
            setVideoFileState(null)
        }

        chip_video_file.setOnClickListener {
            // The chip tag holds the video path set by setVideoFileState.
            MediaUtil.playVideo(this, chip_video_file.tag.toString())
        }

        btn_reset.setOnClickListener {
            // Opens this same activity again through pushActivity rather than clearing each field
            // here.
            resetSurvey()
        }
        btn_fisheries_submit.setOnClickListener{
            performSubmitEvent()

        }


        // Position 0 is the prompt row. Picking it resets and hides the organisation spinner and
        // both free-text fields, and leaves selectedsocietyID at its previous value. Any real
        // society publishes its id to selectedsocietyID. Society id "99" shows both free-text
        // fields and hides the organisation spinner; any other id shows the spinner and clears the
        // society text.
        spin_copt_select_society.onItemSelected{item: CoorperativeSocietynfo, view: View?, pos: Int, _: Boolean ->
             if(pos==0){
                 spin_copt_pacs_Seed_Federation_Marketing.spinner.setSelection(0)
                 spin_copt_pacs_Seed_Federation_Marketing.visibility=View.GONE
                 et_gis_copt_select_society_other.visibility=View.GONE
                 et_copt_pacs_Seed_Federation_Marketing_other.visibility=View.GONE
             }else {
                 coptViewModel.selectedsocietyID.value = item.society_id
                 if (item.society_id.equals("99")) {
                     et_gis_copt_select_society_other.visibility = View.VISIBLE

                     spin_copt_pacs_Seed_Federation_Marketing.visibility = View.GONE
                     et_copt_pacs_Seed_Federation_Marketing_other.visibility = View.VISIBLE
                     // The hidden organisation spinner is reset to its prompt row, so submit later
                     // reads org_id "-1" for it.
                     spin_copt_pacs_Seed_Federation_Marketing.spinner.setSelection(0)

                 } else {
                     et_gis_copt_select_society_other.visibility = View.GONE
                     spin_copt_pacs_Seed_Federation_Marketing.visibility = View.VISIBLE
                     et_gis_copt_select_society_other.setText("")
                     et_copt_pacs_Seed_Federation_Marketing_other.visibility = View.GONE
                 }
             }
        }




        // Uses the same pattern as the society spinner: type id "99" reveals the free-text field,
        // and any other choice hides and clears it.
        spin_copt_Asset_Type.onItemSelected{item: CoorperativeAssetnfo, view: View?, pos: Int, _: Boolean ->
            if(pos!=0) {
                if(item.type_id.equals("99")){
                    et_copt_Asset_Type_other.visibility = View.VISIBLE
                }else {
                    et_copt_Asset_Type_other.visibility = View.GONE
                    et_copt_Asset_Type_other.setText("")
                }

            }else  et_copt_Asset_Type_other.visibility = View.GONE
        }

        // Project id "99" reveals the free-text project field. Any other project hides and clears
        // it, and the prompt row only hides it.
        spin_copt_Scheme_Project_Name.onItemSelected{item: CoorperativeProjectInfo, view: View?, pos: Int, _: Boolean ->
            if(pos!=0) {
                if(item.project_id.equals("99")){
                    et_copt_Scheme_Project_Name_other.visibility = View.VISIBLE
                }else {
                    et_copt_Scheme_Project_Name_other.visibility = View.GONE
                    et_copt_Scheme_Project_Name_other.setText("")
                }

            }else  et_copt_Scheme_Project_Name_other.visibility = View.GONE
        }

        btn_add_copt_Goods_Options.setOnClickListener{

            // The goods text field and goodsListID are filled only by the selectedItem observer in
            // initObservers, not here.
            showDialogFragment(GoodsWorkFragment.newInstance(),GoodsWorkFragment.Companion::class.java.simpleName)
        }


    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. A check applies only when its view isShown, so a hidden "other" field or spinner never
     * blocks submit. When every check passes, a confirmation dialog runs callNetworkAPIForSaveData
     * on Yes.
     */
    private fun performSubmitEvent() {

        // isShown is false when the view or any ancestor is not visible, so hidden fields are
        // skipped in that case too.
        if(spin_copt_select_society.isShown&&spin_copt_select_society.getSelectedPosition()==0){
            toast(resources.getString(R.string.error_copt_select_society))
        } else if(et_gis_copt_select_society_other.isShown&&et_gis_copt_select_society_other.isEmpty()){
            et_gis_copt_select_society_other.showError()

        }else if(spin_copt_pacs_Seed_Federation_Marketing.isShown&&spin_copt_pacs_Seed_Federation_Marketing.getSelectedPosition()==0){
            toast(resources.getString(R.string.error_copt_pacs_Seed_Federation_Marketing))
        }else if(spin_copt_Asset_Type.isShown&&spin_copt_Asset_Type.getSelectedPosition()==0){
            toast(resources.getString(R.string.error_copt_Asset_Type))
        }else if(et_copt_Asset_Type_other.isShown&&et_copt_Asset_Type_other.isEmpty()){
            et_copt_Asset_Type_other.showError()

        }else if(spin_copt_Scheme_Project_Name.isShown&&spin_copt_Scheme_Project_Name.getSelectedPosition()==0){
            toast(resources.getString(R.string.error_copt_Scheme_Project_Name))
        }else if(et_copt_Scheme_Project_Name_other.isShown&&et_copt_Scheme_Project_Name_other.isEmpty()){
            et_copt_Scheme_Project_Name_other.showError()

        }else if(et_copt_Capacity.isShown&&et_copt_Capacity.isEmpty()){
            et_copt_Capacity.showError()
        }
        else if(et_copt_Goods_Options.isShown&&et_copt_Goods_Options.isEmpty()){
            et_copt_Goods_Options.showError()
        }
        else if(et_copt_Other_Goods.isShown&&et_copt_Other_Goods.isEmpty()){
            et_copt_Other_Goods.showError()
        }

        else if(spin_copt_Status.isShown&&spin_copt_Status.getSelectedPosition()==0){
            toast(resources.getString(R.string.error_copt_Capacity_select_status))
        }
        else if (gisPhotoDOCS.size < 1) {
            var msg = resources.getString(R.string.error_msg_asset_photo)
            toast(msg)
        }
        else if (location == null) {
            var msg = resources.getString(R.string.error_msg_location)
            toast(msg)
        } else {
            // title is the activity title set in onCreate.
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(getString(R.string.confirmation_msg))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dailog_yes)) { _: DialogInterface, _: Int -> callNetworkAPIForSaveData() }
                .setNegativeButton(getString(R.string.dailog_No)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .create().show()
        }
    }

    private fun callNetworkAPIForSaveData() {

        // These casts rely on initObservers having filled each spinner with these entity types. A
        // hidden spinner still returns its prompt row, which carries id "-1".
        var societynfo:CoorperativeSocietynfo=spin_copt_select_society.getSelectedItem() as CoorperativeSocietynfo
        var corgynfo:CoorperativeCorgynfo=spin_copt_pacs_Seed_Federation_Marketing.getSelectedItem() as CoorperativeCorgynfo
        var assetnfo:CoorperativeAssetnfo=spin_copt_Asset_Type.getSelectedItem() as CoorperativeAssetnfo
        var projectInfo:CoorperativeProjectInfo=spin_copt_Scheme_Project_Name.getSelectedItem() as CoorperativeProjectInfo
        var statusInfo:CoorperativeStatusInfo=spin_copt_Status.getSelectedItem() as CoorperativeStatusInfo
        var remark = ""
        remark = et_gis_remark_optional.text.toString()
        // Runs on Main so the views can be read safely; only the file encoding is moved to the IO
        // dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            val jsonObject = JSONObject()

            jsonObject.put("society_id",societynfo.society_id)
            jsonObject.put("org_id",corgynfo.org_id)
            jsonObject.put("type_id",assetnfo.type_id)
            // strip the surrounding brackets from the list's string form
            jsonObject.put("goods_id",goodsListID.toString().dropLast(1).drop(1).toString())
            jsonObject.put("oth_goods",et_copt_Other_Goods.getFieldValue())
            jsonObject.put("project_id",projectInfo.project_id)
            jsonObject.put("capacity",et_copt_Capacity.getFieldValue())
            jsonObject.put("status_id",statusInfo.status_id)
            // Sends the marker position, not the raw fix; it starts at the first fix and moves
            // when the marker is dragged. Until the marker is placed, the first fix is sent.
            jsonObject.put("latitude","" + (projectLocation?.latitude ?: location?.latitude))
            jsonObject.put("longitude","" + (projectLocation?.longitude ?: location?.longitude))
            jsonObject.put("remark",remark)



            val photoArray = JSONArray()

            // Iterates a copy, so chips removed on the UI thread during encoding do not change the
            // list being read on IO.
            val photoPaths = gisPhotoDOCS.toList()
            withContext(Dispatchers.IO) {
                photoPaths.forEach { img ->
                    photoArray.put(MediaUtil.encodeImage(img))
                }
            }
            // photoArray is filled inside withContext and read only after it returns, so every
            // encoded photo is in place here.
            jsonObject.put("base64Image", photoArray)




            // The tag is null when no video was recorded or the chip was closed.
            if(chip_video_file.tag!=null){

                // an empty path is sent as an empty string, otherwise the file is encoded
                var videoB64: String? = chip_video_file.tag.toString().equals("").then("")
                val videoPath = chip_video_file.tag.toString()
                // Encodes the file on IO only when the earlier step left videoB64 null.
                videoB64=if(videoB64!=null) videoB64    else  withContext(Dispatchers.IO) { MediaUtil.toBase64String(videoPath) }
                jsonObject.put("base64Video",videoB64)
            }else{
                jsonObject.put("base64Video","")
            }

            // Requires stored user info; the !! throws if getUserInfo() or its email is null. The
            // same holds for dist_cd below.
            jsonObject.put("createdby", "" + repository.localStorage.appPreference.getUserInfo()?.email!!)
            // Each _ot key takes the field value through isShown.then(...) and falls back to an
            // empty string when that yields null.
            jsonObject.put("society_ot",et_gis_copt_select_society_other.isShown.then(et_gis_copt_select_society_other.getFieldValue()) ?: ""  )
            jsonObject.put("org_ot",et_copt_pacs_Seed_Federation_Marketing_other.isShown.then(et_copt_pacs_Seed_Federation_Marketing_other.getFieldValue()) ?: ""  )
            jsonObject.put("type_ot",et_copt_Asset_Type_other.isShown.then(et_copt_Asset_Type_other.getFieldValue()) ?: ""  )
            jsonObject.put("project_ot",et_copt_Scheme_Project_Name_other.isShown.then(et_copt_Scheme_Project_Name_other.getFieldValue()) ?: ""  )
            jsonObject.put("dist_cd", "" + repository.localStorage.appPreference.getUserInfo()?.dist_cd!!)


            // Converts the org.json object to a Gson JsonObject by serialising it and parsing the
            // text back, because addCooperativeSurvey takes the Gson type.
            val mObject=Gson().fromJson(jsonObject.toString(), JsonObject::class.java)
            // Observes the returned LiveData. LOADING shows the progress dialog, SUCCESS hides it
            // and shows the server message, and ERROR hides it after a network toast.
            coptViewModel.addCooperativeSurvey(mObject).observe(this@CooperativeAssetSurvey, Observer { it ->

                val response: Response<Any>? = it.data

                when (it.status) {
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        // The == true comparison treats a null isSuccess the same as false, which
                        // takes the second showAlert call.
                        if (response!!.isSuccess == true)
                             showAlert(getString(R.string.message),response.message,false,true)

                        else showAlert(getString(R.string.message),response.message)


                    }
                    Status.LOADING -> showProgressDialog(getString(R.string.please_wait))

                    Status.ERROR -> {
                        toast(getString(R.string.network_error))
                        hideProgressDialog()
                    }
                }

            })

        }
    }


    private fun resetSurvey() {
        pushActivity(CooperativeAssetSurvey::class.java, true)
    }
    /**
     * Each observer copies the emitted list and inserts a prompt row with id "-1" at index 0, so
     * position 0 means "not chosen" for the spinner listeners and the submit checks. A later
     * emission replaces the adapter data.
     */
    override fun initObservers() {

        coptViewModel.getCooperativeSocietyList.observe(this, Observer{societynfoList->
            var societynfo:CoorperativeSocietynfo=CoorperativeSocietynfo(0,"-1",getString(R.string.spinner_prompt))
            val societynfoArrayList = ArrayList(societynfoList)
            societynfoArrayList.add(0,societynfo)
            spin_copt_select_society.setAdapterData(societynfoArrayList,null,true)

        })
        coptViewModel.getCooperativeCorgListBySociety.observe(this, Observer{corgynfoList->
            var corgynfo:CoorperativeCorgynfo=CoorperativeCorgynfo(0,"-1","",getString(R.string.spinner_prompt))
            val corgynfoArrayList = ArrayList(corgynfoList)
            corgynfoArrayList.add(0,corgynfo)
            spin_copt_pacs_Seed_Federation_Marketing.setAdapterData(corgynfoArrayList,null,true)

        })
        coptViewModel.getCoorperativeAssetnfoList.observe(this, Observer{assetnfoList->
            var assetnfo:CoorperativeAssetnfo=CoorperativeAssetnfo(0,"-1",getString(R.string.spinner_prompt))
            val assetnfoArrayList = ArrayList(assetnfoList)
            assetnfoArrayList.add(0,assetnfo)
            spin_copt_Asset_Type.setAdapterData(assetnfoArrayList,null,true)

        })
        coptViewModel.getCoorperativeProjectInfoList.observe(this, Observer{projectInfoList->
            var projectInfo:CoorperativeProjectInfo=CoorperativeProjectInfo(0,"-1",getString(R.string.spinner_prompt))
            val projectInfoArrayList = ArrayList(projectInfoList)
            projectInfoArrayList.add(0,projectInfo)
            spin_copt_Scheme_Project_Name.setAdapterData(projectInfoArrayList,null,true)

        })

        coptViewModel.getCooperativeStatusList.observe(this, Observer{statusInfoList->
            var statusInfo:CoorperativeStatusInfo=CoorperativeStatusInfo(0,"-1",getString(R.string.spinner_prompt))
            val statusInfoArrayList = ArrayList(statusInfoList)
            statusInfoArrayList.add(0,statusInfo)
            spin_copt_Status.setAdapterData(statusInfoArrayList,null,true)


        })
        // Rebuilds both the displayed names and goodsListID on every emission. For example, items
        // A (id 3) and Others (id 9) give "A,Others" and ids [3, 9], and the other-goods field is
        // shown.
        coptViewModel.selectedItem.observe(this, Observer{list->
            var strGoodsSelected=""
            goodsListID.clear()
            val hasOthers = list.any { it.goods_name.equals("Others") }
            list.forEach {
                strGoodsSelected=strGoodsSelected+it.goods_name+","
                goodsListID.add(it.goods_id)

                // The "Others" field shows whenever any selected item is "Others".
                if(hasOthers)
                    et_copt_Other_Goods.visibility=View.VISIBLE
                else{
                    et_copt_Other_Goods.visibility=View.GONE
                    et_copt_Other_Goods.setText("")
                }
            }


            // Dropping the last character removes the trailing comma; an empty list leaves "".
            et_copt_Goods_Options.setText(strGoodsSelected.dropLast(1))
            // The loop body never runs for an empty list, so the other-goods field is hidden and
            // cleared here instead.
            if(list.isEmpty()){
                et_copt_Other_Goods.visibility=View.GONE
                et_copt_Other_Goods.setText("")
            }


        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
            // Assigned before the permission check, so the first location fix can still move the
            // camera and add the marker even when the early return below is taken.
            mMap = googleMap

        // Without either location permission the method returns early. The map then keeps its
        // default type, has no my-location layer and gets neither the touch nor the marker-drag
        // listener.
        if (ActivityCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(baseContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        mMap.mapType = MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true

        // keep the scroll view from stealing touch events while the map is dragged
        (supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment).setListener(object :
            WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                // Stops parent_scroll from taking touches while the map is being touched.
                parent_scroll.requestDisallowInterceptTouchEvent(true)
            }
        })

        // Only a finished drag updates projectLocation; the start and in-progress callbacks do
        // nothing.
        mMap.setOnMarkerDragListener(object : OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {

            }

            override fun onMarkerDragEnd(arg0: Marker) {
                Log.d("messageLocation", "" + arg0.position.latitude + arg0.position.longitude)

                // Overrides the first-fix position that submit sends as latitude and longitude.
                projectLocation = arg0.position
            }

            override fun onMarkerDrag(arg0: Marker) {
            }
        })


    }
    override fun onResume() {
        super.onResume()
        // Paired with endUpdates in onPause, so fixes arrive only while the screen is in the
        // foreground.
        myLocation.startLocation()

    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    /**
     * Set once, by the first fix handled after the map is ready; later fixes never replace it.
     */
    var location: Location? = null
    lateinit var myLocation: MyLocation
    lateinit var mMap:GoogleMap
    /**
     * Starts at the first fix and then follows the marker's final drag position.
     */
    var projectLocation:LatLng?=null
    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {
            // A fix that arrives before onMapReady is ignored and location stays null. A later fix
            // after the map is ready is then treated as the first one.
            if (location == null && this@CooperativeAssetSurvey::mMap.isInitialized) {
                // center and zoom the map on the first location fix
                mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(_location.latitude, _location.longitude)))
                // Zoom level 18.0 is applied with animation after the camera has been moved to the
                // fix.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f))
                // Set before the coroutine starts, so fixes arriving during the address lookup
                // skip this block and no second marker is added.
                location = _location
                GlobalScope.launch(Dispatchers.Main) {

                    // The address lookup runs on the IO dispatcher and is awaited before the UI is
                    // updated on Main.
                    var address =
                        async(Dispatchers.IO) {
                            FromGeolocation.getAddress(
                                baseContext,
                                _location
                            )
                        }.await()

                    // For example, an address "X" at 12.5, 77.25 becomes "X", a newline, then
                    // "12.5 - 77.25".
                    val formatedString =
                        address + "\n" + _location.latitude.toString() + " - " + _location.longitude.toString()
                    setAddress(formatedString)

                    val myLoc = LatLng(_location.latitude, _location.longitude)
                    // The marker is draggable; the drag listener from onMapReady records where it
                    // ends up.
                    mMap.addMarker(
                        MarkerOptions().position(myLoc).draggable(true)
                    )
                    projectLocation= myLoc
                }


            }
        }


        override fun locationCancelled() {

        }

        override fun locationOn() {
        }

    }

    /**
     * A null address leaves the current text unchanged.
     */
    fun setAddress(address: String?) {
        if (address != null) {
            tv_address_fisheries.text = address
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 300 is the video capture request
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
                setVideoFileState(data!!.getStringExtra(ImagePicker.TAG_FILE_PATH))

        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {

            // Get the file path from data
                val selectedImageUri = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                if (null != selectedImageUri) {
                    // Adds one chip per photo with the path as its tag, so closing that chip
                    // removes exactly that path from gisPhotoDOCS and the chip from photo_outside.
                    val chip = Chip(this)
                    chip.id = ViewCompat.generateViewId()
                    chip.text = File(selectedImageUri).name
                    chip.isCloseIconVisible = true
                    chip.tag = selectedImageUri
                    chip.setChipBackgroundColorResource(R.color.colorAccent)
                    gisPhotoDOCS.add(selectedImageUri)
                    photo_outside.addView(chip)
                    chip.setOnCloseIconClickListener {
                        gisPhotoDOCS.remove(chip.tag.toString())
                        photo_outside.removeView(chip)
                    }

            }
        }
    }
    private var selectedPropImageView: TextView? = null
    /**
     * A null path hides the chip and clears its tag. Otherwise the chip shows the text after the
     * last "/", so "/a/b/v.mp4" shows "v.mp4" and a path with no slash shows whole, because
     * lastIndexOf returns -1 and the substring starts at 0.
     */
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            chip_video_file.tag = null
            chip_video_file.hide()
        } else {
            val fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
            chip_video_file.show()
            chip_video_file.text = fileName
            chip_video_file.tag = filePath
        }
    }

}
