/*
 * Setter-built payload for a prepaid preauthorization, with Moshi writing each field under the key
 * in its annotation. Only issueVatBill can be read back; the other fields have setters only.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

import com.squareup.moshi.Json;

public class PrepaidPreauthorizeEvent {

    @Json(name = "username")
    private String username;

    @Json(name = "cardId")
    private String cardId;

    @Json(name = "paymentToken")
    private String paymentToken;

    /**
     * Boxed Integer, so it stays null until setAmount is called, unlike issueVatBill, which
     * defaults to false.
     */
    @Json(name = "amount")
    private Integer amount;

    @Json(name = "ruleId")
    private String ruleId;

    @Json(name = "orderId")
    private String orderId;

    /**
     * Every String field likewise stays null unless its setter runs, and nothing checks that the
     * card, token and order fields are filled together.
     */
    @Json(name = "tokenNumber")
    private String  tokenNumber;

    @Json(name = "creditCardName")
    private String creditCardName;

    @Json(name = "creditCardNumber")
    private String creditCardNumber;

    @Json(name = "loyaltyCard")
    private String loyaltyCard;

    @Json(name = "issueVatBill")
    private boolean issueVatBill;

    /**
     * The only getter in the class; it lets callers read back whether issueVatBill was set.
     */
    public boolean isIssueVatBill() {
        return issueVatBill;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCreditCardName(String creditCardName) {
        this.creditCardName = creditCardName;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setIssueVatBill(boolean issueVatBill) {
        this.issueVatBill = issueVatBill;
    }

    public void setLoyaltyCard(String loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
