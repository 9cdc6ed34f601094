package com.app.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object MUtil {

    /**
     * @desc Method to find polygon center [LatLng]
     *
     * @post polygonPointsList
     *
     * @return center point of the polygon
     */
    fun getPolygonCenterPoint(polygonPointsList: ArrayList<LatLng>): LatLng {
        // Builds the bounding box of all points; the result is the box centre, not the polygon
        // centroid, and an empty list makes build() throw.
        val centerBuilder: LatLngBounds.Builder = LatLngBounds.Builder()
        for (i in polygonPointsList.indices) {
            centerBuilder.include(polygonPointsList[i])
        }
        val polygonCenter = centerBuilder.build()
        return polygonCenter.center
    }
}
