package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class InitSignInEvent {

    @Json(name = "email")
    private String email;

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public InitSignInEvent(final String email) {
        this.email = email;
    }

    @Generated
    public String getEmail() {
        return this.email;
    }
}
