package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.activities.OfferDetailsActivity;
import eu.lorvetro.nisgodrive.db.Offer;
import eu.lorvetro.nisgodrive.di.hilt.DaggerSingletonComponent;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The other version's offer details: started with the offer's id, it reads the offer the app stored in Room (no
 * built code stores offers there, so the test stores it through the app's OfferDao) and shows it with its barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsTest {
    @Rule
    public final Backend backend = new Backend();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static OfferDetailsActivity open(Intent intent) {
        return Backend.open(intent.setClass(Backend.context(), OfferDetailsActivity.class));
    }

    @Test
    public void theStoredOfferShowsWithItsBarcode() {
        backend.signedIn("ana@example.rs", "1234");
        Offer offer = new Offer();
        offer.id = "offer-7";
        offer.name = "Coffee for half";
        offer.description = "Every morning until noon.";
        offer.barcode = "4006381333931";
        // Room refuses the main thread, as the app's own reads run off it.
        Completable.fromAction(() -> ((DaggerSingletonComponent) ((App) Backend.context()).generatedComponent())
                .appDatabase().getOfferDao().insertAll(Collections.singletonList(offer))).subscribeOn(Schedulers.io()).blockingAwait();

        OfferDetailsActivity screen = open(new Intent().putExtra("parameterId", "offer-7"));
        Backend.waitFor("the offer", () -> Backend.shows(screen, "Coffee for half"));
        assertTrue(Backend.shows(screen, "Every morning until noon."));
        assertEquals(200, ((BitmapDrawable) screen.binding.imageBarcode.getDrawable()).getBitmap().getWidth());

        screen.binding.header.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAnIdNoOfferIsRead() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(error::set);
        OfferDetailsActivity screen = open(new Intent());
        // The id binds NULL, which matches no row: the read ends in the error the screen leaves to Rx.
        Backend.waitFor("the read to end", () -> error.get() != null);
        assertTrue(error.get().getCause() instanceof NullPointerException);
        assertEquals("", screen.binding.offerLabel.getText().toString());
        assertNull(screen.binding.imageBarcode.getDrawable());
    }
}
