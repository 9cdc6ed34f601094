/*
 * Asks the view model for existing CSC and MP Online survey data for the activity's center_id and
 * the chosen tahsil's p_id.
 */
package com.app.view.cscmponline.activity

import com.app.data.repository.local.db.entity.TahsilMasterInfo

suspend fun CSCMPonlineSurveyActivity.loadTahsilDetails(value: TahsilMasterInfo) {


    surveyViewModel.getExistingCSCData(center_id, value.p_id)

    surveyViewModel.getExistingMPOnlineData(
        center_id,
        value.p_id
    )
}
