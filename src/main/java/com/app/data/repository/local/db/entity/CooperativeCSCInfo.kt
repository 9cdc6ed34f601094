/*
 * Holds one survey record for a CSC site. Gson maps its properties to and from JSON keys through
 * the SerializedName annotations, and Android passes it between components as a Parcelable.
 * writeToParcel writes the twelve fields in declaration order. The Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order, so the two must always
 * change together.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CooperativeCSCInfo(

    @SerializedName("cscArea")
    val cscArea: String,
    @SerializedName("cscName")
    val cscName: String,
    @SerializedName("cscregistrationNo")
    val cscRegistrationNo: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_base64")
    val imageBase64: String?,
    @SerializedName("langitude")
    val langitude: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("surveyDate")
    val surveyDate: String,
    @SerializedName("survey_id")
    val surveyId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("video_base64")
    val videoBase64: String?
) : Parcelable {
    /**
     * A null string slot falls back to an empty string, so a null imageBase64 or videoBase64 comes
     * back as "" rather than null. The fourth read uses readInt because id is the fourth value
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cscArea)
        parcel.writeString(cscName)
        parcel.writeString(cscRegistrationNo)
        parcel.writeInt(id)
        parcel.writeString(imageBase64)
        parcel.writeString(langitude)
        parcel.writeString(latitude)
        parcel.writeString(remarks)
        parcel.writeString(surveyDate)
        parcel.writeString(surveyId)
        parcel.writeString(userId)
        parcel.writeString(videoBase64)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CooperativeCSCInfo> {
        override fun createFromParcel(parcel: Parcel): CooperativeCSCInfo {
            return CooperativeCSCInfo(parcel)
        }

        override fun newArray(size: Int): Array<CooperativeCSCInfo?> {
            return arrayOfNulls(size)
        }
    }

}
