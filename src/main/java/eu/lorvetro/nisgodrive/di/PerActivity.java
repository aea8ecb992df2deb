/*
 * Runtime-retained scope; ActivityComponent carries it, so its scoped bindings are created once
 * per component instance.
 */
package eu.lorvetro.nisgodrive.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
