/*
 * Request body for editing a stored car: the parent's seven car fields plus carId. Moshi's
 * reflective adapter includes superclass fields, so the JSON carries all eight keys.
 */
package eu.lorvetro.nisgodrive.data.dto.editCarRequest;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.addCarRequest.AddCarBody;

/**
 * The add-car body with the id of the stored car that it edits.
 */
public class EditCarBody extends AddCarBody {

    @Json(name = "carId")
    private String carId;

    public EditCarBody(String carId, String type, String manufacturer, String model, String manufactureDate, String fuelType, String engineDisplacement, String registrationExpiry) {
        super(type, manufacturer, model, manufactureDate, fuelType, engineDisplacement, registrationExpiry);
        this.carId = carId;
    }

    public String getCarId() {
        return carId;
    }

    @Override
    public String toString() {
        // Puts the id in front of the parent's text, so an edit of car 7 prints "carId=7 "
        // followed by AddCarBody's own output.
        return "carId=" + carId + " " + super.toString();
    }
}
