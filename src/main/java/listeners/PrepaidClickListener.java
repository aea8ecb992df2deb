/*
 * Handles the prepaid screen's buttons by id. Pay reads the amount field, turns a formatted held
 * amount back into a plain number, and sends the preauthorization only when both an amount and a
 * card are present. The amount is checked first, so the empty-amount error takes priority over the
 * missing-card error.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.PrepaidActivity;
import eu.lorvetro.nisgodrive.ui.profile.ContactActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;

/**
 * PrepaidActivity's buttons: 0 back, 1 the card (the cards screen, from which the options are read
 * again), 2 pay, 3 cancel, 4 the terms of use, 5 help (the contact screen).
 */
public final class PrepaidClickListener implements View.OnClickListener {
    private final PrepaidActivity activity;
    private final int id;

    public PrepaidClickListener(PrepaidActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
            case 3:
                activity.finish();
                break;
            case 1:
                // Launched through the activity's result launcher, not startActivity, so the
                // activity's registered callback runs when the cards screen returns.
                activity.resultLauncher.launch(ListCardsActivity.getStartIntent(activity));
                break;
            case 2:
                // trim drops surrounding spaces, so a field holding only spaces counts as empty
                // below.
                String text = activity.binding.amountInput.getText().toString().trim();
                // A held amount is shown in the price format; the request takes the whole number.
                String amount = text.endsWith(" RSD") ? PrepaidActivity.formatPrice(text) : text;
                // Example: a field reading three spaces trims to an empty string and shows the
                // empty-amount error on the field layout; the card check is never reached.
                if (amount.isEmpty()) {
                    activity.binding.amountLayout.setError(activity.getString(R.string.prepaid_amount_empty));
                } else if (activity.selectedCard == null) {
                    activity.showError(activity.getString(R.string.prepaid_no_card));
                } else {
                    // Clears an error left by an earlier empty attempt before the request goes
                    // out.
                    activity.binding.amountLayout.setError(null);
                    // The amount must be a plain decimal integer within int range, so "1500"
                    // becomes 1500; any other text makes parseInt throw NumberFormatException.
                    activity.requestPreauthorization(Integer.parseInt(amount));
                }
                break;
            case 4:
                // Opens the terms address from a string resource in whichever app handles
                // ACTION_VIEW for it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.prepaid_terms_url))));
                break;
            case 5:
                activity.startActivity(ContactActivity.getStartIntent(activity));
                break;
        }
    }
}
