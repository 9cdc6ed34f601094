/*
 * Room entity, also filled by Gson, for one construction condition choice.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class ExciseConstructionConditionInfo(
    @PrimaryKey(autoGenerate = true) val localId: Int = 0,

    @SerializedName("construction_id")
    val construction_id: String = "",

    @SerializedName("construction_name")
    val construction_name: String = "",

) {


    /**
     * toString gives construction_name, so views that render items through toString show that
     * name.
     */
    override fun toString(): String {
        return construction_name
    }
}
