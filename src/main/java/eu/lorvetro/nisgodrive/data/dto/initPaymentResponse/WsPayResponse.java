/*
 * Maps a flat JSON object with capitalized keys onto Java fields that Moshi fills and callers read
 * through getters. Most values, including the approval flag, amount and success flag, are held as
 * text exactly as received. Four keys whose shape is not fixed are typed Object. No method
 * converts or cross-checks values: fields are independent, mutable and null when their key is
 * absent, and toString prints them all.
 */
package eu.lorvetro.nisgodrive.data.dto.initPaymentResponse;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class WsPayResponse {

    @Json(name = "WsPayOrderId")
    private String wsPayOrderId;
    @Json(name = "ShoppingCartID")
    private String shoppingCartID;
    @Json(name = "CustomerFirstName")
    private String customerFirstName;
    @Json(name = "CustomerLastName")
    private String customerLastName;
    @Json(name = "CustomerAddress")
    private String customerAddress;
    @Json(name = "CustomerCity")
    private String customerCity;
    @Json(name = "CustomerCountry")
    private String customerCountry;
    @Json(name = "CustomerPhone")
    private String customerPhone;
    @Json(name = "CustomerZIP")
    private String customerZIP;
    @Json(name = "CustomerEmail")
    private String customerEmail;
    /**
     * Names like eCI and sTAN keep the key's capitals after a lowercased first letter, while the
     * accessors getECI and getSTAN follow the key rather than the field.
     */
    @Json(name = "ECI")
    private String eCI;
    /**
     * Typed Object so Moshi accepts any JSON value here: a string stays a String, a number becomes
     * a Double, an object becomes a Map, an array becomes a List, and JSON null gives null.
     * Callers must check the runtime type before casting.
     */
    @Json(name = "XID")
    private Object xID;
    @Json(name = "CAVV")
    private Object cAVV;
    @Json(name = "UCAF")
    private Object uCAF;
    @Json(name = "MaskedPan")
    private String maskedPan;
    @Json(name = "CreditCardName")
    private String creditCardName;
    @Json(name = "PaymentPlan")
    private String paymentPlan;
    @Json(name = "ApprovalCode")
    private String approvalCode;
    /**
     * Also Object, so error text arrives as a String but a structured error would arrive as a Map;
     * check with instanceof before reading it.
     */
    @Json(name = "ErrorMessage")
    private Object errorMessage;
    /**
     * Held as String, so approval checks compare text. If the JSON sends a bare true or false
     * here, Moshi's string adapter rejects it and the whole decode fails.
     */
    @Json(name = "Approved")
    private String approved;
    /**
     * The amount is text as sent; turning it into a number needs parsing, which can fail on a
     * missing or non-numeric value.
     */
    @Json(name = "TotalAmount")
    private String totalAmount;
    @Json(name = "Signature")
    private String signature;
    @Json(name = "STAN")
    private String sTAN;
    @Json(name = "Partner")
    private String partner;
    /**
     * Date and time stay unparsed text; no format is assumed here.
     */
    @Json(name = "TransactionDateTime")
    private String transactionDateTime;
    /**
     * Another flag read as a string rather than a Boolean, with the same decoding rule as
     * Approved.
     */
    @Json(name = "ActionSuccess")
    private String actionSuccess;

    public String getWsPayOrderId() {
        return wsPayOrderId;
    }

    public void setWsPayOrderId(String wsPayOrderId) {
        this.wsPayOrderId = wsPayOrderId;
    }

    public String getShoppingCartID() {
        return shoppingCartID;
    }

    public void setShoppingCartID(String shoppingCartID) {
        this.shoppingCartID = shoppingCartID;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public void setCustomerCountry(String customerCountry) {
        this.customerCountry = customerCountry;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerZIP() {
        return customerZIP;
    }

    public void setCustomerZIP(String customerZIP) {
        this.customerZIP = customerZIP;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getECI() {
        return eCI;
    }

    public void setECI(String eCI) {
        this.eCI = eCI;
    }

    /**
     * Returns the raw decoded value with no conversion; getCAVV, getUCAF and getErrorMessage
     * behave the same way.
     */
    public Object getXID() {
        return xID;
    }

    public void setXID(Object xID) {
        this.xID = xID;
    }

    public Object getCAVV() {
        return cAVV;
    }

    public void setCAVV(Object cAVV) {
        this.cAVV = cAVV;
    }

    public Object getUCAF() {
        return uCAF;
    }

    public void setUCAF(Object uCAF) {
        this.uCAF = uCAF;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public String getCreditCardName() {
        return creditCardName;
    }

    public void setCreditCardName(String creditCardName) {
        this.creditCardName = creditCardName;
    }

    public String getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(String paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSTAN() {
        return sTAN;
    }

    public void setSTAN(String sTAN) {
        this.sTAN = sTAN;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getActionSuccess() {
        return actionSuccess;
    }

    public void setActionSuccess(String actionSuccess) {
        this.actionSuccess = actionSuccess;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, including customer contact details, masked card
        // number and signature, with <null> for absent ones.
        return new ToStringBuilder(this).append("wsPayOrderId", wsPayOrderId).append("shoppingCartID", shoppingCartID).append("customerFirstName", customerFirstName).append("customerLastName", customerLastName).append("customerAddress", customerAddress).append("customerCity", customerCity).append("customerCountry", customerCountry).append("customerPhone", customerPhone).append("customerZIP", customerZIP).append("customerEmail", customerEmail).append("eCI", eCI).append("xID", xID).append("cAVV", cAVV).append("uCAF", uCAF).append("maskedPan", maskedPan).append("creditCardName", creditCardName).append("paymentPlan", paymentPlan).append("approvalCode", approvalCode).append("errorMessage", errorMessage).append("approved", approved).append("totalAmount", totalAmount).append("signature", signature).append("sTAN", sTAN).append("partner", partner).append("transactionDateTime", transactionDateTime).append("actionSuccess", actionSuccess).toString();
    }

}
