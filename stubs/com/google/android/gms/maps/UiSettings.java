// Stands in for Play services' UiSettings (play-services-maps; see SupportMapFragment): it keeps the setting.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean mapToolbarEnabled;
    private boolean myLocationButtonEnabled;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
