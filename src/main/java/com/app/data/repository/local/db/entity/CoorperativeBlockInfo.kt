package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class CoorperativeBlockInfo (

        @PrimaryKey(autoGenerate = true)
        val localId: Int = 0,
        @SerializedName("block_cd")
        val block_cd: String = "",
        @SerializedName("block_name")
        val block_name: String = "",
        @SerializedName("society_number")
        val society_number: String = "",
        @SerializedName("society_id")
        val society_id: String = "",
        @SerializedName("dist_cd")
        val dist_cd: String = ""


    ){
        /**
         * Returning only block_name lets any widget that renders items through toString show the
         * readable name instead of the codes.
         */
        override fun toString(): String {
            return block_name
        }

    companion object {
        const val TABLE_NAME = "CoorperativeBlockInfo"
    }
}
