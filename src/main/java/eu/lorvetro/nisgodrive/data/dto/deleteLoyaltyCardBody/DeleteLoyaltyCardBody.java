/*
 * Names the loyalty card to delete; Moshi sends its id as the only key, "loyaltyCardId".
 */
package eu.lorvetro.nisgodrive.data.dto.deleteLoyaltyCardBody;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DeleteLoyaltyCardBody {

    @Json(name = "loyaltyCardId")
    private String loyaltyCardId;

    public DeleteLoyaltyCardBody(String loyaltyCardId) {
        this.loyaltyCardId = loyaltyCardId;
    }

    @Override
    public String toString() {
        // Prints in ToStringBuilder's default style, the full class name and hash followed by
        // [loyaltyCardId=value].
        return new ToStringBuilder(this).append("loyaltyCardId", loyaltyCardId).toString();
    }
}
