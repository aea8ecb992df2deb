/*
 * Maps a card-adding result whose JSON keys start with capitals, such as CustomerFirstname or
 * ShoppingCartID, onto camelCase fields through Moshi @Json names. It covers customer details,
 * cart and order identifiers, amount, approval and error outcome, card token data and a signature,
 * all kept as Strings.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.card;

import com.squareup.moshi.Json;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Setter
@AllArgsConstructor
@Getter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class AddCardResponseDto {
    @Json(name = "CustomerFirstname")
    String customerFirstname;
    @Json(name = "CustomerSurname")
    String customerSurname;
    @Json(name = "CustomerAddress")
    String customerAddress;
    @Json(name = "CustomerCountry")
    String customerCountry;
    @Json(name = "CustomerZIP")
    String customerZIP;
    @Json(name = "CustomerCity")
    String customerCity;
    @Json(name = "CustomerEmail")
    String customerEmail;
    @Json(name = "CustomerPhone")
    String customerPhone;
    @Json(name = "ShoppingCartID")
    String shoppingCartID;
    @Json(name = "Lang")
    String lang;
    @Json(name = "DateTime")
    String dateTime;
    @Json(name = "Amount")
    String amount;
    /**
     * The field names eCI and sTAN lowercase only the first letter, while the JSON keys stay ECI
     * and STAN.
     */
    @Json(name = "ECI")
    String eCI;
    @Json(name = "STAN")
    String sTAN;
    @Json(name = "Partner")
    String partner;
    @Json(name = "WsPayOrderId")
    String wsPayOrderId;
    @Json(name = "PaymentType")
    String paymentType;
    @Json(name = "CreditCardNumber")
    String creditCardNumber;
    @Json(name = "PaymentPlan")
    String paymentPlan;
    @Json(name = "Token")
    String token;
    @Json(name = "TokenNumber")
    String tokenNumber;
    @Json(name = "TokenExp")
    String tokenExp;
    @Json(name = "ShopPostedPaymentPlan")
    String shopPostedPaymentPlan;
    /**
     * Success is a String, not a boolean, so callers must compare its text themselves.
     */
    @Json(name = "Success")
    String success;
    @Json(name = "ApprovalCode")
    String approvalCode;
    @Json(name = "ErrorMessage")
    String errorMessage;
    @Json(name = "Signature")
    String signature;
}
