/*
 * Builds ActivationSentPresenter instances from three providers. Each call to get takes a
 * DataManager, a SchedulerProvider and a CompositeDisposable from its provider and passes them to
 * newInstance, which calls the package-private constructor. create is the static entry that builds
 * the factory itself. The type parameter V is only carried through to the presenter's view type.
 */
package eu.lorvetro.nisgodrive.ui.common.activationSent;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivationSentPresenter_Factory<V extends ActivationSentMvpView> implements Factory<ActivationSentPresenter<V>> {
  /**
   * Providers are stored rather than values, so each get takes its dependencies at the moment of
   * the call.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ActivationSentPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ActivationSentPresenter<V> get() {
    // Each call builds a new presenter; any reuse depends on the scope of whatever calls get.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ActivationSentMvpView> ActivationSentPresenter_Factory<V> create(
          Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ActivationSentPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ActivationSentMvpView> ActivationSentPresenter<V> newInstance(
          DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    // Lives in the same package as the presenter, which is why it can reach the package-private
    // constructor.
    return new ActivationSentPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
