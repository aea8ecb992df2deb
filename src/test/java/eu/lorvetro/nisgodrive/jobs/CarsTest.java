/*
 * One test drives My cars from the home screen's profile tab in three rounds. It adds a car by
 * picking each spinner value once the backend has filled that list, then edits the car's model and
 * engine, then saves with an empty engine list cached. myCars opens the screen through
 * ProfileFragment and Backend.open, and pick waits for an item before selecting it. Each round
 * waits on the first car in the DataManager, and the second and third rounds begin by bringing
 * home back to the front with Backend.back.
 */
package eu.lorvetro.nisgodrive.jobs;

import static eu.lorvetro.nisgodrive.Backend.open;
import static eu.lorvetro.nisgodrive.Backend.waitFor;
import static eu.lorvetro.nisgodrive.Backend.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.MyCarData;
import eu.lorvetro.nisgodrive.fragments.ProfileFragment;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import io.reactivex.disposables.Disposable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My cars, opened from the profile tab; the lists cascade manufacturer, model, engine from the backend. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {
    @Rule
    public final Backend backend = new Backend();

    /** Taps My cars on the profile tab, opening the tab first if asked. */
    private MyCarActivity myCars(HomeActivity home, boolean tab) {
        // findFragmentByTag needs the profile fragment already added; if it were missing, calling
        // goToMyCars on the null result would throw NullPointerException.
        if (tab) HomeTabsTest.tab(home, R.id.navigation_profile);
        ((ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("ProfileFragment")).goToMyCars();
        return open(waitForNext(home));
    }

    /** Picks the item in a spinner once the backend's list holds it. */
    private static void pick(Spinner spinner, String item) {
        waitFor(item + " in the list", () -> {
            // Items are matched with equals against the text, so only String items count; waiting
            // first lets the backend's reply fill the adapter.
            for (int i = 0; i < spinner.getCount(); i++) if (item.equals(spinner.getItemAtPosition(i))) return true;
            return false;
        });
        // Each matching index is selected in turn, so with duplicates the last one stays; the idle
        // then runs the selection's posted work before the next pick.
        for (int i = 0; i < spinner.getCount(); i++) if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsACarThroughTheCascadingLists() {
        HomeActivity home = HomeTabsTest.home(backend);
        MyCarActivity cars = myCars(home, true);
        cars.findViewById(R.id.noCarsAddCard).performClick();
        // Two seconds of looper time run the screen's delayed steps after the click, before the
        // first pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        pick(cars.findViewById(R.id.car1TypeSpinner), "Karavan");
        pick(cars.findViewById(R.id.car1ManufacturerSpinner), "Skoda");
        pick(cars.findViewById(R.id.car1ModelSpinner), "Octavia");
        Spinner engines = cars.findViewById(R.id.car1VolumeSpinner);
        pick(engines, "2.0");
        // The engine list for the chosen model holds exactly three entries, one of them 2.0.
        assertEquals(3, engines.getCount());
        pick(cars.findViewById(R.id.car1FuelTypeSpinner), "Dizel");
        ((EditText) cars.findViewById(R.id.car1ProductionYear)).setText("2015");
        cars.findViewById(R.id.addCarsSaveButton).performClick();

        // The wait relies on slot 0 already holding a car with a non-null id before the save; only
        // its id becoming non-empty marks the save as stored.
        waitFor("the saved car", () -> !App.getDataManager().getCarsData()[0].getCarId().isEmpty());
        MyCarData saved = App.getDataManager().getCarsData()[0];
        // Joining the six fields checks them all in one assertion, in the order they were picked.
        assertEquals("Skoda Octavia 2.0 Dizel 2015 Karavan", saved.getManufacturer() + " " + saved.getModel() + " "
                + saved.getEngineDisplacement() + " " + saved.getFuelType() + " " + saved.getManufactureDate() + " " + saved.getType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds after the save let the screen finish itself.
        assertTrue(cars.isFinishing());

        // Opened again, the saved car is filled in. On a device the fresh manufacturer list arrives
        // before the screen's 2 s restore window ends; then another model and engine are saved over the car.
        Backend.back(home);
        // A CopyOnWriteArrayList, because the subscriber adds from the reply thread while waitFor
        // reads on the test thread; it is subscribed before the screen opens so the manufacturer
        // list is not missed.
        List<String> replies = new CopyOnWriteArrayList<>();
        Disposable listener = App.getDataManager().observeSpinnerListAnswer()
                .subscribe(r -> { if (r.getResults() != null) replies.addAll(r.getResults()); }, e -> { });
        MyCarActivity edit = myCars(home, false); // still on the profile tab
        waitFor("the manufacturer list", () -> replies.contains("Zastava"));
        // Disposed once the list is seen, so later replies are no longer collected.
        listener.dispose();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // These picks come after a further two seconds, so they fall outside the restore window.
        pick(edit.findViewById(R.id.car1ModelSpinner), "Fabia");
        pick(edit.findViewById(R.id.car1VolumeSpinner), "1.0");
        edit.findViewById(R.id.addCarsSaveButton).performClick();

        waitFor("the edited car", () -> App.getDataManager().getCarsData()[0].getModel().equals("Fabia"));
        MyCarData edited = App.getDataManager().getCarsData()[0];
        // The same car id shows the save replaced the stored car rather than adding one, keeping
        // the manufacturer and year while the engine changed to 1.0.
        assertEquals(saved.getCarId() + " Skoda 1.0 2015", edited.getCarId() + " " + edited.getManufacturer() + " "
                + edited.getEngineDisplacement() + " " + edited.getManufactureDate());

        // With no engine list cached the stored engine is only shown, and a save keeps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.back(home);
        // An empty list, not null, is what stands for no cached engines here.
        App.getDataManager().setCar1VolumesList(new ArrayList<>());
        MyCarActivity again = myCars(home, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) again.findViewById(R.id.car1ProductionYear)).setText("2016");
        again.findViewById(R.id.addCarsSaveButton).performClick();
        waitFor("the new year", () -> App.getDataManager().getCarsData()[0].getManufactureDate().equals("2016"));
        // Only the year was changed, and the engine is still 1.0 from the edit.
        assertEquals("1.0", App.getDataManager().getCarsData()[0].getEngineDisplacement());
    }
}
