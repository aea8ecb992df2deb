package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class SendPushTokenEvent {

    @Json(name = "pushToken")
    private String pushToken;

    @Generated
    public void setPushToken(final String pushToken) {
        this.pushToken = pushToken;
    }

    @Generated
    public SendPushTokenEvent(final String pushToken) {
        this.pushToken = pushToken;
    }

    @Generated
    public String getPushToken() {
        return this.pushToken;
    }
}
