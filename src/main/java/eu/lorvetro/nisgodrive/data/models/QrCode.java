package eu.lorvetro.nisgodrive.data.models;

import org.parceler.Parcel;

/**
 * The pump a scanned QR code names, with the fueling token read at scan time. It travels between
 * screens in the "qrCode" extra.
 */
@Parcel
public class QrCode {
    String company;
    String pj;
    String name;
    String address;
    String location;
    Double latitude;
    Double longitude;
    Integer fp;
    String fuelingToken;

    /**
     * Parceler rebuilds the object through this no-argument constructor before it fills the
     * fields.
     */
    public QrCode() {
    }

    /**
     * company and pj are the company code and site id of the station, location is its city and fp
     * the pump number.
     */
    public QrCode(String company, String pj, String name, String address, String location, Double latitude, Double longitude, Integer fp, String fuelingToken) {
        this.company = company;
        this.pj = pj;
        this.name = name;
        this.address = address;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fp = fp;
        this.fuelingToken = fuelingToken;
    }

    public String getCompany() {
        return company;
    }

    public String getPj() {
        return pj;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public Integer getFp() {
        return fp;
    }

    public String getFuelingToken() {
        return fuelingToken;
    }
}
