package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class CheckFuelingTokenEvent {

    @Json(name = "fuelingToken")
    private String fuelingToken;

    @Generated
    public void setFuelingToken(final String fuelingToken) {
        this.fuelingToken = fuelingToken;
    }

    @Generated
    public CheckFuelingTokenEvent(final String fuelingToken) {
        this.fuelingToken = fuelingToken;
    }

    @Generated
    public String getFuelingToken() {
        return this.fuelingToken;
    }
}
