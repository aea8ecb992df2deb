package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import dao.StationDao;
import dao.StationDao_Impl;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.ActionResponseDtoKt;
import eu.lorvetro.nisgodrive.db.Station;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * State of MapActivity. The activity reads the stored stations through repository and hands them
 * in; the filters chosen on the fuel and service screens pick the stations that go on the map.
 */
@HiltViewModel
public class MapViewModel extends ViewModel {
    /** The stored stations, read through Room's query callable. */
    public final StationDao_Impl repository;
    /** The stations that have every chosen fuel and every chosen service. */
    public final MutableLiveData<List<Station>> facilities = new MutableLiveData<>();
    /** Whether a fuel filter is chosen. */
    public final MutableLiveData<Boolean> fuelFilterChosen = new MutableLiveData<>();
    /** Whether a service filter is chosen. */
    public final MutableLiveData<Boolean> serviceFilterChosen = new MutableLiveData<>();
    private List<Station> stations = new ArrayList<>();
    private List<String> fuels = new ArrayList<>();
    private List<String> services = new ArrayList<>();

    @Inject
    public MapViewModel(StationDao repository) {
        this.repository = (StationDao_Impl) repository;
    }

    /** The stored stations, as they are now. */
    public void onStations(List<Station> stored) {
        stations = stored;
        applyFilters(fuels, services);
    }

    public void applyFilters(List<String> chosenFuels, List<String> chosenServices) {
        fuels = chosenFuels;
        services = chosenServices;
        List<Station> shown = new ArrayList<>();
        for (Station station : stations) {
            if (has(station.fuels, fuels) && has(station.services, services)) {
                shown.add(station);
            }
        }
        fuelFilterChosen.setValue(!fuels.isEmpty());
        serviceFilterChosen.setValue(!services.isEmpty());
        facilities.setValue(shown);
    }

    private static boolean has(String joined, List<String> chosen) {
        return chosen.isEmpty()
                || joined != null && ActionResponseDtoKt.getActionList(joined).containsAll(chosen);
    }
}
