/*
 * Looks up the views of the loyalty activation screen by id and keeps them in public final fields
 * for LoyaltyActivationActivity. The back bar under toolbar gets a nested binding from
 * LayoutBackBarBinding.bind. The screen has both a nextButton and a LinearLayout submit control
 * with its own icon and label, all found separately. Lookups come first, then the root's tag is
 * cleared and setRootTag and invalidateAll run.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_loyalty_activation: the views LoyaltyActivationActivity uses.
 * The layout binds no variables, so there is nothing to execute.
 */
public class ActivityLoyaltyActivationBinding extends NoVariableBinding {
    @NonNull
    public final LayoutBackBarBinding toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * Despite the name, this is a MaterialCardView, and findViewById casts to that type on
     * assignment.
     */
    @NonNull
    public final MaterialCardView contentLayout;
    @NonNull
    public final LinearLayout transitionContainer;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final LinearLayout submitButton;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityLoyaltyActivationBinding(@NonNull View root) {
        super(root);
        this.toolbar = LayoutBackBarBinding.bind(root.findViewById(R.id.toolbar));
        this.titleText = root.findViewById(R.id.titleText);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        // This is a LinearLayout kept apart from contentLayout. Code that changes what is shown
        // inside it works on this field.
        this.transitionContainer = root.findViewById(R.id.transitionContainer);
        this.codeInput = root.findViewById(R.id.codeInput);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.submitIcon = root.findViewById(R.id.submitIcon);
        this.submitLabel = root.findViewById(R.id.submitLabel);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        // Runs only after every field is set, so each lookup above still finds its view by id,
        // which does not depend on the tag.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
