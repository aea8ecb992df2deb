/*
 * Holds one saved payment card in memory, with no JSON binding. The constructor fixes type,
 * numbers, expiry, tokens and the default flag. Afterwards, only username, cardId and defaultCard
 * have setters. username and cardId start null and must be set separately by any caller that needs
 * them.
 */
package eu.lorvetro.nisgodrive.data.models;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CardData {
    private String cardType;
    /**
     * Kept as a plain string, like cardToken and tokenNumber; nothing here parses or checks these
     * values.
     */
    private String wsPayNumber;
    private String cardNumberMasked;
    private String expiryDate;
    private String cardToken;
    private String tokenNumber;
    private String username;
    private String cardId;
    /**
     * Boxed Boolean, so it can be null as well as true or false, and unboxing it without a check
     * can throw.
     */
    private Boolean defaultCard;

    public CardData(String cardType, String wsPayNumber, String cardNumberMasked, String expiryDate, String cardToken, String tokenNumber, Boolean defaultCard) {
        this.cardType = cardType;
        this.wsPayNumber = wsPayNumber;
        this.cardNumberMasked = cardNumberMasked;
        this.expiryDate = expiryDate;
        this.cardToken = cardToken;
        this.tokenNumber = tokenNumber;
        this.defaultCard = defaultCard;
    }

    public String getCardId() {
        return cardId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getWsPayNumber() {
        return wsPayNumber;
    }

    public String getCardNumberMasked() {
        return cardNumberMasked;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getTokenNumber() {
        return tokenNumber;
    }

    public Boolean getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(Boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    /**
     * Prints the seven constructor fields only; cardId and username do not appear.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("cardType", cardType).append("wsPayNumber", wsPayNumber).append("cardNumberMasked", cardNumberMasked).append("expiryDate", expiryDate).append("cardToken", cardToken).append("tokenNumber", tokenNumber).append("defaultCard", defaultCard).toString();
    }

}
