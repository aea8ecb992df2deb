package eu.lorvetro.nisgodrive.data.refactored_services.events;

import N5.i;

/**
 * Only setters exist apart from isIssueVatBill, so every field except issueVatBill starts null and
 * must be set before use.
 */
public class PrepaidPreauthorizeEvent {

    @i(name = "username")
    private String username;

    @i(name = "cardId")
    private String cardId;

    @i(name = "paymentToken")
    private String paymentToken;

    /**
     * A boxed Integer, so it stays null rather than zero when not set.
     */
    @i(name = "amount")
    private Integer amount;

    @i(name = "ruleId")
    private String ruleId;

    @i(name = "orderId")
    private String orderId;

    @i(name = "tokenNumber")
    private String  tokenNumber;

    @i(name = "creditCardName")
    private String creditCardName;

    @i(name = "creditCardNumber")
    private String creditCardNumber;

    @i(name = "loyaltyCard")
    private String loyaltyCard;

    @i(name = "issueVatBill")
    private boolean issueVatBill;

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
