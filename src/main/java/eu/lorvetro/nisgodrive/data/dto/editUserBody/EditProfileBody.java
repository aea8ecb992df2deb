/*
 * Profile edit request with five strings. Moshi writes each under the key of the same name; they
 * are set once in the constructor and read back only through getters.
 */
package eu.lorvetro.nisgodrive.data.dto.editUserBody;

import com.squareup.moshi.Json;

/**
 * A null email or phone is left out of the JSON, so the server keeps the stored value.
 */
public class EditProfileBody {

    @Json(name = "name")
    private String name;
    @Json(name = "birthDate")
    private String birthDate;
    @Json(name = "city")
    private String city;
    @Json(name = "email")
    private String email;
    @Json(name = "phone")
    private String phone;

    /**
     * Arguments follow the order name, birthDate, city, email, phone. All five are Strings, so two
     * swapped arguments still compile and put values in the wrong JSON keys.
     */
    public EditProfileBody(String name, String birthDate, String city, String email, String phone) {
        this.name = name;
        this.birthDate = birthDate;
        this.city = city;
        this.email = email;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
