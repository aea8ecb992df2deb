package eu.lorvetro.nisgodrive.data.dto.activationLoginResponse;

import com.squareup.moshi.Json;

/**
 * One car of the user's record. Only its id is read; the other car fields stay in the stored
 * MyCarData.
 */
public class Car {

    @Json(name = "_id")
    private String id;

    public String getId() {
        return id;
    }
}
