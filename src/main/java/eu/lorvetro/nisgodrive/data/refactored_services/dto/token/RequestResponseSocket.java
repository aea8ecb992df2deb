/*
 * Groups up to three values of one type parameter S (a request service, a response service and an
 * order id response) so code can pass them around as one object. It holds no other state and does
 * no work.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.token;

public class RequestResponseSocket<S> {

    private S requestService;
    private S responseService;
    private S orderIdResponse;

    public void setOrderIdResponse(S orderIdResponse) {
        this.orderIdResponse = orderIdResponse;
    }

    public void setRequestService(S requestService) {
        this.requestService = requestService;
    }

    public void setResponseService(S responseService) {
        this.responseService = responseService;
    }

    public RequestResponseSocket(S requestService, S responseService, S orderIdResponse) {
        this.requestService = requestService;
        this.responseService = responseService;
        this.orderIdResponse = orderIdResponse;
    }

    public S getRequestService() {
        return requestService;
    }

    public S getResponseService() {
        return responseService;
    }

    public S getOrderIdResponse() {
        return orderIdResponse;
    }

    /**
     * This two-value form leaves orderIdResponse null until setOrderIdResponse is called, so
     * getOrderIdResponse can return null for objects built this way.
     */
    public RequestResponseSocket(S requestService, S responseService) {
        this.requestService = requestService;
        this.responseService = responseService;
    }
}
