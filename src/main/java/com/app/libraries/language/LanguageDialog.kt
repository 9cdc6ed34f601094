/*
 * Shows a single-choice list of AppLocale titles that the user cannot dismiss. It preselects the
 * row whose code matches the saved language code. Tapping a row only updates selectedLang.
 * Pressing OK saves and applies that code, sets MasterInfo.currentLanguage, and then notifies the
 * listener. The companion hands out one shared instance, so selectedLang and listener carry over
 * between shows.
 */
package com.app.libraries.language

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.app.data.repository.local.db.entity.MasterInfo
import com.app.util.LocaleUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LanguageDialog : DialogFragment() {

    /**
     * Starts as en and stays so when the saved code matches no locale.
     */
    var selectedLang = "en"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val locales = enumValues<AppLocale>()
        val data = ArrayList<String>()
        // Counts the rows skipped before a match: with saved code hi, the loop breaks at i = 1, so
        // HINDI is preselected.
        var selectedIndex = 0
        locales.forEach { item -> data.add(item.getTitle()) }
        // Ends at data.size when the saved code matches no locale
        for (i in 0 until data.size) {
            if (requireContext().getAppLocaleCode() == locales[i].getCode()) {
                selectedLang = locales[i].getCode()
                break
            }
            selectedIndex++
        }
        val arrayLang = data.toTypedArray()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle("Select Language")
            .setCancelable(false)
            .setSingleChoiceItems(arrayLang, selectedIndex) { _, which ->
                selectedLang = locales[which].getCode()
            }
            .setPositiveButton("OK") { _, _ ->
                requireContext().setAppLocale(false, selectedLang)
                // Applies the code through both the Context extension, which also saves it, and
                // LocaleUtils, in this order.
                LocaleUtils.setAppLocale(requireContext(), selectedLang)
                Log.d("selectedLang", "" + selectedLang)
                // Any code other than hi maps to ENGLISH.
                if (selectedLang == "hi") {
                    MasterInfo.currentLanguage = MasterInfo.Language.HINDI
                } else {
                    MasterInfo.currentLanguage = MasterInfo.Language.ENGLISH
                }

                listener?.onSelectLanguage()
            }
            .create()
    }

    /**
     * Stays null unless set, in which case OK skips the callback.
     */
    var listener: OnLanguageSelectListener? = null

    fun setOnLanguageSelectListener(_listener: OnLanguageSelectListener) {
        this.listener = _listener
    }

    companion object {
        private var languageDialog: LanguageDialog? = null
        /**
         * Creates the dialog on the first call only and returns that same object afterwards.
         */
        fun newInstance(): LanguageDialog {
            if (languageDialog == null)
                languageDialog = LanguageDialog()

            return languageDialog!!
        }
    }
}
