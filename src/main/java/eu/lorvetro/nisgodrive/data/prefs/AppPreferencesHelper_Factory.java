/*
 * Dagger factory that builds AppPreferencesHelper from a context, a preferences file name and a
 * Gson instance, each supplied through a provider.
 */
package eu.lorvetro.nisgodrive.data.prefs;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<String> prefFileNameProvider;
  private final Provider<Gson> gsonProvider;

  public AppPreferencesHelper_Factory(
      Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    // Asks every provider on each call, and newInstance always constructs, so each get() returns a
    // new helper.
    return newInstance(contextProvider.get(), prefFileNameProvider.get(), gsonProvider.get());
  }

  /**
   * Only wraps the providers without resolving them; resolution waits until get().
   */
  public static AppPreferencesHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider,
      Provider<Gson> gsonProvider) {
    return new AppPreferencesHelper_Factory(contextProvider, prefFileNameProvider, gsonProvider);
  }

  /**
   * Builds directly for callers that already hold the three values; the argument order must match
   * the constructor.
   */
  public static AppPreferencesHelper newInstance(Context context,
                                                 String prefFileName, Gson gson) {
    return new AppPreferencesHelper(context, prefFileName, gson);
  }
}
