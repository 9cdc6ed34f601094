/*
 * Looks up a CSC record by the trimmed ID typed into the auto_com_sid field and fills the CSC
 * details panel with its owner, district, tehsil and village. A miss shows a not-found toast and
 * hides the panel.
 */
package com.app.view.cscmponline.activity

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.extension.toast
import com.ralrobex.assetmonitoring.R

suspend fun CSCMPonlineSurveyActivity.searchCsc() {
    var sc_id_text = findViewById<AutoCompleteTextView>(R.id.auto_com_sid).text.toString().trim()
    // The result replaces any earlier value of the activity's cscDetails property; no match leaves
    // it null. Because it is a mutable property, the reads below need !! rather than a smart cast.
    cscDetails = surveyViewModel.getCSCBySidId(sc_id_text)

    if (cscDetails != null) {
        findViewById<LinearLayout>(R.id.csc_details_layout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.center_owner_name).text =
            getString(R.string.center_owner_name) + cscDetails!!.center_owner_name
        findViewById<TextView>(R.id.district).text =
            getString(R.string.csc_mp_district) + cscDetails!!.district
        findViewById<TextView>(R.id.tehsil).text =
            getString(R.string.tahsil) + cscDetails!!.tehsil
        // A null or empty village name is shown as the village label followed by NA.
        if (!cscDetails!!.village_name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.village_name).text =
                getString(R.string.village_name) + cscDetails!!.village_name
        } else {
            findViewById<TextView>(R.id.village_name).text =
                getString(R.string.village_name) + "NA"
        }
    } else {
        toast(getString(R.string.record_not_found))
        // Hiding the panel keeps details from an earlier successful search from staying on screen.
        findViewById<LinearLayout>(R.id.csc_details_layout).visibility = View.GONE
    }
}
