/*
 * Caches the helpers for the signUp request, the response event and the observeOrderId event in
 * static fields. init() fills them all eagerly. Each getter fills its own field on first use while
 * it is still null, so the getters do not depend on init() having run.
 */
package eu.lorvetro.nisgodrive.data.network.registration.createUser;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class CreateUserInitServices {

    private static SocketHelper requestService;
    private static SocketHelper responseService;
    private static SocketHelper orderIdService;

    /**
     * Assigns every field unconditionally, replacing helpers any getter already created.
     */
    public static void init() {
        requestService = SocketClient.provideEventService("signUp");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getRequestService() {
        // Creates the helper only on the first call that finds the field null.
        if (requestService == null) {
            requestService = SocketClient.provideEventService("signUp");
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
