/*
 * Reacts to each state of the survey submit. LOADING shows a progress dialog, and ERROR shows a
 * network toast and hides the dialog. SUCCESS hides the dialog and shows the server's message in
 * an alert. When the server reports success, the local detail rows for the current survey ID are
 * deleted first. runBlocking holds the calling thread until all the deletes finish, so the alert
 * appears only after the local data is gone.
 */
package com.app.view.cooperative.activity

import androidx.lifecycle.Observer

import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.extension.showAlert
import com.app.extension.toast
import com.ralrobex.assetmonitoring.R

import kotlinx.coroutines.runBlocking

class CooperativeNewSurveyObserver<T>(private val survey: CooperativeNewSurvey) : Observer<T> {

    override fun onChanged(t: T) {
        // Each emitted value must be a Resource, because any other type throws ClassCastException
        // here.
        val resource = t as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> {
                survey.hideProgressDialog()
                // A null data object or a null isSuccess throws here through !!, and so does a
                // null survey ID or message further down.
                if ((resource.data as Response<*>?)?.isSuccess!!) {
                    // The survey was saved on the server, so its local copies are no longer needed
                    runBlocking {
                        // Seven detail tables are cleared one after another, each by the same
                        // survey ID, and a failing delete stops the rest and skips the alert.
                        survey.repository.localStorage.appDB.coorperativeBuildingDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )

                        survey.repository.localStorage.appDB.coorperativeColdStorageDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )

                        survey.repository.localStorage.appDB.coorperativeOpenLandDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )

                        survey.repository.localStorage.appDB.coorperativeAddOfficeDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                        survey.repository.localStorage.appDB.coorperativeCSCDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                        survey.repository.localStorage.appDB.coorperativeShoPDSDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                        survey.repository.localStorage.appDB.coorperativeDharmkataDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                    }
                    survey.showAlert(
                        survey.getString(R.string.message),
                        (resource.data as Response<*>?)?.message!!,
                        false,
                        true
                    )
                } else {
                    // On a reported failure nothing is deleted, so the survey's local details stay
                    // stored.
                    survey.showAlert(
                        survey.getString(R.string.message),
                        (resource.data as Response<*>?)?.message!!
                    )
                }
            }
            Status.ERROR -> {
                // Only a fixed network message is shown here, and the resource's own data is never
                // read in this branch.
                survey.toast(survey.getString(R.string.network_error))
                survey.hideProgressDialog()
            }

            Status.LOADING -> {
                survey.showProgressDialog(survey.getString(R.string.please_wait))
            }
        }
    }
}

/** The observer of the premises survey's submit. */
fun <T> surveyResultObserver(survey: CooperativeNewSurvey) = CooperativeNewSurveyObserver<T>(survey)
