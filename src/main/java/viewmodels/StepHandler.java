/*
 * Routes each value of an Rx stream to one of the view model's two callbacks, picked by the id
 * fixed at construction, so one class can serve as the handler for several subscription steps.
 */
package viewmodels;

import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;

import io.reactivex.functions.Consumer;

/**
 * Hands an activation's answer to its view model: 0 the loyalty card's answer, 1 and 6 a failed
 * answer stream.
 */
public final class StepHandler implements Consumer<Object> {
    private final LoyaltyActivationViewModel model;
    private final int id;

    public StepHandler(LoyaltyActivationViewModel model, int id) {
        this.model = model;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        // An id other than 0, 1 or 6 drops the value, and a value of the wrong type for its id
        // fails at the cast with ClassCastException.
        switch (id) {
            case 0:
                model.onLoyaltyActivated((SuccessResponseWithToken<SnnpPaymentCardData>) value);
                break;
            case 1:
            case 6:
                model.onFailure((Throwable) value);
                break;
        }
    }
}
