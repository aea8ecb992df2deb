/*
 * Dagger factory that builds AddLoyaltyCardPresenter instances for any view type V bounded by
 * AddLoyaltyCardMvpView. The static create method captures the three providers once. Each call to
 * get then asks every provider for a value and passes the three to newInstance, which calls the
 * presenter constructor directly.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddLoyaltyCardPresenter_Factory<V extends AddLoyaltyCardMvpView> implements Factory<AddLoyaltyCardPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddLoyaltyCardPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddLoyaltyCardPresenter<V> get() {
    // Each provider decides whether the presenter gets a shared or a fresh DataManager,
    // SchedulerProvider or CompositeDisposable; this factory only forwards what it is given.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AddLoyaltyCardMvpView> AddLoyaltyCardPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddLoyaltyCardPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from values already at hand, with no providers involved.
   */
  public static <V extends AddLoyaltyCardMvpView> AddLoyaltyCardPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new AddLoyaltyCardPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
