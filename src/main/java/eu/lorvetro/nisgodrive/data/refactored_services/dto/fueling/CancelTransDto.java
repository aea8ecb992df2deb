/*
 * Single flag that Moshi reads from the "hasErros" key; it is false when that key is missing.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling;

import com.squareup.moshi.Json;

public class CancelTransDto {

    @Json(name = "hasErros")
    private boolean hasErrors;

    public boolean isHasErrors() {
        return hasErrors;
    }
}
