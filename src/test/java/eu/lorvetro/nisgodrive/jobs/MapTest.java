/*
 * Robolectric tests that open HomeActivity on its map tab and check what the two GoogleMap
 * instances show as the stations arrive. Each test gets a signed-in start intent from home(), can
 * change permissions or the session before opening it, and then waits on marker counts or titles.
 * The map() helper fetches each map, and filter() drives ChoosePetrolActivity and hands its result
 * back to home by hand through receiveResult. Every AsyncTask the app starts lands in the
 * background list, so directions() can feed the map tab a reply and run only the parsing task that
 * reply queues.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.context;
import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.shows;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static eu.lorvetro.nisgodrive.Backend.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.fragments.MapFragment;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.stations.ChoosePetrolActivity;
import eu.lorvetro.nisgodrive.ui.stations.StationDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The home map tab. The stations from the backend go on the full map, the nearest on the small map with
 * the route asked for; filters chosen in ChoosePetrolActivity go into the stations request; a marker opens the
 * station's details. The route comes from a web service outside: AsyncTasks are queued here, never run, so no
 * test reaches it; the route test hands the app a directions reply where that service would.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * The one runtime permission these tests touch: home() grants it, and the permission test
     * denies it and then grants it again.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * The JUnit rule each test starts from; home() signs the user in through it.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The AsyncTasks the app started (the route download, the route parsing), not run. */
    private final List<Runnable> background = new ArrayList<>();

    /** Makes a signed-in user's device, with location allowed and known, and returns the intent of home. */
    private Intent home() {
        // Runs before anything opens, so HomeActivity starts with a session instead of sending the
        // user to login.
        backend.signedIn("ana@example.org", "1234");
        // Must come before the activity opens: from here on every AsyncTask execution is appended
        // to background instead of running, so the route tasks stay queued until a test runs one
        // by its index.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Grants on the application shadow, so the activity's permission check passes; the
        // permission test calls denyPermissions after home() to undo this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        // A fixed GPS fix at 45.25, 19.84; the route test expects its polyline to start at this
        // same point.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.25);
        here.setLongitude(19.84);
        // Stamps the fix with the current time rather than leaving it at zero.
        here.setTime(System.currentTimeMillis());
        // Reading the last known GPS location now returns this fix without waiting for any
        // location update.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Returns the intent without starting it, so callers can still change permissions or the
        // access token before open().
        return HomeActivity.getStartIntent(context());
    }

    private static MapFragment mapTab(HomeActivity home) {
        // Looks the tab up by its fragment tag; the cast fails if another fragment holds that tag,
        // and the result is null if the tab isn't added.
        return (MapFragment) home.getSupportFragmentManager().findFragmentByTag("MapFragment");
    }

    /** The map of the map tab's map fragment (R.id.map, the small one, or R.id.map_expanded). */
    private static GoogleMap map(HomeActivity home, int id) {
        // A one-slot array, because the lambda below cannot assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapTab(home).getChildFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        // The getMapAsync callback may arrive later, so this polls until it has filled the slot.
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        // Sorted, so tests can compare against a List.of in alphabetical order whatever order the
        // markers were added in.
        return map.getMarkers().stream().map(Marker::getTitle).sorted().collect(Collectors.toList());
    }

    /** Taps the filter button, picks the grid cells and OK (or cancels), and hands the result back. */
    private static void filter(HomeActivity home, int button, int... cells) {
        // Starting ChoosePetrolActivity for a result is only recorded by Robolectric; the next
        // line takes that recorded request.
        home.findViewById(button).performClick();
        // Null if the button started nothing, and then request.intent below throws.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        ChoosePetrolActivity choose = open(request.intent);
        GridView grid = choose.findViewById(R.id.grid_view);
        // Each listed cell is clicked once, with its grid position passed as both position and id;
        // getChildAt needs that cell to be laid out.
        for (int cell : cells) {
            grid.performItemClick(grid.getChildAt(cell), cell, cell);
        }
        // With no cells the chooser is cancelled, for example filter(home, R.id.gorivo_button),
        // which the filter test expects to clear every filter.
        choose.findViewById(cells.length > 0 ? R.id.petrol_ok_button : R.id.petrol_cancel_button).performClick();
        // Delivers the chooser's result code and data back to home under the original request
        // intent, as the framework would on return.
        shadowOf(home).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        Backend.back(home);
    }

    @Test
    public void mapShowsTheStationsAndTheNearestAndAMarkerOpensItsDetails() {
        HomeActivity home = open(home());
        GoogleMap all = map(home, R.id.map_expanded);
        GoogleMap nearest = map(home, R.id.map);
        // Three stations on the full map and only the nearest on the small one.
        waitFor("the stations", () -> all.getMarkers().size() == 3 && nearest.getMarkers().size() == 1);

        assertEquals("Novi Sad Liman", nearest.getMarkers().get(0).getTitle());
        assertTrue(shows(home, "Novi Sad Liman, Bulevar cara Lazara 10"));
        // The queue is not empty, so the map tab started its route task; the route itself is never
        // fetched.
        assertTrue("the route is asked for", !background.isEmpty());

        home.findViewById(R.id.homeMapButton).performClick();
        // get() throws NoSuchElementException if no marker has this title.
        Marker beograd = all.getMarkers().stream().filter(m -> m.getTitle().equals("Beograd Autokomanda")).findFirst().get();
        assertTrue(all.click(beograd));
        // The details screen comes from the next intent home started.
        StationDetailsActivity details = open(waitForNext(home));
        waitFor("the details", () -> shows(details, "Bulevar oslobodjenja 1, 11000 Beograd"));
    }

    @Test
    public void filtersGoIntoTheStationsRequestAndCancelClearsThem() {
        HomeActivity home = open(home());
        GoogleMap all = map(home, R.id.map_expanded);
        waitFor("the stations", () -> all.getMarkers().size() == 3);

        filter(home, R.id.gorivo_button, 1); // 04000
        // Only two of the three stations carry fuel 04000, so the expected list has two sorted
        // titles.
        waitFor("the stations with 04000", () -> titles(all).equals(List.of("Beograd Autokomanda", "Nis Centar")));
        filter(home, R.id.coffee_button, 3); // kafic, with the fuel kept
        waitFor("the stations with 04000 and a cafe", () -> titles(all).equals(List.of("Beograd Autokomanda")));
        // No cells means cancel, which the final wait shows brings back all three stations.
        filter(home, R.id.gorivo_button);
        waitFor("all stations again", () -> all.getMarkers().size() == 3);
    }

    @Test
    public void routeIsDrawnFromTheDirectionsReplyAndNothingFromADeniedOne() {
        HomeActivity home = open(home());
        GoogleMap nearest = map(home, R.id.map);
        waitFor("the nearest station", () -> nearest.getMarkers().size() == 1);

        // The app asks with the placeholder key "YOUR_API_KEY", which the service denies.
        directions(home, "{'routes':[],'status':'REQUEST_DENIED'}");
        // A denied reply leaves the small map without any polyline.
        assertTrue(nearest.getPolylines().isEmpty());

        directions(home, "{'status':'OK','routes':[{'legs':[{'distance':{'text':'1.3 km'},'duration':{'text':'4 mins'},"
                + "'start_address':'Here','end_address':'Liman','steps':[{'polyline':{'points':'o{dsG__bxBf^oKv`@gE'}}]}]}]}");
        // Three points, the first one the fix set in home().
        assertEquals(List.of(new LatLng(45.25, 19.84), new LatLng(45.245, 19.842), new LatLng(45.2396, 19.843)),
                nearest.getPolylines().get(0).getPoints());
        // The reply says "4 mins" and the screen is expected to show "4 min", joined to the
        // distance by a comma.
        assertTrue(shows(home, "1.3 km, 4 min"));
    }

    /** Hands the map tab a directions reply as the route download would, and runs the parsing it starts. */
    private void directions(HomeActivity home, String reply) {
        // The task count before this reply; the parsing task that onPostExecute starts is appended
        // at exactly this index, after the unrun download tasks.
        int queued = background.size();
        // An anonymous subclass of the map tab's inner DownloadTask; its instance initializer
        // calls onPostExecute directly, so no download runs.
        mapTab(home).new DownloadTask() {
            {
                // Lets the test write its JSON with single quotes and avoid escaping.
                onPostExecute(reply.replace('\'', '"'));
            }
        };
        // Runs only the parsing task; the list throws IndexOutOfBoundsException if the reply
        // queued nothing.
        background.get(queued).run();
        // Idles the main looper so the parsed result reaches the map and the route is drawn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stationErrorsShowAnErrorAndAnUnknownSessionGoesBackToLogin() {
        StationDetailsActivity details = open(StationDetailsActivity.getStartIntent(context())
                .putExtra("lat", 45.0).putExtra("lng", 19.0).putExtra("id", "st-999").putExtra("brand", "NIS"));
        // The details screen falls back to the default error text for this station.
        waitFor("the error", () -> shows(details, context().getString(R.string.default_error)));

        // The intent is built first, because home() signs in; the token set on the next line
        // therefore replaces the real one.
        Intent start = home();
        App.getDataManager().setAccessToken("unknown-session");
        HomeActivity home = open(start);
        // The next started activity is expected to be login, and the stored login flag must be
        // cleared.
        Intent next = waitForNext(home);
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("the session is wiped", App.getDataManager().getUserLogin());
    }

    @Test
    public void withoutLocationPermissionTheMapAsksAndShowsTheStationsOnceGranted() {
        Intent start = home();
        // Runs after home(), which granted the permission, so the activity opens without it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE);
        HomeActivity home = open(start);
        GoogleMap all = map(home, R.id.map_expanded);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(FINE, asked.requestedPermissions[0]);

        // Calls the result callback directly with the recorded request code, as the framework
        // would after the dialog.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Nema pristupa lokaciji!", ShadowToast.getTextOfLatestToast());
        // A denial leaves the full map without markers.
        assertTrue(all.getMarkers().isEmpty());

        // Granted before the callback, so a permission check made inside it passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the stations", () -> all.getMarkers().size() == 3);
    }
}
