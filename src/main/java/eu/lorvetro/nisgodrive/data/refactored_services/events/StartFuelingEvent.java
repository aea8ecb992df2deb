package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;
import lombok.Generated;

public class StartFuelingEvent {

    @Json(name = "companyCode")
    private String companyCode;

    @Json(name = "siteId")
    private String siteId;

    @Json(name = "fpId")
    private String fpId;

    @Json(name = "fuelingToken")
    private String fuelingToken;

    @Generated
    public void setCompanyCode(final String companyCode) {
        this.companyCode = companyCode;
    }

    @Generated
    public void setFpId(final String fpId) {
        this.fpId = fpId;
    }

    @Generated
    public void setFuelingToken(final String fuelingToken) {
        this.fuelingToken = fuelingToken;
    }

    @Generated
    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }

    @Generated
    public StartFuelingEvent() {
    }

    @Generated
    public StartFuelingEvent(final String companyCode, final String siteId, final String fpId, final String fuelingToken) {
        this.companyCode = companyCode;
        this.siteId = siteId;
        this.fpId = fpId;
        this.fuelingToken = fuelingToken;
    }

    @Generated
    public String getCompanyCode() {
        return this.companyCode;
    }

    @Generated
    public String getSiteId() {
        return this.siteId;
    }

    @Generated
    public String getFpId() {
        return this.fpId;
    }

    @Generated
    public String getFuelingToken() {
        return this.fuelingToken;
    }
}
