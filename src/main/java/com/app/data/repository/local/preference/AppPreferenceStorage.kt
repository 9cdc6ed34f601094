/*
 * Keeps the login flag and the chosen sub-department and registrar values in a private
 * SharedPreferences file, and writes each change at once through one shared editor. The user
 * record is stored separately as JSON through ModelPreferencesManager, so
 * `ModelPreferencesManager.with` must run before userInfo is read or written. create hands out a
 * single instance, and clearPreferences resets only the user record and the login flag.
 */
package com.app.data.repository.local.preference

import android.content.Context
import android.content.SharedPreferences
import com.app.data.model.UserInfo
import com.google.gson.GsonBuilder

class AppPreferenceStorage private constructor(context: Context) : PreferenceStorage{
    private val citizenInfoInfoPrefs = context.getSharedPreferences("CITIZEN_USER_INFO",Context.MODE_PRIVATE)
    /**
     * Every setter in this class puts its value on this same editor and then commits it.
     */
    lateinit var editor: SharedPreferences.Editor

    init {
        editor = citizenInfoInfoPrefs.edit()
    }

    companion object{
        private const val CITIZEN_USER = "CITIZEN_USER"
        private var userPreference: AppPreferenceStorage? =null
        /**
         * Only the first call's context opens the file; later calls return that same instance and
         * ignore their argument.
         */
        fun create(context : Context): AppPreferenceStorage {
            return if(userPreference ==null){
                userPreference =
                    AppPreferenceStorage(
                        context
                    )
                userPreference!!
            }else
                userPreference!!
        }
    }
    override fun clearPreferences() {
        // Gson turns null into the text "null", which the getter reads back as null.
        userInfo =null
        userLoggedIn = false
    }


    var userLoggedIn:Boolean
            get() = citizenInfoInfoPrefs.getBoolean("LOGGED_IN",false)
            set(value){
                editor.putBoolean("LOGGED_IN",value)
                // commit writes to disk before returning.
                editor.commit()
            }
    // The accessors are renamed on the JVM so that callers may also write getUserInfo() and
    // setUserInfo(value).
    var userInfo: UserInfo?
        @JvmName("userInfo")
        get(){
            // A missing key gives a null string, and Gson's fromJson returns null for it.
            val info = ModelPreferencesManager.preferences.getString("USER_INFO",null)
            val gson = GsonBuilder().create()
            return gson.fromJson(info,UserInfo::class.java)
        }
        @JvmName("userInfo")
        set(value){
            ModelPreferencesManager.put(value,"USER_INFO")
        }

    fun getUserInfo() = userInfo
    fun setUserInfo(value: UserInfo?) {
        userInfo = value
    }

    /**
     * This property has no JvmName, so Java callers use the default getSelectedSubDept and
     * setSelectedSubDept.
     */
    var selectedSubDept : String?
        get() = citizenInfoInfoPrefs.getString("SUB_DEPT",null)
        set(value) {
            editor.putString("SUB_DEPT",value)
            editor.commit()
        }

    var selectedAdhaarRegistrar : String?
        @JvmName("selectedAdhaarRegistrar") get() = citizenInfoInfoPrefs.getString("ADHAR_REGISTRAR",null)
        @JvmName("selectedAdhaarRegistrar") set(value) {
            editor.putString("ADHAR_REGISTRAR",value)
            editor.commit()
        }

    fun getSelectedAdhaarRegistrar() = selectedAdhaarRegistrar
    fun setSelectedAdhaarRegistrar(value: String?) {
        selectedAdhaarRegistrar = value
    }

    var selectedAdhaarRegistrarName : String?
        @JvmName("selectedAdhaarRegistrarName") get() = citizenInfoInfoPrefs.getString("ADHAR_REGISTRAR_NAME",null)
        @JvmName("selectedAdhaarRegistrarName") set(value) {
            editor.putString("ADHAR_REGISTRAR_NAME",value)
            editor.commit()
        }

    fun getSelectedAdhaarRegistrarName() = selectedAdhaarRegistrarName
    fun setSelectedAdhaarRegistrarName(value: String?) {
        selectedAdhaarRegistrarName = value
    }
}
