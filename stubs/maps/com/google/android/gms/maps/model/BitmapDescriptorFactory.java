/*
 * Stand-in for Google Maps (play-services-maps), whose renderer needs Google Play services and
 * does not run on Robolectric, the host here. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // Unlike the real factory, needs no initialization.
        return new BitmapDescriptor(bitmap);
    }
}
