package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.Ignore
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
    /** The form the screens build their prompt rows with: p1 is the item id, p_id the local id, type the master code. */
    @Ignore
    constructor(p1: String, p_id: Int, value: String, type: String) : this(localId = p_id, p_id = p1, value = value, mst_code = type)

    override fun toString(): String = value
}
