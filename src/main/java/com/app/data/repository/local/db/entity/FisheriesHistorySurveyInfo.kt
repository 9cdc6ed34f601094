/*
 * Parceling goes through Gson. writeToParcel turns the whole object into one JSON string and
 * createFromParcel parses it back, so field names, not a write order, tie the two ends together,
 * and a field added to the class travels without further code.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One fisheries survey of the history list (getFiesheresSurveyuserList), handed to the details
 * screen as the extra survey_data. II1, II2 and OI1, OI2 are the addresses of the inside and
 * outside photos. It travels in a Parcel as its JSON text.
 */
data class FisheriesHistorySurveyInfo(
    val surveyid: String?,
    val II1: String?,
    val II2: String?,
    val OI1: String?,
    val OI2: String?,
    val financial_year: String?,
    val activities_name: String?,
    val subactivities_name: String?,
    val beneficiaries: String?,
    val gender: String?,
    val mob: String?,
    val category: String?,
    val b_nm_e: String?,
    val vil_nm_e: String?,
    val project_address: String?,
    val subsidy_provided: String?,
    val total_employment_men: String?,
    val total_employment_women: String?,
    val latitude: String?,
    val longitude: String?
) : Parcelable {
    /**
     * A new Gson per call. Null fields are left out of the JSON and come back null when it is
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FisheriesHistorySurveyInfo> {
        override fun createFromParcel(parcel: Parcel): FisheriesHistorySurveyInfo =
            Gson().fromJson(parcel.readString(), FisheriesHistorySurveyInfo::class.java)

        override fun newArray(size: Int) = arrayOfNulls<FisheriesHistorySurveyInfo>(size)
    }
}
