package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

/**
 * Carries only the new PIN, under the same key as ChangePinEvent.
 */
public class ResetPinEvent {

    @Json(name = "newPin")
    private String newPin;

    @Generated
    public ResetPinEvent(final String newPin) {
        this.newPin = newPin;
    }
}
