/*
 * Lets a user pick a user type from a spinner and download the matching user manual PDF. onCreate
 * creates the download helper and the view model, asks the view model for department data and then
 * registers the observer on userList. The observer fills the spinner with a prompt row ahead of
 * the loaded types. A submit click checks the selection, maps its id to a PDF address and hands
 * that address to the download helper when the network is available.
 */
package com.app.view.authentication.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.UserTypeInfo
import com.app.extension.hasNetworkAvailable
import com.app.extension.toast
import com.app.util.DownloadFile
import com.app.view.authentication.AuthDataSource
import com.app.view.authentication.AuthViewModel
import com.app.viewcomponent.FormSpinner
import com.ralrobex.assetmonitoring.R

class UserManualDownloadActivity: BaseActivity(R.layout.activity_user_manual_download) {

    lateinit var downloadFile: DownloadFile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any submit can run, because DownloadPDF uses this lateinit field.
        downloadFile = DownloadFile(baseContext)

        authViewModel = ViewModelProviders.of(
            this,
            AuthViewModel.FACTORY(AuthDataSource.getInstance(repository))
        ).get(AuthViewModel::class.java)
        authViewModel.getDepartmentDesignation()
        initObservers()
    }

    override fun initUI() {
        findViewById<FormSpinner>(R.id.spin_user_type_item).onItemSelected { value: UserTypeInfo, view: View?, position: Int, selected: Boolean ->

            val btnSubmit = findViewById<AppCompatButton>(R.id.btn_submit)
            // This code attaches the submit listener only after an item is selected, and sets it
            // again on each selection, so before the first choice it adds no click handling.
            btnSubmit.setOnClickListener {
                performActionSubmit()
            }
        }

    }
    override fun initObservers() {
        authViewModel.userList.observe(this, Observer<List<UserTypeInfo>> {
            if (it != null && it.isNotEmpty()) {
                // A prompt entry with id "-1" is put at index 0, so position 0 is never a real
                // user type; a null or empty list leaves the spinner as it was.
                val type = UserTypeInfo("-1", getString(R.string.spinner_prompt))
                val data = ArrayList(it)
                data.add(0, type)
                findViewById<FormSpinner>(R.id.spin_user_type_item).setAdapterData(data,null, true)
            }
        })
    }
    lateinit var authViewModel: AuthViewModel

    fun performActionSubmit() {
        // Position 0 is the prompt row added in initObservers, so selecting it counts the same as
        // no choice.
        if (findViewById<FormSpinner>(R.id.spin_user_type_item).selectedItem == null || findViewById<FormSpinner>(R.id.spin_user_type_item).selectedPosition == 0) {
            toast(getString(R.string.error_msg_survey_type))
            return

        } else {
            var type_item: UserTypeInfo = findViewById<FormSpinner>(R.id.spin_user_type_item).selectedItem as UserTypeInfo
            // Ids "118", "119" and "122" each get their own manual; any other id, for example
            // "120", falls back to the general manual.
            when (type_item.id) {
                "118" -> DownloadPDF("https://portal.example/assetmapping/Content/help/Temple_Survey_User_Manual.pdf")
                "119" -> DownloadPDF("https://portal.example/assetmapping/Content/help/Fisheries_App_User%20Manual_v1.0.pdf")
                "122" -> DownloadPDF("https://portal.example/assetmapping/Content/help/CooperationDepartmentUserManualV2.pdf")
                else ->DownloadPDF("https://portal.example/assetmapping_map/Help_Manuals/GAM_UserManual.pdf")
            }
        }
    }

    fun DownloadPDF(url: String){
        // With no network only an error toast is shown and no download starts.
        if(this.hasNetworkAvailable()){
            toast("Downloading started, check the progress on notification panel")
            downloadFile.start(url)
        }else{
            this.toast(getString(R.string.network_error))
        }
    }

}
