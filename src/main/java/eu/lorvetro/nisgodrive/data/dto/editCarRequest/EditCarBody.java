package eu.lorvetro.nisgodrive.data.dto.editCarRequest;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class EditCarBody {

    @Json(name = "carId")
    private String carId;
    @Json(name = "type")
    private String type;
    @Json(name = "manufacturer")
    private String manufacturer;
    @Json(name = "model")
    private String model;
    @Json(name = "manufactureDate")
    private String manufactureDate;
    @Json(name = "fuelType")
    private String fuelType;
    @Json(name = "engineDisplacement")
    private String engineDisplacement;
    @Json(name = "registrationExpiry")
    private String registrationExpiry;

    public EditCarBody(String carId, String type, String manufacturer, String model, String manufactureDate, String fuelType, String engineDisplacement, String registrationExpiry) {
        this.carId = carId;
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
        this.manufactureDate = manufactureDate;
        this.fuelType = fuelType;
        this.engineDisplacement = engineDisplacement;
        this.registrationExpiry = registrationExpiry;
    }

    public String getCarId() {
        return carId;
    }

    public String getType() {
        return type;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getEngineDisplacement() {
        return engineDisplacement;
    }

    public String getRegistrationExpiry() {
        return registrationExpiry;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("carId", carId).append("type", type).append("manufacturer", manufacturer).append("model", model).append("manufactureDate", manufactureDate).append("fuelType", fuelType).append("engineDisplacement", engineDisplacement).append("registrationExpiry", registrationExpiry).toString();
    }
}
