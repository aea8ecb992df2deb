/*
 * Holds the Service instance passed to its constructor in a private final field.
 */
package eu.lorvetro.nisgodrive.di.module;

import android.app.Service;

public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }
}
