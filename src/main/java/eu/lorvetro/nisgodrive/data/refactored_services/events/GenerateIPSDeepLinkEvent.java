package eu.lorvetro.nisgodrive.data.refactored_services.events;

import N5.i;

public class GenerateIPSDeepLinkEvent {
    @i(name = "bankId")
    private String bankId;

    @i(name = "userType")
    private String userType;

    /**
     * A primitive, so it is false unless set; bankId and userType are null until set.
     */
    @i(name = "issueVatBill")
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
