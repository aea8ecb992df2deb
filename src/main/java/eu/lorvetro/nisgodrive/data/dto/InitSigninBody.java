/*
 * Request body holding just the email, which Moshi serializes under the key email; toString prints
 * it through ToStringBuilder.
 */
package eu.lorvetro.nisgodrive.data.dto;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class InitSigninBody {

    @Json(name = "email")
    private String email;

    public InitSigninBody(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("email", email).toString();
    }
}
