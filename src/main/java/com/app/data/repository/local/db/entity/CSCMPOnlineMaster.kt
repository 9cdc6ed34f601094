/*
 * A Room table named after the class, as TABLE_NAME repeats. It is keyed by id, and the name read
 * from JSON value is what toString returns.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class CSCMPOnlineMaster(
    @PrimaryKey
    val id: String,
    @SerializedName("value")
    val name: String
) {
    companion object {
        const val TABLE_NAME = "CSCMPOnlineMaster"
    }

    override fun toString(): String {
        return name
    }
}
