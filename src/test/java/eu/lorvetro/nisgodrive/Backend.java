package eu.lorvetro.nisgodrive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.darvin.security.IsolatedService;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.Constants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowInstrumentation;

import stub.backend.BackendServer;

/**
 * Test support: the backend stand-in on a free local port with the app's socket URL pointed at
 * it, and the steps Android itself takes that Robolectric leaves out.
 */
public class Backend extends ExternalResource {
    public BackendServer server;
    private static final int CREATED = 1, STARTED = 2, RESUMED = 3;
    /** The activities not yet destroyed, and how far each one is started. */
    private static final Map<Activity, Integer> live = new LinkedHashMap<>();

    @Override
    protected void before() throws Throwable {
        server = new BackendServer(0).start();
        // The setting that Constants reads: the app's own resets go back to it.
        System.setProperty("nisgodrive.socket.url", "http://127.0.0.1:" + server.getPort());
        Constants.SOCKET_BASE_URL = Constants.socketUrlSetting();
        startProviders();
        // Every device has an ANDROID_ID; Robolectric's is empty. The sockets send it as DeviceID.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // Robolectric neither stops the screens left behind nor destroys the finished ones; their
        // sockets would go on hearing the replies meant for the screen in front.
        live.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle state) { live.put(a, CREATED); }
            @Override public void onActivityDestroyed(Activity a) { live.remove(a); }
            @Override public void onActivityStarted(Activity a) { live.put(a, STARTED); }
            @Override public void onActivityResumed(Activity a) { live.put(a, RESUMED); }
            @Override public void onActivityPaused(Activity a) { live.put(a, STARTED); }
            @Override public void onActivityStopped(Activity a) { live.put(a, CREATED); }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
        // ButterKnife's click debounce re-enables clicks through a post to the main looper, whose queue Robolectric
        // drops between tests: a click at the end of one test would swallow every click of the next.
        java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Likewise the snackbar queue's timeouts: the last test's snackbar would stay current and hide every later one.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    @Override
    protected void after() {
        for (Activity a : new ArrayList<>(live.keySet())) {
            leave(a, true);
        }
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What Android does that Robolectric leaves out: it creates the manifest's providers before
     * the first activity (androidx.startup starts ProcessLifecycleOwner, which the app's sockets
     * follow; Facebook's starts its SDK), and a bound service hands over the binder it returns.
     */
    public static void startProviders() throws Exception {
        Context c = context();
        for (ProviderInfo p : c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(c, IsolatedService.class), Robolectric.setupService(IsolatedService.class).onBind(null));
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
                () -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as Android would: the screens it covers stop, finished ones end. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            for (Activity a : new ArrayList<>(live.keySet())) {
                leave(a, a.isFinishing());
            }
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screens on top finished: as Android does, they end and this one comes back to the front. */
    public static void back(Activity activity) {
        for (Activity a : new ArrayList<>(live.keySet())) {
            if (a.isFinishing()) leave(a, true);
        }
        Instrumentation android = ShadowInstrumentation.getInstrumentation();
        // perform* as Android does: the process lifecycle (which the app's sockets follow) counts the screens
        // that start and resume through the callbacks only these send.
        if (live.get(activity) == CREATED) {
            android.callActivityOnRestart(activity);
            reflector(ActivityReflector.class, activity).performStart("back");
        }
        if (live.get(activity) == STARTED) reflector(ActivityReflector.class, activity).performResume(false, "back");
    }

    /** Stops the activity (the new screen covers it), and destroys it if asked. */
    private static void leave(Activity activity, boolean destroy) {
        Instrumentation android = ShadowInstrumentation.getInstrumentation();
        if (live.get(activity) == RESUMED) android.callActivityOnPause(activity);
        if (live.get(activity) == STARTED) android.callActivityOnStop(activity);
        if (destroy) android.callActivityOnDestroy(activity);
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

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
