/*
 * Gives the prepaid screen typed, final references to its header and footer cards, its back, help,
 * pay, cancel and terms buttons, its card container and card number views, its amount field and
 * its progress bar. The constructor looks each one up once by id under the root, then ties the
 * binding to the root and requests the first rebind through NoVariableBinding.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_prepaid: the views PrepaidActivity uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class ActivityPrepaidBinding extends NoVariableBinding {
    @NonNull
    public final MaterialCardView headerView;
    @NonNull
    public final MaterialCardView footerView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final TextView emptyCardView;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button payButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button termsButton;

    public ActivityPrepaidBinding(@NonNull View root) {
        super(root);
        this.headerView = root.findViewById(R.id.headerView);
        this.footerView = root.findViewById(R.id.footerView);
        this.backButton = root.findViewById(R.id.backButton);
        this.helpButton = root.findViewById(R.id.helpButton);
        this.cardContainer = root.findViewById(R.id.cardContainer);
        this.cardNumberText = root.findViewById(R.id.cardNumberText);
        this.emptyCardView = root.findViewById(R.id.emptyCardView);
        this.amountLayout = root.findViewById(R.id.amountLayout);
        this.amountInput = root.findViewById(R.id.amountInput);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.payButton = root.findViewById(R.id.payButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.termsButton = root.findViewById(R.id.termsButton);
        // Clears any plain tag the layout put on the root before setRootTag records this binding
        // on it.
        root.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind. Since executeBindings only resets the flags
        // to 0, hasPendingBindings returns false once that rebind has run.
        invalidateAll();
    }
}
