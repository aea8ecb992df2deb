package viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.error.Error;
import eu.lorvetro.nisgodrive.data.dto.snnpPayment.ActivateSnnpResponse;
import eu.lorvetro.nisgodrive.data.dto.snnpPayment.RegisterSnnpResponse;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.RegisterSnnpAsPaymentService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendLoyaltyActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RegisterSnnpEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendLoyaltyActivationCodeEvent;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * State of LoyaltyActivationActivity. The activity sends the code over a socket pair built from
 * application and socketSession; the answer comes back through onLoyaltyActivated or
 * onSnnpActivated. The view model asks for the codes itself: registerSnnpPayment sends the payment
 * code (its answer carries the user name the activation needs), resendLoyaltyCardActivationCode
 * the loyalty code again.
 */
@HiltViewModel
public class LoyaltyActivationViewModel extends ViewModel {
    /** Wrong codes taken before the screen closes, and codes sent again at most. */
    private static final int ATTEMPTS = 3;

    /** A request is running. */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** Submit can be used again once an answer came. */
    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    /** The wrong codes are used up: the screen closes. */
    public final MutableLiveData<Boolean> closeState = new MutableLiveData<>();
    /** The string resource of a refused request. */
    public final MutableLiveData<Integer> errorState = new MutableLiveData<>();
    /** The loyalty card is active: the string resource of the message. */
    public final MutableLiveData<Integer> successState = new MutableLiveData<>();
    /** The activated loyalty card, as stored. */
    public final MutableLiveData<LoyaltyCardData> cardState = new MutableLiveData<>();
    /** The user name the payment registration gave; the payment activation sends it with the code. */
    public final MutableLiveData<String> usernameState = new MutableLiveData<>();
    /** The card pays now: the string resource of the message. */
    public final MutableLiveData<Integer> dialogState = new MutableLiveData<>();
    /** The session expired: the user signs in again. */
    public final MutableLiveData<Boolean> navigationState = new MutableLiveData<>();
    /** A new code was sent: the string resource of the message. */
    public final MutableLiveData<Integer> snackbarState = new MutableLiveData<>();
    /** Whether a new code can be asked for. */
    public final MutableLiveData<Boolean> buttonState = new MutableLiveData<>();
    /** The id of the card stored for payments. */
    public final MutableLiveData<String> cardIdState = new MutableLiveData<>();
    /** The activation is done. */
    public final MutableLiveData<Boolean> finishState = new MutableLiveData<>();
    /** A wrong code is cleared from the field. */
    public final MutableLiveData<Boolean> resetState = new MutableLiveData<>();
    /** The text of a request that broke off without an answer. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /** A code was sent: the field takes the focus. */
    public final MutableLiveData<Boolean> focusState = new MutableLiveData<>();
    /** The number of wrong codes so far. */
    public final MutableLiveData<Integer> retryState = new MutableLiveData<>();

    /** The application the parent Scarlet is built from. */
    public final Application application;
    /**
     * The lifecycle of the activity's activation sockets, kept for later submits until onCleared.
     * Each submit builds its pair on a new root (its own socket.io connection), so an earlier
     * pair's "response" side does not hear the later answers.
     */
    public volatile LifecycleRegistry socketSession;

    private final DataManager dataManager;
    private int wrongCodes;
    private int resends;

    @Inject
    public LoyaltyActivationViewModel(Application application, DataManager dataManager) {
        this.application = application;
        this.dataManager = dataManager;
    }

    /** Asks for the payment activation's code, which goes by SMS to the card's phone. */
    public void activate(String phone, String cardNumber) {
        loadingState.setValue(true);
        LifecycleRegistry registry = new LifecycleRegistry(0L);
        registry.onNext(LifecycleState.Started.INSTANCE);
        RequestResponseSocket<RegisterSnnpAsPaymentService> socket = SocketClient.getRegisterSnnpAsPayment(application, registry);
        socket.getRequestService().observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> socket.getRequestService().registerSnnp(new RegisterSnnpEvent(phone, cardNumber)))
                .subscribeOn(Schedulers.io())
                .subscribe(sent -> { }, this::onFailure);
        socket.getResponseService().observeRegisterSnnp()
                .subscribeOn(Schedulers.io())
                .subscribe(reply -> {
                    registry.onNext(LifecycleState.Destroyed.INSTANCE);
                    onRegistered(reply);
                }, this::onFailure);
    }

    /** Sends the code again: the loyalty code, or for a payment activation a new registration. */
    public void resend(String activationType, String phone, String cardNumber) {
        buttonState.setValue(false);
        resends++;
        if (!"loyaltyActivationDefault".equals(activationType)) {
            activate(phone.replaceAll(" ", ""), cardNumber);
            return;
        }
        loadingState.setValue(true);
        LifecycleRegistry registry = new LifecycleRegistry(0L);
        registry.onNext(LifecycleState.Started.INSTANCE);
        RequestResponseSocket<ResendLoyaltyActivationCodeService> socket = SocketClient.getResendLoyaltyCode(application, registry);
        socket.getRequestService().observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> socket.getRequestService().resendCode(new ResendLoyaltyActivationCodeEvent()))
                .subscribeOn(Schedulers.io())
                .subscribe(sent -> { }, this::onFailure);
        socket.getResponseService().observeResendCode()
                .subscribeOn(Schedulers.io())
                .subscribe(reply -> {
                    registry.onNext(LifecycleState.Destroyed.INSTANCE);
                    onCodeSent("Success".equals(reply.getType()), reply.getError());
                }, this::onFailure);
    }

    private void onRegistered(SuccessResponse<RegisterSnnpResponse> reply) {
        if ("Success".equals(reply.getType())) {
            usernameState.postValue(reply.getResults().getUsername());
        }
        onCodeSent("Success".equals(reply.getType()), reply.getError());
    }

    private void onCodeSent(boolean sent, Error error) {
        loadingState.postValue(false);
        if (sent) {
            if (resends > 0) {
                snackbarState.postValue(R.string.activation_resend_sms);
            }
            focusState.postValue(true);
        } else {
            errorState.postValue(messageOf(error));
        }
        buttonState.postValue(resends < ATTEMPTS);
    }

    /** The loyalty card's answer: an active card is stored as the app's loyalty card. */
    public void onLoyaltyActivated(SuccessResponseWithToken<SnnpPaymentCardData> reply) {
        if (!"Success".equals(reply.getType())) {
            onRefused(reply.getError());
            return;
        }
        SnnpPaymentCardData card = reply.getResults();
        LoyaltyCardData saved = dataManager.getLoyaltyCardData();
        // The answer does not say whether the card is registered for payments; the stored card does.
        LoyaltyCardData activated = new LoyaltyCardData(card.getCardNumber(), card.getId(), card.getMobilePhone(),
                card.isPaymentPossible(), saved != null && saved.isRegisteredAsPayment());
        dataManager.setLoyaltyCardData(activated);
        cardState.postValue(activated);
        successState.postValue(R.string.dialog_add_loyalty_success);
        finishState.postValue(true);
    }

    /**
     * The payment activation's answer: the loyalty card is stored as an SNNP payment card (its last
     * eight characters shown, dashes as stars) and marked as registered for payments.
     */
    public void onSnnpActivated(SuccessResponse<ActivateSnnpResponse> reply, String cardNumber, String username) {
        if (!"Success".equals(reply.getType())) {
            onRefused(reply.getError());
            return;
        }
        String number = cardNumber.replaceAll(" ", "");
        CardData card = new CardData("SNNP", "", number.substring(number.length() - 8).replaceAll("-", "*"), "", "", "", false);
        card.setCardId(reply.getResults().getCardId());
        card.setUsername(username);
        if (!dataManager.checkIfCardExists(card)) {
            dataManager.setCardData(card);
        }
        LoyaltyCardData loyaltyCard = dataManager.getLoyaltyCardData();
        if (loyaltyCard != null) {
            loyaltyCard.setRegisteredAsPayment(true);
            dataManager.setLoyaltyCardData(loyaltyCard);
        }
        cardIdState.postValue(card.getCardId());
        dialogState.postValue(R.string.loyalty_payment_success);
        finishState.postValue(true);
    }

    /** An answer stream broke off. */
    public void onFailure(Throwable error) {
        Logger.e(error, "loyalty activation failed");
        loadingState.postValue(false);
        enabledState.postValue(true);
        errorMessage.postValue(application.getString(R.string.default_error));
    }

    /**
     * Codes 1 and 18 are an expired session; a 404 without a card's own code is a wrong code, and
     * the third one closes the screen.
     */
    private void onRefused(Error error) {
        loadingState.postValue(false);
        Integer code = error != null ? error.getErrorCode() : null;
        if (code != null && (code == 1 || code == 18)) {
            dataManager.deleteAllData();
            navigationState.postValue(true);
        } else if (messageOf(error) == R.string.default_error && error != null && Integer.valueOf(404).equals(error.getStatus())) {
            wrongCodes++;
            resetState.postValue(true);
            retryState.postValue(wrongCodes);
            if (wrongCodes >= ATTEMPTS) {
                closeState.postValue(true);
            }
        } else {
            enabledState.postValue(true);
            errorState.postValue(messageOf(error));
        }
    }

    private static int messageOf(Error error) {
        switch (error != null && error.getErrorCode() != null ? error.getErrorCode() : 0) {
            case 13:
                return R.string.loyalty_exists_error;
            case 20:
                return R.string.loyalty_phone_error;
            case 21:
                return R.string.loyalty_already_registered;
            case 22:
                return R.string.loyalty_card_cancelled;
            case 23:
                return R.string.loyalty_card_blocked;
            default:
                return R.string.default_error;
        }
    }

    private void endSession() {
        LifecycleRegistry session = socketSession;
        socketSession = null;
        if (session != null) {
            session.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        endSession();
    }
}
