package eu.lorvetro.nisgodrive.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import cards.Card;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's database as the Hilt graph builds it, on disk, with each query a screen runs: rows go
 * in through the DAOs off the main thread (Room refuses it there), as the screens' queries run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        db = build();
    }

    @After
    public void close() {
        db.close();
    }

    /** The map's stations and the cards screen's counts follow their tables as rows come in. */
    @Test
    public void liveQueriesFollowTheirTables() {
        LiveData<List<Station>> stations = db.getStationDao().getAll();
        LiveData<Integer> banks = db.getBankDao().count();
        LiveData<Integer> cards = db.getPaymentCardDao().count();
        stations.observeForever(value -> { });
        banks.observeForever(value -> { });
        cards.observeForever(value -> { });
        assertEquals(0, await(stations, List::isEmpty).size());
        assertEquals(0, (int) await(banks, count -> count == 0));
        assertEquals(0, (int) await(cards, count -> count == 0));

        Station centre = new Station();
        centre.id = "7";
        centre.name = "Centar";
        centre.latitude = 44.81;
        centre.longitude = 20.46;
        off(() -> db.getStationDao().insertAll(List.of(centre)));
        Bank first = new Bank();
        first.id = "b1";
        Bank second = new Bank();
        second.id = "b2";
        off(() -> db.getBankDao().insertAll(List.of(first, second)));
        Card card = new Card();
        card.id = "c1";
        card.number = "4111 **** **** 1111";
        card.isDefault = true;
        off(() -> db.getPaymentCardDao().insertCard(card));

        Station station = await(stations, list -> list.size() == 1).get(0);
        assertEquals("Centar", station.name);
        assertEquals(20.46, station.longitude, 0);
        assertEquals(2, (int) await(banks, count -> count == 2));
        assertEquals(1, (int) await(cards, count -> count == 1));
    }

    /** Offer and bill details read one row by its id, also after the database is opened again. */
    @Test
    public void rowsAreReadByIdAfterReopening() {
        Offer offer = new Offer();
        offer.id = "o1";
        offer.name = "Kafa";
        offer.images = "a.png,b.png";
        off(() -> db.getOfferDao().insertAll(List.of(offer)));
        Bill bill = new Bill();
        bill.id = "r9";
        off(() -> db.getBillDao().insertAll(List.of(bill)));
        db.close();
        db = build();

        Offer read = db.getOfferDao().getOffer("o1").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Kafa", read.name);
        assertEquals("a.png,b.png", read.images);
        assertEquals("r9", db.getBillDao().getBill("r9").subscribeOn(Schedulers.io()).blockingGet().id);
        // An id with no row, or none at all (bound as NULL), ends the query in an error.
        assertThrows(NullPointerException.class,
                () -> db.getOfferDao().getOffer("o2").subscribeOn(Schedulers.io()).blockingGet());
        assertThrows(NullPointerException.class,
                () -> db.getOfferDao().getOffer(null).subscribeOn(Schedulers.io()).blockingGet());
    }

    private static AppDatabase build() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_database").build();
    }

    private static void off(Runnable write) {
        Completable.fromRunnable(write).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Runs the main looper until the live query's value passes the check. */
    private static <T> T await(LiveData<T> live, Predicate<T> until) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = live.getValue();
            if (value != null && until.test(value)) {
                return value;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no such value: " + live.getValue());
        return null;
    }
}
