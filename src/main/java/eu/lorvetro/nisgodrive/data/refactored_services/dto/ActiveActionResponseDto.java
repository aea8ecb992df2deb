/*
 * Moshi fills the single imageUrl field from JSON, and the class exposes it through a getter only.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import com.squareup.moshi.Json;

public class ActiveActionResponseDto {
    @Json(name = "imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
