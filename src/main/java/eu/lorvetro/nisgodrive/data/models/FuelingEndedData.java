/*
 * Carries the outcome of a finished fueling as plain strings plus a list of discount rules:
 * prices, fuel type and amount, discount, transaction id and location. The @Parcel annotation
 * pairs it with FuelingEndedData$$Parcelable, which assigns the package-private fields directly
 * and builds instances through the public no-argument constructor.
 */
package eu.lorvetro.nisgodrive.data.models;

import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.DiscountedRules;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.parceler.Parcel;

@Parcel
public class FuelingEndedData {
    String newLiterPrice;
    String literPrice;
    String fuelType;
    String fuelAmount;
    String totalPrice;
    String realizedDiscount;
    String transactionId;
    String location;

    /**
     * Private, unlike the other fields, so the parcel wrapper reaches it by reflection under this
     * exact name.
     */
    private List<DiscountedRules> discountedRules;

    public FuelingEndedData() {
    }

    /**
     * Leaves newLiterPrice null; only setNewLiterPrice or a parcel read fills it.
     */
    public FuelingEndedData(String literPrice, String fuelType, String fuelAmount, String totalPrice, String realizedDiscount, String transactionId, String location, List<DiscountedRules> discountedRules) {
        this.literPrice = literPrice;
        this.fuelType = fuelType;
        this.fuelAmount = fuelAmount;
        this.totalPrice = totalPrice;
        this.realizedDiscount = realizedDiscount;
        this.transactionId = transactionId;
        this.location = location;
        this.discountedRules = discountedRules;
    }

    public String getLiterPrice() {
        return literPrice;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getFuelAmount() {
        return fuelAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up here, and it may be null.
     */
    public List<DiscountedRules> getDiscountedRules() {
        return discountedRules;
    }

    public String getNewLiterPrice() {
        return newLiterPrice;
    }

    public void setNewLiterPrice(String newLiterPrice) {
        this.newLiterPrice = newLiterPrice;
    }

    public String getRealizedDiscount() {
        return realizedDiscount;
    }

    public void setRealizedDiscount(String realizedDiscount) {
        this.realizedDiscount = realizedDiscount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Leaves newLiterPrice, realizedDiscount and discountedRules out of the output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("literPrice", literPrice).append("fuelType", fuelType).append("fuelAmount", fuelAmount).append("totalPrice", totalPrice).append("transactionId", transactionId).append("location", location).toString();
    }
}
