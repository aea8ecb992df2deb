/*
 * Request body carrying the new PIN under the key pin.
 */
package eu.lorvetro.nisgodrive.data.dto.createPinRequest;

import com.squareup.moshi.Json;

public class CreatePinBody {

    @Json(name = "pin")
    private String pin;

    public CreatePinBody(String pin) {
        this.pin = pin;
    }
}
