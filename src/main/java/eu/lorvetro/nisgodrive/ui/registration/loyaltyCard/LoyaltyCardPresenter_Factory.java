/*
 * Builds LoyaltyCardPresenter instances for Dagger from three providers. get() asks each provider
 * for a value on every call and passes them to newInstance, so the presenter receives whatever its
 * providers supply at that moment. create wraps a set of providers in a factory, and newInstance
 * builds a presenter directly from ready values.
 */
package eu.lorvetro.nisgodrive.ui.registration.loyaltyCard;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The view type V is chosen by the caller of create and is carried into the presenter it builds.
 */
public final class LoyaltyCardPresenter_Factory<V extends LoyaltyCardMvpView> implements Factory<LoyaltyCardPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LoyaltyCardPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoyaltyCardPresenter<V> get() {
    // The providers are read in constructor order: data manager, scheduler provider, then
    // composite disposable.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends LoyaltyCardMvpView> LoyaltyCardPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LoyaltyCardPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Lets a presenter be built from ready values without going through providers.
   */
  public static <V extends LoyaltyCardMvpView> LoyaltyCardPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new LoyaltyCardPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
