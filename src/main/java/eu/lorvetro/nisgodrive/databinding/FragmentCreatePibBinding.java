package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout fragment_create_pib: the views company.PibCreateFragment uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class FragmentCreatePibBinding extends NoVariableBinding {
    @NonNull
    public final EditText pibInput;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentCreatePibBinding(@NonNull View root) {
        super(root);
        this.pibInput = root.findViewById(R.id.pibInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
