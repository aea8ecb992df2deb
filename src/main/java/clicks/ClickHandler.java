/*
 * Handles taps for the screen it was given, held as Object: id 11 finishes it as an
 * OfferDetailsActivity.
 */
package clicks;

import android.view.View;

import eu.lorvetro.nisgodrive.activities.OfferDetailsActivity;

/** OfferDetailsActivity's buttons: 11 goes back. */
public final class ClickHandler implements View.OnClickListener {
    private final Object screen;
    private final int id;

    public ClickHandler(Object screen, int id) {
        this.screen = screen;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // Other ids do nothing and never cast the screen.
        switch (id) {
            case 11:
                ((OfferDetailsActivity) screen).finish();
                break;
        }
    }
}
