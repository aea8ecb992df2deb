/*
 * Carries two Float figures, realizedDiscount and totalPrice, which Moshi fills from JSON and
 * which Android's Parcel mechanism can copy between components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: two bare floats with no null marker.
 * CREATOR is how the platform rebuilds instances, including when TransactionDto reads one as its
 * nested ruleSelected.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class RealizedDiscountDto implements Parcelable {

    @Json(name = "realizedDiscount")
    private Float realizedDiscount;
    @Json(name = "totalPrice")
    private Float totalPrice;

    public void setRealizedDiscount(Float realizedDiscount) {
        this.realizedDiscount = realizedDiscount;
    }

    public void setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The no-argument form leaves both fields null until the setters or Moshi fill them.
     */
    public RealizedDiscountDto(){

    }

    public RealizedDiscountDto(Float realizedDiscount, Float totalPrice) {
        this.realizedDiscount = realizedDiscount;
        this.totalPrice = totalPrice;
    }

    public Float getRealizedDiscount() {
        return realizedDiscount;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    /**
     * Reads exactly two floats in the order they were written. Because null was written as 0, a
     * field that was null before parceling comes back as 0.0f rather than null.
     */
    protected RealizedDiscountDto(Parcel in) {
        realizedDiscount = in.readFloat();
        totalPrice = in.readFloat();
    }

    public static final Creator<RealizedDiscountDto> CREATOR = new Creator<RealizedDiscountDto>() {
        @Override
        public RealizedDiscountDto createFromParcel(Parcel in) {
            return new RealizedDiscountDto(in);
        }

        @Override
        public RealizedDiscountDto[] newArray(int size) {
            return new RealizedDiscountDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // missing values are written as 0
        if(realizedDiscount != null)
            dest.writeFloat(realizedDiscount);
        else
            dest.writeFloat(0);
        if(totalPrice != null)
            dest.writeFloat(totalPrice);
        else
            dest.writeFloat(0);
    }
}
