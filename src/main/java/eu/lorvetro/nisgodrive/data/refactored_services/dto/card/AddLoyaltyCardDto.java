package eu.lorvetro.nisgodrive.data.refactored_services.dto.card;

import com.squareup.moshi.Json;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

/**
 * The loyalty card as registered. isActive is boxed, so Lombok names its getter getIsActive; the
 * primitive paymentPossible gets isPaymentPossible.
 */
@Getter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class AddLoyaltyCardDto {
    @Json(name = "_id")
    String id;
    @Json(name = "cardNumber")
    String cardNumber;
    @Json(name = "mobilePhone")
    String mobilePhone;
    /**
     * false when the card still waits for its activation code.
     */
    @Json(name = "isActive")
    Boolean isActive;
    @Json(name = "paymentCard")
    boolean paymentPossible;
}
