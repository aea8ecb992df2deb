/*
 * Scrolls CheckPinActivity's PIN field into view once a layout transition ends, for the listener
 * built with id 0; other ids, and transition starts, do nothing.
 */
package activitylisteners;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;

/** Keeps CheckPinActivity's PIN field in view while the PIN layout changes size (0). */
public final class PinTransitionListener implements LayoutTransition.TransitionListener {
    private final CheckPinActivity activity;
    private final int id;

    public PinTransitionListener(CheckPinActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        if (id == 0) {
            // The rectangle spans the whole field in its own coordinates, so its parents scroll
            // until all of it is visible.
            activity.binding.pinInput.requestRectangleOnScreen(new android.graphics.Rect(0, 0,
                    activity.binding.pinInput.getWidth(), activity.binding.pinInput.getHeight()));
        }
    }
}
