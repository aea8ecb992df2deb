package eu.lorvetro.nisgodrive.data.refactored_services.dto.station;

import com.squareup.moshi.Json;

/**
 * One station of the map list. A null brand is drawn as a NIS station.
 */
public class StationDto {

    @Json(name = "_id")
    private String id;
    @Json(name = "name")
    private String name;
    @Json(name = "address")
    private String address;
    @Json(name = "brand")
    private String brand;
    @Json(name = "location")
    private StationLocationDto location;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBrand() {
        return brand;
    }

    public StationLocationDto getLocation() {
        return location;
    }
}
