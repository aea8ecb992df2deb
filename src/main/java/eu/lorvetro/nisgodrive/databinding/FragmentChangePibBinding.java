package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout fragment_change_pib. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class FragmentChangePibBinding extends NoVariableBinding {

    public FragmentChangePibBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
