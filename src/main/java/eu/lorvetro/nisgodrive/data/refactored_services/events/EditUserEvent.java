package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

/**
 * The sign-up's name, birth date and city, with the e-mail and phone besides. Null fields are left
 * out of the JSON, so the server keeps their stored values.
 */
public class EditUserEvent extends SignUpCompleteEvent {

    @Json(name = "email")
    private String email;

    @Json(name = "phone")
    private String phone;

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public void setPhone(final String phone) {
        this.phone = phone;
    }
}
