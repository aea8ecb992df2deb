package listeners;

import android.content.Intent;
import android.view.View;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.activities.SnnpCardActivity;
import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

/**
 * SnnpCardActivity's buttons: 0 declines the offer for a fresh home screen, 1 takes it (the code
 * for paying with the stored loyalty card goes to the card's phone), 2 goes back.
 */
public final class SnnpCardClickListener implements View.OnClickListener {
    private final SnnpCardActivity activity;
    private final int id;

    public SnnpCardClickListener(SnnpCardActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                // Home becomes the only screen left, so back cannot return to the offer.
                Intent home = HomeActivity.getStartIntent(activity);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(home);
                activity.finish();
                break;
            case 1:
                LoyaltyCardData card = App.getDataManager().getLoyaltyCardData();
                Intent activation = new Intent(activity, LoyaltyActivationActivity.class);
                activation.putExtra("activationType", "loyaltyActivationPayment");
                activation.putExtra("parameterPhone", card.getMobilePhone());
                activation.putExtra("parameterCardNumber", card.getCardNumberMasked());
                activity.startActivity(activation);
                activity.finish();
                break;
            case 2:
                activity.finish();
                break;
        }
    }
}
