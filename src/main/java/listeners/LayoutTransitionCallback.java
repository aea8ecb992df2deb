/*
 * Listens to layout transitions of the loyalty activation screen and acts only when one finishes;
 * instances built with an id other than 2 ignore every event.
 */
package listeners;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;

/** LoyaltyActivationActivity's layout animations (2): the code field takes the focus back after each one. */
public final class LayoutTransitionCallback implements LayoutTransition.TransitionListener {
    private final LoyaltyActivationActivity activity;
    private final int id;

    public LayoutTransitionCallback(LoyaltyActivationActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        if (id == 2) {
            // Runs once per finished transition, so several animated children cause several focus
            // requests; asking again on a field that already has focus changes nothing.
            activity.binding.codeInput.requestFocus();
        }
    }
}
