/*
 * Caches the helpers for the registerLoyaltyCard request, the response event and the
 * observeOrderId event in static fields. init() fills all three eagerly. Each getter fills only
 * its own field when it is still null, so the getters return a helper even if init() never ran.
 */
package eu.lorvetro.nisgodrive.data.network.registration.addLoyaltyCard;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class AddLoyaltyCardInitServices {

    private static SocketHelper requestService;
    private static SocketHelper responseService;
    private static SocketHelper orderIdService;

    /**
     * Reassigns all three fields unconditionally, so a later call drops the helpers created
     * earlier.
     */
    public static void init() {
        requestService = SocketClient.provideEventService("registerLoyaltyCard");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getRequestService() {
        // Null means nothing is cached yet; this branch runs once unless init() resets the field.
        if (requestService == null) {
            requestService = SocketClient.provideEventService("registerLoyaltyCard");
        }
        return requestService;
    }

    public static SocketHelper getResponseService() {
        if (responseService == null) {
            responseService = SocketClient.provideEventService("response");
        }
        return responseService;
    }

    public static SocketHelper getOrderIdService() {
        if (orderIdService == null) {
            orderIdService = SocketClient.provideEventService("observeOrderId");
        }
        return orderIdService;
    }

}
