package eu.lorvetro.nisgodrive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;

/**
 * Test support: the backend stand-in on a free local port with the app's socket URL pointed at
 * it, and the steps Android itself takes that Robolectric leaves out.
 */
public class Backend extends ExternalResource {
    public BackendServer server;
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server = new BackendServer(0).start();
        Constants.SOCKET_BASE_URL = "http://127.0.0.1:" + server.getPort();
        // Android creates the manifest's providers before the first activity; Robolectric does
        // not. This one starts ProcessLifecycleOwner, which the app's sockets follow.
        Robolectric.setupContentProvider(InitializationProvider.class, "eu.lorvetro.nisgodrive.androidx-startup");
        // Every device has an ANDROID_ID; Robolectric's is empty. The sockets send it as DeviceID.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
    }

    @Override
    protected void after() {
        // Runs what the test left posted (ButterKnife re-enables clicks there), then ends the test's screens as
        // Android would, so none of them goes on talking to the next test's server.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = OPENED.size() - 1; i >= 0; i--) OPENED.remove(i).pause().stop().destroy();
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a registered user in on this device, as a finished sign-in leaves the preferences. */
    public DataManager signedIn(String email, String pin) {
        DataManager dataManager = App.getDataManager();
        dataManager.setAccessToken(server.registeredUser(email, "Ana", pin));
        dataManager.setSignupComplete(true);
        dataManager.setUserLogin(true);
        return dataManager;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        boolean held = false; // asked once per round: waitForNext's condition takes the intent it finds
        for (int i = 0; !(held = condition.getAsBoolean()) && i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting for " + what, held);
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent waitForNext(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("the next screen of " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            OPENED.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a visible view of the activity shows this text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
