package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_snnp_card: the views SnnpCardActivity uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class ActivitySnnpCardBinding extends NoVariableBinding {
    @NonNull
    public final View rootLayout;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button backButton;

    public ActivitySnnpCardBinding(@NonNull View root) {
        super(root);
        this.rootLayout = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.addButton = root.findViewById(R.id.addButton);
        this.backButton = root.findViewById(R.id.backButton);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
