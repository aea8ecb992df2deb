package eu.lorvetro.nisgodrive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the @PreferenceInfo file name of the shared preferences.
 */
public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName(module);
  }

  public static ApplicationModule_ProvidePreferenceNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceNameFactory(module);
  }

  /** Proxies {@link ApplicationModule#providePreferenceName()}. */
  public static String providePreferenceName(ApplicationModule instance) {
    // The same name on every call, so every helper reads the same file.
    return Preconditions.checkNotNull(
        instance.providePreferenceName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
