/*
 * Request body sending the new email under the key email.
 */
package eu.lorvetro.nisgodrive.data.dto.changeEmailBody;

import com.squareup.moshi.Json;

public class ChangeEmailBody {

    @Json(name = "email")
    private String email;

    public ChangeEmailBody(String email) {
        this.email = email;
    }
}
