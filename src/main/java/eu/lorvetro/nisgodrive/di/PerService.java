/*
 * Runtime-retained javax.inject scope annotation that caches a binding once per instance of the
 * annotated component.
 */
package eu.lorvetro.nisgodrive.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
