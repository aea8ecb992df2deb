/*
 * Gives Dagger the SchedulerProvider through ActivityModule: create builds the factory around one
 * module, and get forwards to the static proxy that calls the module and rejects null.
 */
package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

/**
 * Provides the SchedulerProvider from ActivityModule.provideSchedulerProvider on every call.
 */
public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Uncached: each call asks the module again, so whether instances are shared depends on the
    // module method or an outer scoped provider.
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  /** Proxies {@link ActivityModule#provideSchedulerProvider()}. */
  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    // Null fails right here rather than later in the class that receives it.
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
