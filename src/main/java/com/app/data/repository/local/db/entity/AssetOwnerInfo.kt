/*
 * Stores asset owners as a Room table keyed by a string id that is given, not generated, and
 * filled by Gson from JSON.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(tableName = "AssetOwnerInfo", primaryKeys = ["id"])
class AssetOwnerInfo
    (val id: String,
     @field:SerializedName("value")
     val name: String,
     @field:SerializedName("sub_dept_id")
     val sub_dept_id: String
) {

    // Returns only the name, so any text rendering of an owner shows its name, not its id.
    override fun toString(): String {return name
    }

    companion object {
        const val TABLE_NAME = "AssetOwnerInfo"
    }
}
