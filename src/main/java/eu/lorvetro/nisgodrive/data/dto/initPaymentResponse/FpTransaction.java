/*
 * Holds one transaction entry decoded from a payment-initiation JSON reply. Moshi fills each
 * private field from the JSON key named in its @Json annotation, and the getters and setters pass
 * values through unchanged. toString renders every field for logs or debugging. All fields are
 * boxed or reference types, so a key that is absent or null in the JSON leaves its field null
 * rather than zero or false.
 */
package eu.lorvetro.nisgodrive.data.dto.initPaymentResponse;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class FpTransaction {

    @Json(name = "transId")
    private Integer transId;
    @Json(name = "productName")
    private String productName;
    @Json(name = "price")
    private Double price;
    @Json(name = "quantity")
    private Double quantity;
    @Json(name = "gradeId")
    private Integer gradeId;
    @Json(name = "money")
    private Double money;
    @Json(name = "domsTotal")
    private Double domsTotal;
    @Json(name = "startDateTime")
    private String startDateTime;
    @Json(name = "endDateTime")
    private String endDateTime;
    @Json(name = "transIsLocked")
    private Boolean transIsLocked;
    @Json(name = "borId")
    private Integer borId;

    /**
     * Every getter returns the stored value as is, so a missing key reaches the caller as null and
     * must be checked before unboxing or arithmetic.
     */
    public Integer getTransId() {
        return transId;
    }

    public void setTransId(Integer transId) {
        this.transId = transId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getDomsTotal() {
        return domsTotal;
    }

    public void setDomsTotal(Double domsTotal) {
        this.domsTotal = domsTotal;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Boolean getTransIsLocked() {
        return transIsLocked;
    }

    public void setTransIsLocked(Boolean transIsLocked) {
        this.transIsLocked = transIsLocked;
    }

    public Integer getBorId() {
        return borId;
    }

    public void setBorId(Integer borId) {
        this.borId = borId;
    }

    @Override
    public String toString() {
        // Uses the commons-lang default style, e.g.
        // FpTransaction@<hash>[transId=5,productName=<null>,...], with fields listed in the order
        // appended and unset ones shown as <null>.
        return new ToStringBuilder(this).append("transId", transId).append("productName", productName).append("price", price).append("quantity", quantity).append("gradeId", gradeId).append("money", money).append("domsTotal", domsTotal).append("startDateTime", startDateTime).append("endDateTime", endDateTime).append("transIsLocked", transIsLocked).append("borId", borId).toString();
    }
}
