package eu.lorvetro.nisgodrive.data.models;

/**
 * Name, email and phone of the signed-in user, as kept in preferences.
 */
public class UserInfo {
    private String fullName;
    private String email;
    private String phone;

    public UserInfo(String fullName, String email, String phone) {
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
