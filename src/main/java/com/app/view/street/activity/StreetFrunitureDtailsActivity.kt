/*
 * Shows one street furniture survey record in read-only form and on a satellite map. onCreate
 * builds the survey view model, fills the form fields from the record passed under the
 * "survey_data" extra, and requests the map asynchronously. When the map is ready, onMapReady
 * reads the same extra again to place a marker and centre the camera. The map setup runs only if a
 * location permission is already granted.
 */
package com.app.view.street.activity

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders

import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.StreetFrunitureHistorySurveyInfo
import com.app.view.street.StreetSurveyDataSource
import com.app.view.street.StreetSurveyViewModel
import com.app.viewcomponent.WorkaroundMapFragment
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_street_details_survey.*

class StreetFrunitureDtailsActivity : BaseActivity(R.layout.activity_street_details_survey),
    OnMapReadyCallback {
    // Assigned only in onMapReady, so it must not be read before the map callback has run.
    private lateinit var mMap: GoogleMap
    var location: Location? = null
    var currentLocation: LatLng? = null
    lateinit var surveyViewModel: StreetSurveyViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.street_funniture_survey)
        setBackOnToolbar()
        val viewModelFactory = StreetSurveyViewModel.FACTORY(
            StreetSurveyDataSource.getInstance(
                getRepository()
            )
        )
        // The factory supplies the data source built from the repository, so the view model gets
        // the same repository that BaseActivity exposes.
        surveyViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(StreetSurveyViewModel::class.java)
        initObservers()
        surveyViewModel.getCacheStreetData()
        val intent = intent
        // The record arrives from the history list; if it is absent, the form stays empty and the
        // map falls back to fixed coordinates.
        val userSurveyInfo: StreetFrunitureHistorySurveyInfo? =
            intent.getParcelableExtra("survey_data")
        if (userSurveyInfo != null) {
            tv_street_furniture_type_sppiner.setText(userSurveyInfo.streetFurType)
            et_hight_of_building.setText(userSurveyInfo.buildingHeight)
            et_structure.setText(userSurveyInfo.structureShow)
            et_street_furniture_authority_id.setText(userSurveyInfo.authorityId)
            // The name field is always set to blank, whatever the record holds.
            et_Street_Furniture_Name.setText("")
            et_authority.setText(userSurveyInfo.authority)
            et_street_class_sppiner.setText(userSurveyInfo.classNameE)
            et_street_sub_class_sppiner.setText(userSurveyInfo.subClassE)
            // The image view is filled only when the record has a first image; otherwise it keeps
            // whatever the layout shows.
            if (userSurveyInfo.image1 != null) {
                Glide.with(this)
                    .load(userSurveyInfo.image1)
                    .into(iv_selected_image)
            }

        }

        // getMapAsync returns at once; onMapReady is called later with the map, which is why mMap
        // is lateinit.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    override fun initUI() {

    }

    override fun initObservers() {

    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // Setup continues when either fine or coarse location is granted. isMyLocationEnabled
        // throws a SecurityException without one of them, so the early return leaves the map
        // plain, with no marker or camera move.
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
            mMap.isMyLocationEnabled = true
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
            // Keep the surrounding scroll view from taking over map gestures
            mapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
                override fun onTouch() {
                    // Stops the parent scroll view from intercepting the rest of the gesture, so a
                    // drag pans the map instead of scrolling the page.
                    parent_scroll.requestDisallowInterceptTouchEvent(true)
                }
            })
            // The marker and camera stand at the surveyed record's location.
            val record = intent.getParcelableExtra<StreetFrunitureHistorySurveyInfo>("survey_data")
            // Each coordinate is parsed on its own and falls back separately: latitude "12.5" with
            // longitude "x" gives (12.5, 77.429891), and a missing record uses both defaults.
            val sydney = LatLng(record?.latitude?.toDoubleOrNull() ?: 23.2435558, record?.longitude?.toDoubleOrNull() ?: 77.429891)
            mMap.addMarker(MarkerOptions().position(sydney).title("Furniture"))
            // Zoom level 15 frames the street around the marker.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15f))
        }
    }
}
