/*
 * Implements ApplicationComponent by wiring the app-wide object graph from one ApplicationModule.
 * The Builder takes the module, the constructor stores it, and initialize builds a chain of
 * providers in dependency order that ends in the DataManager. Most providers are wrapped in
 * DoubleCheck, so each one creates a single shared instance lazily on the first get. The context,
 * preference name and token providers are not wrapped, so their module methods run on every
 * request. The public methods then hand out the DataManager, Context and Application, or inject
 * the DataManager into App.
 */
package eu.lorvetro.nisgodrive.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.App_MembersInjector;
import eu.lorvetro.nisgodrive.data.AppDataManager;
import eu.lorvetro.nisgodrive.data.AppDataManager_Factory;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.db.AppDbHelper;
import eu.lorvetro.nisgodrive.data.db.AppDbHelper_Factory;
import eu.lorvetro.nisgodrive.data.db.DbHelper;
import eu.lorvetro.nisgodrive.data.dto.token.Token;
import eu.lorvetro.nisgodrive.data.network.AppHttpHelper_Factory;
import eu.lorvetro.nisgodrive.data.network.AppSocketHelper;
import eu.lorvetro.nisgodrive.data.network.AppSocketHelper_Factory;
import eu.lorvetro.nisgodrive.data.network.HttpHelper;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;
import eu.lorvetro.nisgodrive.data.prefs.AppPreferencesHelper;
import eu.lorvetro.nisgodrive.data.prefs.AppPreferencesHelper_Factory;
import eu.lorvetro.nisgodrive.data.prefs.PreferencesHelper;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideApplicationFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideContextFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideDataManagerFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideDbHelperFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideGsonFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideHttpHelperFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideSocketHelperFactory;
import eu.lorvetro.nisgodrive.di.module.ApplicationModule_ProvideTokenFactory;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<AppSocketHelper> appSocketHelperProvider;

  private Provider<Token> provideTokenProvider;

  private Provider<Context> provideContextProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<SocketHelper> provideSocketHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<AppDbHelper> appDbHelperProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Kept so that context() and application() can call the module directly, without needing a
   * provider field.
   */
  private final ApplicationModule applicationModule;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is present.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    initialize(applicationModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before any later factory reads it, because a factory captures the
   * provider object it is given at that moment; moving an assignment below its first use would
   * pass a null provider to the dependent factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule module) {

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(module);

    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(module);

    // DoubleCheck memoizes in a thread-safe way: the first get calls the wrapped factory and later
    // calls return that same object, so one Gson instance serves the preferences helper.
    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(module));

    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelper_Factory.create(
                provideContextProvider, providePreferenceNameProvider, provideGsonProvider));

    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                module, appPreferencesHelperProvider));

    // Not wrapped in DoubleCheck, so each get runs the module's token method again through the
    // shared preferences helper instead of returning a cached Token.
    this.provideTokenProvider =
        ApplicationModule_ProvideTokenFactory.create(
            module, providePreferencesHelperProvider);

    this.appSocketHelperProvider =
        DoubleCheck.provider(
            AppSocketHelper_Factory.create(
                provideTokenProvider));

    this.provideSocketHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSocketHelperFactory.create(
                module, appSocketHelperProvider));

    // AppHttpHelper_Factory takes no dependencies; DoubleCheck caches the result of the module
    // method, not the raw factory.
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHttpHelperFactory.create(
                module, AppHttpHelper_Factory.create()));

    this.appDbHelperProvider = DoubleCheck.provider(AppDbHelper_Factory.create());

    this.provideDbHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDbHelperFactory.create(
                module, appDbHelperProvider));

    // AppDataManager receives the interface-typed providers rather than the App* ones, so it gets
    // whatever objects the module methods return for each helper.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManager_Factory.create(
                provideContextProvider,
                provideSocketHelperProvider,
                provideHttpHelperProvider,
                providePreferencesHelperProvider,
                provideDbHelperProvider));

    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                module, appDataManagerProvider));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public Context context() {
    // Calls the module method directly on every call instead of going through
    // provideContextProvider; neither path caches the result.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public DataManager getDataManager() {
    // Uses the same DoubleCheck provider as injectApp, so App and every caller share one
    // DataManager.
    return provideDataManagerProvider.get();
  }

  private App injectApp(App instance) {
    App_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set, since the graph cannot be
      // built without it.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once with a NullPointerException instead of failing later in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
