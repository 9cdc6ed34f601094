/*
 * Lets the user mark polygon vertices by tapping a map, remove them by long press, and get the
 * enclosed area in square metres from a button. onCreate asks for the map asynchronously, and
 * onMapReady wires all listeners. onMapReady either starts location updates or asks for location
 * permission; onRequestPermissionsResult calls onMapReady again once permission is granted.
 * listLatLng keeps the vertices in tap order, and both the area and the polygon drawing use that
 * order. canAddPoint refuses taps that would make the path cross itself, using a flat orientation
 * test on raw latitude and longitude degrees.
 */
package com.app.view.survey.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.app.base.BaseActivity
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import com.ralrobex.assetmonitoring.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CalculateMapAreaActivity : BaseActivity(R.layout.activity_path_calculate), OnMapReadyCallback {
    /**
     * Vertex order matters: the polygon and its area follow the order in which points were tapped.
     */
    private val listLatLng = ArrayList<LatLng>()
    /**
     * Lets a long press find a marker again; removal matches only a LatLng equal to the stored
     * key.
     */
    private val markers = mutableMapOf<LatLng, Marker>()
    private lateinit var mMap: GoogleMap
    /**
     * Null until the first fix arrives, so the camera is centred only once.
     */
    private var location: Location? = null
    private lateinit var myLocation: MyLocation
    /**
     * Kept so drawPolygon can remove the earlier outline before drawing a new one.
     */
    private var polygon: com.google.android.gms.maps.model.Polygon? = null

    override fun initUI() {}
    override fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.traverse_path_mark)
        setBackOnToolbar()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_traverse) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // mMap is lateinit and is assigned only here, so the button and location handlers depend
        // on this callback having run.
        mMap = googleMap

        // Location is used if either fine or coarse permission is held; otherwise request code 1
        // is sent, and onRequestPermissionsResult handles the reply.
        if (ActivityCompat.checkSelfPermission(
                baseContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                baseContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1
            )
        } else {
            mMap.isMyLocationEnabled = true
            // Asks for high-accuracy fixes about every 4000 ms.
            val locationRequest = LocationRequest.create()
            locationRequest.apply {
                interval = 4000.toLong()
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            // Created only in this branch, which is why onDestroy checks isInitialized before
            // ending updates.
            myLocation = MyLocation(this, locationRequest, false, locationListener)
            myLocation.startLocation()
        }

        mMap.setOnMapClickListener { latLng ->
            Log.d("MapDebug", "Map clicked at: $latLng")
            if (canAddPoint(latLng)) {
                val markerOptions =
                    MarkerOptions().position(latLng).title("Point ${listLatLng.size + 1}")
                val marker = mMap.addMarker(markerOptions)
                marker?.showInfoWindow()
                marker?.let { markers[latLng] = it }
                // The point is stored even if addMarker returned no marker.
                listLatLng.add(latLng)
            } else {
                findViewById<TextView>(R.id.tv_address).text =
                    "New point intersects with existing polygon lines or is outside the polygon."
            }
        }

        mMap.setOnMapLongClickListener { latLng ->
            markers.remove(latLng)?.remove()
            listLatLng.remove(latLng)
            Log.d("MapDebug", "Long pressed at: $latLng")
        }

        findViewById<Button>(R.id.btn_area).setOnClickListener {
            // An area needs at least three vertices; with two points, only the message is shown.
            if (listLatLng.size > 2) {
                drawPolygon()
                // Gives square metres on a spherical Earth model; 1234.567 is shown as "1234.57".
                val area = SphericalUtil.computeArea(listLatLng)
                findViewById<TextView>(R.id.tv_address).text =
                    "Area: ${String.format("%.2f", area)} sq.m"
                AlertDialog.Builder(this)
                    .setTitle("Area Calculation")
                    .setMessage("Area: ${String.format("%.2f", area)} sq.m")
                    .setPositiveButton("OK", null)
                    .create()
                    .show()
            } else {
                findViewById<TextView>(R.id.tv_address).text = "Not enough points to calculate area."
            }
        }

        findViewById<Button>(R.id.btn_clear).setOnClickListener {
            listLatLng.clear()
            polygon?.remove()
            // Clearing the map removes every marker and polygon drawn on it.
            mMap.clear()
            findViewById<TextView>(R.id.tv_address).text = ""
        }
    }

    private fun drawPolygon() {
        polygon?.remove()
        if (listLatLng.size > 2) {
            val polygonOptions = PolygonOptions()
                .addAll(listLatLng)
                .strokeColor(Color.BLACK)
                .fillColor(Color.argb(50, 150, 50, 50))
            polygon = mMap.addPolygon(polygonOptions)
            Log.d("MapDebug", "Polygon drawn with points: $listLatLng")
        } else {
            Log.d("MapDebug", "Not enough points to draw a polygon.")
        }
    }

    // A point is accepted only if the path with it added has no crossing segments
    private fun canAddPoint(newPoint: LatLng): Boolean {
        if (listLatLng.size < 2) {
            // With zero or one stored point, the new point forms at most one segment, so nothing
            // can cross.
            return true
        }

        // Builds the path as it would be with the new point added, then tests each segment against
        // every later segment that does not share an endpoint with it.
        val tempList = ArrayList(listLatLng)
        tempList.add(newPoint)

        for (i in 0 until tempList.size - 2) {
            val p1 = tempList[i]
            val p2 = tempList[i + 1]

            // j starts at i + 2 to skip the adjacent segment. That segment shares point p2, and
            // the touching checks would always flag it. With stored A, B, C and new D, only AB is
            // tested against CD.
            for (j in i + 2 until tempList.size - 1) {
                val p3 = tempList[j]
                val p4 = tempList[j + 1]

                if (linesIntersect(p1, p2, p3, p4)) {
                    return false
                }
            }
        }

        // Also tests the segment from the last stored point to the new point against the first
        // edge, from point 0 to point 1.
        if (listLatLng.size > 2) {
            val p1 = listLatLng[listLatLng.size - 1]
            val p2 = listLatLng[0]
            val p3 = listLatLng[1]

            if (linesIntersect(p1, newPoint, p2, p3)) {
                return false
            }
        }

        return true
    }

    private fun linesIntersect(p1: LatLng, p2: LatLng, p3: LatLng, p4: LatLng): Boolean {
        val d1 = direction(p3, p4, p1)
        val d2 = direction(p3, p4, p2)
        val d3 = direction(p1, p2, p3)
        val d4 = direction(p1, p2, p4)

        // A proper crossing holds when each segment's endpoints lie strictly on opposite sides of
        // the other segment's line.
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) &&
            ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))
        ) {
            return true
        }

        // An endpoint that lies exactly on the other segment also counts, so paths that touch or
        // overlap are refused too.
        if (d1 == 0 && onSegment(p3, p4, p1)) return true
        if (d2 == 0 && onSegment(p3, p4, p2)) return true
        if (d3 == 0 && onSegment(p1, p2, p3)) return true
        if (d4 == 0 && onSegment(p1, p2, p4)) return true

        return false
    }

    // Side of the line p1-p2 on which p3 lies: 1, -1, or 0 when collinear
    private fun direction(p1: LatLng, p2: LatLng, p3: LatLng): Int {
        // This is the cross product of (p2 − p1) and (p3 − p1), with longitude as x and latitude
        // as y. For p1 (0, 0), p2 at latitude 0 and longitude 1, and p3 at latitude 1 and
        // longitude 0, the value is 1·1 − 0·0 = 1, so the result is 1.
        val value = (p2.longitude - p1.longitude) * (p3.latitude - p1.latitude) -
                (p2.latitude - p1.latitude) * (p3.longitude - p1.longitude)
        // Only an exact 0.0 counts as collinear; points that are very nearly in line still get a
        // side.
        if (value == 0.0) return 0
        return if (value > 0) 1 else -1
    }

    private fun onSegment(p1: LatLng, p2: LatLng, p3: LatLng): Boolean {
        // Only a bounding-box test, so it is valid only for a point already known to be collinear,
        // as in linesIntersect.
        return (p3.longitude >= minOf(p1.longitude, p2.longitude) && p3.longitude <= maxOf(
            p1.longitude,
            p2.longitude
        ) && p3.latitude >= minOf(p1.latitude, p2.latitude) && p3.latitude <= maxOf(
            p1.latitude,
            p2.latitude
        ))
    }

    private val locationListener: LocListener = object : LocListener {
        override fun currentLocation(location: Location) {
            // The field is updated only at the end of this method, so this branch runs on the
            // first fix alone.
            if (this@CalculateMapAreaActivity.location == null) {
                val currentLatLng = LatLng(location.latitude, location.longitude)
                mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
                mMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
            }
            GlobalScope.launch(Dispatchers.Main) {
                // The address lookup runs on the IO dispatcher; the text view is set on the main
                // dispatcher.
                val address = async(Dispatchers.IO) {
                    FromGeolocation.getAddress(baseContext, location)
                }.await() + "\n${location.latitude} , ${location.longitude}"
                findViewById<TextView>(R.id.tv_address).text = address
            }
            this@CalculateMapAreaActivity.location = location
        }

        override fun locationOn() {}
        override fun locationCancelled() {}
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-runs onMapReady when any requested permission was granted, so the location branch can
        // start; the isInitialized check prevents a crash if the map is not ready yet.
        if (requestCode == 1 && grantResults.any { it == PackageManager.PERMISSION_GRANTED } &&
            ::mMap.isInitialized
        ) {
            onMapReady(mMap)
        }
    }

    override fun onDestroy() {
        // myLocation exists only if permission was held when onMapReady last ran.
        if (::myLocation.isInitialized) {
            myLocation.endUpdates()
        }
        super.onDestroy()
    }
}
