package eu.lorvetro.nisgodrive.data.refactored_services.dto.station;

import com.squareup.moshi.Json;

/**
 * A station's coordinates. The map finds a tapped station by comparing these boxed values with the
 * marker position, so they must be present.
 */
public class StationLocationDto {

    @Json(name = "lat")
    private Double lat;
    @Json(name = "lng")
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
