package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

class TahsilMasterInfo(
    val localId: Int = 0,
    @SerializedName("id")
    val p_id: String,
    @SerializedName("value")
    val value: String
) {
    /**
     * The string form is the display value, not the id.
     */
    override fun toString(): String {
        return value
    }
}
