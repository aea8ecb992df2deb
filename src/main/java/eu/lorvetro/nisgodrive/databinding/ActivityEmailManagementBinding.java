/*
 * Binds the e-mail management screen's views to public final fields in one pass over the given
 * root, for EmailManagementActivity. The toolbar is a back bar with its own nested binding from
 * LayoutBackBarBinding.bind. The submit control is a LinearLayout with a separate icon and text
 * view, so a click handler goes on submitButton while the label goes through submitText. The
 * root's tag is cleared last, before setRootTag and invalidateAll.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_email_management: the views EmailManagementActivity uses. The
 * layout binds no variables, so there is nothing to execute.
 */
public class ActivityEmailManagementBinding extends NoVariableBinding {
    @NonNull
    public final LayoutBackBarBinding toolbar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final LinearLayout submitButton;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialCardView footerView;

    public ActivityEmailManagementBinding(@NonNull View root) {
        super(root);
        // The id toolbar leads to a back-bar view, which is wrapped in a LayoutBackBarBinding
        // rather than kept as a raw view.
        this.toolbar = LayoutBackBarBinding.bind(root.findViewById(R.id.toolbar));
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.headerText = root.findViewById(R.id.headerText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.emailInput = root.findViewById(R.id.emailInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.submitIcon = root.findViewById(R.id.submitIcon);
        this.submitText = root.findViewById(R.id.submitText);
        this.progressBar = root.findViewById(R.id.progressBar);
        // The footer is a MaterialCardView found by id. Its generic findViewById result is cast on
        // assignment, so the layout must hold a card view there.
        this.footerView = root.findViewById(R.id.footerView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
