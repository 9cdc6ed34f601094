/*
 * Records a walked boundary on a map and hands it back to the calling activity as a polygon. Once
 * the map is ready and location permission is held, fixes arrive through locationListener. Each
 * fix refreshes the address line. While tracking is on, each fix is also appended to listLatLng
 * and drawn as a red polyline. Stop turns the points into a filled polygon labelled with its area,
 * and Save returns the points as JSON under "POLYGON" only when at least three exist.
 * startTracking and drawPolygon both use mMap, so they rely on onMapReady having run first.
 */
package com.app.view.survey.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.app.base.BaseActivity
import com.app.extension.hide
import com.app.extension.show
import com.app.extension.toast
import com.app.libraries.location.FromGeolocation
import com.app.libraries.location.LocListener
import com.app.libraries.location.MyLocation
import com.app.util.MUtil
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.ralrobex.assetmonitoring.R

import kotlinx.android.synthetic.main.activity_traverse.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TraversePathActivity : BaseActivity(R.layout.activity_traverse), OnMapReadyCallback {
    private lateinit var mMap: GoogleMap

    lateinit var myLocation: MyLocation
    /**
     * Traverse points in the order the fixes arrived. startTracking clears it, locationListener
     * fills it, and drawPolygon and Save read it.
     */
    val listLatLng: ArrayList<LatLng> = ArrayList()
    /**
     * Decides whether incoming fixes are recorded. startTracking sets it and Stop clears it.
     */
    var isTrackingOn = false
    /**
     * Last fix received. It stays null until the first fix, which is the one that centres the
     * camera.
     */
    var location: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title =  getString(R.string.traverse_path)
        setBackOnToolbar()
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_traverse) as SupportMapFragment
        // mMap is assigned only when the asynchronous onMapReady callback runs.
        mapFragment.getMapAsync(this)
    }

    override fun initUI() {
        btn_start.setOnClickListener {
            startTracking()
        }

        btn_stop.setOnClickListener {
            // The flag is cleared first so later fixes no longer extend the traverse that is being
            // closed.
            isTrackingOn = false
            drawPolygon()
            layout_start_stop.hide()
            layout_restart_save.show()
            count_down.stop()
        }

        btn_restart.setOnClickListener {
            layout_start_stop.show()
            layout_restart_save.hide()
            startTracking()
        }

        btn_save.setOnClickListener {
            // A polygon needs at least three vertices. With two recorded fixes, Save only shows
            // the toast and the activity stays open.
            if (listLatLng.size >= 3) {
                val list = Gson().toJson(listLatLng)
                val intent = Intent()
                intent.putExtra("POLYGON", list)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                toast(
                    this,
                    getString(R.string.error_msg_location)
                )
            }
        }
    }

    fun startTracking() {
        // Points and drawings from any earlier run are discarded, so Restart begins a fresh
        // traverse.
        listLatLng.clear()
        mMap.clear()
        isTrackingOn = true
        btn_start.isEnabled = false
        btn_stop.isEnabled = true
        // Resetting the base to the current elapsed time makes the chronometer count up from zero.
        count_down.base = SystemClock.elapsedRealtime()
        count_down.start()
    }

    override fun initObservers() {

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Location updates are only started if a location permission has been granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Either fine or coarse permission is enough. Without either, no updates start and
        // myLocation stays uninitialized, which onDestroy checks for.
        if (ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
            val locationRequest = LocationRequest().apply {
                // Milliseconds, so while tracking the boundary gains about one vertex every four
                // seconds.
                interval = 4000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            myLocation = MyLocation(this, locationRequest, false, locationListener)
            myLocation.startLocation()
        }
    }

    override fun onDestroy() {
        if (::myLocation.isInitialized) {
            myLocation.endUpdates()
        }
        super.onDestroy()
    }

    fun drawPolygon() {
        // With no points only a toast appears. With one or two points the tracking polyline stays
        // and nothing else is drawn.
        if (listLatLng.isEmpty()) {
            toast(
                this,
                getString(R.string.error_msg_location)
            )
            return
        }

        if (listLatLng.size >= 3) {
            // Removes the polylines drawn during tracking so only the closed polygon and its label
            // remain.
            mMap.clear()
            mMap.addPolygon(
                PolygonOptions()
                    .addAll(listLatLng)
                    .strokeWidth(4f)
                    .strokeColor(resources.getColor(R.color.red))
                    .fillColor(resources.getColor(R.color.polygon_fill))
            )


        val centerPoint = MUtil.getPolygonCenterPoint(listLatLng)
        if (centerPoint != null) {
            // Spherical area in square metres, formatted to four decimals with the default locale,
            // so 1234.56789 becomes "1234.5679".
            val areaSqMeters = SphericalUtil.computeArea(listLatLng)
            var area = String.format(
                "%.4f",
                areaSqMeters
            )
            addText(
                centerPoint,
                "Area: $area", 8, 14
            )
        }
        }
    }

    /**
     * Draws the text into a bitmap sized to its measured bounds plus padding on every side, then
     * places that bitmap as a marker icon. Bounds of 100x20 with padding 8 give a 116x36 bitmap.
     */
    fun addText(location: LatLng, text: String, padding: Int, fontSize: Int) {
        try {
            val textView = TextView(baseContext)
            textView.text = text
            textView.textSize = fontSize.toFloat()
            val paintText = textView.paint
            val boundsText = Rect()
            paintText.getTextBounds(text, 0, textView.length(), boundsText)
            // With centre alignment, the x passed to drawText is the text's midpoint, so half the
            // canvas width centres it.
            paintText.textAlign = Paint.Align.CENTER
            val conf = Bitmap.Config.ARGB_8888
            val bmpText =
                Bitmap.createBitmap(boundsText.width() + padding * 2, boundsText.height() + padding * 2, conf)
            val canvasText = Canvas(bmpText)
            paintText.color = Color.BLACK
            // The baseline is set at height minus padding minus the bounds' bottom, so descenders
            // end exactly padding pixels above the bitmap's lower edge.
            canvasText.drawText(
                text,
                (canvasText.width / 2).toFloat(),
                (canvasText.height - padding - boundsText.bottom).toFloat(),
                paintText
            )
            val markerOptions: MarkerOptions = MarkerOptions().position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(bmpText)).anchor(0.5f, 1f)
            mMap.addMarker(markerOptions)
        } catch (e: Exception) {

        }
    }

    val locationListener = object : LocListener {
        override fun currentLocation(_location: Location) {
            // This block runs only for the first fix, while location is still null: the camera
            // jumps there and then zooms to level 18.
            if (location == null) {
                val srcLatLng = LatLng(_location.latitude, _location.longitude)
                mMap.moveCamera(CameraUpdateFactory.newLatLng(srcLatLng))
                mMap.animateCamera(
                    CameraUpdateFactory.zoomTo(18f)
            )
            }
            // Reverse geocoding runs on the IO dispatcher, and the label is updated back on the
            // main thread. Each fix starts its own coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                val address = async(Dispatchers.IO) { FromGeolocation.getAddress(baseContext, _location) }.await()
                val addressWithLatLng = "$address\n${_location.latitude} , ${_location.longitude}"
                tv_address.text = addressWithLatLng
            }
            if (isTrackingOn) {
                listLatLng.add(LatLng(_location.latitude, _location.longitude))
                // Every fix adds another polyline holding all points so far. Earlier ones stay on
                // the map until mMap.clear() runs in startTracking or drawPolygon.
                mMap.addPolyline(
                    PolylineOptions()
                        .addAll(listLatLng)
                        .width(4f).color(
                        resources.getColor(
                            R.color.red
                        )
                    )
                )
            }
            // The fix is stored only after the checks above, so the camera block applies to the
            // first fix alone.
            location = _location

        }

    override fun locationOn() {}
        override fun locationCancelled() {}
    }
}
