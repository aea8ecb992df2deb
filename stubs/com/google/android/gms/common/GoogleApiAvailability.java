// Stands in for Play services' GoogleApiAvailability (play-services-base). The real one asks whether the Play
// services app, a host program that isn't on these machines, is installed; the services this app takes from it
// (maps and fused location) are the stand-ins beside this file, which are always in the app, so it answers SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
