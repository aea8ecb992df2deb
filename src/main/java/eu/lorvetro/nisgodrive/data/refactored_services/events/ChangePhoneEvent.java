package eu.lorvetro.nisgodrive.data.refactored_services.events;

import lombok.Generated;

public class ChangePhoneEvent {

    private String phone;

    @Generated
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    @Generated
    public ChangePhoneEvent(final String phone) {
        this.phone = phone;
    }

    @Generated
    public String getPhone() {
        return this.phone;
    }
}
