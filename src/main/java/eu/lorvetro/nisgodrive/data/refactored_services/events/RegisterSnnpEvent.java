package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class RegisterSnnpEvent {

    @Json(name = "phone")
    private String phone;

    @Json(name = "cardNumber")
    private String cardNumber;

    @Generated
    public void setCardNumber(final String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Generated
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    @Generated
    public RegisterSnnpEvent(final String phone, final String cardNumber) {
        this.phone = phone;
        this.cardNumber = cardNumber;
    }

    @Generated
    public String getPhone() {
        return this.phone;
    }

    @Generated
    public String getCardNumber() {
        return this.cardNumber;
    }
}
