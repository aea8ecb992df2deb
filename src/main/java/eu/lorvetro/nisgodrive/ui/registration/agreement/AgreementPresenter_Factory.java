/*
 * Builds AgreementPresenter instances from three Providers, one for each constructor argument.
 * get() pulls one value from each provider and hands them to newInstance, so each call builds a
 * new presenter. create and newInstance are static entry points that need no factory instance.
 */
package eu.lorvetro.nisgodrive.ui.registration.agreement;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V is fixed for each factory instance and carried through to every presenter it builds.
 */
public final class AgreementPresenter_Factory<V extends AgreementMvpView> implements Factory<AgreementPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AgreementPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AgreementPresenter<V> get() {
    // The providers are queried in constructor-argument order: DataManager, SchedulerProvider,
    // then CompositeDisposable.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AgreementMvpView> AgreementPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AgreementPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Public wrapper around the package-private constructor, so code outside this package can build
   * a presenter with explicit arguments.
   */
  public static <V extends AgreementMvpView> AgreementPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new AgreementPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
