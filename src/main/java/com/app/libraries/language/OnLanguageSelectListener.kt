/*
 * Callback that LanguageDialog calls after OK applies the chosen language.
 */
package com.app.libraries.language

interface OnLanguageSelectListener {
    fun onSelectLanguage()
}
