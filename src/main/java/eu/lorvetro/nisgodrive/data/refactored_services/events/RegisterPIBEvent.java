package eu.lorvetro.nisgodrive.data.refactored_services.events;

import N5.i;

public class RegisterPIBEvent {
    @i(name = "vatIdentifier")
    private String vatIdentifier;

    public RegisterPIBEvent(String vatIdentifier) {
        this.vatIdentifier = vatIdentifier;
    }

    /**
     * Leaves vatIdentifier null, since there is no setter.
     */
    public RegisterPIBEvent() {
    }
}
