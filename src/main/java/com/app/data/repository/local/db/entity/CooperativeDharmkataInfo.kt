/*
 * Carries one surveyed record's fields between JSON and Android parcels. Gson matches each
 * property to the JSON key in its annotation, so the key spellings, "langitude" included, must
 * stay as they are. writeToParcel and the Parcel constructor move the same eleven values in one
 * fixed order, starting capacity, dharamkataName, id. The CREATOR companion rebuilds instances
 * from a parcel, so the write and read sides must always change together.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CooperativeDharmkataInfo(
    @field:SerializedName("capacity")
    val capacity: String,

    @field:SerializedName("dharamkataName")
    val dharamkataName: String,

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("image_base64")
    val imageBase64: String?,

    @field:SerializedName("langitude")
    val langitude: String,

    @field:SerializedName("latitude")
    val latitude: String,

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
     * Reads must follow writeToParcel's order exactly. A null string read back becomes "", so a
     * null imageBase64 or videoBase64 arrives on the other side as an empty string, not null.
     */
    constructor(parcel: Parcel) : this(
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
    )

    /**
     * The call order here defines the parcel layout. A new property must go in at the same
     * position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(capacity)
        parcel.writeString(dharamkataName)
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
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CooperativeDharmkataInfo> {
        override fun createFromParcel(parcel: Parcel): CooperativeDharmkataInfo {
            return CooperativeDharmkataInfo(parcel)
        }

        /**
         * Array slots start out null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<CooperativeDharmkataInfo?> {
            return arrayOfNulls(size)
        }
    }
}
