/*
 * Turns the record's base64img1 value into a Base64 string with MediaUtil. The conversion runs on
 * Dispatchers.Default, so it stays off the caller's thread.
 */
package com.app.view.cscmponline.activity

import com.app.data.repository.local.db.entity.CSCMPOnlineSurveyDataInfo
import com.app.libraries.imagepicker.MediaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun base64Image(surveyInfo: CSCMPOnlineSurveyDataInfo): String {
    var base64img2 = withContext(Dispatchers.Default) {
        MediaUtil.toBase64String(surveyInfo.base64img1)
    }
    return base64img2

}
