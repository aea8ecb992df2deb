package handlers;

import eu.lorvetro.nisgodrive.data.dto.snnpPayment.ActivateSnnpResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;

import io.reactivex.functions.Consumer;

import viewmodels.LoyaltyActivationViewModel;

/** Hands the payment activation's answer to the view model, with the card and user name it was for (6). */
public final class PaymentActivationHandler implements Consumer<Object> {
    private final LoyaltyActivationViewModel model;
    private final String cardNumber;
    private final String username;
    private final int id;

    public PaymentActivationHandler(LoyaltyActivationViewModel model, String cardNumber, String username, int id) {
        this.model = model;
        this.cardNumber = cardNumber;
        this.username = username;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (id) {
            case 6:
                model.onSnnpActivated((SuccessResponse<ActivateSnnpResponse>) value, cardNumber, username);
                break;
        }
    }
}
