/*
 * Sets up a plant survey form screen. onCreate sets the title and toolbar back action, builds a
 * PlantViewModel from a repository-backed PlantDataSource, asks it for cached plant master data,
 * then attaches observers. Each of three LiveData lists fills its own FormSpinner, with a prompt
 * entry placed first. The view model must be assigned before initObservers runs, because the
 * observers read it.
 */
package com.app.view.plant.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.PlantMasterInfo
import com.app.libraries.imagepicker.ImagePicker
import com.app.view.plant.PlantDataSource
import com.app.view.plant.PlantViewModel
import com.app.viewcomponent.FormSpinner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ralrobex.assetmonitoring.R

class NewPantSurvey : BaseActivity(R.layout.activity_new_pant_survey), OnMapReadyCallback {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var plantViewModel: PlantViewModel
    private var mMap: GoogleMap? = null
    override fun initUI() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = this.getString(R.string.new_plant_survey)
        this.setTitle(title)

        this.setBackOnToolbar()

        val plantDataSource = PlantDataSource.getInstance(getRepository())
        plantViewModel =
            ViewModelProviders.of(this, PlantViewModel.FACTORY(plantDataSource)).get(
                PlantViewModel::class.java
            )

        // Observers attach right after this request, bound to this activity's lifecycle, so
        // spinners fill once data is posted and the activity is started.
        plantViewModel.getPlantCacheData()

        initObservers()
    }

    override fun initObservers() {

        // Each spinner gets a prompt entry prepended to its master list
        plantViewModel.getPlantName.observe(this, Observer { itNew ->
            val data: PlantMasterInfo? = null
            val prompt = this.getString(R.string.spinner_prompt)
            // The prompt uses code "-1" and the spinner's type tag ("SP" here, "GR" and "ST"
            // below), so it can be told apart from real master rows.
            val item = PlantMasterInfo(0, "-1", prompt, "SP")

            // Copies the emitted list, so inserting the prompt leaves the view model's list
            // unchanged; three species rows become four entries with the prompt at index 0.
            val baseList = ArrayList<PlantMasterInfo>(itNew)
            baseList.add(0, item)

            val spinner = findViewById<FormSpinner>(R.id.spin_name_of_plant_species)
            // Because data is null, null is passed as the selection value.
            spinner.setAdapterData(baseList, data?.toString(), true)
        })
        plantViewModel.getPlantNameGR.observe(this, Observer { itGR ->
            val data: PlantMasterInfo? = null
            val prompt = this.getString(R.string.spinner_prompt)
            val item = PlantMasterInfo(0, "-1", prompt, "GR")

            val baseList = ArrayList<PlantMasterInfo>(itGR)
            baseList.add(0, item)

            val spinner = findViewById<FormSpinner>(R.id.spin_grith_of_plant)
            spinner.setAdapterData(baseList, data?.toString(), true)
        })
        plantViewModel.getPlantNameST.observe(this, Observer { itST ->
            val data: PlantMasterInfo? = null
            val prompt = this.getString(R.string.spinner_prompt)
            val item = PlantMasterInfo(0, "-1", prompt, "ST")

            val baseList = ArrayList<PlantMasterInfo>(itST)
            baseList.add(0, item)

            val spinner = findViewById<FormSpinner>(R.id.spin_status_of_plant)
            spinner.setAdapterData(baseList, data?.toString(), true)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the image-pick request reach the file-path read.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_IMAGE_PICK) {
                data!!.getStringExtra(ImagePicker.TAG_FILE_PATH)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {

    }

}
