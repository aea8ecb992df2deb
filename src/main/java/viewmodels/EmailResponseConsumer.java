package viewmodels;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands an address request's answer to EmailManagementViewModel: 0 and 1 the sign-in's answer and
 * its stream's failure, 2 and 3 the same for the change.
 */
public final class EmailResponseConsumer implements Consumer<Object> {
    private final EmailManagementViewModel model;
    private final int id;

    public EmailResponseConsumer(EmailManagementViewModel model, int id) {
        this.model = model;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (id) {
            case 0:
                model.onLoginResponse((SuccessResponse<Object>) value);
                break;
            case 1:
                model.onLoginFailure((Throwable) value);
                break;
            case 2:
                model.onChangeResponse((SuccessResponse<Object>) value);
                break;
            case 3:
                model.onChangeFailure((Throwable) value);
                break;
        }
    }
}
