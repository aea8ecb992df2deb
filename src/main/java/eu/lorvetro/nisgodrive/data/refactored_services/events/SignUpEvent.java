package eu.lorvetro.nisgodrive.data.refactored_services.events;

import lombok.Generated;

public class SignUpEvent {

    private String email;

    @Generated
    public void setEmail(final String email) {
        this.email = email;
    }

    @Generated
    public SignUpEvent(final String email) {
        this.email = email;
    }

    @Generated
    public String getEmail() {
        return this.email;
    }
}
