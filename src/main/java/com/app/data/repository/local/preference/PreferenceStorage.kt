/*
 * Declares one operation, clearing stored preferences, which AppPreferenceStorage implements.
 */
package com.app.data.repository.local.preference

interface PreferenceStorage {
    fun clearPreferences()
}
