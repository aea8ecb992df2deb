package eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling;

import com.squareup.moshi.Json;

/** The results of an approved prepaid preauthorization: its order and the amount held on the card. */
public class PrepaidPreauthorizeDto {
    @Json(name = "orderId")
    private String orderId;
    @Json(name = "amount")
    private Double amount;
    @Json(name = "status")
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
