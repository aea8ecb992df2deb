/*
 * Qualifier, retained at runtime, that ApplicationComponent puts on the Context binding it
 * exposes.
 */
package eu.lorvetro.nisgodrive.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
