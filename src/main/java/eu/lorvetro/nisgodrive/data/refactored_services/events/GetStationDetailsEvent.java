package eu.lorvetro.nisgodrive.data.refactored_services.events;

import lombok.Generated;

public class GetStationDetailsEvent {

    private String stationId;

    @Generated
    public void setStationId(final String stationId) {
        this.stationId = stationId;
    }

    @Generated
    public String getStationId() {
        return this.stationId;
    }
}
