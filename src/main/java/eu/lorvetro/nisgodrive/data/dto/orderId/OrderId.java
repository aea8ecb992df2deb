package eu.lorvetro.nisgodrive.data.dto.orderId;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The order id the server sends on the "orderId" event before it answers a request; preferences
 * also hand the stored id back in one.
 */
public class OrderId {

    @Json(name = "orderId")
    private String orderId;

    public OrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("orderId", orderId).toString();
    }
}
