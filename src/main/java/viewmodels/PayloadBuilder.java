package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateSnnpEvent;

import io.reactivex.functions.Function;

import services.ActivateSnnpPaymentService;

/**
 * Sends the payment activation on the request service of its socket pair: the user name the
 * registration gave, the code and the card number.
 */
public final class PayloadBuilder implements Function<Object, Object> {
    private final String username;
    private final String code;
    private final String cardNumber;
    private final RequestResponseSocket socket;

    public PayloadBuilder(String username, String code, String cardNumber, RequestResponseSocket socket) {
        this.username = username;
        this.code = code;
        this.cardNumber = cardNumber;
        this.socket = socket;
    }

    @Override
    public Object apply(Object event) {
        return ((ActivateSnnpPaymentService) socket.getRequestService()).activateSnnp(new ActivateSnnpEvent(username, code, cardNumber));
    }
}
