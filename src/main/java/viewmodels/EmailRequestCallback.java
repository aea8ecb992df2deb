package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.pin.SignInDto;

import io.reactivex.functions.Consumer;

/**
 * Hands a code's answer to EmailActivationViewModel: 1 and 2 the sign-in's answer and its
 * stream's failure, 9 and 10 the same for the sign-up e-mail.
 */
public final class EmailRequestCallback implements Consumer<Object> {
    private final EmailActivationViewModel model;
    private final int id;

    public EmailRequestCallback(EmailActivationViewModel model, int id) {
        this.model = model;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (id) {
            case 1:
                model.onSignIn((SuccessResponseWithToken<SignInDto>) value);
                break;
            case 9:
                model.onEmailConfirmed((SuccessResponseWithToken<?>) value);
                break;
            case 2:
            case 10:
                model.onFailure((Throwable) value);
                break;
        }
    }
}
