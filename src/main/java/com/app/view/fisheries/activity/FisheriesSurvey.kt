/*
 * Collects one fisheries survey entry from a form, checks it, and posts it as JSON through
 * FishriesViewModel. LiveData lists from the view model fill the spinners. Each list gets a
 * placeholder at position 0, and the submit checks treat that position as no choice; picking an
 * activity also sets selectedActivityID for the sub-activity list. Camera captures add photo paths
 * to an inside list and an outside list, and a recorded video path is kept in the video chip's
 * tag; all files are Base64-encoded only at submit time. A location listener centres the map on
 * the first fix and drops a draggable marker, and the marker position is preferred for the sent
 * coordinates.
 */
package com.app.view.fisheries.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.FisheriesMasterInfo
import com.app.extension.hide
import com.app.extension.isValidMobile
import com.app.extension.pushActivity
import com.app.extension.setNText
import com.app.extension.show
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.view.fisheries.FisheriesDataSource
import com.app.view.fisheries.FishriesViewModel
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormEditTextSearch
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so the map fragment looked up in onCreate can hand its GoogleMap
 * back through onMapReady.
 */
class FisheriesSurvey : BaseActivity(R.layout.activity_fisheries_survey),
    OnMapReadyCallback {
    /**
     * Built in onCreate, started in onResume and stopped in onPause; it reports fixes through
     * locationListener.
     */
    lateinit var myLocation: MyLocation
    /**
     * Coordinates sent at submit. The first accepted fix sets it, and ending a marker drag
     * replaces it; while it is null the payload falls back to location.
     */
    private var projectLocation: LatLng? = null
    lateinit var fishriesViewModel: FishriesViewModel
    /**
     * Adapter of the village search dialog, replaced each time the village list observer fires;
     * the text filter and the item click both read it, and it stays null until that list first
     * arrives.
     */
    var adapter: ArrayAdapter<String>? = null
    lateinit var dialog: Dialog
    lateinit var mMap: GoogleMap
    private var selectedPropImageView: TextView? = null
    /**
     * Paths of the captured inside photos, kept in step with the chips in chip_group; capture
     * stops at two entries and submit needs at least one.
     */
    val insidePhotoDOCS = ArrayList<String>()
    /**
     * Paths of the outside photos, kept in step with the chips in photo_outside, under the same
     * limits as the inside list.
     */
    val outSidePhotoDOCS = ArrayList<String>()
    /**
     * Tells onActivityResult which list the next photo joins: 1 for inside, 2 for outside. It is
     * set just before the camera opens.
     */
    private var isDocFile = 1

    /**
     * Requests the map asynchronously, so mMap is only usable once onMapReady has run; the
     * location client is created here but started later in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.add_fisheries_title)
        setBackOnToolbar()
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // High-accuracy updates with an interval of 10000 milliseconds, handed to MyLocation.
        val request = LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 10000
        }
        // locationListener is a property initialised when the activity is constructed, so it
        // already exists here even though it is declared further down.
        myLocation = MyLocation(this, request,false, locationListener)
    }

    /**
     * Builds the view model and then wires observers and click handlers; fishriesViewModel must be
     * assigned before initObservers because every registration there reads it.
     */
    override fun initUI() {
        val repository = FisheriesDataSource.getInstance(this.getRepository())

        fishriesViewModel =
            ViewModelProviders.of(this, FishriesViewModel.FACTORY(repository)).get(
                FishriesViewModel::class.java
            )

        initObservers()

        // Position 0 is the placeholder and is simply re-selected. Any real activity writes its
        // p_id to selectedActivityID, and the sub-activity observer then fills spin_sub_activity.
        findViewById<FormSpinner>(R.id.spin_activity).onItemSelected<FisheriesMasterInfo> { selectedItem, view, itemPosition, isUserInteractive ->
            if (itemPosition==0){
                findViewById<FormSpinner>(R.id.spin_activity).spinner.setSelection(0)
            }else{
                fishriesViewModel.selectedActivityID.value = selectedItem.p_id
                Log.d("selectedActivityID", "selectedActivityID" + selectedItem.act_cd)
                fishriesViewModel.getFisheriesSubActivity.observe(this,
                    object : Observer<Any?> {
                        override fun onChanged(list: Any?) {
                            list as List<FisheriesMasterInfo>
                            // Placeholder with p_id 0 inserted at index 0; this is why
                            // performSubmitEvent treats selectedPosition 0 as nothing chosen.
                            val fisheries = FisheriesMasterInfo(
                                p1 = "-1",
                                p_id = 0,
                                value = getString(R.string.spinner_prompt),
                                type = "FSA"
                            )
                            val listOfProject: MutableList<FisheriesMasterInfo> =
                                ArrayList(list)
                            listOfProject.add(0, fisheries)
                            findViewById<FormSpinner>(R.id.spin_sub_activity).setAdapterData(
                                listOfProject,
                                null, true
                            )
                        }
                    })
            }

        }
        // Uses the stored user's dist_cd; the !! throws a NullPointerException when userInfo or
        // dist_cd is null.
        fishriesViewModel.selectedDistrictID.value =
            this.getRepository().localStorage.appPreference.userInfo?.dist_cd!!
        Log.d(
            "selectedDistrictID",
            "selectedActivityID" + this.getRepository().localStorage.appPreference.userInfo?.dist_cd!!
        )

        // Sets isDocFile to 1 before opening the camera so the result lands in the inside list.
        // Once two paths are held, a third capture is refused with a toast.
        findViewById<TextView>(R.id.tv_doc_file).setOnClickListener {
            if (insidePhotoDOCS.size < 2) {
                isDocFile = 1
                ImagePicker.openCamera(this, false)
            } else {
                toast(getString(R.string.error_max_four_photo_2))
            }
        }
        // Same flow as the inside photos, but isDocFile 2 routes the result to the outside list
        // and its own chip group.
        findViewById<TextView>(R.id.tv_doc_file_outside).setOnClickListener {
            if (outSidePhotoDOCS.size < 2) {
                isDocFile = 2
                ImagePicker.openCamera(this, false)
            } else {
                toast(getString(R.string.error_max_four_photo_2))
            }
        }




        findViewById<MaterialButton>(R.id.btn_capture_video).setOnClickListener {
            ImagePicker.takeVideoOneMint(this)
        }
        // Closing the chip clears its tag, and the tag is what submit checks to decide whether a
        // video is encoded.
        findViewById<Chip>(R.id.chip_video_file).setOnCloseIconClickListener {
            setVideoFileState(null)
        }



        // Plays the file whose full path setVideoFileState stored in the chip's tag.
        findViewById<Chip>(R.id.chip_video_file).setOnClickListener {
            MediaUtil.playVideo(this, findViewById<Chip>(R.id.chip_video_file).tag.toString())
        }


        // Resets by launching a new FisheriesSurvey through pushActivity rather than clearing each
        // field.
        findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {
            resetSurvey()
        }

        findViewById<AppCompatButton>(R.id.btn_fisheries_submit).setOnClickListener {
            performSubmitEvent()
        }
        // Every tap opens a new searchable dialog and stores it in the dialog field, which the
        // item click later dismisses.
        findViewById<FormEditTextSearch>(R.id.edittext_village).findViewById<EditText>(R.id.et_field).setOnClickListener {
            dialog = Dialog(this@FisheriesSurvey)
            dialog.setContentView(R.layout.dialog_searchable_spinner)
            // Fixes the dialog window at 850 by 1200 pixels with a transparent background.
            dialog.window!!.setLayout(850, 1200)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            val editText = dialog.findViewById<EditText>(R.id.edit_text)
            val listView = dialog.findViewById<ListView>(R.id.list_view)
            // Each emitted village list rebuilds the adapter from the rows' toString text and
            // attaches it to the dialog's ListView.
            fishriesViewModel.getFisheriesVillage.observe(this, object : Observer<Any?> {
                override fun onChanged(list: Any?) {
                    // The village rows are FisheriesMasterInfo: the list shows, and the field gets, their names
                    list as List<*>
                    val listOfData: MutableList<String> =
                        ArrayList(list.map { it.toString() })
                    adapter = ArrayAdapter(
                        this@FisheriesSurvey, android.R.layout.simple_list_item_1,
                        listOfData
                    )
                    listView.adapter = adapter
                }
            })
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // ArrayAdapter's filter keeps the rows whose text, or a word in it, starts
                    // with the typed text; while adapter is null, typing does nothing.
                    adapter?.filter?.filter(s)
                }

                override fun afterTextChanged(s: Editable) {}
            })
            // After filtering, position points into the filtered rows, so getItem returns the row
            // actually tapped. Its text becomes the village name that is looked up to a code at
            // submit.
            listView.onItemClickListener =
                OnItemClickListener { arg0, arg1, position, arg3 ->
                    findViewById<FormEditTextSearch>(R.id.edittext_village).setText(
                        adapter!!.getItem(
                            position
                        ).toString()
                    )
                    dialog.dismiss()
                }
        }

    }

    /**
     * Runs the checks top to bottom and stops at the first failure with a toast or a field error;
     * the payload is built only when every check passes. For example, with a financial year chosen
     * but the activity still at position 0, only the activity toast appears.
     */
    private fun performSubmitEvent() {
        when {
            findViewById<FormSpinner>(R.id.spin_financial_year).selectedPosition == 0 -> {
                toast(getString(R.string.fisheries_select_financialYear))
            }
            findViewById<FormSpinner>(R.id.spin_activity).selectedPosition == 0 -> {
                toast(getString(R.string.error_activities))
            }
            findViewById<FormSpinner>(R.id.spin_sub_activity).selectedPosition == 0 -> {
                toast(getString(R.string.error_sub_activities))
            }
            findViewById<FormEditText>(R.id.et_beneficiaries_name).isEmpty() -> {
                findViewById<FormEditText>(R.id.et_beneficiaries_name).showError()
            }
            findViewById<FormSpinner>(R.id.spin_gender).selectedPosition == 0 -> {
                toast(getString(R.string.error_gender))
            }

            // The mobile number must pass isValidMobile and also be exactly 10 characters long, so
            // an 11-digit entry fails on length alone.
            !findViewById<FormEditText>(R.id.fisheries_mobile_no).getFieldValue()
                .isValidMobile() || findViewById<FormEditText>(
                R.id.fisheries_mobile_no
            ).getFieldValue().length != 10 -> {
                findViewById<FormEditText>(R.id.fisheries_mobile_no).showError(getString(R.string.error_msg_invalid_phone))
            }
            findViewById<FormSpinner>(R.id.spin_category).selectedPosition == 0 -> {
                toast(getString(R.string.error_category))
            }
            findViewById<FormSpinner>(R.id.spin_block).selectedPosition == 0 -> {
                toast(getString(R.string.error_block))
            }
            findViewById<FormEditTextSearch>(R.id.edittext_village).isEmpty() -> {
                toast(getString(R.string.error_msg_fisheries_project_village))
            }
            findViewById<FormEditText>(R.id.et_address).isEmpty() -> {
                findViewById<FormEditText>(R.id.et_address).showError()
            }
            findViewById<FormEditText>(R.id.et_subsidy_provided).isEmpty() -> {
                findViewById<FormEditText>(R.id.et_subsidy_provided).showError()
            }
            findViewById<FormEditText>(R.id.et_total_employment_generated_men).isEmpty() -> {
                findViewById<FormEditText>(R.id.et_total_employment_generated_men).showError()
            }
            findViewById<FormEditText>(R.id.et_total_employment_generated_women).isEmpty() -> {
                findViewById<FormEditText>(R.id.et_total_employment_generated_women).showError()
            }
            // Each photo list needs at least one path here; the upper limit of two is applied at
            // capture time.
            insidePhotoDOCS.size < 1 -> {
                toast(getString(R.string.error_msg_inside_photo))
            }
            outSidePhotoDOCS.size < 1 -> {
                toast(getString(R.string.error_msg_outside_photo))
            }
            findViewById<FormEditText>(R.id.et_total_employment_generated_men).isEmpty() -> {
                findViewById<FormEditText>(R.id.et_total_employment_generated_men).showError()
            }
            findViewById<FormEditText>(R.id.et_total_employment_generated_women).isEmpty() -> {
                findViewById<FormEditText>(R.id.et_total_employment_generated_women).showError()
            }
            else -> {
                callNetworkAPIForSaveData()
            }
        }
    }

    /**
     * Reads the spinner selections before the coroutine starts. The casts hold because these six
     * spinners are filled with FisheriesMasterInfo rows and the placeholders were rejected
     * earlier.
     */
    private fun callNetworkAPIForSaveData() {
        val finYear =
            findViewById<FormSpinner>(R.id.spin_financial_year).selectedItem as FisheriesMasterInfo
        val activity =
            findViewById<FormSpinner>(R.id.spin_activity).selectedItem as FisheriesMasterInfo
        val subActivity =
            findViewById<FormSpinner>(R.id.spin_sub_activity).selectedItem as FisheriesMasterInfo
        val gender =
            findViewById<FormSpinner>(R.id.spin_gender).selectedItem as FisheriesMasterInfo

        val category =
            findViewById<FormSpinner>(R.id.spin_category).selectedItem as FisheriesMasterInfo
        val block =
            findViewById<FormSpinner>(R.id.spin_block).selectedItem as FisheriesMasterInfo
        // Starts empty and is replaced by whatever getVillageCode returns for the typed or picked
        // village name.
        var village_cd: String? = ""
        // The village code comes from a suspending lookup on the village name, so the whole
        // payload is assembled inside this coroutine on the main thread, which also allows the
        // findViewById calls, while file encoding runs on a background dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            village_cd =
                fishriesViewModel.getVillageCode(findViewById<FormEditTextSearch>(R.id.edittext_village).getFieldValue())
            val jsonObject = JSONObject()
            // Coded choices are sent as p_id, while the activity and sub-activity also send their
            // display value.
            jsonObject.put("financial_year", finYear.p_id)
            jsonObject.put(
                "dist_cd",
                this@FisheriesSurvey.getRepository().localStorage.appPreference.userInfo?.dist_cd!!
            )
            jsonObject.put("ActivityID", activity.p_id)
            jsonObject.put("activities_name", activity.value)
            jsonObject.put("SubActivityID", subActivity.p_id)
            jsonObject.put("subactivities_name", subActivity.value)
            jsonObject.put("Beneficiaries", findViewById<FormEditText>(R.id.et_beneficiaries_name).getFieldValue())
            jsonObject.put("mob", findViewById<FormEditText>(R.id.fisheries_mobile_no).getFieldValue())
            jsonObject.put("Gender", gender.p_id)
            jsonObject.put("Category", category.p_id)
            jsonObject.put("b_cd", block.p_id)
            // Sent as returned by the lookup; in org.json, putting a null value removes the key,
            // so a missing code leaves vill_cd out of the body.
            jsonObject.put("vill_cd", village_cd)
            jsonObject.put(
                "project_address",
                findViewById<FormEditText>((R.id.et_address)).getFieldValue()
            )
            jsonObject.put(
                "subsidy_provided",
                findViewById<FormEditText>(R.id.et_subsidy_provided).getFieldValue()
            )
            jsonObject.put(
                "total_employment_men",
                findViewById<FormEditText>(R.id.et_total_employment_generated_men).getFieldValue()
            )
            jsonObject.put(
                "total_employment_women",
                findViewById<FormEditText>(R.id.et_total_employment_generated_women).getFieldValue()
            )
            // Until projectLocation is set, the first fix in location is sent.
            jsonObject.put("Latitude", "" + (projectLocation?.latitude ?: location?.latitude))
            jsonObject.put("Longitude", "" + (projectLocation?.longitude ?: location?.longitude))

            // The video is read and encoded on the IO dispatcher. Without a tagged video, an empty
            // string is sent, so the key is always present.
            if (findViewById<Chip>(R.id.chip_video_file).tag != null) {
                val videoPath = findViewById<Chip>(R.id.chip_video_file).tag.toString()
                jsonObject.put(
                    "ShortVideobase64",
                    withContext(Dispatchers.IO) { MediaUtil.toBase64String(videoPath) }
                )
            } else {
                jsonObject.put("ShortVideobase64", "")
            }

            // Sends the stored user's email; the !! throws when userInfo or email is null.
            jsonObject.put(
                "Surveyer",
                "" + this@FisheriesSurvey.getRepository().localStorage.appPreference.userInfo?.email!!
            )
            //Encode image for inside photo
            val jsonArray = JSONArray()
            // Takes a snapshot of the paths before looping. The coroutine suspends at each
            // withContext, and a chip close during that time would otherwise change the list being
            // iterated.
            val insidePaths = insidePhotoDOCS.toList()
            for (m in insidePaths) {
                jsonArray.put(withContext(Dispatchers.IO) { MediaUtil.encodeImage(m) })
            }
            // Inside photos become one JSON array of encoded strings in capture order; the outside
            // photos below follow the same pattern.
            jsonObject.put("FisheriesInsideImage", jsonArray)
            //Encode image for outside photo
            val jsonArrayOutSide = JSONArray()
            val outsidePaths = outSidePhotoDOCS.toList()
            for (m in outsidePaths) {
                jsonArrayOutSide.put(withContext(Dispatchers.IO) { MediaUtil.encodeImage(m) })
            }
            jsonObject.put("FisheriesOtherPhotoGraph", jsonArrayOutSide)



            // Serialises the org.json object and reparses it off the main thread into the Gson
            // JsonObject that addFisheriesSurvey is given.
            val paramJson = withContext(Dispatchers.Default) {
                Gson().fromJson<JsonObject>(
                    jsonObject.toString(),
                    JsonObject::class.java
                )
            }
            // LOADING shows the progress dialog. SUCCESS hides it and shows the server message.
            // ERROR hides it and shows a network-error toast.
            fishriesViewModel.addFisheriesSurvey(paramJson)
                .observe(this@FisheriesSurvey, object : Observer<Resource<*>> {
                    override fun onChanged(resource: Resource<*>) {
                        when (resource.status) {
                            Status.SUCCESS -> {
                                hideProgressDialog()
                                // isSuccess picks the showAlert call: success passes extra false
                                // and true arguments, while failure uses the defaults, and both
                                // show the response message.
                                if ((resource.data as Response<*>).isSuccess()) {
                                    (this@FisheriesSurvey).showAlert(
                                        getString(R.string.message),
                                        (resource.data as Response<*>).message, false, true
                                    )
                                } else {
                                    (this@FisheriesSurvey).showAlert(
                                        getString(R.string.message),
                                        (resource.data as Response<*>).message
                                    )
                                }
                            }
                            Status.ERROR -> {
                                (this@FisheriesSurvey).toast(
                                    getString(R.string.network_error)
                                )
                                hideProgressDialog()
                            }
                            Status.LOADING -> {
                                showProgressDialog(getString(R.string.please_wait))
                            }
                        }
                    }
                })
        }
    }

    private fun resetSurvey() {
        pushActivity(FisheriesSurvey::class.java, true)
    }

    /**
     * Each master-list observer copies its list, inserts a placeholder at index 0 with p_id 0 and
     * the spinner prompt, and passes the result to its spinner; only the type string differs
     * between lists.
     */
    override fun initObservers() {
        fishriesViewModel.getFinancialYear.observe(this, object : Observer<Any?> {
            override fun onChanged(list: Any?) {
                list as List<FisheriesMasterInfo>
                // Financial year placeholder with type FY, for the first check in
                // performSubmitEvent.
                val fisheries = FisheriesMasterInfo(
                    p1 = "-1",
                    p_id = 0,
                    value = getString(R.string.spinner_prompt),
                    type = "FY"
                )
                val listOfProject: MutableList<FisheriesMasterInfo> =
                    ArrayList(list)
                listOfProject.add(0, fisheries)
                findViewById<FormSpinner>(R.id.spin_financial_year).setAdapterData(
                    listOfProject,
                    null, true
                )
            }
        })

        fishriesViewModel.getFisheriesCategory.observe(this,
            object : Observer<Any?> {
                override fun onChanged(list: Any?) {
                    list as List<FisheriesMasterInfo>
                    val fisheries = FisheriesMasterInfo(
                        p1 = "-1",
                        p_id = 0,
                        value = getString(R.string.spinner_prompt),
                        type = "CA"
                    )
                    val listOfProject: MutableList<FisheriesMasterInfo> =
                        ArrayList(list)
                    listOfProject.add(0, fisheries)
                    findViewById<FormSpinner>(R.id.spin_category).setAdapterData(
                        listOfProject,
                        null, true
                    )
                }
            })
        fishriesViewModel.getFisheriesActivity.observe(this,
            object : Observer<Any?> {
                override fun onChanged(list: Any?) {
                    list as List<FisheriesMasterInfo>
                    val fisheries = FisheriesMasterInfo(
                        p1 = "-1",
                        p_id = 0,
                        value = getString(R.string.spinner_prompt),
                        type = "FA"
                    )
                    val listOfProject: MutableList<FisheriesMasterInfo> =
                        ArrayList(list)
                    listOfProject.add(0, fisheries)
                    findViewById<FormSpinner>(R.id.spin_activity).setAdapterData(
                        listOfProject,
                        null, true
                    )
                }
            })

        // Unlike the other lists, districts are applied only when the list is non-null and
        // non-empty, and their placeholder carries the id "-1".
        fishriesViewModel.districtList.observe(this, object : Observer<Any?> {
            override fun onChanged(list: Any?) {
                list as MutableList<DistrictInfo>?
                if (list != null && list.isNotEmpty()) {
                    val listDistrict: MutableList<DistrictInfo> =
                        ArrayList(list)
                    listDistrict.add(0, DistrictInfo("-1", getString(R.string.spinner_prompt)))
                    findViewById<FormSpinner>(R.id.spin_district).setAdapterData(
                        listDistrict,
                        null, true
                    )
                }
            }
        })
        fishriesViewModel.getFisheriesGender.observe(this,
            object : Observer<Any?> {
                override fun onChanged(list: Any?) {
                    list as List<FisheriesMasterInfo>
                    val fisheries = FisheriesMasterInfo(
                        p1 = "-1",
                        p_id = 0,
                        value = getString(R.string.spinner_prompt),
                        type = "GN"
                    )
                    val listOfProject: MutableList<FisheriesMasterInfo> =
                        ArrayList(list)
                    listOfProject.add(0, fisheries)
                    findViewById<FormSpinner>(R.id.spin_gender).setAdapterData(
                        listOfProject,
                        null, true
                    )
                }
            })
        // Block
        fishriesViewModel.selectedDistrictID.value =
            this.getRepository().localStorage.appPreference.userInfo?.dist_cd!!
        // selectedDistrictID is set from the user's dist_cd just before this registration, and
        // this observer fills spin_block from getFisheriesBlock.
        fishriesViewModel.getFisheriesBlock.observe(this,
            object : Observer<Any?> {
                override fun onChanged(list: Any?) {
                    list as List<FisheriesMasterInfo>
                    val fisheries = FisheriesMasterInfo(
                        p1 = "-1",
                        p_id = 0,
                        value = getString(R.string.spinner_prompt),
                        type = "BL"
                    )
                    val listOfProject: MutableList<FisheriesMasterInfo> =
                        ArrayList(list)
                    listOfProject.add(0, fisheries)
                    findViewById<FormSpinner>(R.id.spin_block).setAdapterData(
                        listOfProject, null, true
                    )
                }
            })
    }

    /**
     * Without either location permission it returns early. The map then keeps its defaults and
     * gets no drag listener, so projectLocation comes only from the first fix.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Hybrid imagery plus the my-location layer; this runs only after the permission check
        // passes.
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isMyLocationEnabled = true

        (supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment)
            .setListener {
                // Touches on the map stop the parent ScrollView from intercepting, so map gestures
                // are not taken as page scrolling.
                findViewById<ScrollView>(R.id.parent_scroll)
                    .requestDisallowInterceptTouchEvent(true)
            }

        mMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(p0: Marker?) {
            }

            // A finished drag moves projectLocation to the marker's new position, and that
            // position takes priority over location at submit.
            override fun onMarkerDragEnd(p0: Marker) {
                Log.d(
                    "messageLocation",
                    "" + "${p0.position.latitude}" + "${p0.position.longitude}"
                )
                projectLocation = p0.position
            }

            override fun onMarkerDragStart(p0: Marker) {
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Starts updates each time the screen resumes; onPause ends them.
        myLocation.startLocation()
    }

    override fun onPause() {
        super.onPause()
        myLocation.endUpdates()
    }

    /**
     * A null address leaves the text unchanged; any other value replaces it.
     */
    fun setAddress(address: String?) {
        address?.let {
            findViewById<TextView>(R.id.tv_address_fisheries).text = it
        }
    }

    val locationListener = object : LocListener {
        override fun currentLocation(loc: Location) {
            // location is null only until the first accepted fix is stored a few lines below, so
            // later fixes never move the camera or add markers.
            if (location == null && this@FisheriesSurvey::mMap.isInitialized) {
                // mMap is lateinit and set in onMapReady, so fixes that arrive before the map is
                // ready are skipped.
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            loc.latitude,
                            loc.longitude
                        )
                    )
                )
                // Zooms to level 18 after centring on the fix.
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
                this@FisheriesSurvey.location = loc
                // Geocoding runs on the IO dispatcher; the address text, marker and
                // projectLocation are then set back on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    val address = async(Dispatchers.IO) {
                        FromGeolocation.getAddress(baseContext, loc)
                    }.await()


                    // Shows the address, then latitude and longitude joined by " - ", for example
                    // address X at 12.5, 77.25 gives "X\n12.5 - 77.25".
                    setAddress(address + "\n" + loc.latitude + " - " + loc.longitude)
                    val latLng = LatLng(loc.latitude, loc.longitude)
                    // The marker is draggable, and dragging it is the only way the drag listener
                    // changes projectLocation.
                    mMap.addMarker(MarkerOptions().position(latLng).draggable(true))
                    projectLocation = latLng
                }

            }
        }

        override fun locationCancelled() {

        }

        override fun locationOn() {

        }

    }

    /**
     * First accepted fix, used as the coordinate fallback while projectLocation is null.
     */
    var location: Location? = null

    /**
     * A RESULT_OK with request code 300 is handled as a video, and one with REQUEST_IMAGE_PICK as
     * a photo; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            // The !! throws when the result arrives without an Intent.
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setVideoFileState(filePath)
        } else if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            if (filePath != null) {
                // isDocFile picks the target list and chip group. The chip's tag holds the path,
                // so its close icon removes that entry; if the same path was added twice, each
                // close removes one copy.
                if (isDocFile == 1) {

                    val chip: Chip? = Chip(this)
                    chip!!.id = ViewCompat.generateViewId()
                    chip.text = File(filePath).name
                    chip.isCloseIconVisible = true
                    chip.setTag(filePath)
                    chip.setChipBackgroundColorResource(R.color.colorAccent)
                    insidePhotoDOCS.add(filePath)
                    findViewById<ChipGroup>(R.id.chip_group).addView(chip)
                    chip.setOnCloseIconClickListener { // helps to remove chip...
                        insidePhotoDOCS.remove(chip.tag.toString())
                        findViewById<ChipGroup>(R.id.chip_group).removeView(chip)
                    }

                } else if (isDocFile == 2) {

                    val chip: Chip? = Chip(this)
                    chip!!.id = ViewCompat.generateViewId()
                    chip.text = File(filePath).name
                    chip.isCloseIconVisible = true
                    chip.setTag(filePath)
                    chip.setChipBackgroundColorResource(R.color.colorAccent)
                    outSidePhotoDOCS.add(filePath)
                    findViewById<ChipGroup>(R.id.photo_outside).addView(chip)
                    chip.setOnCloseIconClickListener { // helps to remove chip...
                        outSidePhotoDOCS.remove(chip.tag.toString())
                        findViewById<ChipGroup>(R.id.photo_outside).removeView(chip)
                    }

                } else {
                    val file = File(filePath)
                    selectedPropImageView?.tag = filePath
                    selectedPropImageView?.setNText(file.name)
                }
            }
        }
    }

    /**
     * A null path clears the tag and hides the chip. Otherwise the chip shows the text after the
     * last '/' and keeps the full path in its tag, so "/a/b/v.mp4" shows "v.mp4".
     */
    private fun setVideoFileState(filePath: String?) {
        if (filePath == null) {
            findViewById<Chip>(R.id.chip_video_file).tag = null
            findViewById<Chip>(R.id.chip_video_file).hide()
        } else {
            val fileName = filePath!!.substring(filePath.lastIndexOf("/") + 1)
            findViewById<Chip>(R.id.chip_video_file).show()
            findViewById<Chip>(R.id.chip_video_file).text = fileName
            findViewById<Chip>(R.id.chip_video_file).tag = filePath
        }
    }

}
