/*
 * Binds the phone management screen's views, looked up by id under the given root, to public final
 * fields for PhoneManagementActivity. The toolbar is a back bar with a nested binding from
 * LayoutBackBarBinding.bind. The phone entry is kept twice: as its TextInputLayout and as the
 * EditText. The root's tag is cleared after the lookups, followed by setRootTag and invalidateAll.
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
import com.google.android.material.textfield.TextInputLayout;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_phone_management: the views PhoneManagementActivity
 * uses. The layout binds no variables, so there is nothing to execute.
 */
public class ActivityPhoneManagementBinding extends NoVariableBinding {
    @NonNull
    public final LayoutBackBarBinding toolbar;
    @NonNull
    public final MaterialCardView header;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * The TextInputLayout has its own id and field, apart from the EditText below. Code that works
     * on the wrapper and code that reads the text use different fields.
     */
    @NonNull
    public final TextInputLayout phoneInputLayout;
    /**
     * This is found directly under R.id.phoneInput, not taken from the TextInputLayout above. Its
     * generic result is cast to EditText on assignment.
     */
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final LinearLayout submitButton;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityPhoneManagementBinding(@NonNull View root) {
        super(root);
        this.toolbar = LayoutBackBarBinding.bind(root.findViewById(R.id.toolbar));
        this.header = root.findViewById(R.id.header);
        this.titleText = root.findViewById(R.id.titleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.phoneInputLayout = root.findViewById(R.id.phoneInputLayout);
        this.phoneInput = root.findViewById(R.id.phoneInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.submitIcon = root.findViewById(R.id.submitIcon);
        this.submitLabel = root.findViewById(R.id.submitLabel);
        this.progressBar = root.findViewById(R.id.progressBar);
        // Only reached once all ten lookups above have run, so none of them sees the cleared tag.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
