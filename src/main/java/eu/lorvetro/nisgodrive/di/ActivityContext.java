/*
 * Runtime-retained javax.inject qualifier that separates same-typed injected bindings by marking
 * them.
 */
package eu.lorvetro.nisgodrive.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
