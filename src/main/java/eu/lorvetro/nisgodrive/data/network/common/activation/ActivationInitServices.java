/*
 * Keeps one SocketHelper per socket event for the email-confirmation and sign-in flow, each
 * obtained from SocketClient.provideEventService. init() fills all four fields at once. Each
 * getter instead creates its own helper on first use while its field is still null, so the getters
 * work whether or not init() ran.
 */
package eu.lorvetro.nisgodrive.data.network.common.activation;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;

public class ActivationInitServices {
    private static SocketHelper requestService, requestLoginService, orderIdService, responseService;

    /**
     * Running init() again replaces every field, including ones a getter already filled.
     */
    public static void init(){
        requestService = SocketClient.provideEventService("confirmEmail");
        requestLoginService = SocketClient.provideEventService("signIn");
        responseService = SocketClient.provideEventService("response");
        orderIdService = SocketClient.provideEventService("observeOrderId");
    }

    /**
     * Returns the cached helper after the first call; only a null field triggers a new request.
     */
    public static SocketHelper getRequestService(){
        if(requestService==null)
            requestService = SocketClient.provideEventService("confirmEmail");
        return requestService;
    }

    public static SocketHelper getRequestLoginService(){
        if(requestLoginService==null)
            requestLoginService = SocketClient.provideEventService("signIn");
        return requestLoginService;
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
