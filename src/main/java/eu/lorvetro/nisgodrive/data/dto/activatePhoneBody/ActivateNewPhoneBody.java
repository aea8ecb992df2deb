/*
 * Request body carrying a phone activation code under the JSON key phoneActivationCode. The value
 * is set once in the constructor and has no setter.
 */
package eu.lorvetro.nisgodrive.data.dto.activatePhoneBody;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ActivateNewPhoneBody {

    @Json(name = "phoneActivationCode")
    private String phoneActivationCode;

    /**
     * The parameter name differs from the field's, but the value is stored in phoneActivationCode
     * and sent under that key.
     */
    public ActivateNewPhoneBody(String activationCode) {
        this.phoneActivationCode = activationCode;
    }

    public String getPhoneActivationCode() {
        return phoneActivationCode;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("phoneActivationCode", phoneActivationCode).toString();
    }
}
