/*
 * Turns a location fix into survey screen state. The address lookup runs on the IO dispatcher, and
 * the caller suspends until it returns. The remaining steps then run in the caller's context: they
 * show the address with its coordinates, centre and zoom the map, drop a draggable marker and
 * store the position as the project location. Map calls must run on the main thread, so the scope
 * that starts this should run on the main dispatcher.
 */
package com.app.view.cooperative.activity

import android.location.Location

import com.app.libraries.location.FromGeolocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CooperativeNewSurveyCurrentLocation(
    private val location: Location,
    private val survey: CooperativeNewSurvey
) {
    suspend fun CoroutineScope.invokeSuspend() {

        val deferredResult1 = async(Dispatchers.IO) {
            FromGeolocation.getAddress(survey.baseContext, location)
        }

        val address = deferredResult1.await()
        // For a fix at 12.5, 77.25 this builds "12.5 - 77.25", which is shown on the line below
        // the address.
        val coordinates: String = location.latitude.toString() + " - " + location.longitude
        survey.setAddress("$address\n$coordinates")
        val deviceLocation = LatLng(location.latitude, location.longitude)
        // The map moves to the fix at once, and only then animates the zoom to street level, so
        // the zoom ends centred on the device.
        survey.mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
        survey.mMap.animateCamera(CameraUpdateFactory.zoomTo(18F))
        val markerOptions = MarkerOptions().position(deviceLocation).draggable(true)
        survey.mMap.addMarker(markerOptions)
        // This is set from the same fix as the marker, so the stored project location matches
        // where the marker first appears.
        survey.projectLocation = deviceLocation
    }
}

/** The location listener's step for a first fix: shows the address, marks it and keeps the position. */
suspend fun CoroutineScope.currentLocationJob(location: Location, survey: CooperativeNewSurvey) =
    with(CooperativeNewSurveyCurrentLocation(location, survey)) { invokeSuspend() }
