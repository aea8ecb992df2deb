// Stands in for Play services' BitmapDescriptorFactory (play-services-maps; see maps/SupportMapFragment).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
