/*
 * Supplies the SocketHelper interface. It gets an AppSocketHelper from the injected provider,
 * passes it through ApplicationModule.provideSocketHelper, and null-checks the result before
 * returning it.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.data.network.AppSocketHelper;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSocketHelperFactory implements Factory<SocketHelper> {
  private final ApplicationModule module;

  /**
   * Queried anew on each get call, so whether one socket helper instance is reused depends on how
   * this provider is bound.
   */
  private final Provider<AppSocketHelper> appSocketHelperProvider;

  public ApplicationModule_ProvideSocketHelperFactory(
      ApplicationModule module, Provider<AppSocketHelper> appSocketHelperProvider) {
    this.module = module;
    this.appSocketHelperProvider = appSocketHelperProvider;
  }

  @Override
  public SocketHelper get() {
    // Routes through the static helper, so the null check applies to get and to direct static
    // callers alike.
    return provideSocketHelper(module, appSocketHelperProvider.get());
  }

  public static ApplicationModule_ProvideSocketHelperFactory create(
      ApplicationModule module, Provider<AppSocketHelper> appSocketHelperProvider) {
    return new ApplicationModule_ProvideSocketHelperFactory(module, appSocketHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideSocketHelper(AppSocketHelper)}. */
  public static SocketHelper provideSocketHelper(
      ApplicationModule instance, AppSocketHelper appSocketHelper) {
    // Throws NullPointerException with the fixed message when the module method yields null.
    return Preconditions.checkNotNull(
        instance.provideSocketHelper(appSocketHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
