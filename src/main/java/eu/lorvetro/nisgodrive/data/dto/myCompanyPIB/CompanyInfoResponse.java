package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import json.JsonField;

/**
 * "responseObject" fills kupac. success stays false when the key is absent.
 */
public class CompanyInfoResponse {
    @JsonField(name = "responseObject")
    BuyerModel kupac;
    @JsonField(name = "success")
    boolean success;

    public BuyerModel getKupac() {
        return kupac;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setKupac(BuyerModel kupac) {
        this.kupac = kupac;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
