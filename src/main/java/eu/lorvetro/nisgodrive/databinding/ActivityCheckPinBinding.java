/*
 * Collects the check-pin screen's views into public final fields in a single constructor pass, so
 * CheckPinActivity can use them without its own lookups. Each field comes from a findViewById on
 * the given root. The back bar is passed on to LayoutBackBarBinding.bind to get its own binding.
 * Only after every lookup are the root's tag cleared and setRootTag and invalidateAll called.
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
 * The binding of layout activity_check_pin: the views CheckPinActivity uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class ActivityCheckPinBinding extends NoVariableBinding {
    @NonNull
    public final LayoutBackBarBinding backBar;
    @NonNull
    public final MaterialCardView toolbar;
    @NonNull
    public final LinearLayout pinLayout;
    @NonNull
    public final EditText pinInput;
    @NonNull
    public final LinearLayout submitButton;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final Button forgotPinButton;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityCheckPinBinding(@NonNull View root) {
        super(root);
        // The view under R.id.backBar is handed whole to LayoutBackBarBinding.bind, so the bar's
        // inner views are reached through that nested binding, not from this class.
        this.backBar = LayoutBackBarBinding.bind(root.findViewById(R.id.backBar));
        // findViewById is generic, so the result is cast to the field's type when it is assigned;
        // a view of another class under this id throws ClassCastException here.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.pinLayout = root.findViewById(R.id.pinLayout);
        this.pinInput = root.findViewById(R.id.pinInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.submitIcon = root.findViewById(R.id.submitIcon);
        this.submitLabel = root.findViewById(R.id.submitLabel);
        this.forgotPinButton = root.findViewById(R.id.forgotPinButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
