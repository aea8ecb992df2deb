/*
 * Empty DbHelper implementation with an injectable no-argument constructor, marked to exist once
 * per component.
 */
package eu.lorvetro.nisgodrive.data.db;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDbHelper implements DbHelper {

    @Inject
    public AppDbHelper() {
    }
}
