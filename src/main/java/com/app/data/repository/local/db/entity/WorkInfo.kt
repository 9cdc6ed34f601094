package com.app.data.repository.local.db.entity

import com.google.gson.annotations.SerializedName

class WorkInfo(
    val id: String,
    @SerializedName("value")
    var name: String,
    var isSelected: Boolean
) {

    /**
     * The string form is the name only, and selection state isn't shown.
     */
    override fun toString(): String {
        return name
    }

}
