/*
 * Dagger factory that builds an IdentificationPresenter from providers of DataManager,
 * SchedulerProvider and CompositeDisposable. It stores each provider in a final field and passes
 * their values to the presenter's package-private constructor through newInstance.
 */
package eu.lorvetro.nisgodrive.ui.transaction.identification;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentificationPresenter_Factory<V extends IdentificationMvpView> implements Factory<IdentificationPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public IdentificationPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public IdentificationPresenter<V> get() {
    // Each call asks all three providers for a value and returns a new presenter.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  // Static entry point that wraps the three providers in a factory. The caller chooses the view
  // type V.
  public static <V extends IdentificationMvpView> IdentificationPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new IdentificationPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  // Calls the constructor directly, which is allowed because this class shares the presenter's
  // package. Code that already holds the dependencies can build a presenter here without
  // providers.
  public static <V extends IdentificationMvpView> IdentificationPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new IdentificationPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
