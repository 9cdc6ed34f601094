/*
 * Wraps LocationManager so that startLocation checks fine-location permission and the GPS provider
 * before registering the single updates listener, which forwards positions and provider changes to
 * LocListener on the main looper. endUpdates unregisters that same listener, so the two calls are
 * meant to be paired, for example in onResume and onPause.
 */
package com.app.libraries.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest

/**
 * Follows the device's GPS position at the request's interval and hands each fix to the
 * locationListener. Without permission or with GPS off the listener hears locationCancelled; when
 * askToEnable is set, GPS settings are opened as well.
 */
class MyLocation(
    private val context: Context,
    private val request: LocationRequest,
    private val askToEnable: Boolean,
    private val locationListener: LocListener
) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * One listener object is kept so that removeUpdates in endUpdates removes exactly what
     * requestLocationUpdates registered.
     */
    private val updates = object : LocationListener {
        override fun onLocationChanged(location: Location) = locationListener.currentLocation(location)

        override fun onProviderEnabled(provider: String) = locationListener.locationOn()

        override fun onProviderDisabled(provider: String) = locationListener.locationCancelled()

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        val granted = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        if (!granted || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Settings are opened only when permission exists but GPS is off and askToEnable is
            // set; a missing permission just reports locationCancelled.
            if (granted && askToEnable) {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            locationListener.locationCancelled()
            return
        }
        // The request's interval is the minimum time between updates and 0f means no minimum
        // distance, so with interval 10000 a position comes at most every ten seconds whatever the
        // movement.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, updates, Looper.getMainLooper())
    }

    fun endUpdates() {
        locationManager.removeUpdates(updates)
    }
}
