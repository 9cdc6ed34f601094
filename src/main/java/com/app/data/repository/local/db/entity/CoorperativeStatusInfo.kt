/*
 * Stores a status id and name in Room, keyed by the generated localId rather than status_id.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class CoorperativeStatusInfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName("status_id")
    val status_id: String = "",
    @SerializedName("status_name")
    val status_name: String = "",
) {

    /**
     * Renders as the status name alone.
     */
    override fun toString(): String {
        return status_name
    }
}
