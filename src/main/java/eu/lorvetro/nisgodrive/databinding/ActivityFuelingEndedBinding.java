package eu.lorvetro.nisgodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The binding of layout activity_fueling_ended. It holds no views yet: the screen that inflates this
 * layout adds the ones it uses.
 */
public class ActivityFuelingEndedBinding extends NoVariableBinding {

    public ActivityFuelingEndedBinding(@NonNull View root) {
        super(root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
