package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class ActivateLoyaltyCodeEvent {

    @Json(name = "activationCode")
    private String code;

    @Generated
    public void setCode(final String code) {
        this.code = code;
    }

    @Generated
    public ActivateLoyaltyCodeEvent(final String code) {
        this.code = code;
    }

    @Generated
    public String getCode() {
        return this.code;
    }
}
