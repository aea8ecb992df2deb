package eu.lorvetro.nisgodrive.data.network.transaction.cancelTransaction;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

/**
 * Keeps the single socket helper for the "cancelTransaction" event; no response or order-id helper
 * is held here, and the getter creates it lazily if init() has not.
 */
public class CancelTransactionInitServices {
    private static SocketHelper requestService;

    public static void init(){
        requestService = SocketClient.provideEventService("cancelTransaction");
    }

    /**
     * Builds the helper only while the field is null.
     */
    public static SocketHelper getRequestService() {
        if(requestService==null){
            requestService = SocketClient.provideEventService("cancelTransaction");
        }
        return requestService;
    }
}
