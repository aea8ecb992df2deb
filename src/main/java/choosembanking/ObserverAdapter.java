/*
 * Pushes ChooseMBankingViewModel's LiveData into ChooseMBankingActivity, one observer per id,
 * reading the view model from the activity on every change.
 */
package choosembanking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.BankDto;
import eu.lorvetro.nisgodrive.ui.mbanking.choose.ChooseMBankingActivity;

import java.util.List;

/**
 * ChooseMBankingActivity's view of its view model: 0 lists the banks to choose from, 1 opens the
 * deep link in the bank's app once, 2 shows the payment's status (a paid payment closes the screen).
 */
public final class ObserverAdapter implements Observer<Object> {
    private final ChooseMBankingActivity activity;
    private final int id;

    public ObserverAdapter(ChooseMBankingActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        ChooseMBankingViewModel model = activity.viewModel;
        switch (id) {
            case 0:
                // Clearing first rebuilds the rows from scratch, so a repeated bank list doesn't
                // add duplicate rows.
                activity.binding.bankList.removeAllViews();
                for (BankDto bank : (List<BankDto>) value) {
                    RadioButton row = new RadioButton(activity);
                    row.setText(bank.getName());
                    // The checked state comes from the view model, so a rebuilt list keeps the
                    // bank already chosen.
                    row.setChecked(bank.equals(model.selectedBank));
                    // A tap stores the bank in selectedBank, which the primary button reads when
                    // it asks for the deep link.
                    row.setOnClickListener(view -> model.selectedBank = bank);
                    activity.binding.bankList.addView(row);
                }
                break;
            case 1:
                // deepLinkOpened is set before the bank's app starts, so a link delivered again
                // only relabels the button instead of opening the app a second time.
                if (!model.deepLinkOpened) {
                    model.deepLinkOpened = true;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) value)));
                }
                // Once a link exists, the primary button's tap checks the payment instead of
                // asking for a link.
                activity.binding.primaryButton.setText(R.string.mbanking_check_payment);
                break;
            case 2:
                if ("Paid".equals(value)) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if ("Unpaid".equals(value)) {
                    activity.showError(activity.getString(R.string.mbanking_not_paid));
                } else {
                    activity.showError((String) value);
                }
                break;
        }
    }
}
