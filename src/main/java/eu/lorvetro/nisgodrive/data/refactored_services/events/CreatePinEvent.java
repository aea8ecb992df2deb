package eu.lorvetro.nisgodrive.data.refactored_services.events;

import lombok.Generated;

public class CreatePinEvent {

    private String pin;

    @Generated
    public void setPin(final String pin) {
        this.pin = pin;
    }

    @Generated
    public CreatePinEvent(final String pin) {
        this.pin = pin;
    }

    @Generated
    public String getPin() {
        return this.pin;
    }
}
