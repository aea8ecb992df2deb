/*
 * Holds the SocketHelpers for fetching the user profile: the "getProfile" request, the "response"
 * and "observeOrderId" events, and the "event" channel. init() creates all four. Three getters
 * also create their helper lazily when it is null, but getEventService() only returns what init()
 * stored.
 */
package eu.lorvetro.nisgodrive.data.network.profile.getUserProfile;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class GetUserProfileServices {
    private static SocketHelper requestService, orderIdService, eventService, responseService;

    public static void init(){
        requestService = SocketClient.provideEventService("getProfile");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
        eventService = SocketClient.provideEventService("event");
    }

    public static SocketHelper getRequestService(){
        if(requestService==null)
            requestService = SocketClient.provideEventService("getProfile");
        return requestService;
    }

    public static SocketHelper getResponseService(){
        if(responseService==null)
            responseService = SocketClient.provideEventService("response");
        return responseService;
    }

    public static SocketHelper getOrderIdService(){
        if(orderIdService==null)
            orderIdService = SocketClient.provideEventService("observeOrderId");
        return orderIdService;
    }

    /**
     * No lazy fallback here: this returns null unless init() has already run.
     */
    public static SocketHelper getEventService(){
        return eventService;
    }
}
