/*
 * Collects a building repair request on one screen and submits it through BuildingViewModel. The
 * building spinner is filled from the view model's building list, and the work description and
 * work ids come from its selectedItem list. Photos arrive as camera results and are shown as
 * removable chips, and the start date comes from a date picker. On submit the fields are checked
 * in a fixed order, and only when all pass is a payload built and sent, with the returned
 * resource's status driving the progress dialog and the final alert.
 */
package com.app.view.building.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.BuildingInfo
import com.app.extension.pushActivity
import com.app.extension.showAlert
import com.app.extension.showDialogFragment
import com.app.extension.toast
import com.app.extension.setNText
import com.app.libraries.datepicker.DatePickerHelper
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.util.DateTimeUtil
import com.app.view.authentication.activity.BuildingDataSource
import com.app.view.authentication.activity.BuildingViewModel
import com.app.view.building.fragment.AddWorkFragment
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import java.io.File
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_add_repair_request.*
import org.json.JSONObject

class AddRepairRequestActivity : BaseActivity(R.layout.activity_add_repair_request) {


    /**
     * Set in onCreate before initObservers runs, because reading a lateinit property before
     * assignment throws.
     */
    lateinit var surveyViewModel: BuildingViewModel

    /**
     * File paths of the captured photos, kept in chip order. The photo click handler stops adding
     * once four are held.
     */
    var buildingDOCS: ArrayList<String> = ArrayList()
    /**
     * Ids of the currently selected works, rebuilt from scratch on each selectedItem emission and
     * sent as desp_work_id.
     */
    var workListID: ArrayList<String> = ArrayList()

    var selectedPropImageView: TextView? = null
    /**
     * Marks that the next camera result belongs to the photo list rather than to
     * selectedPropImageView.
     */
    private var isDocFile = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.request_repair_subtitle))
        setBackOnToolbar()


        // The factory wires the view model to the shared BuildingDataSource built over this
        // activity's repository.
        surveyViewModel =
            ViewModelProviders.of(this, BuildingViewModel.FACTORY(BuildingDataSource.getInstance(repository)))
                .get(BuildingViewModel::class.java)

        initObservers()
    }

    override fun initUI() {
        et_work_start_date.editText.clearFocus()
        btn_date.setOnClickListener {
            showDatePickerDialog()
        }
        tv_doc_file.setOnClickListener {
            // Sizes 0 to 3 may open the camera, so at most four paths can be collected.
            if (buildingDOCS.size < 4) {
                isDocFile = true
                ImagePicker.openCamera(this, true)
            } else
                toast(getString(R.string.error_max_four_photo))
        }
        btn_add_work.setOnClickListener {
            showDialogFragment(
                AddWorkFragment.newInstance() as DialogFragment,
                AddWorkFragment.Companion::class.java.simpleName
            )
        }

        btn_submit_repair_reqest.setOnClickListener {
            performSubmitEvent()
        }
        btn_reset.setOnClickListener {
            resetSurvey()
        }
    }

    private fun resetSurvey() {
        // Opens a fresh instance of this screen, so its lists, chips and fields all start empty
        // again.
        pushActivity(AddRepairRequestActivity::class.java, true)
    }

    private fun performSubmitEvent() {
        // Position 0 is the prompt placeholder inserted by the building list observer, so it
        // counts as no building chosen.
        if ((spin_building_from_list!!.selectedItem != null)
            && spin_building_from_list!!.selectedPosition != 0
        ) {
            // Only the first failing check is reported. The order is building, description,
            // other-description, amount, photo, then start date.
            if (et_add_work_discription.isEmpty())
                toast(getString(R.string.error_msg_description_of_work))
            else if (et_work_other.isShown && et_work_other.isEmpty())
                toast(getString(R.string.error_msg_other_description_of_work))
            else if (et_est_amount_of_work.isEmpty() || et_est_amount_of_work.fieldValue.toInt() < 1)
                et_est_amount_of_work.showError()
            else if (buildingDOCS.size < 1)
                toast(getString(R.string.error_msg_photo))
            else if (et_work_start_date.isEmpty()) {
                toast(getString(R.string.error_msg_work_start_date_and_time))
            } else {
                performSaveBuilding()
            }
        } else
            toast(getString(R.string.error_msg_building))
    }

    override fun initObservers() {
        // An empty list shows an alert in place of hiding the progress dialog.
        surveyViewModel.buildingList.observe(this, Observer<List<BuildingInfo>> { task ->
            if (task.isNullOrEmpty())
                showAlert(getString(R.string.message), getString(R.string.please_add_building_before_work), false, true)
            else
                hideProgressDialog()
            Log.d("callll", "asasas")
            // The adapter is set only while it is still null, so later emissions of the list do
            // not replace the spinner contents.
            if (spin_building_from_list!!.spinner.adapter == null && task.size > 0) {
                val taskNew = ArrayList(task)
                // Copies the list so the placeholder with id "-1" is added at index 0 without
                // changing the observed list.
                taskNew.add(0, (BuildingInfo("-1", getString(R.string.spinner_prompt))))
                spin_building_from_list.setAdapterData(taskNew, null, true)
            }
        })
        surveyViewModel.selectedItem.observe(this, Observer { task ->
            var commaSepratedString = ""
            workListID.clear()
            for (item in task) {
                // Builds a trailing-comma list. For example, names Roof and Paint give
                // "Roof,Paint," and dropLast(1) below trims it to "Roof,Paint". No items give "".
                commaSepratedString = commaSepratedString + item.name + ","
                workListID.add(item.id)
                // work id "11" asks for a free-text description of its own
                if (item.id == "11") {
                    et_work_other.visibility = View.VISIBLE
                }
            }

            et_add_work_discription.setText(commaSepratedString.dropLast(1))
            // Without "11" among the items (or with none) the other-description field is hidden
            // and cleared.
            if ("11" !in workListID) {
                et_work_other.visibility = View.GONE
                et_work_other.setText("")
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
        Log.d("callll", "aaasdsd")

    }

    override fun onRestart() {
        super.onRestart()
        Log.d("callll", "aaasdsd")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_IMAGE_PICK) {

                val path = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
                // The path is stored both in buildingDOCS and on the chip tag, so closing a chip
                // removes exactly its own path.
                if (path != null) {
                    val file = File(path)
                    if (isDocFile) {

                        val chip = Chip(this@AddRepairRequestActivity)
                        chip.id = ViewCompat.generateViewId()
                        chip.text = file.name
                        chip.isCloseIconVisible = true
                        chip.tag = path
                        chip.setChipBackgroundColorResource(R.color.colorAccent)
                        buildingDOCS?.add(path)
                        chip_group.addView(chip)
                        chip.setOnCloseIconClickListener {
                            // remove drops the first entry equal to this chip's path and leaves
                            // the other photos in order.
                            buildingDOCS.remove(chip.tag.toString())
                            chip_group.removeView(chip)
                        }
                    } else {
                        // Not a photo result, so the path is kept on the tag of whichever view is
                        // in selectedPropImageView, if any.
                        selectedPropImageView?.tag = path
                        selectedPropImageView?.setNText(file.name)
                    }
                }

            }
        }

    }

    private fun showDatePickerDialog() {
        val c = Calendar.getInstance()
        val myear = c.get(Calendar.DAY_OF_MONTH)
        val mmonth = c.get(Calendar.MONTH)
        val dyear = c.get(Calendar.YEAR)


        val datePickerHelper = DatePickerHelper(this@AddRepairRequestActivity)
        // The current time is passed as the picker's maximum date.
        datePickerHelper.setMaxDate(System.currentTimeMillis())
        datePickerHelper.showDialog(myear, mmonth, dyear, object : DatePickerHelper.Callback {
            override fun onDateSelected(dayofMonth: Int, month: Int, year: Int) {
                // Day and month are zero-padded to two digits, and the month is shifted by one
                // because Calendar months start at 0. For example, day 5 and month index 0 give
                // "05-01-" followed by the year.
                val day: String = if (dayofMonth < 10) "0$dayofMonth" else dayofMonth.toString()
                val monthString: String =
                    if (month + 1 < 10) "0" + (month + 1) else (month + 1).toString()
                et_work_start_date.setText("$day-$monthString-$year")
            }
        })
    }

    private fun performSaveBuilding() {
        val buildingObject = spin_building_from_list!!.selectedItem as BuildingInfo
        val paramObj = JSONObject()
        paramObj.put("bl_id", buildingObject.id)
        // The list's toString gives "[3, 11]" for ids 3 and 11, and removing the brackets sends
        // "3, 11".
        paramObj.put("desp_work_id", workListID.toString().dropLast(1).drop(1).toString())
        paramObj.put("estimate_amount", et_est_amount_of_work!!.fieldValue)
        // Each present photo fills the next rr_image slot with its encoded content, and the unused
        // slots are sent as empty strings. For example, two photos fill rr_image1 and rr_image2
        // and leave rr_image3 to rr_image5 as "".
        if (buildingDOCS.size == 1) {
            paramObj.put("rr_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            paramObj.put("rr_image2", "")
            paramObj.put("rr_image3", "")
            paramObj.put("rr_image4", "")
            paramObj.put("rr_image5", "")
        } else if (buildingDOCS.size == 2) {
            paramObj.put("rr_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            paramObj.put("rr_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            paramObj.put("rr_image3", "")
            paramObj.put("rr_image4", "")
            paramObj.put("rr_image5", "")
        } else if (buildingDOCS.size == 3) {
            paramObj.put("rr_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            paramObj.put("rr_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            paramObj.put("rr_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            paramObj.put("rr_image4", "")
            paramObj.put("rr_image5", "")
        } else if (buildingDOCS.size == 4) {
            paramObj.put("rr_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            paramObj.put("rr_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            paramObj.put("rr_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            paramObj.put("rr_image4", MediaUtil.encodeImage(buildingDOCS[3]))
            paramObj.put("rr_image5", "")
        } else if (buildingDOCS.size == 5) {
            paramObj.put("rr_image1", MediaUtil.encodeImage(buildingDOCS[0]))
            paramObj.put("rr_image2", MediaUtil.encodeImage(buildingDOCS[1]))
            paramObj.put("rr_image3", MediaUtil.encodeImage(buildingDOCS[2]))
            paramObj.put("rr_image4", MediaUtil.encodeImage(buildingDOCS[3]))
            paramObj.put("rr_image5", MediaUtil.encodeImage(buildingDOCS[4]))
        }

        // The field holds the picker's dd-MM-yyyy text, which DateTimeUtil converts before
        // sending. Work start time is always sent empty.
        paramObj.put(
            "work_start_date", DateTimeUtil.getDateInFormat1(
                et_work_start_date!!.fieldValue
            )
        )
        paramObj.put("work_start_time", "")
        // The !! operator throws if the stored user info or its email is null.
        paramObj.put("created_by", StringBuilder("").append(repository!!.getLocalStorage().appPreference.userInfo?.email!!).toString())
        paramObj.put("OtherWorkDec", et_work_other!!.fieldValue)

        // The view model takes a Gson JsonObject, so the org.json object is round-tripped through
        // its string form.
        val gsonObject = Gson().fromJson(paramObj.toString(), JsonObject::class.java)


        surveyViewModel.addBuildingRepairRequest(gsonObject)
            .observe(this, Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideProgressDialog()
                        if (resource.data!!.isSuccess) {
                            showAlert(getString(R.string.message), resource.data.message, false, true)
                        } else {
                            showAlert(getString(R.string.message), resource.data.message)
                        }
                    }
                    Status.ERROR -> {
                        toast(getString(R.string.network_error))
                        hideProgressDialog()

                    }
                    Status.LOADING -> showProgressDialog(getString(R.string.please_wait))
                }
            })
    }
}
