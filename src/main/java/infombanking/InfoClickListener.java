package infombanking;

import android.content.Intent;
import android.view.View;

import eu.lorvetro.nisgodrive.ui.mbanking.choose.ChooseMBankingActivity;
import eu.lorvetro.nisgodrive.ui.mbanking.info.InfoMBankingActivity;

/**
 * InfoMBankingActivity's buttons: 0 next goes on to choosing the bank, with the extras this screen
 * was given (mbanking_type among them); 1 the top bar's goes back.
 */
public final class InfoClickListener implements View.OnClickListener {
    private final InfoMBankingActivity activity;
    private final int id;

    public InfoClickListener(InfoMBankingActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                activity.startActivity(new Intent(activity, ChooseMBankingActivity.class).putExtras(activity.getIntent()));
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
        }
    }
}
