/*
 * Declares the bindings of the app-wide Dagger graph. The one Application is served as both the
 * @ApplicationContext Context and the Application, the preference file name is fixed, and each
 * helper interface is bound by returning the App* object passed in. provideToken builds on the
 * PreferencesHelper binding, so it reads through AppPreferencesHelper.
 */
package eu.lorvetro.nisgodrive.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import eu.lorvetro.nisgodrive.data.AppDataManager;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.db.AppDbHelper;
import eu.lorvetro.nisgodrive.data.db.DbHelper;
import eu.lorvetro.nisgodrive.data.dto.token.Token;
import eu.lorvetro.nisgodrive.data.network.AppHttpHelper;
import eu.lorvetro.nisgodrive.data.network.AppSocketHelper;
import eu.lorvetro.nisgodrive.data.network.HttpHelper;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;
import eu.lorvetro.nisgodrive.data.prefs.AppPreferencesHelper;
import eu.lorvetro.nisgodrive.data.prefs.PreferencesHelper;
import eu.lorvetro.nisgodrive.di.ApplicationContext;
import eu.lorvetro.nisgodrive.di.PreferenceInfo;

import javax.inject.Singleton;

/**
 * App-wide bindings: the application as Context and Application, the preference file name, one
 * Gson, and each data helper bound to its App* implementation. The component decides which of them
 * are cached (see DaggerApplicationComponent).
 */
@Module
public class ApplicationModule {

    /**
     * The only state; provideContext and provideApplication both return it, so the injected
     * Context and Application are the same object.
     */
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        // Matches PREFERENCE_FILE in the Hilt graph; changing one without the other would leave
        // the two graphs reading different preference files.
        return "nisgodrive_pref";
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    /**
     * The stored access token; a Token wrapping null when none is stored.
     */
    @Provides
    Token provideToken(PreferencesHelper preferencesHelper) {
        // Unscoped, so each injection point reads the stored token afresh instead of holding the
        // value from the first read.
        return preferencesHelper.getAccessToken();
    }

    @Provides
    @Singleton
    SocketHelper provideSocketHelper(AppSocketHelper appSocketHelper) {
        return appSocketHelper;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(AppHttpHelper appHttpHelper) {
        return appHttpHelper;
    }

    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        // Like the other helper bindings, a plain pass-through: the interface type resolves to the
        // App* object given.
        return appDbHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }
}
