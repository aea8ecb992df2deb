package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import json.JsonField;

import java.util.List;

/**
 * All fields are private, set only by the constructor and have no getters, so nothing outside can
 * change them. The constructor's id parameter fills the "_id" key.
 */
public class ConfirmPIBResponseModel {
    @JsonField(name = "_id")
    private String _id;
    @JsonField(name = "name")
    private String name;
    @JsonField(name = "email")
    private String email;
    @JsonField(name = "city")
    private String city;
    @JsonField(name = "phone")
    private String phone;
    @JsonField(name = "birthDate")
    private String birthDate;
    @JsonField(name = "monthlyExpenses")
    private String monthlyExpenses;
    @JsonField(name = "snnpLoyaltyCardStatus")
    private String snnpLoyaltyCardStatus;
    @JsonField(name = "isRooted")
    private boolean isRooted;
    @JsonField(name = "personalizedOffers")
    private boolean personalizedOffers;
    @JsonField(name = "receiveNotifications")
    private boolean receiveNotifications;
    @JsonField(name = "cards")
    private List<String> cards;
    @JsonField(name = "vatIdentifier")
    private String vatIdentifier;
    @JsonField(name = "chooseBillType")
    private boolean chooseBillType;

    /**
     * Arguments follow the field order. The cards list is stored as passed, not copied.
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
