// Stands in for Play services' LocationServices (play-services-location), whose fused location comes from the
// Play services app, a host program that isn't on these machines.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
