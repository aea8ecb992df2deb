package tasks;

import android.app.Activity;

/** Runs after a result message has been shown for a while (27: the e-mail code screen closes). */
public final class ShowResultRunnable implements Runnable {
    private final int id;
    private final Activity activity;

    public ShowResultRunnable(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (id) {
            case 27:
                activity.finish();
                break;
        }
    }
}
