/*
 * A Serializable Room entity holding one master value in English (value_e) and Hindi (value_h).
 * Display text depends on the shared companion language setting, not on per-instance state.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity
class MasterInfo(
    @PrimaryKey(autoGenerate = true)
    val localId: Int,
    val id: String,
    @SerializedName("value_e") val value_e: String = "",
    @SerializedName("value_h") var value_h: String = "",
    var masterCode: String = "",
    var isSelected: Boolean = false
) : Serializable {
    enum class Language {
        ENGLISH, HINDI
    }

    /**
     * currentLanguage is static and mutable, shared by every instance. Changing it changes what
     * getValueBasedOnLanguage and toString return for all existing objects.
     */
    companion object {
        var currentLanguage: Language = Language.ENGLISH
    }

    /**
     * For example, when currentLanguage is HINDI, this returns value_h, which may be the empty
     * default if it was never set.
     */
    fun getValueBasedOnLanguage(): String {
        return when (currentLanguage) {
            Language.ENGLISH -> value_e
            Language.HINDI -> value_h
        }
    }
    override fun toString(): String {
        return getValueBasedOnLanguage()
    }
}
