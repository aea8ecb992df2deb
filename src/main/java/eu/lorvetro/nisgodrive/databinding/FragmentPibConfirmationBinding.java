/*
 * Gives the pib confirmation screen typed references to its company name, address and pib text
 * views, its ask-every-time check box, its confirm button and its progress bar. Each one is found
 * once by id under the inflated root.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout fragment_pib_confirmation: the views company.PibConfirmationFragment uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class FragmentPibConfirmationBinding extends NoVariableBinding {
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView companyAddress;
    @NonNull
    public final TextView companyPib;
    @NonNull
    public final CheckBox askEveryTimeCheckBox;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentPibConfirmationBinding(@NonNull View root) {
        super(root);
        this.companyName = root.findViewById(R.id.companyName);
        this.companyAddress = root.findViewById(R.id.companyAddress);
        this.companyPib = root.findViewById(R.id.companyPib);
        this.askEveryTimeCheckBox = root.findViewById(R.id.askEveryTimeCheckBox);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        // The root's plain tag is cleared and replaced by this binding. invalidateAll then sets
        // mDirtyFlags to 1 and asks for a rebind that only resets the flags.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
