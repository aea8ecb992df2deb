// Stand-in for Scarlet's socket.io flavour, written for this project: marks a service method returning a
// Flowable of the payloads received on the service's event (or of the SocketIoEvents of its connection).
package com.tinder.scarlet.ws;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Receive {
}
