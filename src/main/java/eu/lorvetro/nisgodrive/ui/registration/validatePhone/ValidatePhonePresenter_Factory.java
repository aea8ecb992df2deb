/*
 * Builds ValidatePhonePresenter instances for Dagger from three injected providers. get() pulls a
 * value from each provider on every call and passes them to newInstance, which calls the
 * presenter's package-private constructor. create only wraps the providers, so nothing is resolved
 * until get() runs.
 */
package eu.lorvetro.nisgodrive.ui.registration.validatePhone;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Generic over the view type so one factory class serves any view type bound to the presenter.
 */
public final class ValidatePhonePresenter_Factory<V extends ValidatePhoneMvpView> implements Factory<ValidatePhonePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ValidatePhonePresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ValidatePhonePresenter<V> get() {
    // Each call asks every provider again, so scoping in the providers decides whether instances
    // are shared between presenters.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ValidatePhoneMvpView> ValidatePhonePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ValidatePhonePresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers in this package build a presenter directly from ready values without going
   * through providers.
   */
  public static <V extends ValidatePhoneMvpView> ValidatePhonePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ValidatePhonePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
