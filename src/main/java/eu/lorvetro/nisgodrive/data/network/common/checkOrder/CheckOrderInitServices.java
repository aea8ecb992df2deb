/*
 * Caches the SocketHelpers for the order-check request ("checkOrder") and the general "event"
 * channel. They are created either all at once through init() or lazily, each on its first getter
 * call.
 */
package eu.lorvetro.nisgodrive.data.network.common.checkOrder;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class CheckOrderInitServices {
    private static SocketHelper requestService, eventService;

    /**
     * Overwrites both fields on every call, so a second init() discards helpers already held.
     */
    public static void init(){
        requestService = SocketClient.provideEventService("checkOrder");
        eventService = SocketClient.provideEventService("event");
    }

    public static SocketHelper getRequestService(){
        if(requestService==null)
            requestService = SocketClient.provideEventService("checkOrder");
        return requestService;
    }

    public static SocketHelper getEventService(){
        if(eventService==null)
            eventService = SocketClient.provideEventService("event");
        return eventService;
    }

}
