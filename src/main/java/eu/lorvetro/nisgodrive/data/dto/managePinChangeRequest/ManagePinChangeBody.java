/*
 * Asks for a PIN change, sending the current PIN as "oldPin" and the replacement as "newPin".
 */
package eu.lorvetro.nisgodrive.data.dto.managePinChangeRequest;

import com.squareup.moshi.Json;

public class ManagePinChangeBody {

    @Json(name = "oldPin")
    private String oldPin;
    @Json(name = "newPin")
    private String newPin;

    public ManagePinChangeBody(String oldPin, String newPin) {
        this.oldPin = oldPin;
        this.newPin = newPin;
    }
}
