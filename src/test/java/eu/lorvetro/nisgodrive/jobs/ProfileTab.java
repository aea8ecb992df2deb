package eu.lorvetro.nisgodrive.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import com.darvin.security.IsolatedService;

import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The signed-in home screen on its profile tab, where the app starts the PIN, card and loyalty card screens. */
final class ProfileTab {
    final HomeActivity home;

    ProfileTab() {
        // Android creates every provider of the manifest before the first activity (Backend starts only androidx-startup).
        try {
            Context c = Backend.context();
            for (ProviderInfo p : c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                if (!p.name.equals(InitializationProvider.class.getName())) {
                    Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Robolectric binds services to a null binder; hand HomeActivity the root-check service's own one.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(Backend.context(), IsolatedService.class), Robolectric.setupService(IsolatedService.class).onBind(null));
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
