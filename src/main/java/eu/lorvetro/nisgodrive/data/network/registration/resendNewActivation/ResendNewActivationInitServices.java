/*
 * Holds the socket helpers for the request that resends an email activation code: one bound to the
 * "resendNewEmailActivationCode" event, one to the shared "response" event and one to
 * "observeOrderId". init() builds all three at once, while each getter builds only its own helper
 * when the field is still null, so callers get a helper whether or not init() ran.
 */
package eu.lorvetro.nisgodrive.data.network.registration.resendNewActivation;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class ResendNewActivationInitServices {

    private static SocketHelper requestService;
    private static SocketHelper responseService;
    private static SocketHelper orderIdService;

    /**
     * Overwrites all three fields even if they are already set, so calling it again replaces
     * helpers that callers may still hold.
     */
    public static void init(){
        requestService = SocketClient.provideEventService("resendNewEmailActivationCode");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    /**
     * Uses the same event name as init(), so the helper is the same kind whichever path creates
     * it.
     */
    public static SocketHelper getRequestService() {
        if(requestService==null){
            requestService = SocketClient.provideEventService("resendNewEmailActivationCode");;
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
