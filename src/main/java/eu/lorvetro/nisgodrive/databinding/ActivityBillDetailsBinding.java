package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout activity_bill_details. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class ActivityBillDetailsBinding extends NoVariableBinding {

    public ActivityBillDetailsBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
