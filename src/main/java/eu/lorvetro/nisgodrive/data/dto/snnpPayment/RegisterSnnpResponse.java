package eu.lorvetro.nisgodrive.data.dto.snnpPayment;

import com.squareup.moshi.Json;

/**
 * Results of registering the loyalty card for payment. The username goes back in the activation
 * request that follows.
 */
public class RegisterSnnpResponse {

    @Json(name = "username")
    private String username;

    public String getUsername() {
        return username;
    }
}
