/*
 * Checks, as the surveyor, that each of the plant survey's three master spinners has loaded its
 * list and that a known value can be picked from it.
 */
package com.app.view.plant

import com.app.choose
import com.app.openFromHome
import com.app.startSignedIn
import com.app.view
import com.app.view.plant.activity.NewPantSurvey
import com.app.viewcomponent.FormSpinner
import com.ralrobex.assetmonitoring.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlantJobsTest {
    @Test
    fun plantSurveyOffersTheThreeMasterLists() {
        startSignedIn("surveyor@mp.gov.in", "Surveyor@123")
        val screen = openFromHome(R.string.new_plant_subtitle, NewPantSurvey::class.java).get()
        // Each spinner id is paired with one value to pick, and the loop picks it and then checks
        // that spinner's count before moving to the next.
        mapOf(R.id.spin_name_of_plant_species to "Peepal", R.id.spin_grith_of_plant to "30 to 90 cm", R.id.spin_status_of_plant to "Dry")
            .forEach { (id, value) ->
                val spinner = screen.view<FormSpinner>(id)
                spinner.choose(value)
                // the prompt and the two rows of that list
                assertEquals(3, spinner.getSpinner().count)
            }
    }
}
