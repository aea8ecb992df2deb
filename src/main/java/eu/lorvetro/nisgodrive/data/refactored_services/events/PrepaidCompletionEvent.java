package eu.lorvetro.nisgodrive.data.refactored_services.events;

import N5.i;

public class PrepaidCompletionEvent {
    @i(name = "startFuelingCompletionOrderId")
    private String completionOrderId;

    @i(name = "orderId")
    private String orderId;

    public void setCompletionOrderId(String completionOrderId) {
        this.completionOrderId = completionOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
