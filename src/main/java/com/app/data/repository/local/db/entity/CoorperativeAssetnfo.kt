package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class CoorperativeAssetnfo(
        @PrimaryKey(autoGenerate = true)
        val localId : Int = 0,
        @SerializedName("type_id") val type_id : String = "",
        @SerializedName("type_name") val type_name : String = ""
){
    /**
     * Gives only the type name when a row is turned into text.
     */
    override fun toString(): String {
        return type_name
    }

    companion object {
        const val TABLE_NAME = "CoorperativeAssetnfo"
    }
}
