/*
 * Carries one open-land row between screens through a Parcel, as an Int followed by eight nullable
 * strings. Every field, null ones included, comes back as it was written.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * An open-land row of the version-3 cooperative survey history.
 */
data class AddOpenLandv3(
    val id: Int,
    val survey_id: String?,
    val area: String?,
    val tin_shed_area: String?,
    val land_ownership: String?,
    val land_encroached_area: String?,
    val latitude: String?,
    val longitude: String?,
    val remarks: String?
) : Parcelable {
    /**
     * Reads the id, then the eight strings from survey_id to remarks, in the exact order
     * writeToParcel writes them; any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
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
        parcel.writeInt(id)
        parcel.writeString(survey_id)
        parcel.writeString(area)
        parcel.writeString(tin_shed_area)
        parcel.writeString(land_ownership)
        parcel.writeString(land_encroached_area)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the JVM class exposes the static field the platform needs;
     * newArray supplies empty arrays of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AddOpenLandv3> {
        override fun createFromParcel(parcel: Parcel): AddOpenLandv3 = AddOpenLandv3(parcel)

        override fun newArray(size: Int): Array<AddOpenLandv3?> = arrayOfNulls(size)
    }
}
