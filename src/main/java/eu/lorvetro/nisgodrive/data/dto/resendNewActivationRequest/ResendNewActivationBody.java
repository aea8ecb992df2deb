/*
 * Carries one email, which Moshi serializes under the "email" key of this resend request.
 */
package eu.lorvetro.nisgodrive.data.dto.resendNewActivationRequest;

import com.squareup.moshi.Json;

public class ResendNewActivationBody {

    @Json(name = "email")
    private String email;

    public ResendNewActivationBody(String email) {
        this.email = email;
    }
}
