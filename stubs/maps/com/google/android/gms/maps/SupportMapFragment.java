/*
 * Stand-in for Google Maps (play-services-maps), whose renderer needs Google Play services and
 * does not run on Robolectric, the host here. Only the members the app calls: it keeps markers,
 * polygons, polylines and the camera, calls onMapReady, and passes map clicks on.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** The map's place in a layout; its GoogleMap is handed to getMapAsync callers once created. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Like the real map, answers later on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * The real fragment has no public getMap; tests use it to reach the map directly.
     */
    public GoogleMap getMap() {
        return map;
    }
}
