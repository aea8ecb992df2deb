package api;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessListResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GenerateIPSDeepLinkEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetBanksEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetIpsPaymentStatusEvent;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * The IPS m-banking requests of ChooseMBankingActivity. A pair (sockets.SocketHelper) sends on the
 * request's event ("getBanks", "generateIPSDeepLink", "getIpsPaymentStatus"); its answer comes back
 * on "response".
 */
public interface SocketApi {
    /** The connection's events; the request is sent once it is open. */
    @Receive
    Flowable<SocketIoEvent> observeRequests();

    @Send
    boolean getBanks(GetBanksEvent event);

    @Send
    boolean generateDeepLink(GenerateIPSDeepLinkEvent event);

    @Send
    boolean getPaymentStatus(GetIpsPaymentStatusEvent event);

    /**
     * The banks, each as its JSON object (BankDto.fromString reads it: Moshi has no adapter for
     * its Timestamp).
     */
    @Receive
    Flowable<SuccessListResponse<Map<String, Object>>> observeResponses();

    /** The answer to a deep link or to a payment status: one object. */
    @Receive
    Flowable<SuccessResponse<Map<String, Object>>> observeResult();
}
