/*
 * Applies each LiveData of the prepaid view model to the screen, one observer instance per stream.
 * Values are cast by id, so each instance must be attached to the stream of the matching type.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.PrepaidActivity;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.PaymentOption;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling.PrepaidPreauthorizeDto;

import java.util.List;

import viewmodel.PrepaidViewModel;

/**
 * PrepaidActivity's view of its view model: 0 whether a request is running, 1 a refusal, 2 an
 * approved preauthorization, 3 its order (handed back to the screen that opened this one), 4 the
 * payment options, 5 the held amount, 6 the highest amount.
 */
public final class PrepaidObserver implements Observer<Object> {
    private final PrepaidActivity activity;
    private final int id;

    public PrepaidObserver(PrepaidActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (id) {
            case 0:
                // The Boolean is unboxed directly, so this stream must never carry null.
                activity.binding.progressBar.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                break;
            case 1:
                // A refusal ends the request, so the spinner is hidden before the error is shown.
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.showError((String) value);
                break;
            case 2:
                activity.showMessage(activity.getString(R.string.prepaid_preauthorized,
                        PrepaidViewModel.formatAmount(((PrepaidPreauthorizeDto) value).getAmount())));
                break;
            case 3:
                // Only sets the result; the screen stays open, and the caller receives orderId
                // when the screen finishes.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("orderId", (String) value));
                break;
            case 4:
                // The list is stored on the activity even when it is empty, so later reads see the
                // current options.
                activity.paymentOptions = (List) value;
                // With no options, the card area is swapped for the empty view. Otherwise the
                // first option is chosen only when no card is selected yet, so an earlier pick
                // survives a refresh.
                if (((List<PaymentOption>) value).isEmpty()) {
                    activity.binding.cardContainer.setVisibility(View.GONE);
                    activity.binding.emptyCardView.setVisibility(View.VISIBLE);
                } else if (activity.selectedCard == null) {
                    activity.onPaymentOptionSelected(((List<PaymentOption>) value).get(0));
                }
                break;
            case 5:
                // Replaces what the user typed with the held amount; AmountFocusListener and the
                // pay button turn it back into a number when it ends in " RSD".
                activity.binding.amountInput.setText((String) value);
                break;
            case 6:
                // The highest amount becomes the format argument of prepaid_limit and is shown as
                // helper text below the field.
                activity.binding.amountLayout.setHelperText(activity.getString(R.string.prepaid_limit, (Integer) value));
                break;
        }
    }
}
