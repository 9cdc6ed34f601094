/*
 * Turns coordinates into a one-line address with the platform Geocoder in the default locale, and
 * measures the straight-line distance between two locations. Both address lookups ask for at most
 * one match and return its first address line. They return null when there is no match or the
 * lookup throws IOException.
 */
package com.app.libraries.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.maps.model.Marker
import java.io.IOException
import java.util.Locale
import timber.log.Timber

object FromGeolocation {

    suspend fun getAddress(context: Context, location: Location): String? {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses =
                geocoder.getFromLocation(location.latitude, location.longitude, 1) as List<Address>
            if (addresses.isNotEmpty()) {
                return addresses[0].getAddressLine(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns metres from Location.distanceTo, or 0 if that throws, so 0 can mean either the same
     * point or a failure.
     */
    fun getDistanceInMeter(startPoint: Location, endPoint: Location): Float {
        return try {
            val results = startPoint.distanceTo(endPoint)
            Timber.d("Distance : %f", results)
            results
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * Same lookup as getAddress but takes the coordinates from a map marker's position, and is not
     * a suspend function.
     */
    fun getAddressByMarker(context: Context, location: Marker): String? {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses =
                geocoder.getFromLocation(location.position.latitude, location.position.longitude, 1) as List<Address>
            if (addresses.isNotEmpty()) {
                return addresses[0].getAddressLine(0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
