/*
 * Carries a fourteen-field record: identity and contact strings, card status, three boolean flags,
 * a card list and the vatIdentifier and chooseBillType values. Each field is bound through @Json
 * to a JSON key. All fields are private with no accessors, so values come only from the
 * constructor below or from JSON mapping.
 */
package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import com.squareup.moshi.Json;

import java.util.List;

public class ConfirmPIBResponseModel {
    @Json(name = "_id")
    private String _id;
    @Json(name = "name")
    private String name;
    @Json(name = "email")
    private String email;
    @Json(name = "city")
    private String city;
    @Json(name = "phone")
    private String phone;
    @Json(name = "birthDate")
    private String birthDate;
    @Json(name = "monthlyExpenses")
    private String monthlyExpenses;
    @Json(name = "snnpLoyaltyCardStatus")
    private String snnpLoyaltyCardStatus;
    @Json(name = "isRooted")
    private boolean isRooted;
    @Json(name = "personalizedOffers")
    private boolean personalizedOffers;
    @Json(name = "receiveNotifications")
    private boolean receiveNotifications;
    @Json(name = "cards")
    private List<String> cards;
    @Json(name = "vatIdentifier")
    private String vatIdentifier;
    @Json(name = "chooseBillType")
    private boolean chooseBillType;

    /**
     * Assigns each argument to its field in order; the id parameter goes into _id, and the cards
     * list is stored as the same reference, not copied.
     */
    public ConfirmPIBResponseModel(String id, String name, String email, String city, String phone, String birthDate, String monthlyExpenses, String snnpLoyaltyCardStatus, boolean isRooted, boolean personalizedOffers, boolean receiveNotifications, List<String> cards, String vatIdentifier, boolean chooseBillType) {
        this._id = id;
        this.name = name;
        this.email = email;
        this.city = city;
        this.phone = phone;
        this.birthDate = birthDate;
        this.monthlyExpenses = monthlyExpenses;
        this.snnpLoyaltyCardStatus = snnpLoyaltyCardStatus;
        this.isRooted = isRooted;
        this.personalizedOffers = personalizedOffers;
        this.receiveNotifications = receiveNotifications;
        this.cards = cards;
        this.vatIdentifier = vatIdentifier;
        this.chooseBillType = chooseBillType;
    }
}
