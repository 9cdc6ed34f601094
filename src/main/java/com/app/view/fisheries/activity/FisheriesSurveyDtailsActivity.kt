/*
 * Displays one fisheries survey record read-only. onCreate reads a FisheriesHistorySurveyInfo from
 * the intent extra "survey_data", copies its text fields into form fields, loads up to four photos
 * with Glide and makes each photo open full-screen. The map is requested asynchronously at the end
 * of onCreate. When onMapReady later fires, it stores the map and, only if a location permission
 * is granted, switches it to satellite view, shows the device location, stops the parent
 * ScrollView from stealing map touches and marks the record's coordinates. The record set in
 * onCreate is shared with the click listeners and with onMapReady.
 */
package com.app.view.fisheries.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.app.ActivityCompat
import com.app.base.BaseActivity
import com.app.data.repository.local.db.entity.FisheriesHistorySurveyInfo
import com.app.extension.pushActivityIntent
import com.app.view.cscmponline.activity.ImageViewActivity
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.WorkaroundMapFragment
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ralrobex.assetmonitoring.R

class FisheriesSurveyDtailsActivity : BaseActivity(R.layout.activity_fisheries_details_survey),
    OnMapReadyCallback {
    /**
     * Assigned only in onMapReady, so setLocationOnMap must not run before that callback or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Stays null when the intent has no "survey_data" extra. In that case the form stays empty, no
     * image listeners are set and no marker is drawn.
     */
    var receivedUserData: FisheriesHistorySurveyInfo? = null
    var location: Location? = null
    var currentLocation: LatLng? = null


    override fun initUI() {}
    override fun initObservers() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.street_funniture_survey)
        setTitle(title)
        setBackOnToolbar()
        initObservers()
        // Get the received data from the intent
        receivedUserData = intent.getParcelableExtra("survey_data")

        if(receivedUserData!=null){

            findViewById<FormEditText>(R.id.tv_fisheries_financialYear).setText(receivedUserData!!.financial_year)
            findViewById<FormEditText>(R.id.et_fish_activity).setText(receivedUserData!!.activities_name)
            findViewById<FormEditText>(R.id.et_fish_sub_activity).setText(receivedUserData!!.subactivities_name)
            findViewById<FormEditText>(R.id.et_fish_beneficiaries).setText(receivedUserData!!.beneficiaries)
            findViewById<FormEditText>(R.id.et_fisheries_Gender).setText(receivedUserData!!.gender)
            findViewById<FormEditText>(R.id.et_fish_mobile).setText(receivedUserData!!.mob)
            findViewById<FormEditText>(R.id.et_fisheries_category).setText(receivedUserData!!.category)
            findViewById<FormEditText>(R.id.et_fisheries_block).setText(receivedUserData!!.b_nm_e)
            findViewById<FormEditText>(R.id.et_fisheries_village).setText(receivedUserData!!.vil_nm_e)
            findViewById<FormEditText>(R.id.et_fisheries_project_address).setText(receivedUserData!!.project_address)
            findViewById<FormEditText>(R.id.et_fisheries_subsidy_provided).setText(receivedUserData!!.subsidy_provided)
            findViewById<FormEditText>(R.id.et_total_employment_generated_men).setText(receivedUserData!!.total_employment_men)
            findViewById<FormEditText>(R.id.et_total_employment_generated_women).setText(receivedUserData!!.total_employment_women)

            // A null photo is skipped rather than passed to Glide, so that ImageView keeps
            // whatever its layout gives it.
            if(receivedUserData!!.II1!=null){
                Glide.with(this).load(receivedUserData!!.II1).into(findViewById<ImageView>(R.id.iv_selected_inside_image1))
            }
            if(receivedUserData!!.II2!=null){
                Glide.with(this).load(receivedUserData!!.II2).into(findViewById<ImageView>(R.id.iv_selected_inside_image2))
            }
            if(receivedUserData!!.OI1!=null){
                Glide.with(this).load(receivedUserData!!.OI1).into(findViewById<ImageView>(R.id.iv_selected_outside_image1))
            }
            if(receivedUserData!!.OI2!=null){
                Glide.with(this).load(receivedUserData!!.OI2).into(findViewById<ImageView>(R.id.iv_selected_outside_image2))
            }



            // The listener checks the same field again because it is attached whether or not a
            // photo exists. Tapping an empty slot does nothing.
            findViewById<ImageView>(R.id.iv_selected_inside_image1).setOnClickListener {
                if (receivedUserData!!.II1 != null) {
                    openImageInFullView(receivedUserData!!.II1)
                }
            }
            findViewById<ImageView>(R.id.iv_selected_inside_image2).setOnClickListener {
                if (receivedUserData!!.II2 != null) {
                    openImageInFullView(receivedUserData!!.II2)
                }

            }
            findViewById<ImageView>(R.id.iv_selected_outside_image1).setOnClickListener {
                if (receivedUserData!!.OI1 != null) {
                    openImageInFullView(receivedUserData!!.OI1)
                }


            }
            findViewById<ImageView>(R.id.iv_selected_outside_image2).setOnClickListener {
                if (receivedUserData!!.OI2 != null) {
                    openImageInFullView(receivedUserData!!.OI2)
                }
                }


        }
        // The same fragment is later cast to WorkaroundMapFragment in onMapReady, so the layout's
        // map_view fragment must pass both casts or a ClassCastException is thrown.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment

        // Registers this activity as the callback. onMapReady runs later, once the map is
        // available, not inside onCreate.
        mapFragment.getMapAsync(this)
    }

    private fun openImageInFullView(url: String?) {
        // ImageViewActivity receives the image address under the "URL" extra key.
        var intent = Intent(baseContext, ImageViewActivity::class.java)
        intent.putExtra("URL", url)
        pushActivityIntent(intent)
    }

    private fun setLocationOnMap(latitude: String?, longitude: String?) {
        // Parse latitude and longitude
        val lat = latitude!!.toDouble()
        val lng = longitude!!.toDouble()

        // Define the location
        val location = LatLng(lat, lng)

        // Add a marker at the location
        mMap.addMarker(MarkerOptions().position(location).title("Furniture"))

        // Move the camera to the location
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
    }


    /**
     * Manipulates the map when it's available.
     * The API invokes this callback when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     *
     * @param googleMap The GoogleMap object representing the map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // The early return happens only when both fine and coarse location are denied; either one
        // granted is enough to continue. Returning here leaves the default map type, no touch
        // listener and no marker, even when the record has coordinates.
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
        // Enabling the my-location layer requires one of the location permissions, which is why
        // the check comes first.
        mMap.isMyLocationEnabled = true


        //to prevent conflict with the scroll view
        val supportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as WorkaroundMapFragment
        // On each touch of the map, the parent ScrollView is told not to intercept the gesture, so
        // dragging pans the map instead of scrolling the page.
        supportMapFragment.setListener(object : WorkaroundMapFragment.OnTouchListener {
            override fun onTouch() {
                findViewById<ScrollView>(R.id.parent_scroll).requestDisallowInterceptTouchEvent(true)
            }
        })

        // Runs only after the map and permission checks have passed, so mMap is already set when
        // setLocationOnMap uses it.
        if (receivedUserData !=null){
            setLocationOnMap(receivedUserData!!.latitude, receivedUserData!!.longitude)
        }
    }

}
