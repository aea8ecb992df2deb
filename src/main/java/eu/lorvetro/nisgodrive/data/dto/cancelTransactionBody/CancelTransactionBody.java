/*
 * Request body with one key, orderId, fixed at construction and serialized by Moshi.
 */
package eu.lorvetro.nisgodrive.data.dto.cancelTransactionBody;

import com.squareup.moshi.Json;

public class CancelTransactionBody {

    @Json(name = "orderId")
    private String orderId;

    public CancelTransactionBody(String orderId) {
        this.orderId = orderId;
    }
}
