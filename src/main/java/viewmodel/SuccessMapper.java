package viewmodel;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponseWithToken;

import io.reactivex.functions.Consumer;

/** Hands the answer to a code to the view model with the number it confirms: 0 a changed number, 1 a signing-up one. */
public final class SuccessMapper implements Consumer<Object> {
    private final ActivationViewModel model;
    private final String phone;
    private final int id;

    public SuccessMapper(ActivationViewModel model, String phone, int id) {
        this.model = model;
        this.phone = phone;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (id) {
            case 0:
            case 1:
                model.onConfirmed((SuccessResponseWithToken<Object>) value, phone);
                break;
        }
    }
}
