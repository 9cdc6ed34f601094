/*
 * Bundles the app database, preference storage and locale lookup behind one Context-bound
 * instance, obtained through the companion SingletonHolder. getDeviceId builds and stores an id on
 * its first call and reads it back afterwards. clearCache wipes the preferences first and then the
 * database tables.
 */
package com.app.data.repository.local

import android.content.Context
import android.os.Build
import com.app.data.repository.local.db.getDatabase
import com.app.data.repository.local.preference.AppPreferenceStorage
import com.app.libraries.language.getAppLocaleCode
import com.app.util.SingletonHolder

class LocalStorage private constructor(val context: Context) {
    @JvmField
    val appDB = getDatabase(context)
    @JvmField
    val appPreference = AppPreferenceStorage.create(context)

    // Fields, so that callers may also read them as getAppDB() and getAppPreference()
    fun getAppDB() = appDB
    fun getAppPreference() = appPreference
    val appLocale: String
        get() = context.getAppLocaleCode()

    // Stored id built from department, brand and model; spaces become underscores
    @Synchronized
    fun getDeviceId():String{
        val sharedPref = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
        var deviceId = sharedPref.getString("PREF_UNIQUE_ID", null)

        if (deviceId == null) {
            // If userInfo is null, the safe call yields null and toString turns it into "null", so
            // the id starts with null_. For example, department 12, brand abc and model x 1 give
            // 12_ABCX 1_, which the next line turns into 12_ABCX_1_.
            deviceId = appPreference.userInfo?.departmentId.toString() + "_"+
                    Build.BRAND.toUpperCase().plus(Build.MODEL.toUpperCase())+"_"
            deviceId=deviceId.replace(" ","_").trim()
            val editor = sharedPref.edit()
            editor.putString("PREF_UNIQUE_ID", deviceId)
            editor.commit()
        }else{
            // A stored value is normalised again on every read, so any spaces in it still come
            // back as underscores.
            deviceId=deviceId.replace(" ","_").trim()
        }

        return deviceId
    }

    /**
     * Steps run in order: preferences, then five separate DAO tables, then clearTables. An
     * exception partway through leaves the later steps undone.
     */
    suspend fun clearCache() {
        appPreference.clearPreferences()
        appDB.getSubDepartmentDao().clearTable()
        appDB.getAssetOwnerDao().clearTable()
        appDB.getAssetTypeDao().clearTable()
        appDB.getAssetStatusDao().clearTable()
        appDB.getTypeDao().clearTable()

        appDB.clearTables()
    }

    companion object : SingletonHolder<LocalStorage, Context>(::LocalStorage)
}
