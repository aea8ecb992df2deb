/*
 * Exposes a receive-only Scarlet stream of OrderId messages, with no send method and no connection
 * events.
 */
package eu.lorvetro.nisgodrive.data.refactored_services;

import com.tinder.scarlet.ws.Receive;

import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;

import io.reactivex.Flowable;

public interface OrderIdService {
    @Receive
    Flowable<OrderId> observeOrderId();
}
