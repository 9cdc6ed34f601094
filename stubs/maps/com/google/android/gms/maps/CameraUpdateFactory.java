/*
 * Stand-in for Google Maps (play-services-maps), whose renderer needs Google Play services and
 * does not run on Robolectric, the host here. Only the members the app calls: it keeps markers,
 * polygons, polylines and the camera, calls onMapReady, and passes map clicks on.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * The real factory fails until maps are initialized; this stub never does.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
