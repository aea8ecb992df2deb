package eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Asks for the values of one car field. manufacturer and model narrow the list and stay out of
 * the JSON while null.
 */
public class MyCarSpinnerListBody {

    @Json(name = "fieldToReturn")
    private String fieldToReturn;
    @Json(name = "manufacturer")
    private String manufacturer;
    @Json(name = "model")
    private String model;

    public MyCarSpinnerListBody(String fieldToReturn) {
        this.fieldToReturn = fieldToReturn;
    }

    public String getFieldToReturn() {
        return fieldToReturn;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("fieldToReturn", fieldToReturn).append("manufacturer", manufacturer).append("model", model).toString();
    }
}
