package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import java.util.List;
import lombok.Generated;

/**
 * Filters for the station list: the fuels and the services a station must offer.
 */
public class GetAllStationsEvent {

    @Json(name = "fuels")
    private List<String> fuels;

    @Json(name = "services")
    private List<String> services;

    @Generated
    public void setFuels(final List<String> fuels) {
        this.fuels = fuels;
    }

    @Generated
    public void setServices(final List<String> services) {
        this.services = services;
    }
}
