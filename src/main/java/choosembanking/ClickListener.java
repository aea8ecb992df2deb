package choosembanking;

import android.content.Intent;
import android.view.View;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.mbanking.choose.ChooseMBankingActivity;
import eu.lorvetro.nisgodrive.ui.mbanking.info.InfoMBankingActivity;

/**
 * ChooseMBankingActivity's buttons: 0 the primary one pays in the chosen bank's app, then checks
 * the payment; 1 the secondary one shows how it works; 2 the top bar's goes back.
 */
public final class ClickListener implements View.OnClickListener {
    private final ChooseMBankingActivity activity;
    private final int id;

    public ClickListener(ChooseMBankingActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        ChooseMBankingViewModel model = activity.viewModel;
        switch (id) {
            case 0:
                if (model.deepLink.getValue() != null) {
                    // The bank's app was opened with the payment: ask whether it paid.
                    model.checkPaymentStatus();
                } else if (model.selectedBank == null) {
                    activity.showError(activity.getString(R.string.mbanking_choose_bank));
                } else {
                    model.generateDeepLink(model.selectedBank, activity.getIntent().getExtras().getBoolean("mbanking_type", false));
                }
                break;
            case 1:
                activity.startActivity(new Intent(activity, InfoMBankingActivity.class).putExtra("should_show_next", false));
                break;
            case 2:
                activity.finish();
                break;
        }
    }
}
