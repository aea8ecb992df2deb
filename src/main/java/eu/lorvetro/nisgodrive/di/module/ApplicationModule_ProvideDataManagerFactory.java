/*
 * Builds the DataManager binding for Dagger: get() fetches an AppDataManager, passes it to the
 * module's provideDataManager and returns the result only if it is not null. The module and
 * provider are stored once at construction and reused by every later call.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.data.AppDataManager;
import eu.lorvetro.nisgodrive.data.DataManager;

import javax.inject.Provider;

/**
 * Provides DataManager by handing the AppDataManager from its provider to
 * ApplicationModule.provideDataManager.
 */
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  /**
   * Only read inside get(), so building this factory never creates an AppDataManager.
   */
  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // Asks the provider on each call; sharing one instance is up to that provider.
    return provideDataManager(module, appDataManagerProvider.get());
  }

  /**
   * Same as the constructor, and it resolves nothing yet.
   */
  public static ApplicationModule_ProvideDataManagerFactory create(
      ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  /** Proxies {@link ApplicationModule#provideDataManager(AppDataManager)}. */
  public static DataManager provideDataManager(ApplicationModule instance, AppDataManager appDataManager) {
    // The binding is not @Nullable, so a null from the module throws NullPointerException with
    // this message here.
    return Preconditions.checkNotNull(
        instance.provideDataManager(appDataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
