/*
 * Shows a screen for a user with no cards and offers two actions, handled by CardButtonListener
 * codes 0 and 1. onCreate checks eight views in order and throws, naming the first one missing;
 * the binding keeps the root, both buttons and noCardsCard, which is passed to
 * ViewModelUtils.setupView. Back does not return to the previous screen but starts HomeActivity
 * with clear-top and new-task flags.
 */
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

import eu.lorvetro.nisgodrive.R;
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
        // super.onBackPressed is not called, so this activity does not finish here;
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing HomeActivity in its
        // task, this one included.
        Intent intent = HomeActivity.getStartIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_no_cards_start_prepaid, null, false);
        // missingId always holds the view about to be looked up, so the exception names the first
        // one missing. Example: if noCardsTitle is absent, the message ends in id/noCardsTitle.
        int missingId = R.id.headerImage;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.headerImage) != null) {
            missingId = R.id.noCardsPrimaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(view, R.id.noCardsPrimaryButton);
            if (primaryButton != null) {
                missingId = R.id.noCardsSecondaryButton;
                MaterialButton secondaryButton = ViewBindings.findChildViewById(view, R.id.noCardsSecondaryButton);
                if (secondaryButton != null) {
                    missingId = R.id.contentCard;
                    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.contentCard) != null) {
                        missingId = R.id.noCardsCard;
                        MaterialCardView card = ViewBindings.findChildViewById(view, R.id.noCardsCard);
                        if (card != null) {
                            missingId = R.id.noCardsCardImage;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.noCardsCardImage) != null) {
                                missingId = R.id.noCardsTitle;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.noCardsTitle) != null) {
                                    missingId = R.id.noCardsDescription;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.noCardsDescription) != null) {
                                        ConstraintLayout layout;
                                        // The root must be a ConstraintLayout because of this
                                        // cast; the header image, content card, card image, title
                                        // and description are checked for presence only.
                                        binding = new ActivityNoCardsStartPrepaidBinding(layout = (ConstraintLayout) view,
                                                primaryButton, secondaryButton, card);
                                        setContentView(layout);
                                        // Runs after setContentView and receives the card held by
                                        // the binding.
                                        ViewModelUtils.setupView(this, binding.card);

                                        binding.primaryButton.setOnClickListener(
                                                new CardButtonListener(this, 0)
                                        );

                                        binding.secondaryButton.setOnClickListener(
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
