package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout activity_unsuccessful_payment. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class ActivityUnsuccessfulPaymentBinding extends NoVariableBinding {

    public ActivityUnsuccessfulPaymentBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
