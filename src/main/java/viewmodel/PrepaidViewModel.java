package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.PaymentOption;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling.PrepaidPreauthorizeDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import payment.CardPaymentOption;

/**
 * State of PrepaidActivity. The activity sends the preauthorization over a socket pair built from
 * application and lifecycleRegistry; the answer comes back through onPreauthorizeResponse.
 */
@HiltViewModel
public class PrepaidViewModel extends ViewModel {
    /** The cards the amount can be held on: the cards saved on this device. */
    public final MutableLiveData<List<PaymentOption>> paymentOptions = new MutableLiveData<>();
    /** The amount the approved preauthorization holds for fueling. */
    public final WalletRepository walletRepository = new WalletRepository();
    /** The highest amount the user may prepay, in RSD. */
    public final MutableLiveData<Integer> prepaidLimit = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** The message of a refused preauthorization. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /** The approved preauthorization. */
    public final MutableLiveData<PrepaidPreauthorizeDto> preauthorizationResult = new MutableLiveData<>();
    /** The order of the approved preauthorization, for the screen that opened this one. */
    public final MutableLiveData<String> navigationEvent = new MutableLiveData<>();
    /** The lifecycle of this view model's sockets; the activity creates it on the first request. */
    public LifecycleRegistry lifecycleRegistry;
    /** The application the parent Scarlet is built from. */
    public final Application application;

    @Inject
    public PrepaidViewModel(Application application) {
        this.application = application;
        loadPaymentOptions();
    }

    /** Reads the saved cards again; the default card comes first. */
    public void loadPaymentOptions() {
        List<PaymentOption> options = new ArrayList<>();
        for (CardData card : App.getDataManager().getAllCardsData()) {
            CardPaymentOption option = new CardPaymentOption(card.getCardType(), card.getCardNumberMasked(),
                    card.getWsPayNumber(), card.getExpiryDate(), card.getCardToken(), Boolean.TRUE.equals(card.getDefaultCard()));
            if (option.isDefault()) {
                options.add(0, option);
            } else {
                options.add(option);
            }
        }
        paymentOptions.setValue(options);
    }

    /** Only "Success" holds the amount; any other reply is a refusal with the server's message. */
    public void onPreauthorizeResponse(SuccessResponse<PrepaidPreauthorizeDto> response) {
        loading.postValue(false);
        if ("Success".equals(response.getType()) && response.getResults() != null) {
            preauthorizationResult.postValue(response.getResults());
            walletRepository.balance.postValue(formatAmount(response.getResults().getAmount()));
            navigationEvent.postValue(response.getResults().getOrderId());
        } else if (response.getError() != null && response.getError().getMessage() != null) {
            errorMessage.postValue(response.getError().getMessage());
        } else {
            errorMessage.postValue(application.getString(R.string.default_error));
        }
    }

    /** The request or its answer failed on the way. */
    public void onPreauthorizeError(Throwable error) {
        loading.postValue(false);
        errorMessage.postValue(application.getString(R.string.default_error));
    }

    /** The price format of the app, e.g. 2000 as "2.000,00 RSD" (PrepaidActivity.formatPrice reads it back). */
    public static String formatAmount(Double amount) {
        return String.format(java.util.Locale.GERMANY, "%,.2f RSD", amount);
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }
}
