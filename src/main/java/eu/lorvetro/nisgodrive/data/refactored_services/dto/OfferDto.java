/*
 * Describes one offer tied to a card and company code: barcode, rule id, name, description,
 * picture and a validity window. Every field is a String except the Integer active flag, and the
 * class is Serializable with only an all-args constructor.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import com.squareup.moshi.Json;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Setter
@AllArgsConstructor
@Getter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class OfferDto implements Serializable {
    @Json(name = "cardNumber")
    String cardNumber;
    @Json(name = "companyCode")
    String companyCode;
    @Json(name = "barcode")
    String barcode;
    @Json(name = "ruleDescription")
    String ruleDescription;
    @Json(name = "rulePicture")
    String rulePicture;
    @Json(name = "ruleName")
    String ruleName;
    @Json(name = "idRule")
    String idRule;
    /**
     * The Java name drops the validity prefix, but Moshi still reads the key validityDateFrom.
     */
    @Json(name = "validityDateFrom")
    String dateFrom;
    @Json(name = "validityDateTo")
    String dateTo;
    @Json(name = "isActive")
    Integer isActive;
}
