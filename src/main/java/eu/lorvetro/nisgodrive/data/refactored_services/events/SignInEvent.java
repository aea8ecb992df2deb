package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class SignInEvent {

    @Json(name = "emailActivationCode")
    private String code;

    @Json(name = "email")
    private String email;

    @Generated
    public SignInEvent(final String code, final String email) {
        this.code = code;
        this.email = email;
    }
}
