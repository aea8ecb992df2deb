/*
 * Builds AppDataManager from five dependencies supplied through Providers. The constructor only
 * stores the providers. Each get call then asks every provider for an instance and passes the
 * results to newInstance in a fixed order. create is the static way to wire the providers, and
 * newInstance builds an AppDataManager directly from ready-made values.
 */
package eu.lorvetro.nisgodrive.data;

import android.content.Context;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.db.DbHelper;
import eu.lorvetro.nisgodrive.data.network.HttpHelper;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;
import eu.lorvetro.nisgodrive.data.prefs.PreferencesHelper;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SocketHelper> socketHelperProvider;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<SocketHelper> socketHelperProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    // Providers are stored, not called, so no dependency is resolved until get runs.
    this.contextProvider = contextProvider;
    this.socketHelperProvider = socketHelperProvider;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // This factory caches nothing. Each call builds a new AppDataManager from whatever the five
    // providers return at that moment.
    return newInstance(contextProvider.get(), socketHelperProvider.get(), httpHelperProvider.get(), preferencesHelperProvider.get(), dbHelperProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<SocketHelper> socketHelperProvider,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    return new AppDataManager_Factory(contextProvider, socketHelperProvider, httpHelperProvider, preferencesHelperProvider, dbHelperProvider);
  }

  public static AppDataManager newInstance(Context context, SocketHelper socketHelper,
      HttpHelper httpHelper, PreferencesHelper preferencesHelper, DbHelper dbHelper) {
    // Argument order follows the AppDataManager constructor: context, then the socket, HTTP,
    // preferences and database helpers.
    return new AppDataManager(context, socketHelper, httpHelper, preferencesHelper, dbHelper);
  }
}
