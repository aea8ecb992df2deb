package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class ActivateSnnpEvent {

    @Json(name = "username")
    private String username;

    @Json(name = "activationCode")
    private String activationCode;

    @Json(name = "cardNumber")
    private String cardNumber;

    @Generated
    public void setActivationCode(final String activationCode) {
        this.activationCode = activationCode;
    }

    @Generated
    public void setCardNumber(final String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Generated
    public void setUsername(final String username) {
        this.username = username;
    }

    @Generated
    public ActivateSnnpEvent(final String username, final String activationCode, final String cardNumber) {
        this.username = username;
        this.activationCode = activationCode;
        this.cardNumber = cardNumber;
    }

    @Generated
    public String getUsername() {
        return this.username;
    }

    @Generated
    public String getActivationCode() {
        return this.activationCode;
    }

    @Generated
    public String getCardNumber() {
        return this.cardNumber;
    }
}
