/*
 * Supplies AppDbHelper objects. create returns one shared, stateless factory kept in a holder
 * class, while get and newInstance build a new AppDbHelper on every call.
 */
package eu.lorvetro.nisgodrive.data.db;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  @Override
  public AppDbHelper get() {
    return newInstance();
  }

  public static AppDbHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDbHelper newInstance() {
    return new AppDbHelper();
  }

  /**
   * Holder-class idiom: INSTANCE is created only when create first touches this class, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppDbHelper_Factory INSTANCE = new AppDbHelper_Factory();
  }
}
