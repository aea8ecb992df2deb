/*
 * Stores the socket helpers for PIN checking: the request goes out on the "checkPIN" event, paired
 * with helpers for "response" and "observeOrderId". Static fields make one set shared by all
 * callers; init() builds all three, and each getter builds only its own helper when that field is
 * null.
 */
package eu.lorvetro.nisgodrive.data.network.transaction.enterPin;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class EnterPinInitServices {
    private static SocketHelper requestService;
    private static SocketHelper responseService;
    private static SocketHelper orderIdService;

    /**
     * Replaces existing helpers as well as filling empty fields.
     */
    public static void init() {
        requestService = SocketClient.provideEventService("checkPIN");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    /**
     * Same event name as in init(), so either path gives a matching helper.
     */
    public static SocketHelper getRequestService() {
        if (requestService == null) {
            requestService = SocketClient.provideEventService("checkPIN");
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
