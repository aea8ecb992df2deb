/*
 * Runtime-retained qualifier annotation that lets the injector tell apart two bindings of one
 * type.
 */
package eu.lorvetro.nisgodrive.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiInfo {
}
