package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class DeleteLoyaltyCardEvent {

    @Json(name = "loyaltyCardId")
    private String cardId;

    @Generated
    public void setCardId(final String cardId) {
        this.cardId = cardId;
    }

    @Generated
    public DeleteLoyaltyCardEvent(final String cardId) {
        this.cardId = cardId;
    }

    @Generated
    public String getCardId() {
        return this.cardId;
    }

}
