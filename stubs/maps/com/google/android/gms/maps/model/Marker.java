/*
 * Stand-in for Google Maps (play-services-maps), whose renderer needs Google Play services and
 * does not run on Robolectric, the host here. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isDraggable() {
        return options.draggable;
    }

    /**
     * Does nothing in this stub; Google Maps opens this marker's info window.
     */
    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }
}
