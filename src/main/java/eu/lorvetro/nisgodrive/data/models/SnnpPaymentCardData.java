/*
 * Moshi-bound payment card record: JSON "_id" maps to id and "paymentCard" to isPaymentPossible,
 * while the other fields bind by name and have getters only.
 */
package eu.lorvetro.nisgodrive.data.models;

import com.squareup.moshi.Json;

public class SnnpPaymentCardData {

    private String cardNumber;
    @Json(name = "_id")
    private String id;
    @Json(name = "paymentCard")
    private boolean isPaymentPossible;
    private String mobilePhone;

    public boolean isPaymentPossible() {
        return isPaymentPossible;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
