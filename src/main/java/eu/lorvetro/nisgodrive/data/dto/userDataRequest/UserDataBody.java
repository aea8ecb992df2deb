/*
 * Registration user data: name, birthDate and city. Moshi writes each under its field name, and
 * all three are fixed at construction because there are no setters.
 */
package eu.lorvetro.nisgodrive.data.dto.userDataRequest;

import com.squareup.moshi.Json;

public class UserDataBody {

    @Json(name = "name")
    private String name;
    @Json(name = "birthDate")
    private String birthDate;
    @Json(name = "city")
    private String city;

    /**
     * All three arguments are Strings, taken in JSON key order.
     */
    public UserDataBody(String name, String birthDate, String city) {
        this.name = name;
        this.birthDate = birthDate;
        this.city = city;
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
}
