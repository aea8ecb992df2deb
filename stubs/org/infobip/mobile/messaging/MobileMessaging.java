// Stands in for the Infobip Mobile Messaging SDK's MobileMessaging (no registry serves it): lets the
// app start it and read its installation; it registers with no push service and delivers no
// messages of its own.
package org.infobip.mobile.messaging;

import android.app.Application;
import android.content.Context;

public class MobileMessaging {

    private static MobileMessaging instance;

    private final Installation installation = new Installation();

    private MobileMessaging() {
    }

    public static synchronized MobileMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new MobileMessaging();
        }
        return instance;
    }

    public Installation getInstallation() {
        return installation;
    }

    public static class Builder {

        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        /** This stand-in never shows notifications, so there is nothing to switch off. */
        public Builder withoutDisplayNotification() {
            return this;
        }

        public MobileMessaging build() {
            return getInstance(application);
        }
    }
}
