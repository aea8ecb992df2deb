package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout holder_working_day. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class HolderWorkingDayBinding extends NoVariableBinding {

    public HolderWorkingDayBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
