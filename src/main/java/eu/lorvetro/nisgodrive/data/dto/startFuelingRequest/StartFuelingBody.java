/*
 * Request to start fueling at one pump: company code, site id, fpId and fueling token. Moshi
 * writes each under its field name. The class has no getters, so it is only built and serialized.
 */
package eu.lorvetro.nisgodrive.data.dto.startFuelingRequest;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StartFuelingBody {

    @Json(name = "companyCode")
    private String companyCode;
    @Json(name = "siteId")
    private String siteId;
    @Json(name = "fpId")
    private String fpId;
    @Json(name = "fuelingToken")
    private String fuelingToken;

    public StartFuelingBody(String companyCode, String siteId, String fpId, String fuelingToken) {
        this.companyCode = companyCode;
        this.siteId = siteId;
        this.fpId = fpId;
        this.fuelingToken = fuelingToken;
    }

    @Override
    public String toString() {
        // The printed text includes the fueling token.
        return new ToStringBuilder(this).append("companyCode", companyCode).append("siteId", siteId).append("fpId", fpId).append("fuelingToken", fuelingToken).toString();
    }
}
