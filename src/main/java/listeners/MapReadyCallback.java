package listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.lorvetro.nisgodrive.activities.MapActivity;

/** MapActivity's map (0): once it is ready, the stations shown so far go on it. */
public final class MapReadyCallback implements OnMapReadyCallback {
    private final MapActivity activity;
    private final int id;

    public MapReadyCallback(MapActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        switch (id) {
            case 0:
                activity.googleMap = map;
                activity.updateMapMarkers(activity.stationList);
                break;
        }
    }
}
