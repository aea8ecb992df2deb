/*
 * Supplies a Token by handing a PreferencesHelper from the injected provider to
 * ApplicationModule.provideToken and returning the result after a null check.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.data.dto.token.Token;
import eu.lorvetro.nisgodrive.data.prefs.PreferencesHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTokenFactory implements Factory<Token> {
  private final ApplicationModule module;

  /**
   * Read on every get; the factory caches neither the helper nor any Token.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideTokenFactory(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public Token get() {
    // Calls provideToken each time it runs, so every call gets whatever the module builds from the
    // helper at that moment.
    return provideToken(module, preferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideTokenFactory create(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideTokenFactory(module, preferencesHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideToken(PreferencesHelper)}. */
  public static Token provideToken(ApplicationModule instance, PreferencesHelper preferencesHelper) {
    // Throws NullPointerException with the fixed message if provideToken returns null.
    return Preconditions.checkNotNull(
        instance.provideToken(preferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
