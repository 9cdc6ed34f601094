/*
 * Turns a location fix into the survey screen's address text and stored position. The address
 * lookup runs on the IO dispatcher, and update suspends until it returns before the screen is
 * changed.
 */
package com.app.view.excise.activity

import android.location.Location
import com.app.libraries.location.FromGeolocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class CurrentLocationRequest(private val location: Location, private val survey: ExciseAssetSurvey) {
    suspend fun CoroutineScope.update() {
        val address = async(Dispatchers.IO) { FromGeolocation.getAddress(survey.baseContext, location) }.await()
        // The shown text is the looked-up address, then a new line with latitude and longitude
        // joined by " - ".
        survey.setAddress("$address\n${location.latitude} - ${location.longitude}")
        survey.projectLocation = LatLng(location.latitude, location.longitude)
    }
}

/** The location listener's step for a first fix: looks up the address and keeps the position. */
internal suspend fun CoroutineScope.handleCurrentLocation(location: Location, survey: ExciseAssetSurvey) =
    with(CurrentLocationRequest(location, survey)) { update() }
