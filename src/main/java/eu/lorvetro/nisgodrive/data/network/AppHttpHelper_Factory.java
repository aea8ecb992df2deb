/*
 * Dagger factory that builds a new AppHttpHelper on every get() call, while create() always
 * returns one shared factory held lazily by the nested holder class.
 */
package eu.lorvetro.nisgodrive.data.network;

import dagger.internal.Factory;

public final class AppHttpHelper_Factory implements Factory<AppHttpHelper> {
  @Override
  public AppHttpHelper get() {
    return newInstance();
  }

  public static AppHttpHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppHttpHelper newInstance() {
    return new AppHttpHelper();
  }

  private static final class InstanceHolder {
    private static final AppHttpHelper_Factory INSTANCE = new AppHttpHelper_Factory();
  }
}
