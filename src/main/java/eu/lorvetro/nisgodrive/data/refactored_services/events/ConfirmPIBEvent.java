package eu.lorvetro.nisgodrive.data.refactored_services.events;

import N5.i;

public class ConfirmPIBEvent {
    @i(name = "vatIdentifier")
    private String vatIdentifier;

    @i(name = "chooseBillType")
    private boolean chooseBillType;

    /**
     * Both fields are private with no setters, so they stay fixed after construction.
     */
    public ConfirmPIBEvent(String vatIdentifier, boolean chooseBillType) {
        this.vatIdentifier = vatIdentifier;
        this.chooseBillType = chooseBillType;
    }
}
