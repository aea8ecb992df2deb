// Stand-in for Scarlet's socket.io flavour, written for this project: marks a service method that emits
// its argument (as JSON) on the service's event and returns whether it was sent.
package com.tinder.scarlet.ws;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Send {
}
