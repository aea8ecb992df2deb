/*
 * Caches just the response event helper in one static field, which init() sets eagerly and
 * getResponseService() creates lazily when it is still null.
 */
package eu.lorvetro.nisgodrive.data.network.registration.addCard;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class AddCardServices {
    private static SocketHelper responseService;

    /**
     * Replaces any helper already cached, even one the getter created.
     */
    public static void init() {
        responseService = SocketClient.provideEventService("response");
    }

    public static SocketHelper getResponseService() {
        if (responseService == null) {
            responseService = SocketClient.provideEventService("response");
        }
        return responseService;
    }
}
