/*
 * Mutable holder for bankId, userType and issueVatBill, each serialized by Moshi under its own
 * name.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;

public class GenerateIPSDeepLinkEvent {
    @Json(name = "bankId")
    private String bankId;

    @Json(name = "userType")
    private String userType;

    /**
     * Primitive, so it is false until setIssueVatBill is called, while the two Strings stay null
     * until they are set.
     */
    @Json(name = "issueVatBill")
    private boolean issueVatBill;

    public String getBankId() {
        return bankId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isIssueVatBill() {
        return issueVatBill;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setIssueVatBill(boolean issueVatBill) {
        this.issueVatBill = issueVatBill;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
