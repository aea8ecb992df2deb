package payment;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.PaymentOption;

import java.sql.Timestamp;

/**
 * A saved payment card as a payment option: its brand, the number shown to the user, the number
 * the bank knows it by, its expiry and, in cvv, its payment token (a saved card keeps no CVV).
 */
public class CardPaymentOption implements PaymentOption {
    public final String brand;
    public final String displayNumber;
    public final String cardNumber;
    public final String expiry;
    public final String cvv;
    private final boolean defaultCard;

    public CardPaymentOption(String brand, String displayNumber, String cardNumber, String expiry, String cvv, boolean defaultCard) {
        this.brand = brand;
        this.displayNumber = displayNumber;
        this.cardNumber = cardNumber;
        this.expiry = expiry;
        this.cvv = cvv;
        this.defaultCard = defaultCard;
    }

    @Override
    public String getIdentifier() {
        return cardNumber;
    }

    @Override
    public boolean isDefault() {
        return defaultCard;
    }

    /** Saved cards keep no date, so they keep the order they were saved in. */
    @Override
    public Timestamp sortValue() {
        return null;
    }
}
