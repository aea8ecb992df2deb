package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout bills_fragment. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class BillsFragmentBinding extends NoVariableBinding {

    public BillsFragmentBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
