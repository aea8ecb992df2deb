/*
 * Runs when the last-location request succeeds and redraws the map from the station list given at
 * construction. Markers are rebuilt from scratch each time, so the map shows exactly that list,
 * whatever was drawn before.
 */
package listeners;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MapActivity;
import eu.lorvetro.nisgodrive.db.Station;

import java.util.List;

/**
 * MapActivity's last location (0): the map is redrawn with a marker per station, and the camera
 * goes to the user when the location is known.
 */
public final class MapMarkersCallback implements OnSuccessListener<Location> {
    private final MapActivity activity;
    /**
     * The list handed over when the callback was built; it is read only when the location arrives.
     */
    private final List stations;
    private final int id;

    public MapMarkersCallback(MapActivity activity, List stations, int id) {
        this.activity = activity;
        this.stations = stations;
        this.id = id;
    }

    @Override
    public void onSuccess(Location location) {
        switch (id) {
            case 0:
                // googleMap must already be set, which MapReadyCallback does; while it is still
                // null, the clear call below throws.
                GoogleMap map = activity.googleMap;
                map.clear();
                for (Object item : stations) {
                    Station station = (Station) item;
                    map.addMarker(new MarkerOptions().position(new LatLng(station.latitude, station.longitude))
                            .title(station.name).icon(activity.createMarkerIcon(R.drawable.ic_station_marker)));
                }
                // A success can still carry a null location, for example when there is no recent
                // fix; the markers are drawn anyway and the camera stays where it was.
                if (location != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 12.0F));
                }
                break;
        }
    }
}
