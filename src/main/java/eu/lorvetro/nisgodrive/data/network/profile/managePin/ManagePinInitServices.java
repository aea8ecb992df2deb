/*
 * Keeps one socket event helper for each of the resetPIN, changePIN, response and observeOrderId
 * events in static fields shared by all callers. init() fills all four at once. Each getter fills
 * only its own field when it is still null, so callers may skip init() and take the helpers one by
 * one.
 */
package eu.lorvetro.nisgodrive.data.network.profile.managePin;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class ManagePinInitServices {

    /**
     * Null until init() or getRequestResetService() stores the helper for the resetPIN event.
     */
    private static SocketHelper requestResetService;
    private static SocketHelper requestChangeService;
    private static SocketHelper responseService;
    private static SocketHelper orderIdService;

    /**
     * Assigns every field without checking it first, so a second call replaces helpers already
     * held with whatever SocketClient returns now.
     */
    public static void init() {
        requestResetService = SocketClient.provideEventService("resetPIN");
        requestChangeService = SocketClient.provideEventService("changePIN");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getRequestResetService() {
        // A null field means no helper has been stored yet; once set, this same reference is
        // returned until init() runs again.
        if (requestResetService == null) {
            requestResetService = SocketClient.provideEventService("resetPIN");
        }
        return requestResetService;
    }

    public static SocketHelper getRequestChangeService() {
        if (requestChangeService == null) {
            requestChangeService = SocketClient.provideEventService("changePIN");
        }
        return requestChangeService;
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
