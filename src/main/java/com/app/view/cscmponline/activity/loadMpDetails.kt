package com.app.view.cscmponline.activity

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.extension.toast
import com.ralrobex.assetmonitoring.R

suspend fun CSCMPonlineSurveyActivity.searchMpOnline() {
    // Reads the MP Online ID field, auto_com_sid_mponline, not the CSC one. The lookup result
    // replaces mpDetails, or sets it to null when nothing matches.
    var sc_id_text = findViewById<AutoCompleteTextView>(R.id.auto_com_sid_mponline).text.toString().trim()
    mpDetails = surveyViewModel.getMPOnlineBySidId(sc_id_text)

    if (mpDetails != null) {
        findViewById<LinearLayout>(R.id.mp_details_layout).visibility = View.VISIBLE

        // These labels are literals padded to one width, so the colons line up in a monospaced
        // font. The CSC panel uses string resources instead.
        findViewById<TextView>(R.id.center_owner_name_mp).text =
            "Center Owner Name   : " + mpDetails!!.center_owner_name
        findViewById<TextView>(R.id.district_mp).text =
            "District            : " + mpDetails!!.district
        findViewById<TextView>(R.id.tehsil_mp).text =
            "Tahsil              : " + mpDetails!!.tehsil
        // A null or empty village name is shown as the padded label followed by NA.
        if (!mpDetails!!.village_name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.village_name_mp).text =
                "Village Name        : " + mpDetails!!.village_name
        } else {
            findViewById<TextView>(R.id.village_name_mp).text =
                "Village Name        : " + "NA"
        }
    } else {
        toast(getString(R.string.record_not_found))
        // Hiding the panel keeps stale details from a previous match out of view.
        findViewById<LinearLayout>(R.id.mp_details_layout).visibility = View.GONE
    }
}
