package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class ResendNewEmailActivationEvent {

    @Json(name = "email")
    private String email;

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public ResendNewEmailActivationEvent(final String email) {
        this.email = email;
    }

    @Generated
    public String getEmail() {
        return this.email;
    }
}
