/*
 * Holds one car's seven attributes as plain strings. Moshi @Json names give the JSON key for each
 * field. The activity fills one instance field by field through the setters, logs it with toString
 * and hands it to the presenter to save.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import com.squareup.moshi.Json;

public class Car {

    /**
     * Several JSON keys differ from the field names, e.g. fuelType maps to fuelingType and
     * manufactureDate to yearOfProduction; Moshi uses the key, so renaming a field leaves the JSON
     * format unchanged.
     */
    @Json(name = "type") String carType;
    @Json(name = "manufacturer") String manufacturer;
    @Json(name = "model") String model;
    @Json(name = "fuelType") String fuelingType;
    @Json(name = "engineDisplacement") String engineVolume;
    @Json(name = "manufactureDate") String yearOfProduction;
    @Json(name = "registrationExpiry") String registrationExpirationDate;

    public Car(String carType, String manufacturer, String model, String fuelingType, String engineVolume, String yearOfProduction, String registrationExpirationDate) {
        this.carType = carType;
        this.manufacturer = manufacturer;
        this.model = model;
        this.fuelingType = fuelingType;
        this.engineVolume = engineVolume;
        this.yearOfProduction = yearOfProduction;
        this.registrationExpirationDate = registrationExpirationDate;
    }

    /**
     * Starts every field as an empty string rather than null, so getters return "" for anything
     * not yet set; e.g. a fresh Car prints carType='' and the same for each other field.
     */
    public Car() {
        this("","","","","","","");
    }

    public String getCarType() {
        return carType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getFuelingType() {
        return fuelingType;
    }

    public String getEngineVolume() {
        return engineVolume;
    }

    public String getYearOfProduction() {
        return yearOfProduction;
    }

    public String getRegistrationExpirationDate() {
        return registrationExpirationDate;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setFuelingType(String fuelingType) {
        this.fuelingType = fuelingType;
    }

    public void setEngineVolume(String engineVolume) {
        this.engineVolume = engineVolume;
    }

    public void setYearOfProduction(String yearOfProduction) {
        this.yearOfProduction = yearOfProduction;
    }

    public void setRegistrationExpirationDate(String registrationExpirationDate) {
        this.registrationExpirationDate = registrationExpirationDate;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an empty field shows as '' while one set to null
        // through a setter shows as 'null'.
        return "Car{" +
                "carType='" + carType + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", fuelingType='" + fuelingType + '\'' +
                ", engineVolume='" + engineVolume + '\'' +
                ", yearOfProduction='" + yearOfProduction + '\'' +
                ", registrationExpirationDate='" + registrationExpirationDate + '\'' +
                '}';
    }
}
