/*
 * Mutable holder for a company name, address and PIB number, all plain Strings with getters and
 * setters and no validation, so any of them may be null or empty.
 */
package eu.lorvetro.nisgodrive.data.models;

import java.io.Serializable;

/**
 * Java serialization works with no extra code because every field is a String; the constructor
 * sets all three at once.
 */
public class CompanyInfoPIBModel implements Serializable {
    private String companyName;
    private String address;
    private String pibNumber;

    public CompanyInfoPIBModel(String companyName, String address, String pibNumber) {
        this.companyName = companyName;
        this.address = address;
        this.pibNumber = pibNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPibNumber() {
        return pibNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPibNumber(String pibNumber) {
        this.pibNumber = pibNumber;
    }
}
