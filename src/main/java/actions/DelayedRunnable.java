/*
 * Runs a deferred step chosen by id: with 29 it finishes the PhoneActivationActivity it was given.
 */
package actions;

import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;

/** 29: PhoneActivationActivity's last status has been shown; the screen ends. */
public final class DelayedRunnable implements Runnable {
    private final int id;
    private final Object activity;

    public DelayedRunnable(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity is held as Object and cast only under id 29; any other id does nothing.
        switch (id) {
            case 29:
                ((PhoneActivationActivity) activity).finish();
                break;
        }
    }
}
