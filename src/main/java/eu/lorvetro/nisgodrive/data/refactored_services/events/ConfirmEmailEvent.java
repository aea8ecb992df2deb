package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class ConfirmEmailEvent {

    @Json(name = "emailActivationCode")
    private String email;

    @Json(name = "email")
    private String actualEmail;

    @Generated
    public void setActualEmail(final String actualEmail) {
        this.actualEmail = actualEmail;
    }

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public ConfirmEmailEvent(final String email, final String actualEmail) {
        this.email = email;
        this.actualEmail = actualEmail;
    }

    @Generated
    public String getEmail() {
        return this.email;
    }

    @Generated
    public String getActualEmail() {
        return this.actualEmail;
    }
}
