package eu.lorvetro.nisgodrive.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

/** The signed-in home screen on its profile tab, where the app starts the PIN, card and loyalty card screens. */
final class ProfileTab {
    final HomeActivity home;

    ProfileTab() {
        home = Backend.open(HomeActivity.getStartIntent(Backend.context()));
        home.findViewById(R.id.navigation_profile).performClick();
        Backend.waitFor("the profile tab", () -> home.getSupportFragmentManager().findFragmentByTag("ProfileFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("ProfileFragment").getView() != null);
    }

    /** Taps a row of the profile tab and returns the screen it starts. */
    Intent tap(int row) {
        // (the map tab asks for the location permission first)
        while (shadowOf(home).getNextStartedActivity() != null) { }
        Fragment profile = home.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        profile.requireView().findViewById(row).performClick();
        return Backend.waitForNext(home);
    }
}
