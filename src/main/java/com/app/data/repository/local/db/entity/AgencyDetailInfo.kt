/*
 * Stores one agency as a Room row that Gson also fills from JSON; Serializable lets a record
 * travel between Android components.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity

import androidx.annotation.NonNull
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Without tableName, Room names the table after the class, matching TABLE_NAME; id 0 lets Room
 * generate the key on insert, and mst_code and isact, lacking SerializedName, map by property
 * name.
 */
@Entity
data class AgencyDetailInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @SerializedName("auid")
    @NonNull
    var auid: String,
    @SerializedName("ag_code")
    val ag_code: String,
    @SerializedName("ag_name")
    var ag_name: String,
    @SerializedName("cen_add")
    var cen_add: String,
    @SerializedName("cont_per")
    var cont_per: String,
    @SerializedName("creon")
    var creon: String,
    @SerializedName("dis_cd")
    var dis_cd: Int?,
    @SerializedName("dist_n_e")
    var dist_n_e: String,
    @SerializedName("dist_n_h")
    var dist_n_h: String,
    @SerializedName("modon")
    var modon: String?=null,
    @SerializedName("re_code")
    var re_code: Int?,
    @SerializedName("sta_opeid")
    var sta_opeid: String,
    var mst_code: String,
    var isact: Boolean
) : Serializable {
    companion object {
        const val TABLE_NAME = "AgencyDetailInfo"
    }
}
