/*
 * Holds the details of one fueling-point transaction: ids, product name, unit price, quantity,
 * money and total amounts, start and end times, a lock flag and a borId. Moshi binds each field by
 * its @Json key. The accessors store and return values unchanged. toString lists all eleven
 * fields.
 */
package eu.lorvetro.nisgodrive.data.dto.startFuelingResponse;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class FpTransaction {
    /**
     * Every field uses a boxed type, so a missing key leaves it null. Unboxing such a value, for
     * example in arithmetic, throws NullPointerException.
     */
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
    /**
     * Both timestamps are kept as the raw text received and are not parsed here, so their format
     * depends on the sender.
     */
    @Json(name = "startDateTime")
    private String startDateTime;
    @Json(name = "endDateTime")
    private String endDateTime;
    /**
     * Has three states: true, false, or null when the key is absent.
     */
    @Json(name = "transIsLocked")
    private Boolean transIsLocked;
    @Json(name = "borId")
    private Integer borId;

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

    /**
     * Writing if (getTransIsLocked()) auto-unboxes the value and throws NullPointerException when
     * it is null.
     */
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

    /**
     * ToStringBuilder's default style produces the class name and identity hash, followed by
     * name=value pairs in brackets, in the order they are appended.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("transId", transId)
                .append("productName", productName)
                .append("price", price)
                .append("quantity", quantity)
                .append("gradeId", gradeId)
                .append("money", money)
                .append("domsTotal", domsTotal)
                .append("startDateTime", startDateTime)
                .append("endDateTime", endDateTime)
                .append("transIsLocked", transIsLocked)
                .append("borId", borId)
                .toString();
    }
}
