/*
 * Runs the self-registration screen. It fills spinners for user type, department, sub-department,
 * designation and district from AuthViewModel LiveData. Each list gets a prompt entry with id "-1"
 * at index 0, so position 0 always means nothing chosen. Choosing a user type attaches a
 * department observer that may fix the department. Choosing a department requests sub-departments
 * and, for some user types, adds observers that fix the sub-department or filter designations. A
 * picked profile picture is previewed and Base64-encoded into imageBase64. Submit runs a
 * validation chain, then a department check request, and only on its success the registration
 * request, which opens the OTP screen or closes the activity.
 */
package com.app.view.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.DepartmentInfo
import com.app.data.repository.local.db.entity.DesignationInfo
import com.app.data.repository.local.db.entity.DistrictInfo
import com.app.data.repository.local.db.entity.SubDepartmentInfo
import com.app.data.repository.local.db.entity.UserTypeInfo
import com.app.extension.showAlert
import com.app.extension.then
import com.app.extension.toast
import com.app.extension.isValidEmail
import com.app.extension.isValidMobile
import com.app.libraries.imagepicker.ImagePicker
import com.app.libraries.imagepicker.MediaUtil
import com.app.view.authentication.AuthDataSource
import com.app.view.authentication.AuthViewModel
import com.app.viewcomponent.FormEditText
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import java.io.File
import kotlinx.android.synthetic.main.activity_registration.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class RegistrationActivity : BaseActivity(R.layout.activity_registration) {
    /**
     * Base64 text of the picked profile picture. It is null until encoding in onActivityResult
     * finishes, and it is sent as the base64String field at registration.
     */
    var imageBase64: String? = null
    /**
     * Assigned in onCreate before performTaskWithProgress and initObservers use it. The factory
     * wraps the AuthDataSource instance built on the base class repository.
     */
    lateinit var authViewModel: AuthViewModel
    /**
     * Last sub-department observer added through observeSubDepartment. It is kept so the next
     * department choice can detach it before adding another. The general observer from
     * initObservers is never stored here and stays attached.
     */
    private var subDepartmentObserver: Observer<List<SubDepartmentInfo>>? = null
    /**
     * Last designation observer added through observeDesignation, detached on the next real
     * department choice just like subDepartmentObserver.
     */
    private var designationObserver: Observer<List<DesignationInfo>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the lateinit view model is read by performTaskWithProgress and
        // initObservers right after.
        authViewModel = ViewModelProviders.of(
            this,
            AuthViewModel.FACTORY(AuthDataSource.getInstance(repository))
        )
            .get(AuthViewModel::class.java)
        // The data request is made before the observers are attached. LiveData hands its latest
        // value to an observer once that observer's owner becomes active, so results that were
        // already posted still reach the spinners.
        performTaskWithProgress(this)
        initObservers()
    }

    /**
     * Starts the department and designation load inside the progress dialog calls. Nothing is
     * returned here; the lists reach the spinners through the LiveData observed in initObservers.
     */
    fun performTaskWithProgress(context: Context) {
        showProgressDialog("Loading...")
        authViewModel.getDepartmentDesignation()
        hideProgressDialog()
    }

    override fun initUI() {
        // Opens the image picker. The chosen file comes back through onActivityResult with
        // ImagePicker.REQUEST_IMAGE_PICK.
        image_avtar.setOnClickListener {
            ImagePicker.select(this, true)
        }
        // Position 0 is the prompt entry, so only a real user type enables and shows the
        // department, sub-department and designation spinners. The designation spinner is reset to
        // its prompt in every case.
        spin_user_type_item.onItemSelected<UserTypeInfo> { item, view, position, isLastItem ->
            if (position != 0) {
                spin_department.setEnable()
                spin_sub_department_item.setEnable()
                // Resets the sub-department to its prompt so a value picked under the previous
                // user type is not carried over.
                spin_sub_department_item.getSpinner().setSelection(0)
                spin_department.setVisibility(View.VISIBLE)
                spin_sub_department_item.setVisibility(View.VISIBLE)
                spin_designation.setVisibility(View.VISIBLE)
                // A new observer object is attached on every real user type selection, and none of
                // them is removed. Each later department list update therefore reaches the general
                // observer from initObservers plus one observer per earlier selection, and each
                // reads the user type current when it runs.
                authViewModel.departmentList.observe(
                    this,
                    object : Observer<List<DepartmentInfo>> {
                        override fun onChanged(it: List<DepartmentInfo>) {
                            // Copies the list so that inserting the prompt at index 0 leaves the
                            // list held by the LiveData unchanged.
                            val tempList = ArrayList(it)
                            tempList.add(
                                0,
                                DepartmentInfo(
                                    "-1",
                                    getString(R.string.spinner_prompt)
                                )
                            )
                            // The user type is read when the callback runs, not captured at
                            // selection time. The cast assumes the spinner holds UserTypeInfo
                            // items.
                            val userType =
                                spin_user_type_item.getSelectedItem() as UserTypeInfo
                            // Each listed user type id passes a fixed department name and false as
                            // the last argument. For every listed id except 114, setDisable is
                            // then called on the department spinner.
                            if (userType.id.equals("114")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "MPTDC", false
                                )
                            } else if (userType.id.equals("117")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "Panchayat And Rural Development", false
                                )
                                spin_department.setDisable()
                            } else if (userType.id.equals("115")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "Science And Technology Department", false
                                )
                                spin_department.setDisable()
                            } else if (userType.id.equals("119")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "Fisheries Welfare And Fisheries Development Department", false
                                )
                                spin_department.setDisable()
                            } else if (userType.id.equals("120")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "Revenue Department", false
                                )
                                spin_department.setDisable()
                            } else if (userType.id.equals("121")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "Ayush Department", false
                                )
                                spin_department.setDisable()
                            } else if (userType.id.equals("122")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "Cooperative Department", false
                                )
                                spin_department.setDisable()
                            } else if (userType.id.equals("123")) {
                                spin_department.setAdapterData(
                                    tempList,
                                    "Commercial Tax Department", false
                                )
                                spin_department.setDisable()
                            } else {
                                // Any other user type passes the prompt text with true, and
                                // setDisable is not called, so the department stays open.
                                spin_department.setAdapterData(
                                    tempList,
                                    getString(R.string.spinner_prompt),
                                    true
                                )
                            }
                        }
                    }
                )
            }
            // Runs even when the prompt is chosen, so changing the user type always clears the
            // designation choice.
            spin_designation.getSpinner().setSelection(0)
        }
        // Position 0 only clears the sub-department. A real department first detaches the
        // observers stored by the previous choice, then records the department id and requests its
        // sub-departments.
        spin_department.onItemSelected<DepartmentInfo>({ item, view, position, isLastItem ->
            if (position == 0) {
                spin_sub_department_item.getSpinner().setSelection(0)
            } else {
                spin_sub_department_item.setEnable()
                // Detaching first keeps at most one tracked extra observer per list. Without it,
                // each department change would stack another observer on subdepartmentList and
                // designationList.
                subDepartmentObserver?.let { authViewModel.subdepartmentList.removeObserver(it) }
                designationObserver?.let { authViewModel.designationList.removeObserver(it) }
                authViewModel.selectedDepartmentId.value = item.id
                authViewModel.getSubDepartment()
            // Only user type ids 119 to 123 attach extra observers on top of the general ones from
            // initObservers. Every other user type relies on those general observers alone.
            val userType =
                spin_user_type_item.getSelectedItem() as UserTypeInfo
            if (userType.id.equals("119")) {
                // Ignores null or empty lists. Otherwise it prepends the prompt, passes a fixed
                // sub-department name with true and calls setDisable. Because the general observer
                // also fires on each update, both write to the same spinner.
                observeSubDepartment(
                    this,
                    object : Observer<List<SubDepartmentInfo>> {
                        override fun onChanged(it: List<SubDepartmentInfo>?) {
                            // populate spinner sub department
                            if (it != null) {
                                if(it.isNotEmpty()) {
                                    val tempList = ArrayList(it)
                                    tempList.add(
                                        0,
                                        SubDepartmentInfo(
                                            "-1",
                                            getString(R.string.spinner_prompt), "-1"
                                        )
                                    )
                                    spin_sub_department_item.setAdapterData(
                                        tempList,
                                        "Fisheries Welfare And Fisheries Development Department",
                                        true
                                    )
                                    spin_sub_department_item.setDisable()
                                }
                            }

                        }

                    }
                )

                    // Builds the same prompt-prefixed designation list as the general observer,
                    // with no filtering; its only effect is that it is stored in
                    // designationObserver.
                    observeDesignation(this,object : Observer<List<DesignationInfo>> {
                        override fun onChanged(it: List<DesignationInfo>) {
                            // populate spinner designation
                            val tempList = ArrayList(it)
                            tempList.add(
                                0,
                                DesignationInfo("-1", getString(R.string.spinner_prompt))
                            )
                            spin_designation.setAdapterData(
                                tempList,
                                null,
                                true
                            )
                        }
                    })

            } else if (userType.id.equals("120")) {
                // Same shape as the 119 branch, differing only in the fixed sub-department name
                // passed to setAdapterData.
                observeSubDepartment(
                    this,
                    object : Observer<List<SubDepartmentInfo>> {
                        override fun onChanged(it: List<SubDepartmentInfo>?) {
                            // populate spinner sub department
                            if (it != null) {
                                if(it.isNotEmpty()) {
                                    val tempList = ArrayList(it)
                                    tempList.add(
                                        0,
                                        SubDepartmentInfo(
                                            "-1",
                                            getString(R.string.spinner_prompt), "-1"
                                        )
                                    )
                                    spin_sub_department_item.setAdapterData(
                                        tempList,
                                        "Commissioner, Land Records And Settlement",
                                        true
                                    )
                                    spin_sub_department_item.setDisable()
                                }
                            }

                        }

                    }
                )
                observeDesignation(this,object : Observer<List<DesignationInfo>> {
                    override fun onChanged(it: List<DesignationInfo>) {
                        // populate spinner designation
                        val tempList = ArrayList(it)
                        tempList.add(
                            0,
                            DesignationInfo("-1", getString(R.string.spinner_prompt))
                        )
                        spin_designation.setAdapterData(
                            tempList,
                            null,
                            true
                        )
                    }
                })
            } else if (userType.id.equals("121")) {
                // Same shape again for user type 121: fixed sub-department name, setDisable, and
                // an unfiltered designation list.
                observeSubDepartment(
                    this,
                    object : Observer<List<SubDepartmentInfo>> {
                        override fun onChanged(it: List<SubDepartmentInfo>?) {
                            // populate spinner sub department
                            if (it != null) {
                                if(it.isNotEmpty()) {
                                    val tempList = ArrayList(it)
                                    tempList.add(
                                        0,
                                        SubDepartmentInfo(
                                            "-1",
                                            getString(R.string.spinner_prompt), "-1"
                                        )
                                    )
                                    spin_sub_department_item.setAdapterData(
                                        tempList,
                                        "Ayush Department",
                                        true
                                    )
                                    spin_sub_department_item.setDisable()
                                }
                            }

                        }

                    }
                )
                observeDesignation(this,object : Observer<List<DesignationInfo>> {
                    override fun onChanged(it: List<DesignationInfo>) {
                        // populate spinner designation
                        val tempList = ArrayList(it)
                        tempList.add(
                            0,
                            DesignationInfo("-1", getString(R.string.spinner_prompt))
                        )
                        spin_designation.setAdapterData(
                            tempList,
                            null,
                            true
                        )
                    }
                })
            } else if (userType.id.equals("122")) {
                // For user type 122 the sub-department is fixed as in the other branches, but the
                // designation observer below filters the list.
                observeSubDepartment(
                    this,
                    object : Observer<List<SubDepartmentInfo>> {
                        override fun onChanged(it: List<SubDepartmentInfo>?) {
                            // populate spinner sub department
                            if (it != null) {
                                if(it.isNotEmpty()) {
                                    val tempList = ArrayList(it)
                                    tempList.add(
                                        0,
                                        SubDepartmentInfo(
                                            "-1",
                                            getString(R.string.spinner_prompt), "-1"
                                        )
                                    )
                                    spin_sub_department_item.setAdapterData(
                                        tempList,
                                        "Cooperative Department",
                                        true
                                    )
                                    spin_sub_department_item.setDisable()
                                }
                            }

                        }

                    }
                )
                // Cuts the designation list down to ids 229, 230, 231 and 232, keeping the server
                // order. For example, incoming ids 229, 300 and 231 become prompt, 229, 231.
                observeDesignation(
                    this,
                    object : Observer<List<DesignationInfo>> {
                        override fun onChanged(it: List<DesignationInfo>?) {
                            // populate spinner designation
                            if (!it.isNullOrEmpty()) {
                            val userType =
                                spin_user_type_item.getSelectedItem() as UserTypeInfo
                            // The user type is checked again because this observer stays attached
                            // after the department choice and may fire after the user type has
                            // changed.
                            if(userType.id.equals("122")) {
                                // keep only the designations offered to this user type
                                val filteredList = arrayListOf<DesignationInfo>()
                                for(i in it) {
                                    if(i.id.equals("229") || i.id.equals("230") || i.id.equals("231") || i.id.equals("232")) {
                                        filteredList.add(i)
                                    }
                                }
                                // If no id matches, the spinner holds only the prompt entry, and
                                // submit then stops at the designation check.
                                val tempList = ArrayList(filteredList)
                                tempList.add(
                                    0,
                                    DesignationInfo("-1", getString(R.string.spinner_prompt))
                                )
                                spin_designation.setAdapterData(
                                    tempList,
                                    null,
                                    true
                                )
                            }
                            }
                        }

                    })
            } else if (userType.id.equals("123")) {
                        // User type 123 fixes the sub-department like the other branches and
                        // filters designations in the observer below.
                        observeSubDepartment(
                            this,
                            object : Observer<List<SubDepartmentInfo>> {
                                override fun onChanged(it: List<SubDepartmentInfo>?) {
                                    // populate spinner sub department
                                    if (it != null) {
                                        if(it.isNotEmpty()) {
                                            val tempList = ArrayList(it)
                                            tempList.add(
                                                0,
                                                SubDepartmentInfo(
                                                    "-1",
                                                    getString(R.string.spinner_prompt), "-1"
                                                )
                                            )
                                            spin_sub_department_item.setAdapterData(
                                                tempList,
                                                "Excise Department",
                                                true
                                            )
                                            spin_sub_department_item.setDisable()
                                        }
                                    }

                                }

                            }
                        )
                observeDesignation(
                    this,
                    object : Observer<List<DesignationInfo>> {
                        override fun onChanged(it: List<DesignationInfo>?) {
                            // populate spinner designation
                            if (!it.isNullOrEmpty()) {
                            val userType =
                                spin_user_type_item.getSelectedItem() as UserTypeInfo
                            // Keeps only the seven listed designation ids, in server order, behind
                            // the prompt entry; any other id is dropped.
                            if(userType.id.equals("123")) {
                                // keep only the designations offered to this user type
                                val filteredList = arrayListOf<DesignationInfo>()
                                for(i in it) {
                                    if(i.id.equals("123") || i.id.equals("79") || i.id.equals("104") || i.id.equals("233") || i.id.equals("234") || i.id.equals("235") || i.id.equals("236")) {
                                        filteredList.add(i)
                                    }
                                }
                                val tempList = ArrayList(filteredList)
                                tempList.add(
                                    0,
                                    DesignationInfo("-1", getString(R.string.spinner_prompt))
                                )
                                spin_designation.setAdapterData(
                                    tempList,
                                    null,
                                    true
                                )
                            }
                            }
                        }

                    })
            }


            }
        })
        // Free-text designation field. Its visibility decides both the check at submit and whether
        // desig_ot carries text.
        val designation_other:FormEditText = findViewById(R.id.et_designation_other)
        spin_designation.onItemSelected<DesignationInfo>({ item, view, position, isLastItem ->
            if (item.name.equals("Other")) {
                designation_other.visibility = View.VISIBLE
            } else {
                designation_other.visibility = View.GONE
            }
        })

        // Submission goes through performActionSubmit, which sends nothing unless every check
        // passes.
        findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
            performActionSubmit()
        }
    }

    /**
     * Attached once from onCreate. Each observer copies its list, inserts a prompt entry with id
     * "-1" at index 0 and hands it to its spinner. Null or empty lists are skipped, except by the
     * designation observer, which has no empty check, so an empty list leaves a spinner holding
     * only the prompt.
     */
    override fun initObservers() {
        authViewModel.userList.observe(
            this,
            object : Observer<List<UserTypeInfo>> {
                override fun onChanged(it: List<UserTypeInfo>?) {
            if(it!=null){
                if(it.isNotEmpty()){
                    val emptyFiled = UserTypeInfo("-1", getString(R.string.spinner_prompt))
                    val tempList = ArrayList(it)
                    tempList.add(0, emptyFiled)
                    spin_user_type_item.setAdapterData(tempList,  null,true)
                }
            }
        }})
        authViewModel.departmentList.observe(
            this,
            object : Observer<List<DepartmentInfo>> {
                override fun onChanged(it: List<DepartmentInfo>?) {

            if(it!=null){
                if(it.isNotEmpty()){
                    val emptyFiled = DepartmentInfo("-1", getString(R.string.spinner_prompt))
                    val tempList = ArrayList(it)
                    tempList.add(0, emptyFiled)
                    // Uses a nullable cast because the user type spinner may still be empty when
                    // departments arrive. For a null user type, userType?.id.equals("114") is
                    // false, so the prompt text is passed.
                    val userType =
                        spin_user_type_item.getSelectedItem() as UserTypeInfo?
                    if(userType?.id.equals("114")){
                        spin_department.setAdapterData(tempList,  "MPTDC",true)
                    }else{
                        spin_department.setAdapterData(tempList,  getString(R.string.spinner_prompt),true)
                    }
                }
            }
        }})

        authViewModel.subdepartmentList.observe(
            this,
            object : Observer<List<SubDepartmentInfo>> {
                override fun onChanged(it: List<SubDepartmentInfo>?) {
                    // populate spinner sub department
                    if (it != null) {
                        if(it.isNotEmpty()) {
                        val tempList = ArrayList(it)
                        tempList.add(
                            0,
                            SubDepartmentInfo(
                                "-1",
                                getString(R.string.spinner_prompt), "-1"
                            )
                        )
                        // Unlike the per-user-type observers, this one passes the prompt text and
                        // never calls setDisable.
                        spin_sub_department_item.setAdapterData(
                            tempList, getString(R.string.spinner_prompt), true
                        )
                    }
                    }

                }

            }
        )
        authViewModel.designationList.observe(
            this,
            object : Observer<List<DesignationInfo>> {
                override fun onChanged(it: List<DesignationInfo>) {
                    // populate spinner designation
                    val tempList = ArrayList(it)
                    tempList.add(
                        0,
                        DesignationInfo("-1", getString(R.string.spinner_prompt))
                    )
                    spin_designation.setAdapterData(
                        tempList,
                        null,
                        true
                    )
                }

            })
        // Districts do not depend on any other choice; this list is only loaded and
        // prompt-prefixed, never filtered.
        authViewModel.districtList.observe(
            this,
            object : Observer<List<DistrictInfo>> {
                override fun onChanged(it: List<DistrictInfo>?) {
                    // populate spinner district
                    if (it != null) {
                        if(it.isNotEmpty()) {
                            val tempList = ArrayList(it)
                            tempList.add(
                                0,
                                DistrictInfo(
                                    "-1",
                                    getString(R.string.spinner_prompt)
                                )
                            )
                            spin_district.setAdapterData(
                                tempList,
                                null,
                                true
                            )
                        }
                    }

                }

            }
        )


    }

    /**
     * Only a successful pick from ImagePicker is handled. The preview shows at once from the file
     * path, while encoding runs in a coroutine behind a progress dialog. Until it finishes,
     * imageBase64 keeps its earlier value, which is null on the first pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
            val filePath = data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            setImageFromPath(filePath)
            showProgressDialog("Loading image, Please wait....")
            // Launched on the main dispatcher, so assigning imageBase64 and hiding the dialog
            // happen on the main thread after await returns.
            GlobalScope.launch(Dispatchers.Main) {
                val job = async { MediaUtil.encodeImage(filePath) }
                imageBase64 = job.await()
                hideProgressDialog()
            }

        }
    }

    /**
     * A null path does nothing. Otherwise Glide loads the local file as a file URI into the avatar
     * view.
     */
    fun setImageFromPath(filePath: String?) {
        filePath?.let {
            val imageFile1 = File(it)

            Glide.with(this).load(android.net.Uri.fromFile(imageFile1)).into(image_avtar)
        }

    }

    /**
     * Checks run in a fixed order, and only the first failure is reported. For example, a valid
     * email with an 11-character number stops at the mobile check with the invalid-phone error
     * even if isValidMobile accepts it. Only when every check passes does the department check
     * request start.
     */
    fun performActionSubmit() {

        val userType =
            spin_user_type_item.getSelectedItem() as UserTypeInfo?
        if (userType == null || spin_user_type_item.getSelectedPosition() == 0) {
            toast(this, getString(R.string.error_msg_user_type))
        } else if (et_name.isMandatory() && et_name.isEmpty()) {
            et_name.showError()
        } else if (et_email.isMandatory() && et_email.isEmpty()) {
            et_email.showError()
        } else if (!(et_email.getFieldValue()!!.isValidEmail())) {
            et_email.showError(getString(R.string.error_msg_invalid_email))
        } else if (userType.id.equals("123") && !containsMpGovIn(et_email.getFieldValue())) {
            toast(this, getString(R.string.invalid_email_please_use_your_mp_gov_in_login_email))
        } else if (et_mob.isMandatory() && et_mob.isEmpty()) {
            et_mob.showError()
        } else if (!(et_mob.getFieldValue()!!.isValidMobile()) || (et_mob.getFieldValue()!!.length!=10)) {
            et_mob.showError(getString(R.string.error_msg_invalid_phone))
        } else  if (userType.id.equals("112") && (imageBase64 == null)) {
            toast(this, getString(R.string.error_click_profile_picture))
        } else if (spin_department.getSelectedItem() == null || spin_department.getSelectedPosition() == 0) {
            toast(this, getString(R.string.error_msg_department))
        }
        else if (spin_sub_department_item.getSelectedItem() == null || spin_sub_department_item.getSelectedPosition() == 0) {
            toast(this, getString(R.string.error_msg_subdepartment))
        }
         else if (spin_designation.getSelectedItem() == null || spin_designation.getSelectedPosition() == 0) {
            toast(this, getString(R.string.error_msg_designation))
        }
         else if (spin_district.getSelectedItem() == null || spin_district.getSelectedPosition() == 0) {
            toast(this, getString(R.string.error_msg_district))
        }
        else if (et_designation_other.isShown() && et_designation_other.isEmpty()) {
            et_designation_other.showError()
        }
         else {
            // Registration itself is sent only after the department check reports success.
            getIsNodalExistStatusjson()
        }
    }

    /**
     * Sends dep_id for the selected department. The org.json object is turned into a Gson
     * JsonObject through its string form, because nodalExistStatus takes the Gson type.
     */
    fun getIsNodalExistStatusjson() {
        val depInfo = spin_department.getSelectedItem() as DepartmentInfo
        val json = JSONObject()
        json.put("dep_id", depInfo.id)
        val jsonObject = Gson().fromJson(
            json.toString(),
            JsonObject::class.java
        )
        authViewModel.nodalExistStatus(jsonObject)
            .observe(
                this,
                object : Observer<Resource<Response<Any>>> {
                    // LOADING shows the dialog, and ERROR shows a network-error toast and hides
                    // it. SUCCESS hides it and either starts callServerRegistration or, when
                    // isSuccess is false, shows the server message in an alert.
                    override fun onChanged(it: Resource<Response<Any>>) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                hideProgressDialog()
                                val response = it.data
                                if (response?.isSuccess!!) {
                                    callServerRegistration()
                                } else {
                                    this@RegistrationActivity.showAlert(
                                        getString(R.string.message),
                                        it.data?.message!!
                                    )
                                }
                            }
                            Status.ERROR -> {
                                toast(
                                    this@RegistrationActivity,
                                    getString(R.string.network_error)
                                )
                                hideProgressDialog()
                            }
                            Status.LOADING -> {
                                showProgressDialog(getString(R.string.register_please_wait))
                            }
                        }
                    }
                }
            )
    }

    /**
     * Stores the observer before attaching it, so the department listener can later remove exactly
     * this instance.
     */
    private fun observeSubDepartment(owner: LifecycleOwner, observer: Observer<List<SubDepartmentInfo>>) {
        subDepartmentObserver = observer
        authViewModel.subdepartmentList.observe(owner, observer)
    }

    private fun observeDesignation(owner: LifecycleOwner, observer: Observer<List<DesignationInfo>>) {
        designationObserver = observer
        authViewModel.designationList.observe(owner, observer)
    }

    /**
     * A plain substring test on the whole address, not a regular expression: the dot in the
     * pattern matches only a literal dot.
     */
    fun containsMpGovIn(email: String): Boolean {
        val mpGovInRegex  =  "mp.gov.in"
        return email.contains(mpGovInRegex)
    }

    /**
     * Reads every selection again at send time. The casts rely on performActionSubmit having
     * already rejected null and prompt selections.
     */
    fun callServerRegistration() {

        val userType =
            spin_user_type_item.getSelectedItem() as UserTypeInfo
        val designation =
            spin_designation.getSelectedItem() as DesignationInfo

            val department =
                spin_department.getSelectedItem() as DepartmentInfo
        val subDepartment =
            spin_sub_department_item.getSelectedItem() as SubDepartmentInfo
        val distInfo =
            spin_district.getSelectedItem() as DistrictInfo
        val json = JSONObject()
        json.put("name", et_name.getFieldValue())
        json.put("mob", et_mob.getFieldValue())
        json.put("email", et_email.getFieldValue())
        json.put("dep_id", department.id)
        // The sub-department is sent by its subDepatId field, not by its id.
        json.put("sub_dep_id", subDepartment.subDepatId)
        json.put("desig_id", designation.id)
        json.put("user_roll", userType.id)
        json.put("dist_cd", distInfo!!.id)
        // The Elvis fallback sends imageBase64 whenever the then-expression yields null.
        json.put("base64String", ((imageBase64 == null) then "") ?: imageBase64)
        // desig_ot carries the free-text designation only while that field is shown; otherwise the
        // fallback sends an empty string.
        json.put("desig_ot", (et_designation_other.isShown() then et_designation_other.getFieldValue()) ?: "")
        val jsonObject = Gson().fromJson(
            json.toString(),
            JsonObject::class.java
        )

        // Handles LOADING, ERROR and SUCCESS the same way as the department check, except for what
        // a successful response leads to.
        authViewModel.userRegistration(jsonObject)
            .observe(
                this,
                object : Observer<Resource<Response<JsonObject>>> {
                    override fun onChanged(it: Resource<Response<JsonObject>>) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                hideProgressDialog()
                                val response = it.data
                                if (response?.isSuccess!!) {
                                    // response.data is turned into text and parsed again with
                                    // org.json. A Varification value of 1 opens OTPActivity with
                                    // the returned OTP and the entered email.
                                    val tokens =
                                        JSONObject(response.data.toString())
                                    if (tokens.getInt("Varification") == 1) {
                                        val otp = JSONObject(response.data.toString()).getString("OTP")
                                        OTPActivity.callActivity(
                                            this@RegistrationActivity,
                                            otp,
                                            et_email.getFieldValue()
                                        )
                                       // Both branches finish this activity, and the response
                                       // message is toasted afterwards in either case.
                                       finish()
                                    } else {
                                    finish()
                                    }
                                    toast(this@RegistrationActivity, response.message)
                                } else {
                                    // A false isSuccess keeps the form open and shows the server
                                    // message, so the user can correct the data and submit again.
                                    this@RegistrationActivity.showAlert(
                                        getString(R.string.message),
                                        it.data?.message!!
                                    )
                                }
                            }
                            Status.ERROR -> {
                                toast(
                                    this@RegistrationActivity,
                                    getString(R.string.network_error)
                                )
                                hideProgressDialog()
                            }
                            Status.LOADING -> {
                                showProgressDialog(getString(R.string.register_please_wait))
                            }
                        }
                    }
                }
            )
  }
}
