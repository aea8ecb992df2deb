/*
 * Request body naming the order to check by its orderId key.
 */
package eu.lorvetro.nisgodrive.data.dto.checkOrderRequest;

import com.squareup.moshi.Json;

public class CheckOrderBody {

    @Json(name = "orderId")
    private String orderId;

    public CheckOrderBody(String orderId) {
        this.orderId = orderId;
    }
}
