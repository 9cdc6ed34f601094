/*
 * A menu screen with three buttons that open the add-building, add-repair-request and
 * work-completion screens. It owns a BuildingViewModel, which is built by a factory around a data
 * source that wraps the repository. Every time the screen resumes, it asks the view model to load
 * both of its work lists.
 */
package com.app.view.building.activity

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.extension.pushActivity
import com.app.libraries.location.LocListener
import com.app.view.authentication.activity.BuildingDataSource
import com.app.view.authentication.activity.BuildingViewModel
import com.app.viewcomponent.HomeButton
import com.ralrobex.assetmonitoring.R

class MaintenanceBuildingActivity : BaseActivity(R.layout.activity_maintenance_building) {
    lateinit var buildingViewModel: BuildingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.maintenance_of_building_subtitle))
        setBackOnToolbar()

        // The activity is the owner, so any fragment that asks for BuildingViewModel with this
        // activity as owner gets the same instance. The factory is needed because the view model
        // takes a data source argument.
        buildingViewModel = ViewModelProviders.of(
            this,
            BuildingViewModel.FACTORY(BuildingDataSource.getInstance(repository))
        ).get(BuildingViewModel::class.java)

        initObservers()
    }

    /**
     * Each button starts its screen through pushActivity and passes no extras, so the opened
     * screen gets no building context from this one.
     */
    override fun initUI() {
        findViewById<HomeButton>(R.id.btn_add_building).setOnClickListener {
            pushActivity(AddBuildingActivity::class.java)
        }
        findViewById<HomeButton>(R.id.btn_add_request_repair).setOnClickListener {
            pushActivity(AddRepairRequestActivity::class.java)
        }
        findViewById<HomeButton>(R.id.btn_work_completion).setOnClickListener {
            pushActivity(WorkCompletionBuildingActivity::class.java)
        }
    }

    override fun initObservers() {

    }

    /**
     * Loading here rather than in onCreate refreshes both lists on first display and again
     * whenever the activity comes back to the foreground, such as after returning from a screen it
     * opened.
     */
    override fun onResume() {
        super.onResume()
        buildingViewModel.getWorkListOrRepairBuilding()
        buildingViewModel.getWorkListBuilding()
    }

    override fun onPause() {
        super.onPause()
    }

    val locationListener: LocListener = object : LocListener {
        override fun locationOn() {
        }

        override fun currentLocation(_location: Location) {
        }

        override fun locationCancelled() {
        }
    }
}
