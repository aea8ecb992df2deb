package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class ResendNewPhoneActivationCodeEvent {

    @Json(name = "phone")
    private String phone;

    @Generated
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    @Generated
    public ResendNewPhoneActivationCodeEvent(final String phone) {
        this.phone = phone;
    }

    @Generated
    public String getPhone() {
        return this.phone;
    }
}
