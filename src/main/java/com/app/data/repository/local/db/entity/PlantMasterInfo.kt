/*
 * A Room entity for a plant master value. Gson maps "id" into p_id, while Room generates localId,
 * which defaults to 0.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class PlantMasterInfo(
    @PrimaryKey(autoGenerate = true)
    val localId:Int=0,
    @SerializedName("id")
    val p_id: String,
    @SerializedName("value")
    val value: String,
    var mst_code: String
) {
    /**
     * Returns value, so toString-based displays show the plant text.
     */
    override fun toString(): String {
        return value
    }
}
