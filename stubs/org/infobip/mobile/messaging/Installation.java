// Stands in for the Infobip Mobile Messaging SDK's Installation (no registry serves it): the
// device's registration, which stays empty since the stand-in registers with no push service.
package org.infobip.mobile.messaging;

public class Installation {

    private String pushRegistrationId;

    /** Null until a push registration exists, which this stand-in never makes. */
    public String getPushRegistrationId() {
        return pushRegistrationId;
    }
}
