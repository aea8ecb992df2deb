/*
 * Holds three strings describing a payment card (cardNumber, cardName and cardType), filled by
 * Moshi from keys of the same names and written as a nested parcelable inside TransactionDto's
 * parcel. writeToParcel and the Parcel constructor both use the order number, name, type. Since
 * all three are strings, swapping two lines on one side would still run but put each value in the
 * wrong field.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class TransactionPaymentMethodDto implements Parcelable {

    @Json(name = "cardNumber")
    private String cardNumber;
    @Json(name = "cardName")
    private String cardName;
    @Json(name = "cardType")
    private String cardType;

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * The empty form leaves all three fields null.
     */
    public TransactionPaymentMethodDto(){

    }

    /**
     * Parameters follow the parcel order, and all are String, so mixed-up arguments are not caught
     * at compile time.
     */
    public TransactionPaymentMethodDto(String cardNumber, String cardName, String cardType) {
        this.cardNumber = cardNumber;
        this.cardName = cardName;
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    protected TransactionPaymentMethodDto(Parcel in) {
        cardNumber = in.readString();
        cardName = in.readString();
        cardType = in.readString();
    }

    public static final Creator<TransactionPaymentMethodDto> CREATOR = new Creator<TransactionPaymentMethodDto>() {
        @Override
        public TransactionPaymentMethodDto createFromParcel(Parcel in) {
            return new TransactionPaymentMethodDto(in);
        }

        @Override
        public TransactionPaymentMethodDto[] newArray(int size) {
            return new TransactionPaymentMethodDto[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(cardName);
        dest.writeString(cardType);
    }
}
