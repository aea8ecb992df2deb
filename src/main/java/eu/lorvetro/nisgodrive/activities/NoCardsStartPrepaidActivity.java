package eu.lorvetro.nisgodrive.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import eu.lorvetro.nisgodrive.databinding.ActivityNoCardsStartPrepaidBinding;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import listeners.CardButtonListener;

import utils.ViewModelUtils;

public class NoCardsStartPrepaidActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public ActivityNoCardsStartPrepaidBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onBackPressed() {
        // Back never simply finishes this screen. It goes to Home with CLEAR_TOP and NEW_TASK,
        // which clears activities above an existing Home in its task.
        Intent intent = HomeActivity.getStartIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492919, null, false);
        // missingId is set before each lookup so the exception below names the first missing view.
        int missingId = 2131296342;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296342) != null) {
            missingId = 2131296496;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296496);
            if (primaryButton != null) {
                missingId = 2131296506;
                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296506);
                if (secondaryButton != null) {
                    missingId = 2131296548;
                    if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131296548) != null) {
                        missingId = 2131296908;
                        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, 2131296908);
                        if (card != null) {
                            missingId = 2131296910;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131296910) != null) {
                                missingId = 2131297389;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131297389) != null) {
                                    missingId = 2131297391;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131297391) != null) {
                                        ConstraintLayout layout;
                                        // Only the two buttons and one card are kept. The other
                                        // views are only checked for presence.
                                        binding = new ActivityNoCardsStartPrepaidBinding(layout = (ConstraintLayout) view,
                                                primaryButton, secondaryButton, card);
                                        setContentView(layout);
                                        // The card style is applied after setContentView, through
                                        // the bound card.
                                        ViewModelUtils.setupView(this, (MaterialCardView) binding.card);

                                        ((MaterialButton) binding.primaryButton).setOnClickListener(
                                                new CardButtonListener(this, 0)
                                        );

                                        ((MaterialButton) binding.secondaryButton).setOnClickListener(
                                                new CardButtonListener(this, 1)
                                        );
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
