/*
 * Holds one discount rule from a start-fueling response: a rule id, a card name and three nullable
 * amounts. Moshi fills the fields by their @Json keys. The @Parcel wrapper reads and writes the
 * private fields by their names, so renaming a field here breaks that wrapper.
 */
package eu.lorvetro.nisgodrive.data.dto.startFuelingResponse;

import com.squareup.moshi.Json;

import org.parceler.Parcel;

/**
 * The wrapper's read calls the implicit no-argument constructor, so that constructor has to stay
 * available.
 */
@Parcel
public class DiscountedRules {

    @Json(name = "ruleId")
    private Integer ruleId;
    @Json(name = "cardName")
    private String cardName;
    @Json(name = "realizedDiscount")
    private Double realizedDiscount;
    @Json(name = "ruleDiscountPrice")
    private Double ruleDiscountPrice;
    @Json(name = "totalPrice")
    private Double totalPrice;

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setRealizedDiscount(Double realizedDiscount) {
        this.realizedDiscount = realizedDiscount;
    }

    public void setRuleDiscountPrice(Double ruleDiscountPrice) {
        this.ruleDiscountPrice = ruleDiscountPrice;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    public String getCardName() {
        return cardName;
    }

    public Double getRuleDiscountPrice() {
        return ruleDiscountPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getRealizedDiscount() {
        return realizedDiscount;
    }
}
