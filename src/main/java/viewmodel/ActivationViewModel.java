package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendNewPhoneActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendPhoneNumberSignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendNewPhoneActivationCodeEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpWithPhoneNumberEvent;
import eu.lorvetro.nisgodrive.data.dto.error.Error;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import callbacks.CallbackFactory;

import prefs.PreferencesHelper;

/**
 * State of PhoneActivationActivity. The activity sends the code over a socket pair built from
 * application and session; the answer comes back through onConfirmed. A confirmed number is
 * stored where the app keeps the user's phone.
 */
@HiltViewModel
public class ActivationViewModel extends ViewModel {
    /** The preference the app keeps the user's phone in. */
    private static final String USER_PHONE = "USER_PHONE";

    /** The step of PhoneActivationActivity.showStatus: 1 a wrong code, 2 a new code sent, 3 a confirmed number. */
    public final MutableLiveData<Integer> statusMessage = new MutableLiveData<>();
    /** The string resource of an error message. */
    public final MutableLiveData<Integer> errorEvent = new MutableLiveData<>();
    /** A message for the user. */
    public final MutableLiveData<String> successEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** True when the screen is done. */
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    /** False when the number has no code to confirm. */
    public final MutableLiveData<Boolean> phoneValid = new MutableLiveData<>();
    /** The error code of the last answer, 0 for a success. */
    public final MutableLiveData<Integer> resultCode = new MutableLiveData<>();
    /** False when the backend could not be reached. */
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>();
    /** True once a new code went out to the number. */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>();
    /** Whether submit takes a code again. */
    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    /** Whether a request is running. */
    public final MutableLiveData<Boolean> progressState = new MutableLiveData<>();
    /** True while a request waits for its answer. */
    public final MutableLiveData<Boolean> requestState = new MutableLiveData<>();
    /** The subscriptions of the running requests; the activity clears them when it stops. */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The application the parent Scarlet is built from. */
    public final Application application;
    /** The lifecycle of this view model's sockets; the activity creates it on the first request. */
    public LifecycleRegistry session;
    private final PreferencesHelper prefs;

    @Inject
    public ActivationViewModel(Application application, PreferencesHelper prefs) {
        this.application = application;
        this.prefs = prefs;
    }

    /** The answer to a code. A 404 is a wrong code; on a success the number is the user's. */
    public void onConfirmed(SuccessResponseWithToken<Object> response, String phone) {
        progressState.postValue(false);
        if ("Success".equals(response.getType())) {
            resultCode.postValue(0);
            prefs.put(phone, USER_PHONE);
            statusMessage.postValue(3);
        } else {
            onRefused(response.getError());
        }
    }

    /** The request or its answer failed on the way. */
    public void onRequestFailed(Throwable error) {
        progressState.postValue(false);
        enabledState.postValue(true);
        errorEvent.postValue(R.string.default_error);
    }

    /**
     * Sends the code again to the number: "resendNewPhoneActivationCode" for a change of number,
     * "resendPhoneActivationCode" for a sign-up.
     */
    public void resendCode(String activationType, String phone) {
        if (session == null) {
            (session = new LifecycleRegistry(0L)).onNext(LifecycleState.Started.INSTANCE);
        }
        progressState.postValue(true);
        Flowable<Boolean> request;
        Flowable<SuccessResponse<Object>> response;
        if ("activationEmailTypeChange".equals(activationType)) {
            RequestResponseSocket<ResendNewPhoneActivationCodeService> socket = SocketClient.getResendNewPhoneCode(application, session);
            request = socket.getRequestService().observeWebSocketEvent()
                    .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                    .map(event -> socket.getRequestService().resendCode(new ResendNewPhoneActivationCodeEvent(phone)));
            response = socket.getResponseService().observeResendCode();
        } else {
            RequestResponseSocket<ResendPhoneNumberSignUpService> socket = SocketClient.getResendSignUpWithPhoneNumberService(application, session);
            request = socket.getRequestService().observeWebSocketEvent()
                    .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                    .map(event -> socket.getRequestService().signUpWithPhoneNumber(new SignUpWithPhoneNumberEvent(phone)));
            response = socket.getResponseService().observeSignUp();
        }
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe(new CallbackFactory(22), new CallbackFactory(23)));
        disposables.add(response.subscribeOn(Schedulers.io()).subscribe(this::onResent, this::onRequestFailed));
    }

    private void onResent(SuccessResponse<Object> response) {
        progressState.postValue(false);
        if ("Success".equals(response.getType())) {
            codeSent.postValue(true);
            statusMessage.postValue(2);
        } else {
            onRefused(response.getError());
        }
    }

    private void onRefused(Error error) {
        Integer status = error == null ? null : error.getStatus();
        resultCode.postValue(error == null ? null : error.getErrorCode());
        enabledState.postValue(true);
        if (Integer.valueOf(404).equals(status)) {
            statusMessage.postValue(1);
        } else {
            errorEvent.postValue(R.string.default_error);
        }
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        disposables.dispose();
        if (session != null) {
            session.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }
}
