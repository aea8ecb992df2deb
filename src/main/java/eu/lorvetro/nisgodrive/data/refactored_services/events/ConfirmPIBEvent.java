/*
 * Moshi serializes the two constructor-set values under "vatIdentifier" and "chooseBillType"; the
 * class has no getters.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;

public class ConfirmPIBEvent {
    @Json(name = "vatIdentifier")
    private String vatIdentifier;

    @Json(name = "chooseBillType")
    private boolean chooseBillType;

    public ConfirmPIBEvent(String vatIdentifier, boolean chooseBillType) {
        this.vatIdentifier = vatIdentifier;
        this.chooseBillType = chooseBillType;
    }
}
