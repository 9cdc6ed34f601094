/*
 * Builds spinner lists. For example, two items with prompt and other set give four rows: the
 * prompt, both items in order, then Others.
 */
package com.app.base

import android.content.Context
import com.app.data.repository.local.db.entity.MasterInfo
import com.ralrobex.assetmonitoring.R

/**
 * A copy of the list for a spinner: a prompt row (id "-1") first if prompt is set, and an
 * "Others" row (id "0") last if other is set, which screens recognise by its label.
 */
internal fun List<MasterInfo>.withPromptAndOther(context: Context, prompt: Boolean, other: Boolean): ArrayList<MasterInfo> {
    val result = ArrayList<MasterInfo>()
    if (prompt) {
        val text = context.getString(R.string.spinner_prompt)
        // The prompt uses the same text for both labels.
        result.add(MasterInfo(0, "-1", text, text))
    }
    result.addAll(this)
    if (other) result.add(MasterInfo(0, "0", "Others", "अन्य"))
    return result
}
