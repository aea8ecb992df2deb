package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class AgreementEvent {

    @Json(name = "receiveNotifications")
    private Boolean receiveNotifications;

    @Json(name = "personalizedOffers")
    private Boolean personalizedOffers;

    @Json(name = "termsAndConditions")
    private Boolean termsAndConditions;

    @Generated
    public void setPersonalizedOffers(final Boolean personalizedOffers) {
        this.personalizedOffers = personalizedOffers;
    }

    @Generated
    public void setReceiveNotifications(final Boolean receiveNotifications) {
        this.receiveNotifications = receiveNotifications;
    }

    @Generated
    public void setTermsAndConditions(final Boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @Generated
    public AgreementEvent(final Boolean receiveNotifications, final Boolean personalizedOffers, final Boolean termsAndConditions) {
        this.receiveNotifications = receiveNotifications;
        this.personalizedOffers = personalizedOffers;
        this.termsAndConditions = termsAndConditions;
    }

    @Generated
    public AgreementEvent() {
    }

    @Generated
    public Boolean getReceiveNotifications() {
        return this.receiveNotifications;
    }

    @Generated
    public Boolean getPersonalizedOffers() {
        return this.personalizedOffers;
    }

    @Generated
    public Boolean getTermsAndConditions() {
        return this.termsAndConditions;
    }
}
