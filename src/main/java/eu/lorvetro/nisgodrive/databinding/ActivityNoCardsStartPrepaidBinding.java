/*
 * Holds the root ConstraintLayout and three views of the no-cards prepaid screen, all passed in
 * ready-made by the caller. Unlike the NoVariableBinding classes, it does no lookups of its own.
 * getRoot hands back the stored layout.
 */
package eu.lorvetro.nisgodrive.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The view binding of layout activity_no_cards_start_prepaid. NoCardsStartPrepaidActivity looks
 * its views up itself and keeps the two buttons and the card.
 */
public final class ActivityNoCardsStartPrepaidBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialCardView card;

    /**
     * Only stores its arguments. The caller must find each view under the same root beforehand,
     * since nothing here checks that they belong together.
     */
    public ActivityNoCardsStartPrepaidBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton primaryButton,
                                              @NonNull MaterialButton secondaryButton, @NonNull MaterialCardView card) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, which is the view to set as the
     * screen's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
