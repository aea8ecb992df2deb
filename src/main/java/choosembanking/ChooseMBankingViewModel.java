package choosembanking;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.SocketApi;

import callbacks.CallbackFactory;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.dto.error.Error;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.BankDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessListResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GenerateIPSDeepLinkEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetIpsPaymentStatusEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import sockets.SocketHelper;

/**
 * State of ChooseMBankingActivity: the banks to pay through, the deep link into the chosen bank's
 * app and the payment's status. The activity asks for the banks over a pair built from
 * application and lifecycleRegistry; the deep link and the status are asked for here.
 */
@HiltViewModel
public class ChooseMBankingViewModel extends ViewModel {
    /** The banks for the screen's kind of account, as the backend lists them. */
    public final MutableLiveData<List<BankDto>> banks = new MutableLiveData<>();
    /** The deep link into the chosen bank's app, once the backend made it. */
    public final MutableLiveData<String> deepLink = new MutableLiveData<>();
    /** Whether the bank's app was opened with the deep link; a recreated screen gets the link again. */
    public boolean deepLinkOpened;
    /** The payment's status ("Paid", "Unpaid"), or the message of a refused request. */
    public final MutableLiveData<String> status = new MutableLiveData<>();
    /** The application the parent Scarlet is built from. */
    public final Application application;
    /** The lifecycle of this view model's sockets; the activity creates it. */
    public LifecycleRegistry lifecycleRegistry;
    /** The bank chosen in the list. */
    public BankDto selectedBank;
    /**
     * The event whose answer is awaited. Every pair's response side hears every reply on
     * "response", so only the handler of the request a reply answers takes it.
     */
    private String awaiting = "getBanks";
    /** The subscriptions of the latest request's pair. */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Inject
    public ChooseMBankingViewModel(Application application) {
        this.application = application;
    }

    /** A company pays from its account (a bank's legal-entity link), a person from theirs. */
    public void onBanks(SuccessListResponse<Map<String, Object>> reply, boolean company) {
        if (!answers("getBanks")) return;
        if (!"Success".equals(reply.getType()) || reply.getResults() == null) {
            fail(reply.getError());
            return;
        }
        List<BankDto> banks = new ArrayList<>();
        for (Map<String, Object> bank : reply.getResults()) {
            BankDto dto = BankDto.Companion.fromString(App.jsonConverter.toJson(bank));
            if (dto.isLegal() == company) banks.add(dto);
        }
        this.banks.postValue(banks);
    }

    public void onDeepLink(SuccessResponse<Map<String, Object>> reply) {
        if (!answers("generateIPSDeepLink")) return;
        if (!"Success".equals(reply.getType()) || reply.getResults() == null) {
            fail(reply.getError());
            return;
        }
        deepLink.postValue((String) reply.getResults().get("deepLink"));
    }

    public void onPaymentStatus(SuccessResponse<Map<String, Object>> reply) {
        if (!answers("getIpsPaymentStatus")) return;
        if (!"Success".equals(reply.getType()) || reply.getResults() == null) {
            fail(reply.getError());
            return;
        }
        status.postValue((String) reply.getResults().get("status"));
    }

    /** Asks for the link that opens the bank's app with this payment filled in. */
    public void generateDeepLink(BankDto bank, boolean company) {
        GenerateIPSDeepLinkEvent event = new GenerateIPSDeepLinkEvent();
        event.setBankId(bank.get_id());
        event.setUserType(company ? "legal" : "personal");
        request("generateIPSDeepLink", SocketHelper.createDeepLinkSocket(application, lifecycleRegistry), api -> api.generateDeepLink(event), 1);
    }

    /** Asks whether the bank has paid the payment its deep link opened. */
    public void checkPaymentStatus() {
        request("getIpsPaymentStatus", SocketHelper.createPaymentStatusSocket(application, lifecycleRegistry),
                api -> api.getPaymentStatus(new GetIpsPaymentStatusEvent()), 3);
    }

    /** The response side listens before the request goes out, once the connection is open. */
    private void request(String event, RequestResponseSocket<SocketApi> socket, Function<SocketApi, Boolean> send, int handler) {
        synchronized (this) {
            awaiting = event;
        }
        requests.clear();
        requests.add(socket.getResponseService().observeResult().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new ResponseHandler(this, handler), new CallbackFactory(23)));
        requests.add(socket.getRequestService().observeRequests()
                .filter(connection -> connection instanceof SocketIoEvent.OnConnectionOpened)
                .map(connection -> send.apply(socket.getRequestService()))
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new CallbackFactory(22), new CallbackFactory(23)));
    }

    private synchronized boolean answers(String event) {
        if (!event.equals(awaiting)) return false;
        awaiting = null;
        return true;
    }

    private void fail(Error error) {
        status.postValue(error != null && error.getMessage() != null ? error.getMessage()
                : application.getString(R.string.mbanking_request_failed));
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        requests.dispose();
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }
}
