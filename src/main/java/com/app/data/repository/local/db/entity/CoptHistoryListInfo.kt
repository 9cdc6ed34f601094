/*
 * Holds one history record as Gson maps it from the JSON keys in the SerializedName annotations:
 * five lists of nested premises records, many string-coded survey fields, and two lists of integer
 * IDs. Parcelable lets the record pass between Android components. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in exactly that order. Any field that is added, removed or moved must change at
 * the same position in both places, or later values land in the wrong properties.
 */
package com.app.data.repository.local.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson matches only the annotation value, so renaming a property (addOpenLand, org_name) leaves
 * the JSON keys unchanged. Every property is nullable, so a key missing from the JSON becomes null
 * rather than failing.
 */
data class CoptHistoryListInfo(
    @SerializedName("AddColdStoragev3output")
    val addColdStoragev3output: List<AddColdStoragev3output>?,
    @SerializedName("AddGodownV3")
    val addGodownV3: List<AddGodownV3>?,
    @SerializedName("AddOfficeV3")
    val addOfficeV3: List<AddOfficeV3>?,
    @SerializedName("AddOpenLandv3")
    val addOpenLand: List<AddOpenLandv3>?,
    @SerializedName("AddShopPDCV3")
    val addShopPDCV3: List<AddShopPDCV3>?,
    @SerializedName("ApproachRoadId")
    val approachRoadId: String?,
    @SerializedName("BoundaryStatusId")
    val boundaryStatusId: String?,
    @SerializedName("BoundaryWallLength")
    val boundaryWallLength: String?,
    @SerializedName("BoundaryWallTypeId")
    val boundaryWallTypeId: String?,
    @SerializedName("CreatedBy")
    val createdBy: String?,
    @SerializedName("CscRegisteredId")
    val cscRegisteredId: String?,
    @SerializedName("InternetConnectivityId")
    val internetConnectivityId: String?,
    @SerializedName("IsFireSafetyEquipment")
    val isFireSafetyEquipment: String?,
    @SerializedName("IsFloodRisk")
    val isFloodRisk: String?,
    @SerializedName("IsGrader")
    val isGrader: String?,
    @SerializedName("IsMicroAtm")
    val isMicroAtm: String?,
    @SerializedName("IsMponlineCsCRegistered")
    val isMponlineCsCRegistered: String?,
    @SerializedName("IsWaterSupply")
    val isWaterSupply: String?,
    @SerializedName("Latitude")
    val latitude: String?,
    @SerializedName("LocationId")
    val locationId: String?,
    @SerializedName("Longitude")
    val longitude: String?,
    @SerializedName("MobSurveyId")
    val mobSurveyId: String?,
    @SerializedName("OtherActivities")
    val otherActivities: String?,
    @SerializedName("OtherActivitiesId")
    val otherActivitiesId: List<Int>?,
    @SerializedName("PremisesPhotoPath_out")
    val premisesPhotoPathOut: String?,
    @SerializedName("PremisesVideo")
    val premisesVideo: String?,
    @SerializedName("RegisteredWithId")
    val registeredWithId: String?,
    @SerializedName("Remark")
    val remark: String?,
    @SerializedName("SecuritySystemId")
    val securitySystemId: List<Int>?,
    @SerializedName("SurveyId")
    val surveyId: String?,
    @SerializedName("TraversePath")
    val traversePath: String?,
    @SerializedName("WeighbridgeCapacity")
    val weighbridgeCapacity: String?,
    @SerializedName("org_id")
    val orgId: String?,
    @SerializedName("org_name")
    val org_name: String?,
    @SerializedName("location_name")
    val location_name: String?,
    @SerializedName("security_system_name")
    val securitySystemName: String?
) : Parcelable {
    // Arguments are positional and must follow the primary constructor's property order. Each
    // typed list is rebuilt with its element class's companion creator. The integer lists come
    // back as IntArray and are turned into List by toList, with the safe call keeping a null array
    // null.
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(AddColdStoragev3output),
        parcel.createTypedArrayList(AddGodownV3),
        parcel.createTypedArrayList(AddOfficeV3),
        parcel.createTypedArrayList(AddOpenLandv3),
        parcel.createTypedArrayList(AddShopPDCV3),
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
        parcel.createIntArray()?.toList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createIntArray()?.toList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Write order is five typed lists, eighteen strings, an int array, four strings, an int array,
    // then seven strings; the Parcel constructor reads in that same sequence. Null lists and
    // strings survive the round trip, since writeTypedList and writeString mark null and the
    // matching reads return null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(addColdStoragev3output)
        parcel.writeTypedList(addGodownV3)
        parcel.writeTypedList(addOfficeV3)
        parcel.writeTypedList(addOpenLand)
        parcel.writeTypedList(addShopPDCV3)
        parcel.writeString(approachRoadId)
        parcel.writeString(boundaryStatusId)
        parcel.writeString(boundaryWallLength)
        parcel.writeString(boundaryWallTypeId)
        parcel.writeString(createdBy)
        parcel.writeString(cscRegisteredId)
        parcel.writeString(internetConnectivityId)
        parcel.writeString(isFireSafetyEquipment)
        parcel.writeString(isFloodRisk)
        parcel.writeString(isGrader)
        parcel.writeString(isMicroAtm)
        parcel.writeString(isMponlineCsCRegistered)
        parcel.writeString(isWaterSupply)
        parcel.writeString(latitude)
        parcel.writeString(locationId)
        parcel.writeString(longitude)
        parcel.writeString(mobSurveyId)
        parcel.writeString(otherActivities)
        // For example, otherActivitiesId listOf(3, 7) is written as IntArray [3, 7] and read back
        // as [3, 7]. A null list passes null here instead of throwing, and createIntArray then
        // returns null.
        parcel.writeIntArray(otherActivitiesId?.toIntArray())
        parcel.writeString(premisesPhotoPathOut)
        parcel.writeString(premisesVideo)
        parcel.writeString(registeredWithId)
        parcel.writeString(remark)
        parcel.writeIntArray(securitySystemId?.toIntArray())
        parcel.writeString(surveyId)
        parcel.writeString(traversePath)
        parcel.writeString(weighbridgeCapacity)
        parcel.writeString(orgId)
        parcel.writeString(org_name)
        parcel.writeString(location_name)
        parcel.writeString(securitySystemName)
    }

    // Zero means the parcelled contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR puts a static CREATOR field on the class, which is where
    // Android's Parcelable machinery finds the creator.
    companion object CREATOR : Parcelable.Creator<CoptHistoryListInfo> {
        override fun createFromParcel(parcel: Parcel): CoptHistoryListInfo {
            return CoptHistoryListInfo(parcel)
        }

        /**
         * The array starts with every slot null; whoever calls this fills it in.
         */
        override fun newArray(size: Int): Array<CoptHistoryListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
