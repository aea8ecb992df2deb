/*
 * Drives the add-car, edit-car and dropdown-list screens by sending a request through the
 * DataManager and then listening on two streams: one yields an order id, which is stored with
 * setOrderId, and the other yields the answer. Each action has the same shape: a false return from
 * the send call reports failure at once; otherwise both subscriptions go into
 * mCompositeDisposable, run on the io scheduler and deliver on the ui scheduler, so every view
 * call happens on the UI thread. A "Success" answer updates stored car data, fills a spinner or
 * saves the manufacturer list; other answers branch on the error code.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCar;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.addCarRequest.AddCarBody;
import eu.lorvetro.nisgodrive.data.dto.editCarRequest.EditCarBody;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.data.models.MyCarData;
import eu.lorvetro.nisgodrive.ui.base.BasePresenter;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MyCarPresenter <V extends MyCarMvpView> extends BasePresenter<V>
        implements MyCarMvpPresenter<V> {

    /**
     * Holds every subscription the actions below create; it is a separate container from the one
     * handed to the base class, so only clearDisposable and onDetach release these.
     */
    private CompositeDisposable mCompositeDisposable;


    @Inject
    MyCarPresenter(DataManager dataManager,
                   SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        // Built here instead of reusing the parameter, so the injected instance goes only to
        // BasePresenter and this presenter's streams live in their own container.
        mCompositeDisposable = new CompositeDisposable();
    }


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    /**
     * Sends addCarBody and, if the send call returns true, waits for the answer; carNumber is the
     * 1-based slot of the car, used both to pick the new car's id from the returned list and to
     * store the local copy in that slot.
     */
    @Override
    public void addCar(AddCarBody addCarBody, int carNumber) {
        Logger.d("socketDebug", "add car body: " + addCarBody.toString());
        boolean result = getDataManager().addCar(addCarBody);
        Logger.d("socketDebug", "add car body: " + result);

        // A false return means the request was not sent, so no subscription is made and the screen
        // shows failure right away.
        if (!result){
            getMvpView().hideLoader();
            getMvpView().showFailAndFinish();
            getMvpView().enableButtons();
        }else{
            //**** get Observable from socketService (the one with orderId)
            mCompositeDisposable.add(getDataManager()
                    .observeMyCarOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        Logger.d("socketDebug", "eventOrderId: " + orderId.toString());
                        Logger.d("socketDebug", "observeOrderId: " + orderId.getOrderId());

                        // The latest order id is kept in the DataManager, replacing any earlier
                        // one; the log line below reads it back from there.
                        getDataManager().setOrderId(orderId.getOrderId());
                        //**** Check observed orderID
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                    }, e -> {
                        // A stream error ends the flow with the same failure UI as a failed send.
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().enableButtons();
                        getMvpView().showFailAndFinish();
                    }));

            //**** get Observable from socketService (the one with my car answer)
            mCompositeDisposable.add(getDataManager()
                    .observeMyCarAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(myCarResponse -> {
                        Logger.d("socketDebug", "event: " + myCarResponse.toString());
                        // Only the exact, case-sensitive type "Success" counts as success; any
                        // other type goes to the error branch, which reads getError().
                        if (myCarResponse.getType().equals("Success")) {
                            Logger.d("socketDebug", "type: " + myCarResponse.getType());
                            Logger.d("socketDebug", "documentId: " + myCarResponse.getDocumentId());
                            Logger.d("socketDebug", "socketId: " + myCarResponse.getSocketId());

                            //**** Get ID of added car by its position in the Cars array
                            if (myCarResponse.getResults() != null) {
                                if (myCarResponse.getResults().getCars() != null) {
                                    // carNumber is 1-based: for carNumber 2 the id is read from
                                    // index 1 of the returned cars list, so that list must hold at
                                    // least carNumber entries.
                                    String carId = myCarResponse.getResults().getCars().get(carNumber - 1).getId();
                                    Logger.d("socketDebug", "add carID: " + carId);

                                    // The stored copy combines the server-assigned id with the
                                    // fields the user sent, not values echoed back in the answer.
                                    MyCarData myCarData = new MyCarData(
                                            carId,
                                            addCarBody.getType(),
                                            addCarBody.getManufacturer(),
                                            addCarBody.getModel(),
                                            addCarBody.getManufactureDate(),
                                            addCarBody.getFuelType(),
                                            addCarBody.getEngineDisplacement(),
                                            addCarBody.getRegistrationExpiry());
                                    getDataManager().editCarData(myCarData, carNumber);

                                    // Success is shown only when results and cars are both
                                    // present; otherwise the loader is hidden and the screen stays
                                    // open without a message.
                                    getMvpView().showSuccessAndFinish();
                                }
                            }
                            getMvpView().hideLoader();
                        } else {
                            Logger.d("socketDebug", "error: " + myCarResponse.getError().toString());
                            getMvpView().hideLoader();
                            // Codes 1 and 18 share one branch that wipes all stored data, drops
                            // this presenter's subscriptions and calls openActivityOnTokenExpire;
                            // any other code re-enables the buttons and shows the default error.
                            switch (myCarResponse.getError().getErrorCode()){
                                case 1:
                                case 18:
                                    getDataManager().deleteAllData();
                                    clearDisposable();
                                    getMvpView().openActivityOnTokenExpire();
                                    break;
                                default:
                                    // Clearing stops both listeners, so no later event on these
                                    // streams is handled; the success path above leaves them
                                    // subscribed.
                                    clearDisposable();
                                    getMvpView().enableButtons();
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                    break;
                            }
                        }
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().enableButtons();
                        getMvpView().showFailAndFinish();
                    }));
        }
    }

    /**
     * Same flow as addCar, except the car id comes from editCarBody itself, so no lookup in the
     * returned list is needed and success is shown on any "Success" answer.
     */
    @Override
    public void editCar(EditCarBody editCarBody, int carNumber) {
        Logger.d("socketDebug", "edit car body: " + editCarBody.toString());
        boolean result = getDataManager().editCar(editCarBody);
        Logger.d("socketDebug", "edit car body: " + result);

        if (!result){
            getMvpView().hideLoader();
            getMvpView().enableButtons();
            getMvpView().showFailAndFinish();
        }else{
            //**** get Observable from socketService (the one with orderId)
            mCompositeDisposable.add(getDataManager()
                    .observeMyCarOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        Logger.d("socketDebug", "eventOrderId: " + orderId.toString());
                        Logger.d("socketDebug", "observeOrderId: " + orderId.getOrderId());

                        getDataManager().setOrderId(orderId.getOrderId());
                        //**** Check observed orderID
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().enableButtons();
                        getMvpView().showFailAndFinish();
                    }));

            //**** get Observable from socketService (the one with my car answer)
            mCompositeDisposable.add(getDataManager()
                    .observeMyCarAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(editCarResponse -> {
                        Logger.d("socketDebug", "event: " + editCarResponse.toString());
                        if (editCarResponse.getType().equals("Success")) {
                            Logger.d("socketDebug", "type: " + editCarResponse.getType());
                            Logger.d("socketDebug", "documentId: " + editCarResponse.getDocumentId());
                            Logger.d("socketDebug", "socketId: " + editCarResponse.getSocketId());
                            Logger.d("socketDebug", "edit carID: " + editCarBody.getCarId());

                            MyCarData myCarData = new MyCarData(editCarBody.getCarId(),
                                    editCarBody.getType(),
                                    editCarBody.getManufacturer(),
                                    editCarBody.getModel(),
                                    editCarBody.getManufactureDate(),
                                    editCarBody.getFuelType(),
                                    editCarBody.getEngineDisplacement(),
                                    editCarBody.getRegistrationExpiry());
                            // carNumber picks which stored slot editCarData overwrites with the
                            // edited values.
                            getDataManager().editCarData(myCarData, carNumber);

                            getMvpView().showSuccessAndFinish();
                            getMvpView().hideLoader();
                        } else {
                            Logger.d("socketDebug", "error: " + editCarResponse.getError().toString());
                            getMvpView().hideLoader();
                            // Error codes are handled exactly as in addCar.
                            switch (editCarResponse.getError().getErrorCode()){
                                case 1:
                                case 18:
                                    getDataManager().deleteAllData();
                                    clearDisposable();
                                    getMvpView().openActivityOnTokenExpire();
                                    break;
                                default:
                                    clearDisposable();
                                    getMvpView().enableButtons();
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                    break;
                            }
                        }
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().enableButtons();
                        getMvpView().showFailAndFinish();
                    }));
        }
    }


    /**
     * Requests the options for one dropdown and hands them to the view; spinnerNumber tells the
     * view which dropdown to fill and getFieldToReturn names the kind of list, both passed through
     * to fillList unchanged.
     */
    @Override
    public void spinnerList(MyCarSpinnerListBody spinnerListBody, int spinnerNumber) {
        Logger.d("socketDebug", "spinner list body: " + spinnerListBody.toString());
        Logger.d("socketDebug", "carNumber: " + spinnerNumber);

        boolean result = getDataManager().getSpinnerList(spinnerListBody);
        Logger.d("socketDebug", "spinnerList: " + result);

        // On a failed send only the loader is hidden and an error is shown; enableButtons and the
        // finish calls used by the car actions are not called here.
        if (!result){
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }else{
            //**** get Observable from socketService (the one with orderId)
            mCompositeDisposable.add(getDataManager()
                    .observeSpinnerListOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        getDataManager().setOrderId(orderId.getOrderId());
                        //**** Check observed orderID
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            //**** get Observable from socketService (the one with spinner list answer)
            mCompositeDisposable.add(getDataManager()
                    .observeSpinnerListAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(spinnerListResponse -> {
                        Logger.d("socketDebug", "event: " + spinnerListResponse.toString());

                        if (spinnerListResponse.getType().equals("Success")) {

                            String typeOfSpinner = spinnerListBody.getFieldToReturn();
                            Logger.d("socketDebug", "Spinner type: " + typeOfSpinner);

                            getMvpView().fillList(spinnerListResponse.getResults(), spinnerNumber, typeOfSpinner);

                            // Clearing after success stops both listeners, so a later spinnerList
                            // call works with a single fresh pair; clear keeps the container open
                            // for those new subscriptions.
                            clearDisposable();
                        } else {
                            Logger.d("socketDebug", "error: " + spinnerListResponse.getError().toString());
                            getMvpView().hideLoader();
                            switch (spinnerListResponse.getError().getErrorCode()){
                                case 1:
                                case 18:
                                    getDataManager().deleteAllData();
                                    clearDisposable();
                                    getMvpView().openActivityOnTokenExpire();
                                    break;
                                default:
                                    // Other codes show the default error but keep the
                                    // subscriptions, so a later answer on the same stream is still
                                    // handled.
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                    break;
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
     * Same request and error handling as spinnerList, but a successful answer is stored through
     * setManufacturersList instead of going to the view, so nothing on screen changes on success.
     */
    @Override
    public void saveManufacturerList(MyCarSpinnerListBody spinnerListBody) {
        Logger.d("socketDebug", "spinner manufacturer list body: " + spinnerListBody.toString());

        boolean result = getDataManager().getSpinnerList(spinnerListBody);
        Logger.d("socketDebug", "spinnerList: " + result);

        if (!result){
            getMvpView().hideLoader();
            getMvpView().onError(CommonUtils.getString(R.string.default_error));
        }else{
            //**** get Observable from socketService (the one with orderId)
            mCompositeDisposable.add(getDataManager()
                    .observeSpinnerListOrderId()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(orderId -> {
                        getDataManager().setOrderId(orderId.getOrderId());
                        //**** Check observed orderID
                        Logger.d("orderDebug", "observeOrderId: " + getDataManager().getOrderId().getOrderId());
                    }, e -> {
                        Logger.d("socketDebug", e.toString());
                        getMvpView().hideLoader();
                        getMvpView().onError(CommonUtils.getString(R.string.default_error));
                    }));

            //**** get Observable from socketService (the one with spinner list answer)
            mCompositeDisposable.add(getDataManager()
                    .observeSpinnerListAnswer()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(spinnerListResponse -> {
                        Logger.d("socketDebug", "event: " + spinnerListResponse.toString());

                        if (spinnerListResponse.getType().equals("Success")) {

                            spinnerListBody.getFieldToReturn();

                            getDataManager().setManufacturersList(spinnerListResponse.getResults());

                            clearDisposable();
                        } else {
                            Logger.d("socketDebug", "error: " + spinnerListResponse.getError().toString());
                            getMvpView().hideLoader();
                            switch (spinnerListResponse.getError().getErrorCode()){
                                case 1:
                                case 18:
                                    getDataManager().deleteAllData();
                                    clearDisposable();
                                    getMvpView().openActivityOnTokenExpire();
                                    break;
                                default:
                                    getMvpView().onError(CommonUtils.getString(R.string.default_error));
                                    break;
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
     * Uses clear rather than dispose, so mCompositeDisposable stays usable and later actions can
     * add new subscriptions to it.
     */
    void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * The base detach runs first, then all pending subscriptions are cleared, so no answer
     * arriving afterwards runs view callbacks.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
