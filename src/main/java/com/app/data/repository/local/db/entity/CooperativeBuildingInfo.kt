/*
 * Holds one building and the area of each of its parts as text, and travels between screens as a
 * Parcel: an Int id followed by eight strings in declaration order.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A building row of the cooperative survey history, with the area of each part.
 */
data class CooperativeBuildingInfo(
    val id: Int,
    val buildingName: String?,
    val godown1Area: String?,
    val godown2Area: String?,
    val godown3Area: String?,
    val coldArea: String?,
    val officeArea: String?,
    val cscArea: String?,
    val shopPDCArea: String?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. Every field after id is a String, so a swapped pair
     * would not fail; it would put areas into the wrong fields.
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
        parcel.writeString(buildingName)
        parcel.writeString(godown1Area)
        parcel.writeString(godown2Area)
        parcel.writeString(godown3Area)
        parcel.writeString(coldArea)
        parcel.writeString(officeArea)
        parcel.writeString(cscArea)
        parcel.writeString(shopPDCArea)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds the static field it uses to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<CooperativeBuildingInfo> {
        override fun createFromParcel(parcel: Parcel): CooperativeBuildingInfo = CooperativeBuildingInfo(parcel)

        override fun newArray(size: Int): Array<CooperativeBuildingInfo?> = arrayOfNulls(size)
    }
}
