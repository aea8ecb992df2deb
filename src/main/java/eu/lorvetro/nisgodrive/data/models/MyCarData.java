/*
 * Plain holder for one car slot: eight strings set in the constructor. Seven of them are fixed,
 * while registrationExpiry alone can be replaced later through its setter.
 */
package eu.lorvetro.nisgodrive.data.models;

/**
 * One stored car slot. Preferences keep each field under its own key, and an empty slot reads back
 * with every field "".
 */
public class MyCarData {
    private String carId;
    private String type;
    private String manufacturer;
    private String model;
    private String manufactureDate;
    private String fuelType;
    private String engineDisplacement;
    private String registrationExpiry;

    /**
     * Arguments follow the same order as EditCarBody's constructor, carId first and then the seven
     * car fields, so a slot's getters can feed an edit request in sequence.
     */
    public MyCarData(String carId, String type, String manufacturer, String model, String manufactureDate, String fuelType, String engineDisplacement, String registrationExpiry) {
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

    /**
     * The only setter. It changes the expiry of this in-memory slot without rebuilding the other
     * seven fields, and it writes nothing back to preferences or to the server.
     */
    public void setRegistrationExpiry(String registrationExpiry) {
        this.registrationExpiry = registrationExpiry;
    }
}
