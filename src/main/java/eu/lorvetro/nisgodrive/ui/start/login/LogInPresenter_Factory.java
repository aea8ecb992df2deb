/*
 * Creates LogInPresenter instances for dependency injection. Each get() call pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from the stored providers and passes them to the
 * package-private constructor through newInstance. create() builds the factory from the three
 * providers. newInstance can also be called directly with ready objects.
 */
package eu.lorvetro.nisgodrive.ui.start.login;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LogInPresenter_Factory<V extends LogInMvpView> implements Factory<LogInPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LogInPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LogInPresenter<V> get() {
    // Providers are read on every call, so whether instances are shared depends on the providers'
    // own scoping.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends LogInMvpView> LogInPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LogInPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends LogInMvpView> LogInPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new LogInPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
