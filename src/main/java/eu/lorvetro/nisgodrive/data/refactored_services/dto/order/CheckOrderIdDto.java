/*
 * Wraps a single order id under the JSON key "orderId". The only constructor requires it, and the
 * setter can replace it.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.order;

import com.squareup.moshi.Json;

public class CheckOrderIdDto {

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Json(name = "orderId")
    private String orderId;

    public CheckOrderIdDto(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
