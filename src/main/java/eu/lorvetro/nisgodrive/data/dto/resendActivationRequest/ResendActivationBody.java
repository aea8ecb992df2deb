/*
 * Holds the email address that Moshi writes as "email" for the resend request.
 */
package eu.lorvetro.nisgodrive.data.dto.resendActivationRequest;

import com.squareup.moshi.Json;

public class ResendActivationBody {

    @Json(name = "email")
    private String email;

    public ResendActivationBody(String email) {
        this.email = email;
    }
}
