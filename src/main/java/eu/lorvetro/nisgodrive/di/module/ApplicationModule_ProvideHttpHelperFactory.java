/*
 * Supplies the HttpHelper interface. get takes an AppHttpHelper from the injected provider, passes
 * it to ApplicationModule.provideHttpHelper, and returns the result after a null check.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.data.network.AppHttpHelper;
import eu.lorvetro.nisgodrive.data.network.HttpHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final ApplicationModule module;

  /**
   * Asked on every get; the factory keeps no helper of its own, so any sharing of one instance
   * comes from this provider's binding.
   */
  private final Provider<AppHttpHelper> appHttpHelperProvider;

  public ApplicationModule_ProvideHttpHelperFactory(
      ApplicationModule module, Provider<AppHttpHelper> appHttpHelperProvider) {
    this.module = module;
    this.appHttpHelperProvider = appHttpHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // Provider first, then module method, then the null check inside the static helper.
    return provideHttpHelper(module, appHttpHelperProvider.get());
  }

  public static ApplicationModule_ProvideHttpHelperFactory create(
      ApplicationModule module, Provider<AppHttpHelper> appHttpHelperProvider) {
    return new ApplicationModule_ProvideHttpHelperFactory(module, appHttpHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideHttpHelper(AppHttpHelper)}. */
  public static HttpHelper provideHttpHelper(
      ApplicationModule instance, AppHttpHelper appHttpHelper) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideHttpHelper(appHttpHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
