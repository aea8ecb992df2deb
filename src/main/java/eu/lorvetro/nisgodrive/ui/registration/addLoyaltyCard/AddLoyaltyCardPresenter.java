/*
 * Presenter for the add-loyalty-card screen. It passes its dependencies to BasePresenter and also
 * keeps a second CompositeDisposable that it creates itself, separate from the injected one.
 * clearDisposable, which the activity calls before leaving or showing the success dialog, and
 * onDetach both clear that set. Clearing leaves the set reusable for later additions, unlike
 * dispose.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AddLoyaltyCardPresenter<V extends AddLoyaltyCardMvpView> extends BasePresenter<V>
    implements AddLoyaltyCardMvpPresenter<V> {

  private CompositeDisposable mCompositeDisposable;

  @Inject
  AddLoyaltyCardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
    this.mCompositeDisposable = new CompositeDisposable();
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }

  void clearDisposable() {
    if (mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();

    if (mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

}
