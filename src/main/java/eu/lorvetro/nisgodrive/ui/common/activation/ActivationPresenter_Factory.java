/*
 * Builds ActivationPresenter objects on request. It keeps three providers, and each get pulls one
 * value from each provider and passes the three to the constructor through newInstance. create
 * wraps providers without building anything yet. newInstance builds a presenter directly from
 * values the caller already holds.
 */
package eu.lorvetro.nisgodrive.ui.common.activation;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivationPresenter_Factory<V extends ActivationMvpView> implements Factory<ActivationPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivationPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivationPresenter<V> get() {
    // Every call makes a new presenter, taking whatever each provider's get returns at that
    // moment, in constructor order.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ActivationMvpView> ActivationPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivationPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ActivationMvpView> ActivationPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // The constructor is package-private and can be called only because this class shares its
    // package. The container passed here goes to BasePresenter, not to the presenter's own
    // mCompositeDisposable.
    return new ActivationPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
