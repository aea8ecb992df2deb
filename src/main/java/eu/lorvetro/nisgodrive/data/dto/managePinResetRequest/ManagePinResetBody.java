package eu.lorvetro.nisgodrive.data.dto.managePinResetRequest;

import com.squareup.moshi.Json;

/**
 * A reset sends only the new PIN, under the same key as a change.
 */
public class ManagePinResetBody {

    @Json(name = "newPin")
    private String newPin;

    public ManagePinResetBody(String newPin) {
        this.newPin = newPin;
    }
}
