package viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.error.Error;
import eu.lorvetro.nisgodrive.data.models.UserInfo;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmNewEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendInitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendNewEmailActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.pin.SignInDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmNewEmailEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendNewEmailActivationEvent;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import callbacks.CallbackFactory;

import prefs.PreferencesHelper;

/**
 * State of EmailActivationActivity. The screen sends the sign-in ("signInV2") and sign-up
 * ("confirmEmailV2") codes over socket pairs built from lifecycleRegistry and application; the
 * code for a changed address goes out through sendEmail. Replies come back here.
 *
 * activationError carries the screen's result codes: 1 the address was refused, 2 the code was
 * wrong.
 */
@HiltViewModel
public class EmailActivationViewModel extends ViewModel {
    /** A new code went out to the address. */
    public final MutableLiveData<Boolean> emailSent = new MutableLiveData<>();
    public final MutableLiveData<Integer> activationError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** The changed address is confirmed and stored. */
    public final MutableLiveData<Boolean> confirmed = new MutableLiveData<>();
    /** Signed in with the code: the access token, already stored. */
    public final MutableLiveData<String> sessionToken = new MutableLiveData<>();
    /** A request's stream failed. */
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    /** Whether the resend button can be used (not while a resend is on its way). */
    public final MutableLiveData<Boolean> resendState = new MutableLiveData<>();
    /** The server's reason for not sending a new code. */
    public final MutableLiveData<String> resendStatus = new MutableLiveData<>();
    /** The server's reason for refusing a code, other than a wrong code or address. */
    public final MutableLiveData<String> errorEvent = new MutableLiveData<>();
    /** The sign-up e-mail is confirmed: the access token, already stored. */
    public final MutableLiveData<String> successEvent = new MutableLiveData<>();
    /** A code was refused: the user may type another. */
    public final MutableLiveData<Boolean> retryState = new MutableLiveData<>();
    // Observed by the screen; no request of this version posts them.
    public final MutableLiveData<Boolean> sendingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> connectionStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> timeoutEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> completeEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dismissEvent = new MutableLiveData<>();

    /** The application the parent Scarlet is built from. */
    public final Application application;
    public final PreferencesHelper preferences;
    /** The lifecycle of this view model's sockets, created by the first request. */
    public LifecycleRegistry lifecycleRegistry;

    @Inject
    public EmailActivationViewModel(Application application, PreferencesHelper preferences) {
        this.application = application;
        this.preferences = preferences;
    }

    private LifecycleRegistry lifecycle() {
        if (lifecycleRegistry == null) {
            (lifecycleRegistry = new LifecycleRegistry(0L)).onNext(LifecycleState.Started.INSTANCE);
        }
        return lifecycleRegistry;
    }

    /** Confirms a changed address with the code sent to it; on success the address is the user's. */
    public void sendEmail(String code, String email) {
        RequestResponseSocket<ConfirmNewEmailService> socket = SocketClient.getConfirmNewEmailService(application, lifecycle());
        Scheduler scheduler = Schedulers.io();
        socket.getRequestService().observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> socket.getRequestService().confirmNewEmail(new ConfirmNewEmailEvent(code)))
                .subscribeOn(scheduler).observeOn(scheduler)
                .subscribe(new CallbackFactory(22), new CallbackFactory(23));
        socket.getResponseService().observeConfirmNewEmail()
                .subscribeOn(scheduler).observeOn(scheduler)
                .subscribe(response -> onNewEmailConfirmed(response, email), this::onFailure);
    }

    /** Sends a new code: to the changed address, or for the sign-in, to the address signing in. */
    public void resendCode(String sourceActivity, String email) {
        resendState.postValue(false);
        Scheduler scheduler = Schedulers.io();
        if ("LogInActivity".equals(sourceActivity)) {
            String address = (String) preferences.get("", "parameterEmail");
            RequestResponseSocket<ResendInitSignInService> socket = SocketClient.getResendSignInService(application, lifecycle());
            socket.getRequestService().observeWebSocketEvent()
                    .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                    .map(event -> socket.getRequestService().initSignIn(new InitSignInEvent(address)))
                    .subscribeOn(scheduler).observeOn(scheduler)
                    .subscribe(new CallbackFactory(22), new CallbackFactory(23));
            socket.getResponseService().observeResendSignIn()
                    .subscribeOn(scheduler).observeOn(scheduler)
                    .subscribe(this::onCodeResent, this::onResendFailure);
        } else {
            RequestResponseSocket<ResendNewEmailActivationCodeService> socket = SocketClient.getResendNewEmailActivationCode(application, lifecycle());
            socket.getRequestService().observeWebSocketEvent()
                    .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                    .map(event -> socket.getRequestService().resendNewEmailActivationCode(new ResendNewEmailActivationEvent(email)))
                    .subscribeOn(scheduler).observeOn(scheduler)
                    .subscribe(new CallbackFactory(22), new CallbackFactory(23));
            socket.getResponseService().observeResendNewEmailACtivationCode()
                    .subscribeOn(scheduler).observeOn(scheduler)
                    .subscribe(this::onCodeResent, this::onResendFailure);
        }
    }

    /** The sign-in code's answer: the user is signed in on this device. */
    public void onSignIn(SuccessResponseWithToken<SignInDto> response) {
        loading.postValue(false);
        if ("Success".equals(response.getType())) {
            signedIn(response.getToken(), response.getResults());
            sessionToken.postValue(response.getToken());
        } else {
            onRefused(response.getError());
        }
    }

    /** The sign-up code's answer: the e-mail is confirmed and the user holds a token. */
    public void onEmailConfirmed(SuccessResponseWithToken<?> response) {
        loading.postValue(false);
        if ("Success".equals(response.getType())) {
            App.getDataManager().setAccessToken(response.getToken());
            successEvent.postValue(response.getToken());
        } else {
            onRefused(response.getError());
        }
    }

    private void onNewEmailConfirmed(SuccessResponseWithToken<Object> response, String email) {
        loading.postValue(false);
        if ("Success".equals(response.getType())) {
            App.getDataManager().setUserEmail(email);
            confirmed.postValue(true);
        } else {
            onRefused(response.getError());
        }
    }

    private void signedIn(String token, SignInDto user) {
        DataManager dataManager = App.getDataManager();
        dataManager.setAccessToken(token);
        dataManager.setUserData(new UserInfo(user.getName(), user.getEmail(), user.getPhone()));
        dataManager.setPinCreated(Boolean.TRUE.equals(user.getHasPin()));
        dataManager.setSignupComplete(true);
        dataManager.setUserLogin(true);
    }

    /** 404 is a wrong code, 406 an address that is taken; any other refusal shows its message. */
    private void onRefused(Error error) {
        Integer status = error == null ? null : error.getStatus();
        if (status != null && status == 404) {
            activationError.postValue(2);
        } else if (status != null && status == 406) {
            activationError.postValue(1);
        } else {
            errorEvent.postValue(error == null ? null : error.getMessage());
        }
        retryState.postValue(true);
    }

    /** A request's stream failed. */
    public void onFailure(Throwable error) {
        loading.postValue(false);
        networkError.postValue(true);
    }

    private void onCodeResent(SuccessResponse<Object> response) {
        resendState.postValue(true);
        if ("Success".equals(response.getType())) {
            emailSent.postValue(true);
        } else {
            resendStatus.postValue(response.getError() == null ? null : response.getError().getMessage());
        }
    }

    private void onResendFailure(Throwable error) {
        resendState.postValue(true);
        networkError.postValue(true);
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }
}
