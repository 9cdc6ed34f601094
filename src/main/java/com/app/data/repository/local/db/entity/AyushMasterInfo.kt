/*
 * Room table row for one master record, with Gson names mapping the JSON keys onto the columns.
 * localId is generated by Room when left at 0, so inserted rows need no key from the server.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class AyushMasterInfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName("activities_id")
    val activities_id: String? ="",
    @SerializedName("activities_name")
    val activities_name: String? ="",
    @SerializedName("ayush_address")
    val ayush_address: String?="",
    @SerializedName("ayush_id")
    val ayush_id: String?="",
    @SerializedName("ayush_name")
    val ayush_name: String?="",
    @SerializedName("dist_cd")
    val dist_cd: String?="",
    @SerializedName("subactivities_id")
    val subactivities_id: String?="",
    @SerializedName("subactivities_name")
    val subactivities_name: String?="",
    var mst_code: String = ""
) {
    /**
     * Joins four names with no separator; a null field shows up as the text "null".
     */
    override fun toString(): String {
        return "${activities_name}${subactivities_name}${ayush_name}${ayush_address}"
    }

    companion object {
        const val TABLE_NAME = "AyushMasterInfo"
    }
}
