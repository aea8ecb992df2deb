package eu.lorvetro.nisgodrive.data.refactored_services.events;

import lombok.Generated;

public class GetUserProfileEvent {

    private boolean isRooted;

    private Boolean personalizedOffers;

    private Boolean receiveNotifications;

    @Generated
    public void setPersonalizedOffers(final Boolean personalizedOffers) {
        this.personalizedOffers = personalizedOffers;
    }

    @Generated
    public void setReceiveNotifications(final Boolean receiveNotifications) {
        this.receiveNotifications = receiveNotifications;
    }

    @Generated
    public void setRooted(final boolean isRooted) {
        this.isRooted = isRooted;
    }

    @Generated
    public boolean isRooted() {
        return this.isRooted;
    }

    @Generated
    public Boolean getPersonalizedOffers() {
        return this.personalizedOffers;
    }

    @Generated
    public Boolean getReceiveNotifications() {
        return this.receiveNotifications;
    }
}
