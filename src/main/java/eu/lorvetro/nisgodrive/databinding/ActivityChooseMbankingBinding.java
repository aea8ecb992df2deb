/*
 * Fills public final fields with the views of the mobile-banking choice screen, all looked up by
 * id under one root. The top bar is wrapped in its own binding through LayoutTopBarBinding.bind.
 * Lookups come first, then the root's tag is cleared and setRootTag and invalidateAll run.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_choose_mbanking: the views ChooseMBankingActivity uses.
 * The layout binds no variables, so there is nothing to execute.
 */
public class ActivityChooseMbankingBinding extends NoVariableBinding {
    @NonNull
    public final LayoutTopBarBinding topBar;
    @NonNull
    public final MaterialCardView container;
    @NonNull
    public final RadioGroup bankList;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    public ActivityChooseMbankingBinding(@NonNull View root) {
        super(root);
        // The view with id topBar is passed to LayoutTopBarBinding.bind, and its children are
        // reached only through the returned binding.
        this.topBar = LayoutTopBarBinding.bind(root.findViewById(R.id.topBar));
        this.container = root.findViewById(R.id.container);
        // The RadioGroup is kept as one field; its buttons are not bound here, so code that reads
        // the chosen bank works through this group.
        this.bankList = root.findViewById(R.id.bankList);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
