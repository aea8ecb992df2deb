package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout dialog_show_cards. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class DialogShowCardsBinding extends NoVariableBinding {

    public DialogShowCardsBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
