/*
 * Sends one phone number under the "phone" key; toString prints it in ToStringBuilder's default
 * style.
 */
package eu.lorvetro.nisgodrive.data.dto.validatePhoneRequest;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ValidatePhoneBody {

    @Json(name = "phone")
    private String phone;

    public ValidatePhoneBody(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("phone", phone).toString();
    }
}
