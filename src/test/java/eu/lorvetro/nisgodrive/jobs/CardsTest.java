package eu.lorvetro.nisgodrive.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Payment cards are added (order, payment form, billing answer), listed, made default and deleted from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    @Rule
    public final Backend backend = new Backend();

    private static void waitFinished(Activity a) {
        Backend.waitFor(a.getClass().getSimpleName() + " to finish", () -> {
            // waitFor itself only idles at the current time; advancing the clock half a second
            // each round also runs the screen's delayed posts, such as a delayed finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return a.isFinishing();
        });
    }

    /** From the card list, opens the add screen and waits until it shows the payment form for a new order. */
    private AddCardActivity openForm(ListCardsActivity list, int button) {
        // The order id before the click may be null on the first card; the wait below passes only
        // for a different, non-null id, so only an order made by this click counts.
        String before = backend.server.lastOrderId();
        list.findViewById(button).performClick();
        AddCardActivity add = Backend.open(Backend.waitForNext(list));
        Backend.waitFor("the card order", () -> backend.server.lastOrderId() != null && !backend.server.lastOrderId().equals(before));
        // Robolectric's WebView loads nothing; the spinner shows that the form was posted to it.
        Backend.waitFor("the payment form", () -> add.findViewById(R.id.spin_kit).getVisibility() == View.VISIBLE);
        return add;
    }

    private AddCardActivity addPaidCard(ListCardsActivity list, int button) {
        AddCardActivity add = openForm(list, button);
        // Paying the order that openForm waited for is what makes the add screen report success.
        backend.server.markPaid(backend.server.lastOrderId());
        Backend.waitFor("the added message", () -> Backend.shows(add, add.getString(R.string.card_add_successful)));
        waitFinished(add);
        return add;
    }

    private static RecyclerView.ViewHolder row(ListCardsActivity list, int position) {
        RecyclerView cards = list.findViewById(R.id.addCardsCardList);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 layout makes the
        // RecyclerView bind holders for its first rows; without a layout,
        // findViewHolderForAdapterPosition returns null.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        return cards.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void addListDefaultAndDeleteCardsFromProfile() {
        DataManager data = backend.signedIn("ana@example.rs", "1234");
        ProfileTab profile = new ProfileTab();

        Intent next = profile.tap(R.id.profileHomeCardLayout);
        assertEquals("cards_profile", next.getStringExtra("type"));
        ListCardsActivity list = Backend.open(next);
        // The first card is added through the empty list's button, and the second through the add
        // button of a list that already holds one card.
        addPaidCard(list, R.id.noCardsAddCard);
        list = Backend.open(profile.tap(R.id.profileHomeCardLayout));
        addPaidCard(list, R.id.addCardsAddButton);
        assertEquals(2, data.getAllCardsData().size());

        list = Backend.open(profile.tap(R.id.profileHomeCardLayout));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.addCardsCardList)).getAdapter().getItemCount());
        // The default number is the row position plus one: starring row 1 gives 2.
        row(list, 1).itemView.findViewById(R.id.cardCardStar).performClick();
        assertEquals(2, data.getDefaultCardNumber());

        // The second card's token is kept so that, after the first row is deleted, the one card
        // left can be checked to be this card, now at row 0 with default number 1.
        String kept = data.getAllCardsData().get(1).getCardToken();
        row(list, 0).itemView.findViewById(R.id.cardCardDeleteButton).performClick();
        // The latest dialog is the confirmation that the delete button just opened; its button
        // performs the delete, after which the list finishes.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialogDeleteCardButton).performClick();
        waitFinished(list);
        assertEquals(1, data.getAllCardsData().size());
        assertEquals(kept, data.getAllCardsData().get(0).getCardToken());
        assertEquals(1, data.getDefaultCardNumber());
    }

    @Test
    public void aCardTheBankDeclinesIsNotStored() throws Exception {
        DataManager data = backend.signedIn("ana@example.rs", "1234");
        ListCardsActivity list = Backend.open(new ProfileTab().tap(R.id.profileHomeCardLayout));
        AddCardActivity add = openForm(list, R.id.noCardsAddCard);

        // The bank declines the card and sends the browser back to the form's error route.
        URL errorRoute = new URL("http://127.0.0.1:" + backend.server.getPort() + "/payment/error?ShoppingCartID="
                + backend.server.lastOrderId());
        assertEquals(200, ((HttpURLConnection) errorRoute.openConnection()).getResponseCode());
        Backend.waitFor("the error message", () -> Backend.shows(add, add.getString(R.string.add_card_unknown_error)));
        waitFinished(add);
        // The declined order leaves no card in the DataManager.
        assertEquals(0, data.getAllCardsData().size());
    }
}
