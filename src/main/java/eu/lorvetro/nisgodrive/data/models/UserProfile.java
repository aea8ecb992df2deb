/*
 * Holder for five profile strings, set once in the constructor and read through getters, with no
 * setters.
 */
package eu.lorvetro.nisgodrive.data.models;

/**
 * UserInfo plus city and birthday, as kept in preferences. A value never stored reads as "".
 */
public class UserProfile {
    private String fullName;
    private String email;
    private String phone;
    private String city;
    private String birthday;

    /**
     * All five arguments are Strings, so a caller must keep the order fullName, email, phone,
     * city, birthday. Otherwise values land in the wrong field with no compile error.
     */
    public UserProfile(String fullName, String email, String phone, String city, String birthday) {
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.city = city;
        this.birthday = birthday;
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

    public String getCity() {
        return city;
    }

    public String getBirthday() {
        return birthday;
    }
}
