/*
 * Dagger factory for AddCardPresenter. get() pulls a DataManager, SchedulerProvider and
 * CompositeDisposable from their providers and passes them to the presenter's package constructor.
 * create wraps the three providers, and newInstance builds a presenter from ready values.
 */
package eu.lorvetro.nisgodrive.ui.registration.addCard;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddCardPresenter_Factory<V extends AddCardMvpView> implements Factory<AddCardPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddCardPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddCardPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AddCardMvpView> AddCardPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddCardPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter directly from given values, without going through any provider.
   */
  public static <V extends AddCardMvpView> AddCardPresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new AddCardPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
