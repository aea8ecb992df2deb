/*
 * Holds one transaction record parsed by Moshi from JSON, with nested station, loyalty card,
 * payment method and selected rule objects, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. Any field added or moved must therefore change both at
 * once, or every later value is read from the wrong position. Four of the Float fields use a byte
 * flag so that null survives the round trip; realizedDiscount does not.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class TransactionDto implements Parcelable {

    /**
     * Keys _id and user differ from the field names id and userId; every other key here matches
     * its field name.
     */
    @Json(name = "_id")
    private String id;
    @Json(name = "user")
    private String userId;
    @Json(name = "station")
    private TransactionStationDto station;
    @Json(name = "order")
    private String order;
    @Json(name = "loyaltyCard")
    private TransactionLoyaltyDto loyaltyCard;
    @Json(name = "fuelAmount")
    private Float fuelAmount;
    @Json(name = "pointsReceived")
    private Float pointsReceived;
    @Json(name = "paymentMethod")
    private TransactionPaymentMethodDto paymentMethod;
    @Json(name = "fuelType")
    private String fuelType;
    @Json(name = "literPrice")
    private Float literPrice;
    @Json(name = "totalPrice")
    private Float totalPrice;
    @Json(name = "fiscalBillNumber")
    private String fiscalBillNumber;
    @Json(name = "billNumber")
    private String billNumber;
    @Json(name = "completedDate")
    private String completedDate;
    @Json(name = "realizedDiscount")
    private Float realizedDiscount;
    /**
     * ruleSelected reuses RealizedDiscountDto, so it carries its own realizedDiscount and
     * totalPrice, kept separate from the top-level fields of the same names.
     */
    @Json(name = "ruleSelected")
    private RealizedDiscountDto ruleSelected;

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public void setFiscalBillNumber(String fiscalBillNumber) {
        this.fiscalBillNumber = fiscalBillNumber;
    }

    public void setFuelAmount(Float fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiterPrice(Float literPrice) {
        this.literPrice = literPrice;
    }

    public void setLoyaltyCard(TransactionLoyaltyDto loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPaymentMethod(TransactionPaymentMethodDto paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPointsReceived(Float pointsReceived) {
        this.pointsReceived = pointsReceived;
    }

    public void setRealizedDiscount(Float realizedDiscount) {
        this.realizedDiscount = realizedDiscount;
    }

    public void setRuleSelected(RealizedDiscountDto ruleSelected) {
        this.ruleSelected = ruleSelected;
    }

    public void setStation(TransactionStationDto station) {
        this.station = station;
    }

    public void setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The empty form leaves every field null, for the setters to fill in afterwards.
     */
    public TransactionDto(){

    }

    /**
     * Arguments follow the field order. Neighbouring parameters often share the type String or
     * Float, so swapping, say, fiscalBillNumber and billNumber compiles without complaint.
     */
    public TransactionDto(String id, String userId, TransactionStationDto station, String order, TransactionLoyaltyDto loyaltyCard, Float fuelAmount, Float pointsReceived, TransactionPaymentMethodDto paymentMethod, String fuelType, Float literPrice, Float totalPrice, String fiscalBillNumber, String billNumber, String completedDate, Float realizedDiscount, RealizedDiscountDto ruleSelected) {
        this.id = id;
        this.userId = userId;
        this.station = station;
        this.order = order;
        this.loyaltyCard = loyaltyCard;
        this.fuelAmount = fuelAmount;
        this.pointsReceived = pointsReceived;
        this.paymentMethod = paymentMethod;
        this.fuelType = fuelType;
        this.literPrice = literPrice;
        this.totalPrice = totalPrice;
        this.fiscalBillNumber = fiscalBillNumber;
        this.billNumber = billNumber;
        this.completedDate = completedDate;
        this.realizedDiscount = realizedDiscount;
        this.ruleSelected = ruleSelected;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public TransactionStationDto getStation() {
        return station;
    }

    public String getOrder() {
        return order;
    }

    public TransactionLoyaltyDto getLoyaltyCard() {
        return loyaltyCard;
    }

    public Float getFuelAmount() {
        return fuelAmount;
    }

    public Float getPointsReceived() {
        return pointsReceived;
    }

    public TransactionPaymentMethodDto getPaymentMethod() {
        return paymentMethod;
    }

    public String getFuelType() {
        return fuelType;
    }

    public Float getLiterPrice() {
        return literPrice;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    public String getFiscalBillNumber() {
        return fiscalBillNumber;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public Float getRealizedDiscount() {
        return realizedDiscount;
    }

    public RealizedDiscountDto getRuleSelected() {
        return ruleSelected;
    }

    /**
     * Must mirror writeToParcel step for step: strings, nested parcelables and flagged floats,
     * then the unflagged realizedDiscount and finally ruleSelected.
     */
    protected TransactionDto(Parcel in) {
        id = in.readString();
        userId = in.readString();
        // Passing the nested class's loader lets the platform find that type by the class name
        // writeParcelable stored; a null written there reads back as null.
        station = in.readParcelable(TransactionStationDto.class.getClassLoader());
        order = in.readString();
        loyaltyCard = in.readParcelable(TransactionLoyaltyDto.class.getClassLoader());
        // A 0 byte means the writer saw null and no float follows, while any other byte means a
        // float comes next. For example, fuelAmount 40.5f is written as byte 1 then 40.5f and read
        // back as 40.5f, while null is written as the single byte 0 and read back as null.
        if (in.readByte() == 0) {
            fuelAmount = null;
        } else {
            fuelAmount = in.readFloat();
        }
        if (in.readByte() == 0) {
            pointsReceived = null;
        } else {
            pointsReceived = in.readFloat();
        }
        paymentMethod = in.readParcelable(TransactionPaymentMethodDto.class.getClassLoader());
        fuelType = in.readString();
        if (in.readByte() == 0) {
            literPrice = null;
        } else {
            literPrice = in.readFloat();
        }
        if (in.readByte() == 0) {
            totalPrice = null;
        } else {
            totalPrice = in.readFloat();
        }
        fiscalBillNumber = in.readString();
        billNumber = in.readString();
        completedDate = in.readString();
        // Read with no flag because writeToParcel writes realizedDiscount as a bare float,
        // substituting 0 for null, so a null discount comes back as 0.0f.
        realizedDiscount = in.readFloat();
        ruleSelected = in.readParcelable(RealizedDiscountDto.class.getClassLoader());
    }

    /**
     * The platform calls createFromParcel to rebuild an instance through the Parcel constructor,
     * and newArray to allocate typed arrays of this class.
     */
    public static final Creator<TransactionDto> CREATOR = new Creator<TransactionDto>() {
        @Override
        public TransactionDto createFromParcel(Parcel in) {
            return new TransactionDto(in);
        }

        @Override
        public TransactionDto[] newArray(int size) {
            return new TransactionDto[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        // writeParcelable records the nested object's class name before its contents, and a null
        // station, loyalty card, payment method or rule is written as a marker that the reader
        // turns back into null.
        dest.writeParcelable(station, flags);
        dest.writeString(order);
        dest.writeParcelable(loyaltyCard, flags);
        // Flag byte 1 precedes a value and flag byte 0 stands alone, which tells the reader
        // whether to expect a float. The same pattern repeats for pointsReceived, literPrice and
        // totalPrice.
        if (fuelAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(fuelAmount);
        }
        if (pointsReceived == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(pointsReceived);
        }
        dest.writeParcelable(paymentMethod, flags);
        dest.writeString(fuelType);
        if (literPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(literPrice);
        }
        if (totalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(totalPrice);
        }
        dest.writeString(fiscalBillNumber);
        dest.writeString(billNumber);
        dest.writeString(completedDate);
        // realizedDiscount is written without a flag, with null written as 0, matching the plain
        // readFloat in the Parcel constructor.
        if(realizedDiscount != null)
            dest.writeFloat(realizedDiscount);
        else
            dest.writeFloat(0);
        // ruleSelected is written last, matching its place as the final read in the Parcel
        // constructor.
        dest.writeParcelable(ruleSelected, flags);
    }
}
