package eu.lorvetro.nisgodrive.data.refactored_services.events;

import lombok.Generated;

public class SignUpWithPhoneNumberEvent {

    private String phone;

    @Generated
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    @Generated
    public SignUpWithPhoneNumberEvent(final String phone) {
        this.phone = phone;
    }

    @Generated
    public String getPhone() {
        return this.phone;
    }
}
