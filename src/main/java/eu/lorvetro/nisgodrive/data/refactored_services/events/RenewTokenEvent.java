package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class RenewTokenEvent {

    @Json(name = "token")
    private String token;

    @Generated
    public void setToken(final String token) {
        this.token = token;
    }

    @Generated
    public RenewTokenEvent(final String token) {
        this.token = token;
    }

    @Generated
    public String getToken() {
        return this.token;
    }
}
