/*
 * Lets one shop/PDS row travel in an Intent or Bundle. Its fields are written one after another
 * and read back in the same order, with ownership_type_other carried beside shop_ownership_type.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A shop/PDS row of the version-3 cooperative survey history.
 */
data class AddShopPDCV3(
    val id: Int,
    val survey_id: String?,
    val SHOPPDS_area: String?,
    val shop_ownership_type: String?,
    val ownership_type_other: String?,
    val latitude: String?,
    val longitude: String?,
    val remarks: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This write order fixes the read order of the Parcel constructor; writeString accepts null
     * and readString gives it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(survey_id)
        parcel.writeString(SHOPPDS_area)
        parcel.writeString(shop_ownership_type)
        parcel.writeString(ownership_type_other)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(remarks)
    }

    /**
     * Zero, since the row carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddShopPDCV3> {
        override fun createFromParcel(parcel: Parcel): AddShopPDCV3 = AddShopPDCV3(parcel)

        override fun newArray(size: Int): Array<AddShopPDCV3?> = arrayOfNulls(size)
    }
}
