package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class ChangePinEvent {

    @Json(name = "newPin")
    private String newPin;

    @Json(name = "oldPin")
    private String oldPin;

    @Generated
    public void setNewPin(final String newPin) {
        this.newPin = newPin;
    }

    @Generated
    public void setOldPin(final String oldPin) {
        this.oldPin = oldPin;
    }

    @Generated
    public ChangePinEvent(final String newPin, final String oldPin) {
        this.newPin = newPin;
        this.oldPin = oldPin;
    }

    @Generated
    public String getNewPin() {
        return this.newPin;
    }

    @Generated
    public String getOldPin() {
        return this.oldPin;
    }
}
