package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class CheckPinEvent {

    @Json(name = "pin")
    private String pin;

    @Generated
    public void setPin(final String pin) {
        this.pin = pin;
    }

    @Generated
    public CheckPinEvent(final String pin) {
        this.pin = pin;
    }

    @Generated
    public String getPin() {
        return this.pin;
    }
}
