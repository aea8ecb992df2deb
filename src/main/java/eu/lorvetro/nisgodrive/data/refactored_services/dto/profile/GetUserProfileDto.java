package eu.lorvetro.nisgodrive.data.refactored_services.dto.profile;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * The user's profile as the server keeps it. A missing "cards" key leaves null, not an empty list.
 */
@Getter
@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
public class GetUserProfileDto {
    @Json(name = "monthlyExpenses")
    String monthlyExpenses;
    @Json(name = "snnpLoyaltyCardStatus")
    String snnpLoyaltyCardStatus;
    @Json(name = "cards")
    List<SnnpPaymentCardData> cards;
}
