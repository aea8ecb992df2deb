/*
 * Wraps a vatIdentifier sent under that key; the no-argument constructor leaves it null.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;

public class RegisterPIBEvent {
    @Json(name = "vatIdentifier")
    private String vatIdentifier;

    public RegisterPIBEvent(String vatIdentifier) {
        this.vatIdentifier = vatIdentifier;
    }

    public RegisterPIBEvent() {
    }
}
