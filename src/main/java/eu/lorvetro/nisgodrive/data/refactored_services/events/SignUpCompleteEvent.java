package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class SignUpCompleteEvent {

    @Json(name = "name")
    private String name;

    @Json(name = "birthDate")
    private String birthDate;

    @Json(name = "city")
    private String city;

    @Generated
    public void setBirthDate(final String birthDate) {
        this.birthDate = birthDate;
    }

    @Generated
    public void setCity(final String city) {
        this.city = city;
    }

    @Generated
    public void setName(final String name) {
        this.name = name;
    }
}
