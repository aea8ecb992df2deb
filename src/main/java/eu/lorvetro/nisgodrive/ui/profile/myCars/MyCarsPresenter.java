/*
 * Sends car-screen requests through DataManager and turns the server's answers into view updates.
 * spinnerList and saveManufacturerList ask DataManager to send a list request and, only if it went
 * out, subscribe to two streams. One stream delivers an order id that is saved back into
 * DataManager; the other delivers the answer, which either goes to the view through fillList or is
 * stored as the manufacturer list. Error codes 1 and 18 wipe local data and call
 * openActivityOnTokenExpire, and other failures show an error. All subscriptions sit in a private
 * CompositeDisposable that is cleared on a Success answer, on those codes and on detach.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.myCarResponse.MyCarResponse;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;
import eu.lorvetro.nisgodrive.data.models.MyCarData;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MyCarsPresenter <V extends MyCarsMvpView>
        extends BasePresenter<V> implements MyCarsMvpPresenter<V> {

    /**
     * Subscriptions of this presenter; a new instance, not the one passed to the constructor, so
     * clearing it leaves whatever BasePresenter holds untouched.
     */
    private CompositeDisposable mCompositeDisposable;

    @Inject
    MyCarsPresenter(DataManager mDataManager,
                    SchedulerProvider mSchedulerProvider,
                    CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
        this.mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Uses clear rather than dispose, so the composite stays usable and later spinner requests can
     * add new subscriptions to it.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onDetach() {
        // Cleared after the base detach so none of the subscribers below, all of which call
        // getMvpView, keep running for this screen.
        super.onDetach();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Logs the car and reports failure: the loader is hidden, the view finishes with failure, then
     * the buttons are re-enabled; nothing is sent to DataManager.
     */
    @Override
    public void addCar(Car car) {
        Logger.d("CAR", "boolean: " + false);
        Logger.d("CAR", "car presenter: " + car.toString());

        getMvpView().hideLoader();
        getMvpView().showFailAndFinish();
        getMvpView().enableButtons();
    }

    /**
     * Stores the order id the server assigned to the add request in DataManager, then logs it as
     * read back.
     */
    private void onAddCarOrderId(OrderId orderId) throws Exception {
        Logger.d("socketDebug", "eventOrderId: " + orderId.toString());
        Logger.d("socketDebug", "observeOrderId: " + orderId.getOrderId());
        getDataManager().setOrderId(orderId.getOrderId());
        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId()
                .getOrderId());
    }

    /**
     * Stream error for the order id: undoes the loading state and finishes with failure.
     */
    private void onAddCarOrderIdError(Throwable e) throws Exception {

        Logger.d("socketDebug", e.toString());
        getMvpView().hideLoader();
        getMvpView().enableButtons();
        getMvpView().showFailAndFinish();
    }

    /**
     * Handles an add-car answer. Only an exact, case-sensitive "Success" type counts; on success
     * with a car list, the first car's id is paired with the submitted car's fields and the view
     * finishes with success.
     */
    private void onAddCarResponse(Car car, MyCarResponse myCarResponse) throws Exception {

        Logger.d("socketDebug", "event: " + myCarResponse.toString());
        if (myCarResponse.getType().equals("Success")) {
            Logger.d("socketDebug", "type: " + myCarResponse.getType());
            Logger.d("socketDebug", "documentId: " + myCarResponse.getDocumentId());
            Logger.d("socketDebug", "socketId: " + myCarResponse.getSocketId());

            if (myCarResponse.getResults() != null &&
                    myCarResponse.getResults().getCars() != null) {
                String addCarId = myCarResponse.getResults().getCars().get(0).getId();
                Logger.d("socketDebug", "add carID: " + addCarId);

                MyCarData myCar = new MyCarData(addCarId, car.getCarType(), car.getManufacturer(),
                        car.getModel(), car.getYearOfProduction(), car.getFuelingType(),
                        car.getEngineVolume(), car.getRegistrationExpirationDate());
                getMvpView().showSuccessAndFinish();
            }
            // The loader is hidden on any Success answer, including when results or cars are null
            // and no success screen is shown.
            getMvpView().hideLoader();
        } else {
            Logger.d("socketDebug", "error: " + myCarResponse.getError().toString());
            /*
            Server errors:
                1, 18: access token no longer valid
                2: missing parameters
             */
            getMvpView().hideLoader();
            // Unboxed by the comparisons below, so a missing code throws NullPointerException
            // inside this handler.
            Integer errorCode = myCarResponse.getError().getErrorCode();
            // Codes 1 and 18 wipe local data and clear subscriptions before the view's
            // openActivityOnTokenExpire runs; only code 2 and the remaining codes re-enable the
            // buttons.
            if (errorCode == 1 || errorCode == 18) {
                getDataManager().deleteAllData();
                clearDisposable();
                getMvpView().openActivityOnTokenExpire();
            } else if (errorCode == 2) {
                getMvpView().enableButtons();
                getMvpView().onError(CommonUtils.getString(R.string.add_car_missing_parametars));
            } else {
                getMvpView().enableButtons();
                getMvpView().onError(CommonUtils.getString(R.string.default_error));
            }
        }
    }

    /**
     * Stream error for the answer, handled the same way as an order-id error.
     */
    private void onAddCarFailure(Throwable e) throws Exception {
        Logger.d("socketDebug", e.toString());
        getMvpView().hideLoader();
        getMvpView().enableButtons();
        getMvpView().showFailAndFinish();
    }

    /**
     * Requests one option list for car slot carNumber. If DataManager reports that the request was
     * not sent, the loader hides with a generic error and nothing is subscribed.
     */
    @Override
    public void spinnerList(MyCarSpinnerListBody myCarSpinnerListRequest, int carNumber) {
        Logger.d("socketDebug", "spinner list body: " + myCarSpinnerListRequest.toString());
        Logger.d("socketDebug", "carNumber: " + carNumber);

        boolean boolCheck = getDataManager().getSpinnerList(myCarSpinnerListRequest);
        Logger.d("socketDebug", "spinnerList: " + boolCheck);

        if (!boolCheck) {
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        } else {
            // Both subscriptions are made only after the request is sent; each subscribes on the
            // IO scheduler and delivers on the UI scheduler, because the callbacks touch the view.
            mCompositeDisposable.add(getDataManager()
                    .observeSpinnerListOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        getDataManager().setOrderId(orderId.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId()
                                .getOrderId());
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            mCompositeDisposable.add(getDataManager().observeSpinnerListAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(myCarSpinnerListResponse -> {
                        Logger.d("socketDebug", "event: " + myCarSpinnerListResponse.toString());
                        if (myCarSpinnerListResponse.getType().equals("Success")) {
                            // The request's fieldToReturn tags the results, telling the view which
                            // of carNumber's spinners to fill.
                            String spinnerType = myCarSpinnerListRequest.getFieldToReturn();
                            Logger.d("socketDebug", "Spinner type: " + spinnerType);

                            getMvpView().fillList(myCarSpinnerListResponse.getResults(), carNumber, spinnerType);
                            // Clearing drops both subscriptions, so only the first Success answer
                            // is handled; the next spinner request subscribes afresh.
                            clearDisposable();
                        } else {
                            Logger.d("socketDebug", "error: " + myCarSpinnerListResponse.getError().toString());
                            /*
                                1, 18: access token no longer valid
                             */
                            getMvpView().hideLoader();
                            // Same unboxing as for the add answer; any code other than 1 or 18
                            // gives the generic error.
                            Integer errorCode = myCarSpinnerListResponse.getError().getErrorCode();
                            if (errorCode == 1 || errorCode == 18) {
                                getDataManager().deleteAllData();
                                clearDisposable();
                                getMvpView().openActivityOnTokenExpire();
                            } else {

                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }
                        }
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));
        }
    }

    /**
     * Same request and stream flow as spinnerList, but a Success answer is stored in DataManager
     * as the manufacturer list instead of being sent to the view, and no carNumber is involved.
     */
    @Override
    public void saveManufacturerList(MyCarSpinnerListBody requestBody) {
        Logger.d("socketDebug", "spinner manufacturer list body: " + requestBody.toString());

        boolean boolCheck = getDataManager().getSpinnerList(requestBody);
        Logger.d("socketDebug", "spinnerList: " + boolCheck);

        if (!boolCheck) {
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        } else {
            mCompositeDisposable.add(getDataManager()
                    .observeSpinnerListOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        getDataManager().setOrderId(orderId.getOrderId());
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId()
                                .getOrderId());
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            mCompositeDisposable.add(getDataManager().observeSpinnerListAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        Logger.d("socketDebug", "event: " + response.toString());
                        if (response.getType().equals("Success")) {
                            String fieldToReturn = requestBody.getFieldToReturn();

                            // Results are kept in DataManager for later use; the view is not told,
                            // so the loader is left as it was.
                            getDataManager().setManufacturersList(response.getResults());
                            clearDisposable();
                        } else {
                            Logger.d("socketDebug", "error: " + response.getError().toString());
                            /*
                                1, 18: access token no longer valid
                             */
                            getMvpView().hideLoader();
                            Integer errorCode = response.getError().getErrorCode();
                            if (errorCode == 1 || errorCode == 18) {
                                getDataManager().deleteAllData();
                                clearDisposable();
                                getMvpView().openActivityOnTokenExpire();
                            } else {
                                getMvpView().onError(CommonUtils.getString(R.string.default_error));
                            }
                        }
                    }, e -> {
                        // Stream errors hide the loader and show the generic error but, unlike add
                        // failures, leave the screen open.
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));
        }
    }
}
