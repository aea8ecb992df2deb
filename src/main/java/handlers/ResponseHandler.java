package handlers;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.pin.CheckPinDto;

import io.reactivex.functions.Consumer;

import viewmodels.CheckPinViewModel;

/** Hands a socket reply to its view model (12: the PIN check's answer). */
public final class ResponseHandler implements Consumer<Object> {
    private final int id;
    private final Object model;

    public ResponseHandler(int id, Object model) {
        this.id = id;
        this.model = model;
    }

    @Override
    public void accept(Object reply) {
        switch (id) {
            case 12:
                ((CheckPinViewModel) model).onCheckPinResponse((CheckPinDto) reply);
                break;
        }
    }
}
