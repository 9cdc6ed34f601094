package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "id" and "ac_id" map to p_id and act_cd. mst_code carries no SerializedName, so
 * Gson fills it only from a key named mst_code.
 */
@Entity
class FisheriesMasterInfo (

    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName(value = "id") val p_id : String = "",
    @SerializedName(value = "value")val value:String="",
    @SerializedName(value = "dist_cd")val dist_cd:String="",
    @SerializedName(value = "ac_id")val act_cd:String="",
    var mst_code:String = ""

){
    override fun toString(): String = value
}
