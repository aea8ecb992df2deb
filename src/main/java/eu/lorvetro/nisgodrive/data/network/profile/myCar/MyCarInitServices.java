/*
 * Holds the socket event helpers used to add and edit a car, together with the response and
 * observeOrderId helpers, in static fields shared by all callers. Calling init() fills all four
 * eagerly. Each getter instead creates its own helper on first use when the field is still null,
 * so the class works whether or not init() ran first.
 */
package eu.lorvetro.nisgodrive.data.network.profile.myCar;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class MyCarInitServices {

    private static SocketHelper requestAddService;
    private static SocketHelper requestEditService;
    private static SocketHelper responseService;
    private static SocketHelper orderIdService;

    /**
     * Unconditional assignment: running init() after any getter overwrites the earlier helpers
     * with new results from SocketClient.
     */
    public static void init() {
        requestAddService = SocketClient.provideEventService("addCar");
        requestEditService = SocketClient.provideEventService("editCar");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getRequestAddService() {
        // Lazy path, taken only while the field is null, meaning neither init() nor this getter
        // has filled it yet.
        if (requestAddService == null) {
            requestAddService = SocketClient.provideEventService("addCar");
        }
        return requestAddService;
    }

    public static SocketHelper getRequestEditService() {
        if (requestEditService == null) {
            requestEditService = SocketClient.provideEventService("editCar");
        }
        return requestEditService;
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
