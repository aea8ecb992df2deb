/*
 * Submits a new PIN through the data manager and reacts to the replies that arrive afterwards.
 * sendPin first hands the body to sendCreatePin. If that returns false, it hides the loader and
 * shows the default error at once. Otherwise it subscribes to two streams: one delivers an order
 * id to store, and the other delivers the success or error answer. Both do their work on the io
 * scheduler and deliver results on the ui scheduler. They are held in this presenter's own
 * CompositeDisposable, which is cleared on detach or when a session-ending error code arrives.
 */
package eu.lorvetro.nisgodrive.ui.registration.createPin;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.createPinRequest.CreatePinBody;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CreatePinPresenter <V extends CreatePinMvpView> extends BasePresenter<V>
    implements CreatePinMvpPresenter<V> {
  /**
   * This composite is created here, apart from the one passed to the superclass, so
   * clearDisposable and onDetach clear it explicitly.
   */
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  @Inject
  CreatePinPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }

  @Override
  public void sendPin(String userPass, boolean update) {
    CreatePinBody body = new CreatePinBody(userPass);

    boolean createPin = getDataManager().sendCreatePin(body);
    Logger.d("socketDebug", "createPin: " + createPin);

    // On false no subscription is made, so this branch is the only place the loader is hidden for
    // that attempt.
    if(!createPin) {
      getMvpView().hideLoader();
      getMvpView().onError(CommonUtils.getString(R.string.default_error));
    } else {
      // This stream only stores the order id; it neither hides the loader nor navigates, but its
      // error path does hide the loader and show the default error.
      mCompositeDisposable.add(getDataManager()
          .observeCreatePinOrderId()
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(orderId -> {
            Logger.d("socketDebug", "eventOrderId: " + orderId.toString());
            Logger.d("socketDebug", "observeOrderId: " + orderId.getOrderId());

            // The id is stored first; the next log reads it back through
            // getOrderId().getOrderId().
            getDataManager().setOrderId(orderId.getOrderId());

            Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
          }, throwable -> {
            Logger.d("socketDebug", throwable.toString());
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
          })
      );

      mCompositeDisposable.add(getDataManager()
          .observeCreatePinAnswer()
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(response -> {
            Logger.d("socketDebug", "event: " + response.toString());

            // Any type other than exactly "Success" counts as an error; for example "success" in
            // lower case takes the error branch.
            if(response.getType().equals("Success")) {
              getDataManager().setPinCreated(true);

              // update true leads to the profile screen, false to the loyalty card screen; both
              // follow marking the PIN as created.
              if (update) {
                getMvpView().goToProfile();
              } else {
                getMvpView().goToLoyaltyCard();
              }
            } else {
              Logger.d("socketDebug", "error: " + response.getError().toString());
              Integer code = response.getError().getErrorCode();

              // error codes 1 and 18 end the session
              if (code.intValue() == 1 || code.intValue() == 18) {
                // For code 18, stored data is deleted, both subscriptions are cleared and the
                // token-expire screen opens without hiding the loader. A code such as 5 instead
                // hides the loader and shows the default error.
                getDataManager().deleteAllData();
                clearDisposable();

                getMvpView().openActivityOnTokenExpire();
              } else {
                getMvpView().hideLoader();
                getMvpView().onError(CommonUtils.getString(R.string.default_error));
              }
            }
          }, throwable -> {
            Logger.d("socketDebug", throwable.toString());
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
          })
      );
    }
  }

  /**
   * clear() disposes the current subscriptions but leaves the composite usable, so a later sendPin
   * can add new ones.
   */
  void clearDisposable() {
    if(mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();

    // Clearing on detach stops replies from reaching a view that is no longer attached.
    if(mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }
}
