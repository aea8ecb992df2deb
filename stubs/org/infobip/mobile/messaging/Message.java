// Stands in for the Infobip Mobile Messaging SDK's Message (no registry serves it): a received
// message built from a broadcast's extras.
package org.infobip.mobile.messaging;

import android.os.Bundle;

public class Message {

    private final Bundle bundle;

    private Message(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Returns null when there are no extras to read. */
    public static Message createFrom(Bundle bundle) {
        return bundle == null ? null : new Message(bundle);
    }
}
