package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

class CoorperativeAssetnfo(
        val localId : Int = 0,
        @SerializedName("type_id") val type_id : String = "",
        @SerializedName("type_name") val type_name : String = ""
){
    /**
     * Returns only type_name, so adapters that render by toString show the name.
     */
    override fun toString(): String {
        return type_name
    }
}
