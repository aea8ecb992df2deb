package listeners;

import android.view.View;
import android.widget.EditText;

import eu.lorvetro.nisgodrive.activities.PrepaidActivity;

/** Back in the amount field, a held amount in the price format turns into the plain number to edit. */
public final class AmountFocusListener implements View.OnFocusChangeListener {
    private final PrepaidActivity activity;

    public AmountFocusListener(PrepaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        String text = ((EditText) view).getText().toString();
        if (hasFocus && text.endsWith(" RSD")) {
            activity.binding.amountInput.setText(PrepaidActivity.formatPrice(text));
        }
    }
}
