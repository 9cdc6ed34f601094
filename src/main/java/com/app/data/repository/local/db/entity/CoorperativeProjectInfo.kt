/*
 * Keeps a project id and name as a Room row keyed by the generated localId, not by project_id.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
class CoorperativeProjectInfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    @SerializedName("project_id")
    val project_id: String = "",
    @SerializedName("project_name")
    val project_name: String = "",
) {

    /**
     * Returns only the name, so any view that renders the object through toString shows it.
     */
    override fun toString(): String {
        return project_name
    }
}
