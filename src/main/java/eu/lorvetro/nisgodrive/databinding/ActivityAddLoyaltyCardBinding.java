package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout activity_add_loyalty_card. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class ActivityAddLoyaltyCardBinding extends NoVariableBinding {

    public ActivityAddLoyaltyCardBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
