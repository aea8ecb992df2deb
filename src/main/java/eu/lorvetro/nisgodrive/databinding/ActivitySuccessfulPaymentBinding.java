package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout activity_successful_payment. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class ActivitySuccessfulPaymentBinding extends NoVariableBinding {

    public ActivitySuccessfulPaymentBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
