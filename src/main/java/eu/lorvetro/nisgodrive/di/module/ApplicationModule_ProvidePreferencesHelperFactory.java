/*
 * Supplies PreferencesHelper to Dagger: each get() pulls an AppPreferencesHelper from its
 * provider, passes it to the module's providePreferencesHelper, and returns the result only if it
 * is not null. The module and provider are kept from construction and shared by all later calls,
 * so the factory itself holds no other state.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.data.prefs.AppPreferencesHelper;
import eu.lorvetro.nisgodrive.data.prefs.PreferencesHelper;

import javax.inject.Provider;

/**
 * Provides PreferencesHelper by handing the AppPreferencesHelper from its provider to
 * ApplicationModule.providePreferencesHelper.
 */
public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  /**
   * No instance is requested until get() runs, so creating the factory never touches the
   * preferences.
   */
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Asks the provider on each call; sharing one instance is up to that provider.
    return providePreferencesHelper(module, appPreferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(
      ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    // Equivalent to calling the constructor; no provider is queried here.
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  /** Proxies {@link ApplicationModule#providePreferencesHelper(AppPreferencesHelper)}. */
  public static PreferencesHelper providePreferencesHelper(ApplicationModule instance, AppPreferencesHelper appPreferencesHelper) {
    // The binding is non-@Nullable, so a null from the module fails here with NullPointerException
    // rather than later where the helper is used.
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper(appPreferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
