/*
 * Holds three static socket helpers for starting fueling, filled together by init() or one at a
 * time by the getters while still null.
 */
package eu.lorvetro.nisgodrive.data.network.transaction.startFueling;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class StartFuelingInitServices {

    private static SocketHelper requestService;

    private static SocketHelper responseService;

    private static SocketHelper orderIdService;

    /**
     * Only the request event differs from the payment flow; the response and order-id event names
     * are the same.
     */
    public static void init() {
        requestService = SocketClient.provideEventService("startFueling");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getRequestService() {
        // The null check makes this getter usable before init() runs.
        if ( requestService == null )
            requestService = SocketClient.provideEventService("startFueling");
        return requestService;
    }

    public static SocketHelper getResponseService() {
        if ( responseService == null )
            responseService = SocketClient.provideEventService("response");
        return responseService;
    }

    public static SocketHelper getOrderIdService() {
        if ( orderIdService == null )
            orderIdService = SocketClient.provideEventService("observeOrderId");
        return orderIdService;
    }

}
