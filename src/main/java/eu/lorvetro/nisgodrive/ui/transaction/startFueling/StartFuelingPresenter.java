/*
 * Starts a fueling for a scanned QR code and turns the server's later answers into screen
 * navigation. startFueling sends the request through the data manager; only if that returns true
 * does it subscribe to two streams on the io scheduler, delivering results on the ui scheduler.
 * The order-id stream stores the order id in the data manager, where cancelTransaction later reads
 * it. The answer stream either builds the fueling summary and opens the ended screen, or maps
 * error codes to a message and a navigation. Subscriptions live in the presenter's own composite,
 * cleared on detach or token expiry.
 */
package eu.lorvetro.nisgodrive.ui.transaction.startFueling;

import android.os.Parcelable;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.cancelTransactionBody.CancelTransactionBody;
import eu.lorvetro.nisgodrive.data.dto.startFuelingRequest.StartFuelingBody;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.parceler.Parcels;

public class StartFuelingPresenter<V extends StartFuelingMvpView> extends BasePresenter<V>
  implements StartFuelingMvpPresenter<V> {

  /**
   * Separate from the composite passed to the superclass; only this one is cleared by
   * clearDisposable and the onDetach override below.
   */
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  @Inject
  StartFuelingPresenter(
    DataManager dataManager,
    SchedulerProvider schedulerProvider,
    CompositeDisposable compositeDisposable
  ) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }

  @Override
  public void startFueling(QrCode qrCode) {

    // For address "Main 1" and location "Belgrade" this yields "Main 1, Belgrade", carried into
    // the summary screen.
    String address = qrCode.getAddress() + ", " + qrCode.getLocation();

    StartFuelingBody startFuelingBody = new StartFuelingBody(
      qrCode.getCompany(),
      qrCode.getPj(),
      qrCode.getFp().toString(),
      qrCode.getFuelingToken()
    );

    Logger.d("socketDebug", "start fueling body: " + startFuelingBody.toString());

    // On false no streams are subscribed, so the screen only shows the default error and stays
    // put.
    boolean isFueling = getDataManager().startFueling(startFuelingBody);
    Logger.d("socketDebug", "start fueling: " + isFueling);

    if (!isFueling) {
      getMvpView().onError(CommonUtils.getString(R.string.default_error));
    } else {

      // Saves each order id so cancelTransaction can name the order; a cancel before an id arrives
      // reads whatever the data manager already holds.
      mCompositeDisposable.add(
        getDataManager().observeStartFuelingOrderId()
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(
            eventOrderId -> {
              Logger.d("socketDebug", "eventOrderId: " + eventOrderId.toString());
              Logger.d("socketDebug", "observeOrderId: " + eventOrderId.getOrderId());
              getDataManager().setOrderId(eventOrderId.getOrderId());
              Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
            },
            error -> {
              Logger.d("socketDebug", error.toString());
              getMvpView().onError(CommonUtils.getString(R.string.default_error));
            }
          ));

      mCompositeDisposable.add(
        getDataManager().observeStartFuelingAnswer()
          .subscribeOn(getSchedulerProvider().io())
          .observeOn(getSchedulerProvider().ui())
          .subscribe(
            event -> {

              Logger.d("socketDebug", "event: " + event.toString());
              if (event.getType().equals("Success")) {

                // A Success event with no results neither navigates nor reports an error.
                if (event.getResults() != null) {

                  // These four strings are blank when the liter price is null; otherwise a price
                  // of 180, amount 20 and total 3600 become "180 RSD/l", "20l" and "3600 RSD", and
                  // the fuel type is upper-cased.
                  String literPrice = event.getResults().getLiterPrice() != null ? event.getResults().getLiterPrice() + " RSD/l" : "";
                  String fuelType = event.getResults().getLiterPrice() != null ? event.getResults().getFuelType().toUpperCase() : "";
                  String fuelAmount = event.getResults().getLiterPrice() != null ? event.getResults().getFuelAmount() + "l" : "";
                  String totalPrice = event.getResults().getLiterPrice() != null ? event.getResults().getTotalPrice() + " RSD" : "";
                  String realizedDiscount = event.getResults().getRealizedDiscount() != null ? event.getResults().getRealizedDiscount() : "";
                  // The results id is used only when the nested fueling-point transaction id is
                  // present; otherwise the id is an empty string.
                  String transactionId = event.getResults().getDomsResponse() != null &&
                    event.getResults().getDomsResponse().getFpTransaction() != null &&
                    event.getResults().getDomsResponse().getFpTransaction().getTransId() != null ? event.getResults().getId() : "";

                  FuelingEndedData fuelingEndedData = new FuelingEndedData(
                    literPrice,
                    fuelType,
                    fuelAmount,
                    totalPrice,
                    realizedDiscount,
                    transactionId,
                    address,
                    event.getResults().getDomsResponse() != null ? event.getResults().getDomsResponse().getDiscountedRules() : null
                  );

                  // Wrapped as a Parcelable so the view can pass it across screens.
                  Parcelable wrapped = Parcels.wrap(fuelingEndedData);

                  getMvpView().toFuelingEnded(wrapped);
                }

              } else {

                Logger.d("socketDebug", "error: " + event.getError().toString());

                Integer status = event.getError().getStatus();
                Integer errorCode = event.getError().getErrorCode();

                // Error codes 1 and 18 mean the session token is no longer valid
                if (errorCode == 1 || errorCode == 18) {
                  getDataManager().deleteAllData();
                  clearDisposable();
                  getMvpView().openActivityOnTokenExpire();
                  return;
                } else if (status == 400 && errorCode == 14) {
                  getMvpView().onError(CommonUtils.getString(R.string.station_unavailable_error));
                  getMvpView().goBackToQRCode();
                  return;
                } else if (status == 400 && errorCode == 16) {
                  getMvpView().onError(CommonUtils.getString(R.string.fueling_in_progress_error));
                  getMvpView().onTransactionErrorGoHome();
                  return;
                } else {
                  getMvpView().onError(CommonUtils.getString(R.string.default_error));
                }

                getMvpView().onTransactionErrorGoHome();
              }
            },
            error -> {
              Logger.d("socketDebug", error.toString());
              getMvpView().onError(CommonUtils.getString(R.string.default_error));
              getMvpView().onTransactionErrorGoHome();
            }
          ));
    }
  }

  @Override
  public void cancelTransaction() {

    // The order id comes from the value stored by the order-id subscription in startFueling.
    String orderId = getDataManager().getOrderId().getOrderId();

    CancelTransactionBody cancelTransactionBody = new CancelTransactionBody(orderId);
    getDataManager().cancelTransaction(cancelTransactionBody);

    // Navigation happens right after the cancel call, without waiting for a result.
    getMvpView().cancelAndGoHome();
  }


  /**
   * clear disposes current subscriptions but leaves the composite usable, so a later startFueling
   * can subscribe again.
   */
  public void clearDisposable() {
    if (mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

  /**
   * After dispose, any subscription later added to this composite is disposed immediately, so
   * startFueling would no longer receive events.
   */
  public void disposeDisposable() {
    if (mCompositeDisposable != null) {
      mCompositeDisposable.dispose();
    }
  }

  @Override
  public void onDetach() {
    // The superclass detaches first; then this presenter's own subscriptions are cleared so no
    // event reaches a detached view.
    super.onDetach();

    if (mCompositeDisposable != null) {
      mCompositeDisposable.clear();
    }
  }

}
