/*
 * Gathers the mobile-banking info screen's views into public final fields for
 * InfoMBankingActivity, by id under the given root. The top bar goes through
 * LayoutTopBarBinding.bind for a nested binding. The tag is cleared and setRootTag and
 * invalidateAll are called only after the lookups.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_info_mbanking: the views InfoMBankingActivity uses.
 * The layout binds no variables, so there is nothing to execute.
 */
public class ActivityInfoMbankingBinding extends NoVariableBinding {
    @NonNull
    public final LayoutTopBarBinding topBar;
    @NonNull
    public final MaterialCardView container;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button nextButton;

    public ActivityInfoMbankingBinding(@NonNull View root) {
        super(root);
        // The topBar view is handed to LayoutTopBarBinding.bind, so its inner views are reached
        // through that binding.
        this.topBar = LayoutTopBarBinding.bind(root.findViewById(R.id.topBar));
        this.container = root.findViewById(R.id.container);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.nextButton = root.findViewById(R.id.nextButton);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
