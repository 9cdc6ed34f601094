/*
 * Holds one cooperative survey record, with Gson mapping JSON keys onto the fields and Android
 * Parcelable moving the record between components. writeToParcel flattens the record as seventeen
 * strings followed by seven typed lists, and the secondary constructor reads them back in that
 * same order. CREATOR is how the platform rebuilds the object from a Parcel.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys must match the JSON spelling exactly, including prefixes and casing such
 * as "_CooperativeColdStorage" versus "coorperativeOpenLandInfos". Renaming a Kotlin property is
 * harmless, but editing a key breaks deserialization for that field. Only blockId is declared
 * nullable.
 */
data class CoorperativeHistroyListnfoNew(
    @SerializedName("survey_id") val surveyId: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("cooperativeSocityID") val cooperativeSocietyId: String,
    @SerializedName("blockID") val blockId: String?,
    @SerializedName("pacsFedrationMarketingID") val pacsFederationMarketingId: String,
    @SerializedName("cooperativePremisesID") val cooperativePremisesId: String,
    @SerializedName("society_name") val societyName: String,
    @SerializedName("b_nm_e") val blockName: String,
    @SerializedName("pacsfedrationmarketinginame") val pacsFederationMarketingName: String,
    @SerializedName("premises_name") val cooperativePremisesName: String,
    @SerializedName("image_base64") val imageBase64: String,
    @SerializedName("video_base64") val videoBase64: String,
    @SerializedName("remarks") val remarks: String,
    @SerializedName("traversePath") val traversePath: String,
    @SerializedName("rec_date") val recDate: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,

    @SerializedName("_coorperativeBuildingInfos") val cooperativeBuildingInfos: List<CooperativeBuildingInfo>,
    @SerializedName("_CooperativeColdStorage") val cooperativeColdStorageInfos: List<CooperativeColdStorageInfo>,
    @SerializedName("coorperativeOpenLandInfos") val cooperativeOpenLandInfos: List<CooperativeOpenLandInfo>,
    @SerializedName("_CooperativeOffice") val cooperativeOfficeInfos: List<CooperativeOfficeInfo>,
    @SerializedName("coorperativeCSCInfos") val cooperativeCSCInfos: List<CooperativeCSCInfo>,
    @SerializedName("coorperativeShopPDSInfos") val cooperativeShopPDSInfos: List<CooperativeShopPDSInfo>,
    @SerializedName("coorperativeDharmkataInfos") val cooperativeDharmkataInfos: List<CooperativeDharmkataInfo>
) : Parcelable {
    // Reads values positionally, so this argument order must mirror writeToParcel exactly. A null
    // string read back becomes "", except blockId, which stays null. A null list becomes an empty
    // ArrayList. For example, if remarks was written as null, it returns as "" instead of null.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(CooperativeBuildingInfo.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(CooperativeColdStorageInfo.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(CooperativeOpenLandInfo.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(CooperativeOfficeInfo.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(CooperativeCSCInfo.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(CooperativeShopPDSInfo.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(CooperativeDharmkataInfo.CREATOR) ?: arrayListOf()
    )

    // Every write here is paired by position with a read in the Parcel constructor. Inserting,
    // removing or reordering one line without the matching change there shifts every later read
    // onto the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surveyId)
        parcel.writeString(userId)
        parcel.writeString(cooperativeSocietyId)
        parcel.writeString(blockId)
        parcel.writeString(pacsFederationMarketingId)
        parcel.writeString(cooperativePremisesId)
        parcel.writeString(societyName)
        parcel.writeString(blockName)
        parcel.writeString(pacsFederationMarketingName)
        parcel.writeString(cooperativePremisesName)
        parcel.writeString(imageBase64)
        parcel.writeString(videoBase64)
        parcel.writeString(remarks)
        parcel.writeString(traversePath)
        parcel.writeString(recDate)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // Each list is written with its element count, and then each element through that
        // element's own writeToParcel. createTypedArrayList, using the matching element CREATOR,
        // consumes exactly that layout.
        parcel.writeTypedList(cooperativeBuildingInfos)
        parcel.writeTypedList(cooperativeColdStorageInfos)
        parcel.writeTypedList(cooperativeOpenLandInfos)
        parcel.writeTypedList(cooperativeOfficeInfos)
        parcel.writeTypedList(cooperativeCSCInfos)
        parcel.writeTypedList(cooperativeShopPDSInfos)
        parcel.writeTypedList(cooperativeDharmkataInfos)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // framework looks up by name.
    companion object CREATOR : Parcelable.Creator<CoorperativeHistroyListnfoNew> {
        override fun createFromParcel(parcel: Parcel): CoorperativeHistroyListnfoNew {
            return CoorperativeHistroyListnfoNew(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<CoorperativeHistroyListnfoNew?> {
            return arrayOfNulls(size)
        }
    }
}
