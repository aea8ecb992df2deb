/*
 * Carries one cardId, set in the constructor and serialized under the "cardId" key.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;

public class DeleteSnnpPaymentEvent {
    @Json(name = "cardId")
    private String cardId;

    public DeleteSnnpPaymentEvent(String cardId) {
        this.cardId = cardId;
    }
}
