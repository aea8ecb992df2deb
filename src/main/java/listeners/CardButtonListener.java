/*
 * Handles both buttons of the no-cards prepaid screen, with the id fixed at construction choosing
 * the action on each click; an id other than 0 or 1 does nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import eu.lorvetro.nisgodrive.activities.NoCardsStartPrepaidActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;

/**
 * NoCardsStartPrepaidActivity's buttons: 0 the cards screen, to add a card, 1 home (as back
 * does).
 */
public final class CardButtonListener implements View.OnClickListener {
    private final NoCardsStartPrepaidActivity activity;
    private final int id;

    public CardButtonListener(NoCardsStartPrepaidActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                Intent cards = ListCardsActivity.getStartIntent(activity);
                // Marks the intent with this screen's name under activityFrom; this screen is not
                // finished, so it stays underneath the cards screen.
                cards.putExtra("activityFrom", "NoCardsStartPrepaidActivity");
                activity.startActivity(cards);
                break;
            case 1:
                activity.onBackPressed();
                break;
        }
    }
}
