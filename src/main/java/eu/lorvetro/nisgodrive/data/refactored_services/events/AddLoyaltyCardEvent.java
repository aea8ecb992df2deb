package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class AddLoyaltyCardEvent {

    @Json(name = "cardNumber")
    private String cardNumber;

    @Json(name = "phone")
    private String phone;

    @Generated
    public void setCardNumber(final String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Generated
    public void setPhone(final String phone) {
        this.phone = phone;
    }
}
