/*
 * Two order ids set only through setters; completionOrderId goes out under the
 * "startFuelingCompletionOrderId" key and orderId under "orderId".
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;

public class PrepaidCompletionEvent {
    @Json(name = "startFuelingCompletionOrderId")
    private String completionOrderId;

    @Json(name = "orderId")
    private String orderId;

    public void setCompletionOrderId(String completionOrderId) {
        this.completionOrderId = completionOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
