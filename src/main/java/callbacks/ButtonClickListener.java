package callbacks;

import android.view.View;

import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;

/** LoyaltyActivationActivity's buttons: 0 back, 1 submit the code, 2 send the code again. */
public final class ButtonClickListener implements View.OnClickListener {
    private final LoyaltyActivationActivity activity;
    private final int id;

    public ButtonClickListener(LoyaltyActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0:
                // Disabled so repeated taps while finishing do nothing; onResume enables it again.
                view.setEnabled(false);
                activity.finish();
                break;
            case 1:
                activity.submitActivation();
                break;
            case 2:
                activity.viewModel.resend(activity.activationType, activity.parameterPhone, activity.parameterCardNumber);
                break;
        }
    }
}
