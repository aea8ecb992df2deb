/*
 * Caches the SocketHelpers used to change the account email: the "changeEmail" request and the
 * "response" and "observeOrderId" events, all obtained from SocketClient.provideEventService.
 * init() fills them together. When init() has not run, each getter fills only its own field, on
 * first use.
 */
package eu.lorvetro.nisgodrive.data.network.profile.changeEmail;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class ChangeEmailInitServices {
    private static SocketHelper requestService, orderIdService, responseService;

    /**
     * A repeated call overwrites all three fields with new provideEventService results.
     */
    public static void init(){
        requestService = SocketClient.provideEventService("changeEmail");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getRequestService(){
        if(requestService==null)
            requestService = SocketClient.provideEventService("changeEmail");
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
}
