package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

/**
 * Null fields are left out of the JSON, so the server keeps their stored values.
 */
public class EditUserEvent {

    @Json(name = "name")
    private String name;

    @Json(name = "birthDate")
    private String birthDate;

    @Json(name = "city")
    private String city;

    @Json(name = "email")
    private String email;

    @Json(name = "phone")
    private String phone;

    @Generated
    public void setBirthDate(final String birthDate) {
        this.birthDate = birthDate;
    }

    @Generated
    public void setCity(final String city) {
        this.city = city;
    }

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public void setName(final String name) {
        this.name = name;
    }

    @Generated
    public void setPhone(final String phone) {
        this.phone = phone;
    }
}
