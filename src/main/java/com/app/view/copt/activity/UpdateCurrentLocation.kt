/*
 * Handles a location fix for the survey map. It reverse-geocodes the fix on the IO dispatcher and
 * shows the address together with the coordinates. It then centres and zooms the camera, drops a
 * draggable marker and stores the point as the project location. The map calls after the await
 * need a scope that resumes on the main thread.
 */
package com.app.view.copt.activity

import android.location.Location

import com.app.libraries.location.FromGeolocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.updateCurrentLocation(
    survey: CoptMainSurvey,
    location: Location
) {
    val address = async(Dispatchers.IO) {
        FromGeolocation.getAddress(
            survey.baseContext,
            location
        )
    }
    // The address is followed by a line such as "12.5 - 77.6" for latitude 12.5 and longitude
    // 77.6.
    survey.setAddress((address.await() + "\n" + "${location.latitude} - ${location.longitude}"))
    val currentLocation = LatLng(
        location.latitude, location.longitude
    )
    survey.mMap.moveCamera(
        CameraUpdateFactory.newLatLng(
            LatLng(
                location.latitude,
                location.longitude
            )
        )
    )

    // Zoom level 18 is street scale, and the animation starts from the view that moveCamera has
    // just centred.
    survey.mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
    // A new marker is added on every call, and earlier markers are not removed here.
    survey.mMap.addMarker(
        MarkerOptions()
            .position(currentLocation)
            .draggable(true)
    )
    survey.projectLocation = currentLocation
}

/** The location listener's step for a first fix, in the form the survey screen calls it. */
internal suspend fun CoroutineScope.moveToLocation(location: Location, survey: CoptMainSurvey) = updateCurrentLocation(survey, location)
