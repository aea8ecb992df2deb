/*
 * Wraps a single cardNumber string that Moshi reads from the cardNumber key and that Android can
 * parcel. The Parcel constructor reads back exactly the one string that writeToParcel writes, so a
 * null number survives the round trip.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class TransactionLoyaltyDto implements Parcelable {

    @Json(name = "cardNumber")
    private String cardNumber;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * The no-argument form leaves cardNumber null.
     */
    public TransactionLoyaltyDto(){

    }

    public TransactionLoyaltyDto(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    protected TransactionLoyaltyDto(Parcel in) {
        cardNumber = in.readString();
    }

    /**
     * CREATOR is the static field the platform looks up to rebuild this object when TransactionDto
     * reads it as its nested loyaltyCard.
     */
    public static final Creator<TransactionLoyaltyDto> CREATOR = new Creator<TransactionLoyaltyDto>() {
        @Override
        public TransactionLoyaltyDto createFromParcel(Parcel in) {
            return new TransactionLoyaltyDto(in);
        }

        @Override
        public TransactionLoyaltyDto[] newArray(int size) {
            return new TransactionLoyaltyDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
    }
}
