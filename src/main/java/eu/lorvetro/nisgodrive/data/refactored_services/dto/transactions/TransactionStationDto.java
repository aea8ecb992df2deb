package eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

/**
 * The station of a transaction: its name, address and site id. It is nested in TransactionDto and
 * parceled as part of it.
 */
public class TransactionStationDto implements Parcelable {

    @Json(name = "name")
    private String name;
    @Json(name = "address")
    private String address;
    @Json(name = "siteId")
    private String siteId;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Reads in the order writeToParcel writes: name, address, siteId.
     */
    protected TransactionStationDto(Parcel in) {
        name = in.readString();
        address = in.readString();
        siteId = in.readString();
    }

    public static final Creator<TransactionStationDto> CREATOR = new Creator<TransactionStationDto>() {
        @Override
        public TransactionStationDto createFromParcel(Parcel in) {
            return new TransactionStationDto(in);
        }

        @Override
        public TransactionStationDto[] newArray(int size) {
            return new TransactionStationDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(siteId);
    }
}
