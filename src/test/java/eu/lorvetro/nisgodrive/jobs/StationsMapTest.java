/*
 * Tests open MapActivity as a signed-in user with location permission. The first test writes two
 * stations straight into the Room database through the Dagger component's StationDao and sets a
 * last known location. It waits for both markers, opens the fuel filter, returns a result with one
 * fuel code, and expects only the station that lists that code to remain. The second test turns
 * location off and expects the screen to show its location-not-enabled message.
 */
package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.Marker;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MapActivity;
import eu.lorvetro.nisgodrive.db.Station;
import eu.lorvetro.nisgodrive.di.hilt.DaggerSingletonComponent;
import eu.lorvetro.nisgodrive.ui.stations.ChoosePetrolActivity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The other version's map: the stations stored in Room (no built code stores them there, so the test stores them
 * through the app's StationDao) go on the map; a fuel chosen on the filter screen keeps only the stations that sell it.
 */
@RunWith(RobolectricTestRunner.class)
public class StationsMapTest {
    /**
     * JUnit builds a new test instance for every test, so each test starts with its own Backend.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Only the id, name, latitude and fuels differ between stations; fuels is a comma-separated
     * list of codes such as "06000,04000".
     */
    private static Station station(String id, String name, double latitude, String fuels) {
        Station station = new Station();
        station.id = id;
        station.name = name;
        station.latitude = latitude;
        station.longitude = 20.46;
        station.fuels = fuels;
        station.services = "kafic";
        return station;
    }

    private static MapActivity open() {
        return Backend.open(new Intent(Backend.context(), MapActivity.class));
    }

    @Test
    public void storedStationsGoOnTheMapAndAFuelFilterKeepsItsOwn() {
        backend.signedIn("ana@example.rs", "1234");
        shadowOf(((App) Backend.context())).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(44.8);
        here.setLongitude(20.46);
        here.setTime(System.currentTimeMillis());
        // The last known fix at 44.8, 20.46 lies between the two stations' latitudes of 44.81 and
        // 44.79.
        shadowOf((LocationManager) Backend.context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // insertAll runs on the io scheduler and blockingAwait waits for it, so the rows exist
        // before the map opens; Room rejects queries on the main thread by default.
        Completable.fromAction(() -> ((DaggerSingletonComponent) ((App) Backend.context()).generatedComponent())
                .appDatabase().getStationDao().insertAll(Arrays.asList(
                        station("s1", "Center", 44.81, "06000,04000"), station("s2", "Bridge", 44.79, "06000"))))
                .subscribeOn(Schedulers.io()).blockingAwait();

        MapActivity screen = open();
        // googleMap stays null until the map is ready, so it is tested before its markers are
        // counted.
        Backend.waitFor("both stations", () -> screen.googleMap != null && screen.googleMap.getMarkers().size() == 2);

        screen.binding.secondButton.performClick();
        Intent filter = Backend.waitForNext(screen);
        assertEquals(ChoosePetrolActivity.class.getName(), filter.getComponent().getClassName());
        // The filter screen is opened in mode 0, the fuel filter.
        assertEquals(0, filter.getIntExtra("type", -1));
        // receiveResult delivers the result as if the filter screen had returned OK with "04000"
        // in petrolArgs.
        shadowOf(screen).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("petrolArgs", new ArrayList<>(Arrays.asList("04000"))));
        // Only "Center" lists 04000 in "06000,04000"; "Bridge" sells only 06000, so one marker
        // remains.
        Backend.waitFor("the one station with that fuel", () -> screen.googleMap.getMarkers().size() == 1);
        Marker marker = screen.googleMap.getMarkers().get(0);
        assertEquals("Center", marker.getTitle());
        assertTrue(screen.binding.secondButton.isSelected());
    }

    @Test
    public void withLocationOffItSaysSo() {
        backend.signedIn("ana@example.rs", "1234");
        // Only coarse permission is granted here, and the location provider is switched off.
        shadowOf(((App) Backend.context())).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) Backend.context().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);

        MapActivity screen = open();
        String off = screen.getString(R.string.location_not_enabled);
        // The message text also serves as the wait's description, so a timeout names it.
        Backend.waitFor(off, () -> Backend.shows(screen, off));
    }
}
