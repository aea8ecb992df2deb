/*
 * Request body carrying emailActivationCode under the JSON key of that name. The value can be set
 * only through the constructor, since there is no setter, and toString renders it through
 * ToStringBuilder.
 */
package eu.lorvetro.nisgodrive.data.dto.activateEmailBody;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ActivateEmailBody {
    @Json(name = "emailActivationCode")
    private String emailActivationCode;

    public ActivateEmailBody(String emailActivationCode) {
        this.emailActivationCode = emailActivationCode;
    }

    public String getEmailActivationCode() {
        return emailActivationCode;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("emailActivationCode", emailActivationCode).toString();
    }
}
