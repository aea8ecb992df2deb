/*
 * Keeps the socket helpers for the payment-initiation flow in static fields, one per event name.
 * init() fills all four at once, while each getter creates only its own helper on first use, so
 * callers work whether or not init() has run.
 */
package eu.lorvetro.nisgodrive.data.network.transaction.initPayment;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class InitPaymentInitServices {

    private static SocketHelper requestService;

    private static SocketHelper responseService;

    private static SocketHelper orderIdService;

    private static SocketHelper testService;

    /**
     * Reassigns all four fields even when they are already set, so helpers that callers fetched
     * earlier are no longer the ones held here.
     */
    public static void init() {
        testService = SocketClient.provideEventService("jsonRes");
        requestService = SocketClient.provideEventService("initPayment");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getTestService() {
        // Each getter must use the same event name as init(), or the two paths would hand out
        // helpers for different events.
        if ( testService == null ) testService = SocketClient.provideEventService("jsonRes");
        return testService;
    }

    public static SocketHelper getRequestService() {
        if ( requestService == null )
            requestService = SocketClient.provideEventService("initPayment");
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
