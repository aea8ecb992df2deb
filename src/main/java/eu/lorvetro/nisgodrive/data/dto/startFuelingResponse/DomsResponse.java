/*
 * Holds a response carrying correlation and site identifiers, a fueling point id, a status, a
 * service mode and a response message. It also holds one nested FpTransaction and a list of
 * DiscountedRules. Moshi binds each field by its @Json key. The accessors only store and return
 * values, with no validation, so any field can be null.
 */
package eu.lorvetro.nisgodrive.data.dto.startFuelingResponse;

import com.squareup.moshi.Json;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DomsResponse {

    /**
     * The boxed Integer stays null when the key is missing, instead of defaulting to 0. Callers
     * that unbox it must check for null first.
     */
    @Json(name = "correlationId")
    private Integer correlationId;
    @Json(name = "companyCode")
    private String companyCode;
    @Json(name = "siteId")
    private String siteId;
    @Json(name = "fpId")
    private Integer fpId;
    @Json(name = "status")
    private String status;
    @Json(name = "serviceMode")
    private String serviceMode;
    @Json(name = "fpTransaction")
    private FpTransaction fpTransaction;
    @Json(name = "responseMessage")
    private String responseMessage;
    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    @Json(name = "discountedRules")
    private List<DiscountedRules> discountedRules;

    public Integer getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(Integer correlationId) {
        this.correlationId = correlationId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public Integer getFpId() {
        return fpId;
    }

    public void setFpId(Integer fpId) {
        this.fpId = fpId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public FpTransaction getFpTransaction() {
        return fpTransaction;
    }

    public void setFpTransaction(FpTransaction fpTransaction) {
        this.fpTransaction = fpTransaction;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<DiscountedRules> getDiscountedRules() {
        return discountedRules;
    }

    public void setDiscountedRules(List<DiscountedRules> discountedRules) {
        this.discountedRules = discountedRules;
    }

    /**
     * Builds the output from an explicit list of fields. discountedRules is not among them, so the
     * output never shows the rules.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("correlationId", correlationId)
                .append("companyCode", companyCode)
                .append("siteId", siteId)
                .append("fpId", fpId)
                .append("status", status)
                .append("serviceMode", serviceMode)
                .append("fpTransaction", fpTransaction)
                .append("responseMessage", responseMessage)
                .toString();
    }
}
