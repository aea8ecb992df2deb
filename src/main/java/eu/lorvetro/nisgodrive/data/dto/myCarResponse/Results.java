package eu.lorvetro.nisgodrive.data.dto.myCarResponse;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.activationLoginResponse.Car;

import java.util.List;

/**
 * The user's cars after the add or edit, in slot order: car 1 at index 0, car 2 at index 1.
 */
public class Results {

    @Json(name = "cars")
    private List<Car> cars;

    public List<Car> getCars() {
        return cars;
    }
}
