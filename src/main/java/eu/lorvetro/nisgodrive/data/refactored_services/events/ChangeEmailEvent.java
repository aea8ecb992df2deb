package eu.lorvetro.nisgodrive.data.refactored_services.events;

import lombok.Generated;

public class ChangeEmailEvent {

    private String email;

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public ChangeEmailEvent(final String email) {
        this.email = email;
    }

    @Generated
    public String getEmail() {
        return this.email;
    }
}
