/*
 * Request body sending the phone number under the key phone; toString prints it through
 * ToStringBuilder.
 */
package eu.lorvetro.nisgodrive.data.dto.changePhoneBody;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ChangePhoneBody {

    @Json(name = "phone")
    private String phone;

    public ChangePhoneBody(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("phone", phone).toString();
    }
}
