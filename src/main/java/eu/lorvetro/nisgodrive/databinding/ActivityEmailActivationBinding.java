/*
 * Looks up the views of the e-mail activation screen once, by id, and keeps them in public final
 * fields for EmailActivationActivity. The back bar under toolbarLayout gets a nested binding from
 * LayoutBackBarBinding.bind. After all lookups the root's tag is set to null and the base class's
 * setRootTag and invalidateAll follow, in that order.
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
 * The binding of layout activity_email_activation: the views EmailActivationActivity uses. The
 * layout binds no variables, so there is nothing to execute.
 */
public class ActivityEmailActivationBinding extends NoVariableBinding {
    /**
     * This holds the view found under R.id.rootView, which is not necessarily the root passed to
     * the constructor. View.findViewById also tests the view it is called on, so it is that same
     * root only when the layout gives its top view this id.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LayoutBackBarBinding toolbarLayout;
    @NonNull
    public final MaterialCardView container;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final LinearLayout submitButton;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityEmailActivationBinding(@NonNull View root) {
        super(root);
        this.rootView = root.findViewById(R.id.rootView);
        // The field name differs from the id naming used in the other bindings, but the id is
        // toolbarLayout, and it is bound through LayoutBackBarBinding.
        this.toolbarLayout = LayoutBackBarBinding.bind(root.findViewById(R.id.toolbarLayout));
        this.container = root.findViewById(R.id.container);
        this.emailField = root.findViewById(R.id.emailField);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.submitIcon = root.findViewById(R.id.submitIcon);
        this.submitLabel = root.findViewById(R.id.submitLabel);
        // Both buttons are kept as plain Button fields, and each is found under its own id,
        // actionButton or resendButton.
        this.actionButton = root.findViewById(R.id.actionButton);
        this.resendButton = root.findViewById(R.id.resendButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
