/*
 * Room master-list row whose fields all have defaults, so it can be built with no arguments;
 * mst_code has no @SerializedName and keeps its field name in JSON.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class TempleMasterInfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName("id")
    val p_id: String="",
    @SerializedName("value")
    val value: String="",
    var mst_code: String = ""
) {
    override fun toString(): String {
        return value
    }
}
