/*
 * Records the completion of repair work on a building. The user picks a repair entry from the
 * spinner, which loads that request's description, estimate and start date. The user then enters
 * the actual cost and an end date, which the picker keeps between the start date and today, adds
 * up to four camera photos as removable chips, and submits. buildingDOCS and
 * workStartTimeInMilliSecond are shared state: the first feeds both the chips and the upload, and
 * the second is set by the repair lookup and read by the date picker. isDocFile decides how
 * onActivityResult treats a returned image.
 */
package com.app.view.building.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.BuildingRepairInfo
import com.app.extension.pushActivity
import com.app.extension.setNText
import com.app.extension.showAlert
import com.app.extension.toast
import com.app.libraries.datepicker.DatePickerHelper
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.util.DateTimeUtil
import com.app.view.authentication.activity.BuildingDataSource
import com.app.view.authentication.activity.BuildingViewModel
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_building_work_completion.*
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject

class WorkCompletionBuildingActivity : BaseActivity(R.layout.activity_building_work_completion) {

    /**
     * Set in onCreate before initObservers runs, because the observers read it; being lateinit,
     * any use before that assignment throws.
     */
    lateinit var buildingViewModel: BuildingViewModel
    /**
     * Set to true just before the camera opens, so the returned image becomes a document chip and
     * does not go to selectedPropImageView.
     */
    private var isDocFile: Boolean = false
    /**
     * When isDocFile is false, a picked image's path goes into this view's tag and its file name
     * into its text; while it is null those calls do nothing.
     */
    var selectedPropImageView: TextView? = null
    /**
     * Zero means no start date is known, and the date picker then sets no minimum. It is filled
     * from the first repair record returned by callServerToGetRepairData.
     */
    var workStartTimeInMilliSecond: Long = 0
    /**
     * Picked file paths, kept in the order they were added; the index decides which wc_imageN key
     * each one fills on submit. A chip's close icon removes its entry by path, which frees a slot
     * under the four-photo limit.
     */
    var buildingDOCS: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.work_completion_subtitle)
        setBackOnToolbar()
        buildingViewModel = ViewModelProviders.of(
            this,
            BuildingViewModel.FACTORY(BuildingDataSource.getInstance(repository))
        ).get(BuildingViewModel::class.java)
        initObservers()
    }

    override fun initUI() {
        et_work_end_date.editText.clearFocus()

        val currentActivity = this
        btn_date.setOnClickListener {
            showDatePickerDialog()
        }

        tv_doc_file.setOnClickListener {
            // Once four paths are held, a tap only shows the toast, until a chip is removed.
            if (buildingDOCS.size < 4) {
                isDocFile = true
                ImagePicker.openCamera(currentActivity, true)
            } else {
                toast(getString(R.string.error_max_four_photo))
            }
        }

        spin_building_from_list.onItemSelected<BuildingRepairInfo> { value, _, position, _ ->
            if (position != 0) {
                // Clears the previous selection's values so they do not linger while the new
                // request loads.
                et_description_of_work.setText("")
                et_est_amount.setText("")

                // The item's name goes in as repair_request_id; for example, a name "B2-41" yields
                // request id "41". A null name throws here.
                callServerToGetRepairData(value.id, value.name!!)
            }
        }

        btn_submit_work_done.setOnClickListener {
            performSubmitEvent()
        }

        btn_reset.setOnClickListener {
            resetSurvey()
        }
    }

    private fun resetSurvey() {
        // Resets the form by opening a fresh instance of this screen instead of clearing each
        // field.
        pushActivity(WorkCompletionBuildingActivity::class.java, true)
    }

    private fun performSubmitEvent() {
        // The checks run in order and stop at the first failure, so only one error shows per tap.
        if (spin_building_from_list.selectedItem == null || spin_building_from_list.selectedPosition == 0) {
            toast(getString(R.string.error_msg_building))
        } else if (et_actual_cost_of_completion.isEmpty || et_actual_cost_of_completion.fieldValue.toInt() < 1) {
            et_actual_cost_of_completion.showError()
        } else if (buildingDOCS.size < 1) {
            toast(getString(R.string.error_msg_photo))
        } else if (et_work_end_date.isEmpty) {
            toast(getString(R.string.error_msg_work_end_date_and_time))
        } else {
            performWorkDoneBuilding()
        }
    }

    override fun initObservers() {
        // Runs on every emission of the list. A null or empty list shows the alert, while a
        // non-empty one closes the progress dialog.
        buildingViewModel.buildingRepairList.observe(this, {
            if (it.isNullOrEmpty()) {
                showAlert(
                    getString(R.string.message),
                    getString(R.string.please_add_building_before_work),
                    false,
                    true
                )
            } else {
                hideProgressDialog()
            }


            // The adapter is set only while it is still null, so later emissions do not rebuild
            // the spinner or lose the user's selection.
            if (spin_building_from_list.spinner.adapter == null && it.isNotEmpty()) {
                val h =
                    BuildingRepairInfo(
                        "-1",
                        getString(R.string.spinner_prompt)
                    )
                // Copies the emitted list so inserting the placeholder at index 0 leaves the
                // LiveData's own list unchanged.
                val list = ArrayList<BuildingRepairInfo>(it)
                list.add(0, h)
                spin_building_from_list.setAdapterData(list, null, true)
            }
        })

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_IMAGE_PICK is handled, and data is assumed to be
        // present then.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
                val imageFile = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                if (imageFile != null) {
                    if (isDocFile) {
                        val chip = Chip(this)
                        chip.id = ViewCompat.generateViewId()
                        chip.text = File(imageFile).name
                        chip.isCloseIconVisible = true
                        // The tag keeps the full path, while the chip text shows only the file
                        // name; the close handler uses the tag to remove the matching path. If a
                        // path was added twice, the first copy is the one removed.
                        chip.tag = imageFile
                        chip.setChipBackgroundColorResource(R.color.colorAccent)
                        buildingDOCS.add(imageFile)
                        chip_group.addView(chip)
                        chip.setOnCloseIconClickListener {
                            buildingDOCS.remove(chip.tag.toString())
                            chip_group.removeView(chip)
                        }

                    } else {
                        val file = File(imageFile)
                        selectedPropImageView?.tag = imageFile
                        selectedPropImageView?.setNText(file.name)
                    }
                }

            }
        }
    }


    private fun showDatePickerDialog() {
        // The dialog opens on today's date, and today is also the latest date it allows.
        val cal = Calendar.getInstance()
            val mDay = cal.get(Calendar.DAY_OF_MONTH)
            val mMonth = cal.get(Calendar.MONTH)
            val mYear = cal.get(Calendar.YEAR)

            val dpHelper = DatePickerHelper(this)
            dpHelper.setMaxDate(System.currentTimeMillis())
        // The completion date can't be earlier than the work start date
        if (workStartTimeInMilliSecond > 0) {
            dpHelper.setMinDate(workStartTimeInMilliSecond)
        }
            dpHelper.showDialog(mDay, mMonth, mYear, object : DatePickerHelper.Callback {
                override fun onDateSelected(dayofMonth: Int, month: Int, year: Int) {
                    // Zero-pads the day and the month, whose callback value is zero-based. For
                    // example, dayofMonth 5 and month 2 give "05-03-" followed by the year.
                    var dateMonth = ""
                    var day = ""
                    if (dayofMonth < 10) {
                        day = "0$dayofMonth"
                    } else {
                        day = dayofMonth.toString()
                    }
                    val m = (month + 1)
                    if (m < 10) {
                        dateMonth = "0$m"
                    } else {
                        dateMonth = m.toString()
                    }

                    // This dd-MM-yyyy text is what DateTimeUtil.getDateInFormat1 receives when the
                    // form is submitted.
                    et_work_end_date.setText("$day-$dateMonth-$year")
                }
            })

    }


    fun callServerToGetRepairData(id: String, repair_request_id: String) {
        // The repair request id is the part after the last '-'
        Log.d("repair_request_id", "" + repair_request_id.substringAfterLast("-"))
        // The request body holds the request id and the user's email; if userInfo or its email is
        // null, the !! throws before any request is made.
        val jb = JSONObject()
        jb.put("repair_request_id", repair_request_id.substringAfterLast("-"))
        jb.put("created_by", "" + repository.localStorage.appPreference.userInfo?.email!!)

        // Each selection gets a new LiveData with its own observer, tied to this activity's
        // lifecycle.
        val respData = buildingViewModel.getRepairrequestsById(jb)
        respData.observe(this as LifecycleOwner, { resource ->
            when (resource.status) {

                Status.SUCCESS -> {

                    hideProgressDialog()
                    // A SUCCESS status is assumed to carry a response body; if data is null, the
                    // !! throws.
                    if (resource.data?.isSuccess!!) {
                        val repairList = resource.data.data
                        if (!repairList.isNullOrEmpty()) {
                            // Only the first record is used. A null or empty list shows the
                            // error alert instead.
                            et_description_of_work.setText(repairList[0].work_description_e)
                            et_est_amount.setText(repairList[0].estimate_amount)
                            // Keeps only the text before the first space of the start date, which
                            // turns a date-time value such as "D T" into "D". The result then
                            // becomes the picker's minimum date.
                            workStartTimeInMilliSecond =
                                DateTimeUtil.getMilliFromDate(repairList[0].work_start_date.toString().substringBefore(" "))
                        } else {
                            showAlert(
                                getString(R.string.message),
                                getString(R.string.somthing_went_wrong)
                            )

                        }

                    } else {
                        showAlert(getString(R.string.message), resource.data?.message)
                    }
                }

                Status.ERROR -> {
                    toast(getString(R.string.network_error))
                    hideProgressDialog()
                }

                // LOADING shows the dialog, and both SUCCESS and ERROR close it.
                Status.LOADING -> {
                    showProgressDialog(getString(R.string.getting_user_please_wait))
                }
            }
        })
    }

    private fun performWorkDoneBuilding() {

        // The cast relies on performSubmitEvent, which has already rejected a null selection and
        // the placeholder.
        val selectedBldItem = spin_building_from_list.selectedItem as BuildingRepairInfo
        val jb = JSONObject()

        Log.d("bl_id_comp", "" + selectedBldItem.id.substringBeforeLast("-"))
        // Drops everything from the last '-' onward; for example, id "B1-7" sends "B1", and an id
        // without '-' is sent whole.
        jb.put("bl_id", selectedBldItem.id.substringBeforeLast("-"))
        jb.put("actual_cost", et_actual_cost_of_completion.fieldValue)

        // For one to five paths, each image is encoded into the slot matching its list index.
        // Unused slots are sent as empty strings, so all five wc_image keys are always present.
        if (buildingDOCS.size == 1) {
            jb.put("wc_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            jb.put("wc_image2", "")
            jb.put("wc_image3", "")
            jb.put("wc_image4", "")
            jb.put("wc_image5", "")
        } else if (buildingDOCS.size == 2) {
            jb.put("wc_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            jb.put("wc_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            jb.put("wc_image3", "")
            jb.put("wc_image4", "")
            jb.put("wc_image5", "")
        } else if (buildingDOCS.size == 3) {
            jb.put("wc_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            jb.put("wc_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            jb.put("wc_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            jb.put("wc_image4", "")
            jb.put("wc_image5", "")
        } else if (buildingDOCS.size == 4) {
            jb.put("wc_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            jb.put("wc_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            jb.put("wc_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            jb.put("wc_image4", MediaUtil.encodeImage(buildingDOCS[3]))
            jb.put("wc_image5", "")
        } else if (buildingDOCS.size == 5) {
            jb.put("wc_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            jb.put("wc_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            jb.put("wc_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            jb.put("wc_image4", MediaUtil.encodeImage(buildingDOCS[3]))
            jb.put("wc_image5", MediaUtil.encodeImage(buildingDOCS[4]))
        }
        jb.put(
            "work_completion_date",
            DateTimeUtil.getDateInFormat1(et_work_end_date.fieldValue)
        )
        jb.put("created_by", "" + repository.localStorage.appPreference.userInfo?.email!!)
        // The repair request id is worked out from the item name the same way as in
        // callServerToGetRepairData.
        jb.put("repair_request_id", selectedBldItem.name!!.substringAfterLast("-"))

        // Converts the org.json object to a Gson JsonObject by serializing it to a string and
        // parsing it back, because addBuildingWorkCompleted takes the Gson type.
        val body = Gson().fromJson(jb.toString(), JsonObject::class.java)
        buildingViewModel.addBuildingWorkCompleted(body).observe(this, { resource ->

            when (resource.status) {

                Status.SUCCESS -> {
                    hideProgressDialog()
                    // A success shows the server's message with the same alert flags used for the
                    // empty building list, while a failure shows the message with the default
                    // flags.
                    if (resource.data?.isSuccess!!) {
                        showAlert(
                            getString(R.string.message),
                            resource.data?.message,
                            false,
                            true
                        )
                    } else {
                        showAlert(getString(R.string.message), resource.data?.message)
                    }
                }

                Status.ERROR -> {
                    toast(getString(R.string.network_error))
                    hideProgressDialog()
                }

                Status.LOADING -> {
                    showProgressDialog(getString(R.string.please_wait))
                }
            }
        })
    }

}
