/*
 * Builds ScanCodePresenter instances for dependency injection. get pulls a fresh value from each
 * of the three providers on every call and passes them to the package-private constructor, which
 * this class can reach because it is in the same package.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory<V extends ScanCodeMvpView> implements Factory<ScanCodePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScanCodePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScanCodePresenter<V> get() {
    // Each call yields a new presenter; no instance is cached here.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static <V extends ScanCodeMvpView> ScanCodePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScanCodePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without going through
   * providers.
   */
  public static <V extends ScanCodeMvpView> ScanCodePresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ScanCodePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
