/*
 * Tests the GIS asset screens under Robolectric as the surveyor. The first test waits for the
 * centre and asset status spinners to load. It then walks the form through its checks: the centre,
 * the free-text name that an Other asset type adds, and the status. A photo, a location and a
 * confirmed save finish the screen. The second test posts two assets for one centre through the
 * API, finds that centre in the count history, and opens it to see both assets listed.
 */
package com.app.view.gissurvey

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.answerPicker
import com.app.choose
import com.app.confirmAndAwait
import com.app.feedLocation
import com.app.lastToast
import com.app.openFromHome
import com.app.repository
import com.app.rowViews
import com.app.startSignedIn
import com.app.view
import com.app.view.gissurvey.activity.GisAssetListHistory
import com.app.view.gissurvey.activity.GisAssetSurvey
import com.app.view.gissurvey.activity.GisCenterAssetCountListHistory
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormSpinner
import com.app.waitUntil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GisJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        startSignedIn("surveyor@mp.gov.in", "Surveyor@123")
    }

    @Test
    fun centreAssetSurveyIsCheckedAndSubmitted() {
        val screen = openFromHome(R.string.add_gis_subtitle, GisAssetSurvey::class.java).get()
        val centre = screen.view<FormSpinner>(R.id.spin_gis_cat_name)
        // Both spinners must hold more than the prompt before the test reads their counts or picks
        // from them.
        waitUntil { screen.view<FormSpinner>(R.id.spin_gis_asset_status).getSpinner().count > 1 && centre.getSpinner().count > 1 }
        // the centres of the officer's district only
        assertEquals(3, centre.getSpinner().count)
        screen.view<Button>(R.id.btn_fisheries_submit).performClick()
        assertEquals(context.getString(R.string.error_gis_center_name), lastToast())

        centre.choose("Tahsil GIS centre Sihora")
        screen.view<FormSpinner>(R.id.spin_gis_asset_type).choose("Other")
        // Choosing Other shows this field and makes it required, and a blank value is reported as
        // a field error rather than a toast.
        val other = screen.view<FormEditText>(R.id.et_gis_asset_other)
        assertEquals(View.VISIBLE, other.visibility)
        screen.view<Button>(R.id.btn_fisheries_submit).performClick()
        assertEquals(context.getString(R.string.error_required), other.editText.error)

        other.setText("Scanner")
        screen.view<FormEditText>(R.id.et_gis_make_by).setText("Canon")
        screen.view<FormEditText>(R.id.et_gis_model).setText("LiDE 300")
        screen.view<FormEditText>(R.id.et_gis_serialno).setText("SN-77")
        screen.view<Button>(R.id.btn_fisheries_submit).performClick()
        assertEquals(context.getString(R.string.error_gis_asset_status), lastToast())

        screen.view<FormSpinner>(R.id.spin_gis_asset_status).choose("Working")
        screen.view<Button>(R.id.tv_gis_asset_file).performClick()
        answerPicker(screen)
        feedLocation(23.2, 79.9)
        // view is called without a type argument here, so its type is inferred from
        // confirmAndAwait's parameter.
        assertEquals("Survey saved", confirmAndAwait(screen.view(R.id.btn_fisheries_submit)))
        assertTrue(screen.isFinishing)
    }

    /**
     * Posts one asset straight to the API for the same centre on every call, varying only the
     * make, and fails the test unless the server accepts it.
     */
    private fun submit(make: String) {
        val survey = JsonObject().apply {
            listOf("dist_cd" to "503", "teh_cd" to "5031", "centercode" to "GC503", "asset_type_id" to "1", "asset_type_ot" to "",
                "make" to make, "model" to "M1", "serialno" to "S1", "quantity" to "1", "statusid" to "2",
                "activitydoneby" to "surveyor@mp.gov.in", "totalquantity" to "0", "remark" to "", "latitude" to "23.1",
                "longitude" to "79.9").forEach { (key, value) -> addProperty(key, value) }
            add("base64", JsonArray().apply { add("cGhvdG8=") })
        }
        assertTrue(runBlocking { repository.api.apiInterface.addGISSurvey(survey) }.isSuccess)
    }

    @Test
    fun historyCountsTheAssetsOfEachCentreAndListsThem() {
        // After these two posts, the centre's count is expected to read 2.
        submit("HP")
        submit("Dell")
        val centres = openFromHome(R.string.gis_history_subtitle, GisCenterAssetCountListHistory::class.java).get()
        val list = centres.view<RecyclerView>(R.id.recycler_view_history)
        waitUntil { list.adapter!!.itemCount > 0 }
        // the server keeps what other tests sent: this test's centre is Collectorate GIS centre Jabalpur
        val row = list.rowViews().single { it.findViewById<TextView>(R.id.tv_gis_center_name).text.toString() == "Collectorate GIS centre Jabalpur" }
        assertEquals("2", row.findViewById<TextView>(R.id.tv_gis_center_count).text.toString())
        // Clicking the row starts the asset list for that centre, and that intent is replayed into
        // GisAssetListHistory below.
        row.performClick()

        val assets = Robolectric.buildActivity(GisAssetListHistory::class.java, shadowOf(centres).nextStartedActivity).setup().get()
        val assetList = assets.view<RecyclerView>(R.id.recycler_view_history_asset)
        waitUntil { assetList.adapter!!.itemCount == 2 }
        // Index 1 must be the second post, since its make is asserted, so the list is expected in
        // posting order.
        val asset = assetList.rowViews()[1]
        // show_details is clicked before the detail text is read.
        asset.findViewById<Button>(R.id.show_details).performClick()
        assertEquals("Dell", asset.findViewById<TextView>(R.id.tv_gis_asset_make).text.toString())
        // The status is shown as text rather than the status id that was posted.
        assertEquals("Not working", asset.findViewById<TextView>(R.id.tv_gis_asset_status).text.toString())
    }
}
