/*
 * Carries one surveyed office record between JSON and Android parcels. Gson matches each property
 * to its annotated JSON key, keeping spellings such as "langitude" as they are. Unlike the other
 * survey entity, id is the first value written and read, followed by the ten strings in
 * declaration order. The CREATOR companion rebuilds instances through the Parcel constructor,
 * which must read in exactly writeToParcel's order.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CooperativeOfficeInfo(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("image_base64")
    val imageBase64: String?,

    @field:SerializedName("langitude")
    val langitude: String,

    @field:SerializedName("latitude")
    val latitude: String,

    @field:SerializedName("officeArea")
    val officeArea: String,

    @field:SerializedName("officeName")
    val officeName: String,

    @field:SerializedName("remarks")
    val remarks: String,

    @field:SerializedName("surveyDate")
    val surveyDate: String,

    @field:SerializedName("survey_id")
    val surveyId: String,

    @field:SerializedName("userId")
    val userId: String,

    @field:SerializedName("video_base64")
    val videoBase64: String?
) : Parcelable {
    /**
     * The read order mirrors writeToParcel. A null string becomes "", so nullable media fields
     * such as imageBase64 come back as empty strings rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * This sequence is the parcel layout. Reordering or inserting a value here without the same
     * change in the Parcel constructor shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageBase64)
        parcel.writeString(langitude)
        parcel.writeString(latitude)
        parcel.writeString(officeArea)
        parcel.writeString(officeName)
        parcel.writeString(remarks)
        parcel.writeString(surveyDate)
        parcel.writeString(surveyId)
        parcel.writeString(userId)
        parcel.writeString(videoBase64)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform locates this companion by the name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CooperativeOfficeInfo> {
        override fun createFromParcel(parcel: Parcel): CooperativeOfficeInfo {
            return CooperativeOfficeInfo(parcel)
        }

        override fun newArray(size: Int): Array<CooperativeOfficeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
