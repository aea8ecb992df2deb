/*
 * Two public fields read from the chooseBillType and vatIdentifier keys; the boxed Boolean stays
 * null when absent.
 */
package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import com.squareup.moshi.Json;

public class ConfirmPIBResponse {
    @Json(name = "chooseBillType")
    public Boolean chooseBillType;

    @Json(name = "vatIdentifier")
    public String vatIdentifier;

}
