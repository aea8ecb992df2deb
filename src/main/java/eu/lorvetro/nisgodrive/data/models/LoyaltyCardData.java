/*
 * Holds one loyalty card. The masked number, id and phone are fixed by the constructor, while the
 * two payment flags can be changed later through their setters.
 */
package eu.lorvetro.nisgodrive.data.models;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class LoyaltyCardData {

    private String cardNumberMasked;
    private boolean isPaymentPossible;
    private boolean isRegisteredAsPayment;
    private String id;
    private String mobilePhone;

    /**
     * The arguments are not in field order: the two booleans come last, after mobilePhone.
     */
    public LoyaltyCardData(String cardNumberMasked, String id, String mobilePhone, boolean isPaymentPossible, boolean isRegisteredAsPayment) {
        this.cardNumberMasked = cardNumberMasked;
        this.isPaymentPossible = isPaymentPossible;
        this.isRegisteredAsPayment = isRegisteredAsPayment;
        this.id = id;
        this.mobilePhone = mobilePhone;
    }

    public String getCardNumberMasked() {
        return cardNumberMasked;
    }

    public String getId() {
        return id;
    }

    public boolean isPaymentPossible() {
        return isPaymentPossible;
    }

    public boolean isRegisteredAsPayment() {
        return isRegisteredAsPayment;
    }

    public void setPaymentPossible(boolean paymentPossible) {
        isPaymentPossible = paymentPossible;
    }

    public void setRegisteredAsPayment(boolean registeredAsPayment) {
        isRegisteredAsPayment = registeredAsPayment;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Prints only the masked number and the id; the phone and both flags are left out.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("cardNumberMasked", cardNumberMasked).append("id", id).toString();
    }
}
