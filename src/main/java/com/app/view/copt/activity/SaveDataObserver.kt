/*
 * Reacts to each state of a survey upload, delivered as a Resource. Loading shows a progress
 * dialog, while an error shows a network toast and hides the dialog. Success hides the dialog and
 * reads the server's Response. An accepted upload first deletes the survey's detail rows from five
 * local tables, keyed by the view model's current survey ID, and then shows the server message. A
 * refused upload only shows the message.
 */
package com.app.view.copt.activity

import androidx.lifecycle.Observer

import com.app.data.model.Resource
import com.app.data.model.Response
import com.app.data.model.Status
import com.app.extension.showAlert
import com.app.extension.toast
import com.ralrobex.assetmonitoring.R

import kotlinx.coroutines.runBlocking

/**
 * T is left open so this can observe any LiveData, but every value it receives must be a Resource
 * or the cast below throws.
 */
class SaveDataObserver<T>(private val survey: CoptMainSurvey) : Observer<T> {
    override fun onChanged(result: T) {
        when ((result as Resource<*>).status) {
            Status.SUCCESS -> {
                survey.hideProgressDialog()
                // A success must carry a non-null Response, and isSuccess() decides between
                // clearing local data and only reporting the message.
                val status: Boolean = (result.data as Response<*>?)?.isSuccess()!!
                if (status) {
                    // The server accepted the survey, so its locally stored details are removed
                    runBlocking {
                        survey.repository.localStorage.appDB.coptGodownSurveyDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                        survey.repository.localStorage.appDB.coptColdSurveyDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                        survey.repository.localStorage.appDB.coptOpenLandSurveyDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                        survey.repository.localStorage.appDB.coptOfficeSurveyDec.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                        survey.repository.localStorage.appDB.coptShopPDSSurveyDeo.deleteDetailBySurveyID(
                            survey.coptViewModel.surveyID.value!!
                        )
                    }
                    survey.showAlert(
                        survey.getString(R.string.message),
                        (result.data as Response<*>?)?.message,
                        false, true
                    )
                } else {
                    survey.showAlert(
                        survey.getString(R.string.message),
                        (result.data as Response<*>?)?.message
                    )
                }
            }
            // The dialog is shown again on each LOADING emission, and the SUCCESS and ERROR
            // branches hide it.
            Status.LOADING -> {
                survey.showProgressDialog(survey.getString(R.string.please_wait))
            }
            Status.ERROR -> {
                survey.toast(
                    survey.getString(R.string.network_error)
                )
                survey.hideProgressDialog()
            }
        }
    }

}
