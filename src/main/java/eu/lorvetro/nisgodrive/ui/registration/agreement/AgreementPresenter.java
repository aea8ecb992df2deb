/*
 * Presenter for the agreement screen, built on BasePresenter, which receives the injected
 * DataManager, SchedulerProvider and CompositeDisposable. It also holds a second
 * CompositeDisposable of its own. That one is created in the constructor and cleared in onDetach
 * after the base detach has run.
 */
package eu.lorvetro.nisgodrive.ui.registration.agreement;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AgreementPresenter<V extends AgreementMvpView> extends BasePresenter<V>
    implements AgreementMvpPresenter<V> {
  /**
   * Separate from the CompositeDisposable passed to super; onDetach clears this one itself.
   */
  private CompositeDisposable mCompositeDisposable;

  @Inject
  AgreementPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
    this.mCompositeDisposable = new CompositeDisposable();
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

  @Override
  public void getAgreement() {
  }
}
