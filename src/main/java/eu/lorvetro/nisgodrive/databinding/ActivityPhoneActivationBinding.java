/*
 * Collects the phone activation screen's views into public final fields for
 * PhoneActivationActivity, each found by id under one root. The toolbar view is wrapped by
 * LayoutBackBarBinding.bind in a nested binding. The submit control is a LinearLayout with a
 * separate icon and label, beside a resend button. Once every lookup is done, the root's tag is
 * cleared and setRootTag and invalidateAll follow.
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
 * The binding of layout activity_phone_activation: the views PhoneActivationActivity
 * uses. The layout binds no variables, so there is nothing to execute.
 */
public class ActivityPhoneActivationBinding extends NoVariableBinding {
    @NonNull
    public final LayoutBackBarBinding toolbar;
    @NonNull
    public final MaterialCardView header;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final LinearLayout submitButton;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityPhoneActivationBinding(@NonNull View root) {
        super(root);
        // The view under R.id.toolbar is passed to LayoutBackBarBinding.bind, and its children are
        // used through that binding.
        this.toolbar = LayoutBackBarBinding.bind(root.findViewById(R.id.toolbar));
        this.header = root.findViewById(R.id.header);
        this.codeInput = root.findViewById(R.id.codeInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.submitIcon = root.findViewById(R.id.submitIcon);
        this.submitLabel = root.findViewById(R.id.submitLabel);
        this.resendButton = root.findViewById(R.id.resendButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        // Comes after all findViewById calls, which search by id and so are not affected by
        // clearing the tag.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
