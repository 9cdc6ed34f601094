/*
 * Stores a premises id and name in Room; only localId is the key, so a repeated premises_id
 * becomes a second row.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class CoorperativePermisesynfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int= 0,
    @SerializedName("premises_id")
    val premises_id: String = "",
    @SerializedName("premises_name")
    val premises_name: String = "",
) {

    /**
     * Renders as its name alone.
     */
    override fun toString(): String {
        return premises_name
    }
}
