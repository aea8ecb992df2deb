/*
 * Holds a user account record mapped from JSON by Moshi. It covers identity and contact data,
 * flags for activation, validation, registration, consents, notifications and PIN, and lists of
 * cars and payment cards. Every property has a @Json key, a setter and a getter, and values pass
 * through unchanged. Nothing is validated, derived or defaulted beyond null. Data enters through
 * the 21-argument constructor or the setters and is read back through the getters.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.pin;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.activationLoginResponse.Car;
import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;

import java.util.List;

public class SignInDto {

    /**
     * The explicit null is the same as the default. When the JSON has no "cars" key the list stays
     * null, so callers must check before iterating.
     */
    @Json(name = "cars")
    private List<Car> cars = null;

    /**
     * Payment cards follow the same rule as cars and are null when absent. They are stored by
     * reference, so later changes to the list passed in show here.
     */
    @Json(name = "cards")
    private List<SnnpPaymentCardData> cards = null;

    /**
     * The JSON key "_id" supplies id, so keep the annotation if the field is renamed.
     */
    @Json(name = "_id")
    private String id;

    /**
     * All flags are boxed Booleans, so each can be true, false or null when its key is missing.
     * Unboxing a null one in a condition throws NullPointerException.
     */
    @Json(name = "isActive")
    private Boolean isActive;

    @Json(name = "phoneValidated")
    private Boolean phoneValidated;

    @Json(name = "emailValidated")
    private Boolean emailValidated;

    @Json(name = "registrationCompleted")
    private Boolean registrationCompleted;

    @Json(name = "email")
    private String email;

    @Json(name = "createdAt")
    private String createdAt;

    @Json(name = "updatedAt")
    private String updatedAt;

    /**
     * The JSON key "__v" maps here, and like the other wrappers it is null when absent.
     */
    @Json(name = "__v")
    private Integer v;

    @Json(name = "deviceId")
    private String deviceId;

    @Json(name = "phone")
    private String phone;

    /**
     * Birth date and timestamps are kept as raw strings with no parsing, so any format check is
     * left to callers.
     */
    @Json(name = "birthDate")
    private String birthDate;

    @Json(name = "city")
    private String city;

    @Json(name = "name")
    private String name;

    /**
     * Like every other value, the activation code is returned exactly as stored.
     */
    @Json(name = "emailActivationCode")
    private String emailActivationCode;

    @Json(name = "personalizedOffers")
    private Boolean personalizedOffers;

    @Json(name = "receiveNotifications")
    private Boolean receiveNotifications;

    @Json(name = "termsAndConditions")
    private Boolean termsAndConditions;

    @Json(name = "hasPin")
    private Boolean hasPin;

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCards(List<SnnpPaymentCardData> cards) {
        this.cards = cards;
    }

    public void setCars(List<Car> cars) {
        this.cars = cars;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailActivationCode(String emailActivationCode) {
        this.emailActivationCode = emailActivationCode;
    }

    public void setEmailValidated(Boolean emailValidated) {
        this.emailValidated = emailValidated;
    }

    public void setHasPin(Boolean hasPin) {
        this.hasPin = hasPin;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The parameter is named active, so the assignment needs no this prefix. The matching getter
     * is getIsActive rather than isActive.
     */
    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonalizedOffers(Boolean personalizedOffers) {
        this.personalizedOffers = personalizedOffers;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneValidated(Boolean phoneValidated) {
        this.phoneValidated = phoneValidated;
    }

    public void setReceiveNotifications(Boolean receiveNotifications) {
        this.receiveNotifications = receiveNotifications;
    }

    public void setRegistrationCompleted(Boolean registrationCompleted) {
        this.registrationCompleted = registrationCompleted;
    }

    public void setTermsAndConditions(Boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    /**
     * Parameter order differs from field order: cars comes seventh, after email, and cards comes
     * last as the twenty-first. Positional calls must follow this signature rather than the field
     * declarations.
     */
    public SignInDto(String id, Boolean isActive, Boolean phoneValidated, Boolean emailValidated, Boolean registrationCompleted, String email, List<Car> cars, String createdAt, String updatedAt, Integer v, String deviceId, String phone, String birthDate, String city, String name, String emailActivationCode, Boolean personalizedOffers, Boolean receiveNotifications, Boolean termsAndConditions, Boolean hasPin, List<SnnpPaymentCardData> cards) {
        this.id = id;
        this.isActive = isActive;
        this.phoneValidated = phoneValidated;
        this.emailValidated = emailValidated;
        this.registrationCompleted = registrationCompleted;
        this.email = email;
        this.cars = cars;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.v = v;
        this.deviceId = deviceId;
        this.phone = phone;
        this.birthDate = birthDate;
        this.city = city;
        this.name = name;
        this.emailActivationCode = emailActivationCode;
        this.personalizedOffers = personalizedOffers;
        this.receiveNotifications = receiveNotifications;
        this.termsAndConditions = termsAndConditions;
        this.hasPin = hasPin;
        this.cards = cards;
    }

    /**
     * Getters return the stored references. The lists from getCars and getCards are the same
     * objects held here, so changing them changes this record.
     */
    public String getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getPhoneValidated() {
        return phoneValidated;
    }

    public Boolean getEmailValidated() {
        return emailValidated;
    }

    public Boolean getRegistrationCompleted() {
        return registrationCompleted;
    }

    public String getEmail() {
        return email;
    }

    public List<Car> getCars() {
        return cars;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getV() {
        return v;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getEmailActivationCode() {
        return emailActivationCode;
    }

    public Boolean getPersonalizedOffers() {
        return personalizedOffers;
    }

    public Boolean getReceiveNotifications() {
        return receiveNotifications;
    }

    public Boolean getTermsAndConditions() {
        return termsAndConditions;
    }

    public Boolean getHasPin() {
        return hasPin;
    }

    public List<SnnpPaymentCardData> getCards() {
        return cards;
    }
}
