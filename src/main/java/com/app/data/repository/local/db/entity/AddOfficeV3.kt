/*
 * Lets one office row pass between screens in a Bundle. writeToParcel writes the id and then the
 * six strings, and the Parcel constructor reads them back in that same order, null strings
 * included.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An office row of the version-3 cooperative survey history.
 */
data class AddOfficeV3(
    val id: Int,
    val survey_id: String?,
    val office_area: String?,
    val office_ownership_type: String?,
    val latitude: String?,
    val longitude: String?,
    val remarks: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel field for field; a new field goes in the same position in
     * both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(survey_id)
        parcel.writeString(office_area)
        parcel.writeString(office_ownership_type)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the class gets the static CREATOR field Android looks up when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<AddOfficeV3> {
        override fun createFromParcel(parcel: Parcel): AddOfficeV3 = AddOfficeV3(parcel)

        override fun newArray(size: Int): Array<AddOfficeV3?> = arrayOfNulls(size)
    }
}
