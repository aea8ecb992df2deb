package viewmodel;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands PhoneManagementActivity's socket replies to its view model: 1 the answer to a change of
 * number, 0 and 2 a failed sign-up or change.
 */
public final class ManagementHandler implements Consumer<Object> {
    private final ManagementViewModel model;
    private final int id;

    public ManagementHandler(ManagementViewModel model, int id) {
        this.model = model;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (id) {
            case 0:
            case 2:
                model.onRequestFailed((Throwable) value);
                break;
            case 1:
                model.onPhoneResponse((SuccessResponse<Object>) value);
                break;
        }
    }
}
