package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One fisheries survey of the history list; II1/II2 and OI1/OI2 are the inside and outside photo URLs.
 */
data class FisheriesHistorySurveyInfo(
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
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(II1)
        parcel.writeString(II2)
        parcel.writeString(OI1)
        parcel.writeString(OI2)
        parcel.writeString(financial_year)
        parcel.writeString(activities_name)
        parcel.writeString(subactivities_name)
        parcel.writeString(beneficiaries)
        parcel.writeString(gender)
        parcel.writeString(mob)
        parcel.writeString(category)
        parcel.writeString(b_nm_e)
        parcel.writeString(vil_nm_e)
        parcel.writeString(project_address)
        parcel.writeString(subsidy_provided)
        parcel.writeString(total_employment_men)
        parcel.writeString(total_employment_women)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FisheriesHistorySurveyInfo> {
        override fun createFromParcel(parcel: Parcel): FisheriesHistorySurveyInfo = FisheriesHistorySurveyInfo(parcel)

        override fun newArray(size: Int): Array<FisheriesHistorySurveyInfo?> = arrayOfNulls(size)
    }
}
