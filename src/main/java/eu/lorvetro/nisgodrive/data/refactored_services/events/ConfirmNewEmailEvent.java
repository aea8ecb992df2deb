package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class ConfirmNewEmailEvent {

    @Json(name = "emailActivationCode")
    private String email;

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public ConfirmNewEmailEvent(final String email) {
        this.email = email;
    }

    @Generated
    public String getEmail() {
        return this.email;
    }
}
