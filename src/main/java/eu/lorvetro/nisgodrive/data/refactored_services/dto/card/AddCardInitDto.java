/*
 * Carries the values needed to start adding a card: order ID, shop ID, total amount, secret key,
 * signature, and the success, error and cancel routes. Every field is a String, amount included.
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
public class AddCardInitDto {
    @Json(name = "orderId")
    String orderId;
    @Json(name = "secretKey")
    String secretKey;
    @Json(name = "shopID")
    String shopID;
    @Json(name = "totalAmount")
    String totalAmount;
    @Json(name = "successRoute")
    String successRoute;
    @Json(name = "errorRoute")
    String errorRoute;
    @Json(name = "cancelRoute")
    String cancelRoute;
    @Json(name = "signature")
    String signature;

}
