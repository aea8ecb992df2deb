/*
 * Holds the SocketHelpers for resending a loyalty-card activation code, keyed by the events
 * "resendLoyaltyCardActivationCode", "response" and "observeOrderId". init() creates all three in
 * one pass. Each getter creates only its own helper when the field is still null, so callers need
 * not run init() first.
 */
package eu.lorvetro.nisgodrive.data.network.common.resendLoyaltyActivation;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class ResendLoyaltyActivationInitServices {
    private static SocketHelper requestService, orderIdService, responseService;

    /**
     * Each call replaces all three fields, dropping the references to helpers obtained earlier.
     */
    public static void init(){
        requestService = SocketClient.provideEventService("resendLoyaltyCardActivationCode");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    public static SocketHelper getRequestService(){
        if(requestService==null)
            requestService = SocketClient.provideEventService("resendLoyaltyCardActivationCode");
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
