/*
 * Holds four socket helpers for the sign-in start step: the "initSignIn" request helper, helpers
 * for the "response" and "observeOrderId" events, and one more for the generic "event" event.
 * init() fills every field, and each getter lazily creates its own helper when its field is null,
 * so the getters work without init() having run.
 */
package eu.lorvetro.nisgodrive.data.network.start.initSignin;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class InitSigninInitServices {
    /**
     * Unlike the other helpers, this one is set last in init() and has its own getter listed
     * first.
     */
    private static SocketHelper eventService;
    private static SocketHelper requestService;
    private static SocketHelper responseService;
    private static SocketHelper orderIdService;

    /**
     * Sets all four fields unconditionally; calling it again replaces helpers already handed to
     * callers.
     */
    public static void init(){
        requestService = SocketClient.provideEventService("initSignIn");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
        eventService = SocketClient.provideEventService("event");
    }

    /**
     * Creates the helper only when the field is null; otherwise returns the stored one.
     */
    public static SocketHelper getEventService(){
        if(eventService==null){
            eventService = SocketClient.provideEventService("event");
        }
        return eventService;
    }

    public static SocketHelper getRequestService() {
        if(requestService==null){
            requestService = SocketClient.provideEventService("initSignIn");
        }
        return requestService;
    }

    public static SocketHelper getResponseService(){
        if(responseService==null){
            responseService = SocketClient.provideEventService("response");
        }
        return responseService;
    }

    public static SocketHelper getOrderIdService() {
        if(orderIdService==null){
            orderIdService = SocketClient.provideEventService("observeOrderId");
        }
        return orderIdService;
    }
}
