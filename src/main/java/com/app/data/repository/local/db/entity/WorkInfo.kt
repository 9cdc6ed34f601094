/*
 * Room row for a selectable work item whose primary key is the caller's id rather than a generated
 * one; toString returns name.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class WorkInfo(
    @PrimaryKey
    val id: String,
    @SerializedName("value")
    var name: String,
    var isSelected: Boolean
) {

    override fun toString(): String {
        return name
    }

}
