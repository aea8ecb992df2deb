package viewmodel;

import api.PrepaidService;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.PrepaidPreauthorizeEvent;

import io.reactivex.functions.Function;

/**
 * Sends the preauthorization of the amount on the chosen card once the connection is open. The
 * card's cvv slot holds its payment token (a saved card keeps no CVV); the request has no expiry
 * field.
 */
public final class PreauthorizeSender implements Function<Object, Object> {
    private final String brand;
    private final String cvv;
    private final String cardNumber;
    private final Integer amount;
    private final RequestResponseSocket<PrepaidService> socket;

    public PreauthorizeSender(PrepaidViewModel model, String brand, String cvv, String expiry, String cardNumber,
                              Integer amount, RequestResponseSocket<PrepaidService> socket) {
        this.brand = brand;
        this.cvv = cvv;
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.socket = socket;
    }

    @Override
    public Object apply(Object event) {
        PrepaidPreauthorizeEvent request = new PrepaidPreauthorizeEvent();
        request.setAmount(amount);
        request.setCreditCardName(brand);
        request.setCreditCardNumber(cardNumber);
        request.setPaymentToken(cvv);
        return socket.getRequestService().preauthorize(request);
    }
}
