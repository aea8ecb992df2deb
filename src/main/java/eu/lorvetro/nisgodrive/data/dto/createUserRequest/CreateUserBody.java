/*
 * Carries the single email that Moshi writes under the "email" key when a user is created.
 */
package eu.lorvetro.nisgodrive.data.dto.createUserRequest;

import com.squareup.moshi.Json;

public class CreateUserBody {

    @Json(name = "email")
    private String email;

    public CreateUserBody(String email) {
        this.email = email;
    }
}
