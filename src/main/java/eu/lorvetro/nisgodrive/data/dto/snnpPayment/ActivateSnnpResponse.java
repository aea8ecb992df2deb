package eu.lorvetro.nisgodrive.data.dto.snnpPayment;

import com.squareup.moshi.Json;

/**
 * Results of activating the loyalty card as a payment card: the id of the card it was registered
 * under.
 */
public class ActivateSnnpResponse {

    @Json(name = "cardId")
    private String cardId;

    public String getCardId() {
        return cardId;
    }
}
