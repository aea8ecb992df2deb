/*
 * Forwards an Rx value to ManagementViewModel by the id fixed at construction: with id 17 the
 * value, cast to a sign-up reply, goes to onSignUpResponse together with the phone number held
 * since construction.
 */
package actions;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;

import io.reactivex.functions.Consumer;

import viewmodel.ManagementViewModel;

/** 17: the answer to a sign-up by phone, handed to PhoneManagementActivity's view model. */
public final class DeferredAction implements Consumer<Object> {
    private final ManagementViewModel model;
    private final int id;
    private final String phone;

    public DeferredAction(ManagementViewModel model, int id, String phone) {
        this.model = model;
        this.id = id;
        this.phone = phone;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        // Any id other than 17 matches no case, so the value is dropped.
        switch (id) {
            case 17:
                model.onSignUpResponse((SuccessResponse<Object>) value, phone);
                break;
        }
    }
}
