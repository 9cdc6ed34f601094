/*
 * Keeps a society id and name in Room; localId is the key, so a society_id may appear more than
 * once.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class CoorperativeSocietynfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName("society_id")
    val society_id: String = "",
    @SerializedName("society_name")
    val society_name: String = "",
) {

    /**
     * Returns only the name when the object is shown as text.
     */
    override fun toString(): String {
        return society_name
    }
}
