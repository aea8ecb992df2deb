/*
 * Wraps a BuyerModel read from the JSON key responseObject and stored in kupac, together with a
 * success flag that stays false when the key is absent.
 */
package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import com.squareup.moshi.Json;

public class CompanyInfoResponse {
    @Json(name = "responseObject")
    BuyerModel kupac;
    @Json(name = "success")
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
