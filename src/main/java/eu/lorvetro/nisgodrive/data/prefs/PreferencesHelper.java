/*
 * Contract for the app's locally persisted state: profile and contact fields, tokens, car and card
 * slots addressed by number, loyalty data, PIN and agreement flags, and session markers. Several
 * setters take a simpler type than their getter returns, so an implementation must convert on read
 * or write.
 */
package eu.lorvetro.nisgodrive.data.prefs;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;
import eu.lorvetro.nisgodrive.data.dto.token.Token;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.models.MyCarData;
import eu.lorvetro.nisgodrive.data.models.UserInfo;
import eu.lorvetro.nisgodrive.data.models.UserProfile;

import java.util.List;

public interface PreferencesHelper {

    String getUserEmail();

    void setUserEmail(String email);

    String getUserPhone();

    void setUserPhone(String email);

    String getMonthlyExpenses();

    void setMonthlyExpenses(String prefModel);

    String getPhotoPath();

    void setPhotoPath(String photoPath);

    /**
     * Stored from a raw string, yet getAccessToken returns a Token, so the implementation builds
     * the Token from what was saved.
     */
    void setAccessToken(String accessToken);

    Token getAccessToken();

    void setCar1ModelsList(List<String> cars1ModelsList);

    List<String> getCar1ModelsList();

    void setCar2ModelsList(List<String> cars2ModelsList);

    List<String> getCar2ModelsList();

    void setCar1VolumesList(List<String> cars1VolumesList);

    void setCar2VolumesList(List<String> cars2VolumesList);

    List<String> getCar1VolumesList();

    List<String> getCar2VolumesList();

    void setManufacturersList(List<String> manufacturersList);

    List<String> getManufacturersList();

    /**
     * Accepts the LoggedInMode enum but the getter returns an int, so reads see an encoded value,
     * not the enum.
     */
    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);

    int getCurrentUserLoggedInMode();

    UserProfile getUserProfile();

    void setUserData(UserInfo userData);

    UserInfo getUserData();

    /**
     * Cars are addressed by an int slot number that resetCarData and getCarId also take.
     */
    void editCarData(MyCarData editCarData, int carNumber);

    MyCarData[] getCarsData();

    void resetCarData(int carNumber);

    List<CardData> getAllCardsData();

    void setCardData(CardData cardData);

    /**
     * Overload with an explicit slot; the single-argument form leaves the choice of slot to the
     * implementation.
     */
    void setCardData(CardData cardData, int cardNumber);

    CardData getCardData(int cardNumber);

    /**
     * The card count is kept as its own value with increment, decrement and reset, so it has to
     * stay in step with setCardData and deleteCard, either in the callers or in the
     * implementation.
     */
    int getNumberOfCards();

    void incrementNumberOfCards();

    void decrementNumberOfCards();

    void resetNumberOfCards();

    void deleteCard(int cardNumber);

    void deleteAllCards();

    String getCarId(int carNumber);

    boolean checkIfCardExists(CardData cardData);

    /**
     * Takes a string but getOrderId returns an OrderId, like the access-token pair.
     */
    void setOrderId(String sessionId);

    OrderId getOrderId();

    void setFuelingToken(String fuelingToken);

    String getFuelingToken();

    void setIsFuelingTokenExist(boolean isFuelingTokenExist);

    boolean isFuelingTokenExist();

    void setFuelingData(FuelingEndedData fuelingEndedData);

    FuelingEndedData getFuelingData();

    void setBadgeCount(int badgeCount);

    int getBadgeCound();

    LoyaltyCardData getLoyaltyCardData();

    void setLoyaltyCardData(LoyaltyCardData loyaltyData);

    void deleteLoyaltyCard();

    String getSNNPLoyaltyCardStatus();

    void setSNNPLoyaltyCardStatus(String loyaltyStatus);

    int getPinAttempts();

    void setPinAttempts(int pinAttempts);

    void setPinCreated(boolean isPinCreated);

    boolean getPinCreated();

    void setAgreementAccepted(Boolean agreement);

    /**
     * The boxed Boolean return lets an implementation yield null, so unboxing it without a check
     * can throw.
     */
    Boolean getAgreementAccepted();

    void setAgreementDeals(Boolean agreementDeals);

    Boolean getAgreementDeals();

    void setAgreementPersonalization(Boolean agreementPersonalization);

    Boolean getAgreementPersonalization();

    void setShowSnnpPaymentDialog(Boolean showSnnpPaymentDialog);

    Boolean getShowSnnpPaymentDialog();

    int getDefaultCardNumber();

    void setDefaultCardNumber(int defaultCardNumber);

    void deleteAllData();

    void deleteUserData();

    boolean getUserLogin();

    void setUserLogin(boolean userLogin);

    void setUserRest(String bonuseToTrusted, String futualFreePreferences, String monthlyExpenses, String prefModel);

    boolean getSignupComplete();

    void setSignupComplete(boolean signupComplete);

    void setIsRooted(boolean isRooted);

    boolean getIsRooted();

    boolean getErrorFromWebView();

    void setErrorFromWebView(boolean errorFromWebView);
}
