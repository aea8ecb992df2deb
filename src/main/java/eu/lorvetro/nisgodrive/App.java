/*
 * Starts the application process. onCreate builds the Dagger ApplicationComponent and injects the
 * shared DataManager into this instance. It then sets up logging, the ThreeTen time-zone data,
 * Sentry error reporting, the FacebookSdk with app-event activation and the MobileMessaging SDK. A
 * second object graph, the Hilt SingletonComponent, is reached through generatedComponent, so two
 * separate graphs live side by side. The static app field is set at the start of onCreate, and
 * through it getApp and getDataManager reach this instance and its injected DataManager from
 * anywhere.
 */
package eu.lorvetro.nisgodrive;

import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.di.component.ApplicationComponent;
import eu.lorvetro.nisgodrive.di.component.DaggerApplicationComponent;
import eu.lorvetro.nisgodrive.di.hilt.DaggerSingletonComponent;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule;

import io.sentry.Sentry;
import io.sentry.android.AndroidSentryClientFactory;

import javax.inject.Inject;

import org.infobip.mobile.messaging.MobileMessaging;

public class App extends MultiDexApplication implements GeneratedComponentManager<Object> {

    /**
     * Filled by mApplicationComponent.inject(this) in onCreate, so it is null until that call
     * returns.
     */
    @Inject
    DataManager mDataManager;
    /**
     * The Dagger graph built in onCreate. setComponent can replace it later, but mDataManager
     * keeps the instance injected from the first graph.
     */
    ApplicationComponent mApplicationComponent;
    /** The JSON converter of the Kotlin DTOs (BankDto.fromString). */
    public static final Gson jsonConverter = new Gson();
    /**
     * Static handle to the running instance, assigned first thing in onCreate and null before
     * that.
     */
    private static App app;
    /**
     * The lambda captures this, so the Hilt graph receives the application as its context. The
     * manager calls the lambda rather than building the graph while App is being constructed.
     */
    private final ApplicationComponentManager hiltComponentManager = new ApplicationComponentManager(
            () -> DaggerSingletonComponent.builder().applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the graph is built, so getApp returns this instance for the rest of the
        // startup sequence.
        app = this;

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Must run before any getDataManager call, because this is what assigns mDataManager from
        // the graph just built.
        mApplicationComponent.inject(this);

        // Registers an Android adapter with the orhanobut Logger. The app's own utils Logger
        // shares the simple name Logger, so the next line calls it by its full name.
        Logger.addLogAdapter(new AndroidLogAdapter());
        eu.lorvetro.nisgodrive.utils.Logger.init();

        // Loads the time-zone rules that the ThreeTenABP backport needs before any zoned date-time
        // work.
        AndroidThreeTen.init(this);

        // Sets up Sentry error reporting with the Android client factory, which needs this
        // context.
        Sentry.init("https://SENTRY_PUBLIC_KEY@sentry.io/SENTRY_PROJECT_ID",
                new AndroidSentryClientFactory(this));

        // The SDK is fully initialized before activateApp, so app activation is logged through an
        // initialized SDK.
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this);

        // Builds MobileMessaging with display notifications turned off, so the library does not
        // post its own notification for incoming messages.
        new MobileMessaging.Builder(this)
                .withoutDisplayNotification()
                .build();
    }

    /** The Hilt graph of the Hilt-era screens, built on first use. */
    @Override
    public Object generatedComponent() {
        return hiltComponentManager.generatedComponent();
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Swaps the Dagger graph without re-running injection, so mDataManager stays as it was set in
     * onCreate.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

    public static App getApp() {
        return app;
    }


    /***
     *
     * @return singleton mDataManager
     *
     *
     */
    public static DataManager getDataManager() {
        // Reads through the static app field, so a call before onCreate throws
        // NullPointerException. Afterward it returns the DataManager injected at startup.
        return app.mDataManager;
    }
}
