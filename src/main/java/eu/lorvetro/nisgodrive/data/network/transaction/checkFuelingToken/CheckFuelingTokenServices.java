/*
 * Holds the socket helpers for checking a fueling token: a request helper for "checkFuelingToken"
 * and helpers for the "response" and "observeOrderId" events. init() creates all three, and each
 * getter creates its own helper when its field is null. Unlike the sibling getters,
 * getOrderIdService() also writes a debug log line each time it runs.
 */
package eu.lorvetro.nisgodrive.data.network.transaction.checkFuelingToken;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;
import eu.lorvetro.nisgodrive.utils.Logger;

public class CheckFuelingTokenServices {

    private static SocketHelper requestService;
    private static SocketHelper orderIdService;
    private static SocketHelper responseService;

    /**
     * Creates the three helpers in a different order from the field declarations; each assignment
     * stands alone, and existing values are overwritten.
     */
    public static void init() {
        requestService = SocketClient.provideEventService("checkFuelingToken");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    /**
     * Creates the helper only on first use when init() has not filled it.
     */
    public static SocketHelper getRequestService() {
        if (requestService == null) {
            requestService = SocketClient.provideEventService("checkFuelingToken");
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
        // Runs on every call, including when the stored helper is reused, and comes after the null
        // check so the logged value is the one actually returned.
        Logger.d("checkFuelingToken", "observeOrderId service: " + orderIdService.toString());
        return orderIdService;
    }
}
