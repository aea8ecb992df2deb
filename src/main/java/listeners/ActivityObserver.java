package listeners;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.activities.MapActivity;
import eu.lorvetro.nisgodrive.db.Station;

import java.util.List;

/**
 * MapActivity's view of its view model and of the stored stations: 0 the stations the filters
 * let through go on the map, 1 whether a fuel filter is chosen, 2 whether a service filter is
 * chosen, 3 the stored stations changed.
 */
public final class ActivityObserver implements Observer<Object> {
    private final MapActivity activity;
    private final int id;

    public ActivityObserver(MapActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (id) {
            case 0:
                activity.stationList = (List) value;
                activity.updateMapMarkers((List) value);
                break;
            case 1:
                activity.binding.secondButton.setSelected((Boolean) value);
                break;
            case 2:
                activity.binding.firstButton.setSelected((Boolean) value);
                break;
            case 3:
                activity.viewModel.onStations((List<Station>) value);
                break;
        }
    }
}
