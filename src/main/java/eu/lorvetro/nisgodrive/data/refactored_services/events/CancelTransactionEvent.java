package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class CancelTransactionEvent {

    @Json(name = "orderId")
    private String orderId;

    @Generated
    public void setOrderId(final String orderId) {
        this.orderId = orderId;
    }
}
