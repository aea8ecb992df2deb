/*
 * Holds a card number and phone, which Moshi reads and writes under matching JSON keys.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;

public class AddCardInitEvent {

    @Json(name = "cardNumber")
    private String cardNumber;

    @Json(name = "phone")
    private String phone;
}
