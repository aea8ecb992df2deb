/*
 * Carries the PIN, which Moshi writes as the single "pin" key.
 */
package eu.lorvetro.nisgodrive.data.dto.enterPinRequest;

import com.squareup.moshi.Json;

public class EnterPinBody {

    @Json(name = "pin")
    private String pin;

    public EnterPinBody(String pin) {
        this.pin = pin;
    }
}
