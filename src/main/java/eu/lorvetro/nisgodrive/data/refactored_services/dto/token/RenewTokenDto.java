/*
 * Carries three boxed Boolean choices, receiveNotifications, personalizedOffers and
 * termsAndConditions, under JSON keys equal to their field names, with no logic beyond storing and
 * returning them.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.token;

import com.squareup.moshi.Json;

public class RenewTokenDto {

    @Json(name = "receiveNotifications")
    private Boolean receiveNotifications;
    @Json(name = "personalizedOffers")
    private Boolean personalizedOffers;
    @Json(name = "termsAndConditions")
    private Boolean termsAndConditions;

    public void setPersonalizedOffers(Boolean personalizedOffers) {
        this.personalizedOffers = personalizedOffers;
    }

    public void setReceiveNotifications(Boolean receiveNotifications) {
        this.receiveNotifications = receiveNotifications;
    }

    public void setTermsAndConditions(Boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    /**
     * Parameters follow the field order, and all three are Boolean, so swapped arguments compile
     * silently; a null argument stays null rather than becoming false.
     */
    public RenewTokenDto(Boolean receiveNotifications, Boolean personalizedOffers, Boolean termsAndConditions) {
        this.receiveNotifications = receiveNotifications;
        this.personalizedOffers = personalizedOffers;
        this.termsAndConditions = termsAndConditions;
    }

    public Boolean getReceiveNotifications() {
        return receiveNotifications;
    }

    public Boolean getPersonalizedOffers() {
        return personalizedOffers;
    }

    public Boolean getTermsAndConditions() {
        return termsAndConditions;
    }
}
