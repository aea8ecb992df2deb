package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class InitPaymentEvent {

    @Json(name = "loyaltyCard")
    private String loyaltyCard;

    @Json(name = "paymentToken")
    private String paymentToken;

    @Json(name = "tokenNumber")
    private String tokenNumber;

    @Json(name = "creditCardNumber")
    private String creditCardNumber;

    @Json(name = "creditCardName")
    private String creditCardName;

    @Json(name = "ruleId")
    private Integer ruleId;

    @Json(name = "cardId")
    private String cardId;

    @Json(name = "username")
    private String username;

    @Generated
    public void setCardId(final String cardId) {
        this.cardId = cardId;
    }

    @Generated
    public void setCreditCardName(final String creditCardName) {
        this.creditCardName = creditCardName;
    }

    @Generated
    public void setCreditCardNumber(final String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    @Generated
    public void setLoyaltyCard(final String loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    @Generated
    public void setPaymentToken(final String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Generated
    public void setRuleId(final Integer ruleId) {
        this.ruleId = ruleId;
    }

    @Generated
    public void setTokenNumber(final String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    @Generated
    public void setUsername(final String username) {
        this.username = username;
    }

    @Generated
    public InitPaymentEvent() {
    }

    @Generated
    public InitPaymentEvent(final String loyaltyCard, final String paymentToken, final String tokenNumber, final String creditCardNumber, final String creditCardName, final Integer ruleId, final String cardId, final String username) {
        this.loyaltyCard = loyaltyCard;
        this.paymentToken = paymentToken;
        this.tokenNumber = tokenNumber;
        this.creditCardNumber = creditCardNumber;
        this.creditCardName = creditCardName;
        this.ruleId = ruleId;
        this.cardId = cardId;
        this.username = username;
    }

    @Generated
    public String getLoyaltyCard() {
        return this.loyaltyCard;
    }

    @Generated
    public String getPaymentToken() {
        return this.paymentToken;
    }

    @Generated
    public String getTokenNumber() {
        return this.tokenNumber;
    }

    @Generated
    public String getCreditCardNumber() {
        return this.creditCardNumber;
    }

    @Generated
    public String getCreditCardName() {
        return this.creditCardName;
    }

    @Generated
    public Integer getRuleId() {
        return this.ruleId;
    }

    @Generated
    public String getCardId() {
        return this.cardId;
    }

    @Generated
    public String getUsername() {
        return this.username;
    }
}
