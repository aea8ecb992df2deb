/*
 * Implements DataManager as one facade that sends every call to one of three injected helpers.
 * Reads and writes of stored user, card, car, fueling and consent values pass straight to
 * PreferencesHelper. Server operations go to SocketHelper. Each is a send method that returns a
 * boolean, plus Flowables that carry the reply and its order id. The add-card form is fetched over
 * HTTP. deleteCard is the one method that reads and writes more than one stored item. The class
 * keeps no changing state of its own, since every field is final and set once by the injector.
 */
package eu.lorvetro.nisgodrive.data;

import android.content.Context;

import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.data.db.DbHelper;
import eu.lorvetro.nisgodrive.data.dto.AddCardInitRequest.AddCardInitBody;
import eu.lorvetro.nisgodrive.data.dto.CheckFuelingTokenRequest.CheckFuelingTokenBody;
import eu.lorvetro.nisgodrive.data.dto.CheckFuelingTokenResponse.CheckFuelingTokenResponse;
import eu.lorvetro.nisgodrive.data.dto.GetUserProfileBody.GetUserProfileBody;
import eu.lorvetro.nisgodrive.data.dto.GetUserProfileResponse.GetUserProfileResponse;
import eu.lorvetro.nisgodrive.data.dto.InitSigninBody;
import eu.lorvetro.nisgodrive.data.dto.activateEmailBody.ActivateEmailBody;
import eu.lorvetro.nisgodrive.data.dto.activateEmailResponse.ActivateEmailResponse;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneBody.ActivateNewPhoneBody;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneRequest.ActivatePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneResponse.ActivateNewPhoneResponse;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneResponse.ActivatePhoneResponse;
import eu.lorvetro.nisgodrive.data.dto.activationLoginRequest.ActivationLoginBody;
import eu.lorvetro.nisgodrive.data.dto.activationLoginResponse.ActivationLoginResponse;
import eu.lorvetro.nisgodrive.data.dto.activationRequest.ActivationBody;
import eu.lorvetro.nisgodrive.data.dto.activationResponse.ActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.addCarRequest.AddCarBody;
import eu.lorvetro.nisgodrive.data.dto.addCardInitResponse.AddCardInitResponse;
import eu.lorvetro.nisgodrive.data.dto.addCardResponse.AddCardResponse;
import eu.lorvetro.nisgodrive.data.dto.addLoyaltyCardRequest.AddLoyaltyCardBody;
import eu.lorvetro.nisgodrive.data.dto.addLoyaltyCardResponse.AddLoyaltyCardResponse;
import eu.lorvetro.nisgodrive.data.dto.cancelTransactionBody.CancelTransactionBody;
import eu.lorvetro.nisgodrive.data.dto.changeEmailBody.ChangeEmailBody;
import eu.lorvetro.nisgodrive.data.dto.changeEmailResponse.ChangeEmailResponse;
import eu.lorvetro.nisgodrive.data.dto.changePhoneBody.ChangePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.changePhoneResponse.ChangePhoneResponse;
import eu.lorvetro.nisgodrive.data.dto.checkOrderRequest.CheckOrderBody;
import eu.lorvetro.nisgodrive.data.dto.completeSurveyRequest.CompleteSurveyBody;
import eu.lorvetro.nisgodrive.data.dto.completeSurveyResponse.CompleteSurveyResponse;
import eu.lorvetro.nisgodrive.data.dto.createPinRequest.CreatePinBody;
import eu.lorvetro.nisgodrive.data.dto.createPinResponse.CreatePinResponse;
import eu.lorvetro.nisgodrive.data.dto.createUserRequest.CreateUserBody;
import eu.lorvetro.nisgodrive.data.dto.createUserResponse.CreateUserResponse;
import eu.lorvetro.nisgodrive.data.dto.deleteLoyaltyCardBody.DeleteLoyaltyCardBody;
import eu.lorvetro.nisgodrive.data.dto.deleteLoyaltyCardResponse.DeleteLoyaltyCardResponse;
import eu.lorvetro.nisgodrive.data.dto.deleteUserRequest.DeleteUserBody;
import eu.lorvetro.nisgodrive.data.dto.deleteUserResponse.DeleteUserResponse;
import eu.lorvetro.nisgodrive.data.dto.editCarRequest.EditCarBody;
import eu.lorvetro.nisgodrive.data.dto.editUserBody.EditProfileBody;
import eu.lorvetro.nisgodrive.data.dto.editUserResponse.EditProfileResponse;
import eu.lorvetro.nisgodrive.data.dto.enterPinRequest.EnterPinBody;
import eu.lorvetro.nisgodrive.data.dto.enterPinResponse.EnterPinResponse;
import eu.lorvetro.nisgodrive.data.dto.initPaymentRequest.InitPaymentBody;
import eu.lorvetro.nisgodrive.data.dto.initPaymentResponse.InitPaymentResponse;
import eu.lorvetro.nisgodrive.data.dto.initSigninResponse.InitSigninResponse;
import eu.lorvetro.nisgodrive.data.dto.loyaltyActivationRequest.ActivationLoyaltyBody;
import eu.lorvetro.nisgodrive.data.dto.loyaltyActivationResponse.LoyaltyActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.managePinChangeRequest.ManagePinChangeBody;
import eu.lorvetro.nisgodrive.data.dto.managePinResetRequest.ManagePinResetBody;
import eu.lorvetro.nisgodrive.data.dto.managePinResponse.ManagePinResponse;
import eu.lorvetro.nisgodrive.data.dto.myCarResponse.MyCarResponse;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListResponse.MyCarSpinnerListResponse;
import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;
import eu.lorvetro.nisgodrive.data.dto.resendActivationRequest.ResendActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendActivationResponse.ResendActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendLoyaltyActivationRequest.ResendLoyaltyActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendLoyaltyActivationResponse.ResendLoyaltyActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendNewActivationRequest.ResendNewActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendNewActivationResponse.ResendNewActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendNewPhoneActivationBody.ResendNewPhoneActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendNewPhoneActivationResponse.ResendNewPhoneActiovationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendPhoneActivationBody.ResendPhoneActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendPhoneActivationResponse.ResendPhoneActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.startFuelingRequest.StartFuelingBody;
import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.StartFuelingResponse;
import eu.lorvetro.nisgodrive.data.dto.token.Token;
import eu.lorvetro.nisgodrive.data.dto.userDataRequest.UserDataBody;
import eu.lorvetro.nisgodrive.data.dto.userDataResponse.UserDataResponse;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneRequest.ValidatePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneResponse.ValidatePhoneResponse;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.models.MyCarData;
import eu.lorvetro.nisgodrive.data.models.UserInfo;
import eu.lorvetro.nisgodrive.data.models.UserProfile;
import eu.lorvetro.nisgodrive.data.network.HttpHelper;
import eu.lorvetro.nisgodrive.data.network.SocketHelper;
import eu.lorvetro.nisgodrive.data.prefs.PreferencesHelper;
import eu.lorvetro.nisgodrive.di.ApplicationContext;
import eu.lorvetro.nisgodrive.utils.Logger;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

@Singleton
public class AppDataManager implements DataManager {

    /**
     * Application-wide context supplied through the ApplicationContext qualifier, so the singleton
     * does not hold on to an activity's context.
     */
    private final Context context;
    /**
     * Carries every request and reply that goes over the socket connection. All send methods and
     * observe streams below, apart from getAddCardForm, go through it.
     */
    private final SocketHelper socketHelper;
    /**
     * HTTP client helper. getAddCardForm is the only method in this class that calls it.
     */
    private final HttpHelper httpHelper;
    /**
     * Backing store for all local state: tokens, order id, car lists, cards, loyalty card, PIN
     * state, agreement flags and fueling data. Getters return whatever it last stored.
     */
    private final PreferencesHelper preferencesHelper;
    /**
     * Database helper received from the injector and kept for the lifetime of the singleton.
     */
    private final DbHelper dbHelper;


    /**
     * The injector calls this constructor and supplies all five dependencies; nothing here creates
     * them. The fields are assigned only here, so each helper is fixed for the life of the
     * instance.
     */
    @Inject
    public AppDataManager(
            @ApplicationContext Context context,
            SocketHelper socketHelper,
            HttpHelper httpHelper,
            PreferencesHelper preferencesHelper,
            DbHelper dbHelper
    ) {
        this.context = context;
        this.socketHelper = socketHelper;
        this.httpHelper = httpHelper;
        this.preferencesHelper = preferencesHelper;
        this.dbHelper = dbHelper;
    }

    /**
     * Returns a Token object even though the setter below takes a plain String. Wrapping the
     * stored string into a Token is left to PreferencesHelper.
     */
    @Override
    public Token getAccessToken() {
        return preferencesHelper.getAccessToken();
    }

    @Override
    public void setAccessToken(String token) {
        preferencesHelper.setAccessToken(token);
    }

    /**
     * Returns an OrderId object, while setOrderId takes a String. As with the access token, the
     * conversion is done in PreferencesHelper.
     */
    @Override
    public OrderId getOrderId() {
        return preferencesHelper.getOrderId();
    }

    @Override
    public void setOrderId(String orderId) {
        preferencesHelper.setOrderId(orderId);
    }

    /**
     * Stores the manufacturer names, kept separate from the per-car model and volume lists below.
     * Callers pass a ready-made list and nothing is checked here.
     */
    @Override
    public void setManufacturersList(List<String> list) {
        preferencesHelper.setManufacturersList(list);
    }

    @Override
    public List<String> getManufacturersList() {
        return preferencesHelper.getManufacturersList();
    }

    /**
     * Model and volume lists come in two sets, Car1 and Car2. Each setter writes only its own
     * slot, so updating one car's lists leaves the other's untouched.
     */
    @Override
    public void setCar1ModelsList(List<String> list) {
        preferencesHelper.setCar1ModelsList(list);
    }

    @Override
    public List<String> getCar1ModelsList() {
        return preferencesHelper.getCar1ModelsList();
    }

    @Override
    public void setCar2ModelsList(List<String> list) {
        preferencesHelper.setCar2ModelsList(list);
    }

    @Override
    public List<String> getCar2ModelsList() {
        return preferencesHelper.getCar2ModelsList();
    }

    /**
     * Volume lists follow the same two-slot layout as the model lists: Car1 and Car2 are stored
     * under separate setters and read back by their matching getters.
     */
    @Override
    public void setCar1VolumesList(List<String> list) {
        preferencesHelper.setCar1VolumesList(list);
    }

    @Override
    public List<String> getCar1VolumesList() {
        return preferencesHelper.getCar1VolumesList();
    }

    @Override
    public void setCar2VolumesList(List<String> list) {
        preferencesHelper.setCar2VolumesList(list);
    }

    @Override
    public List<String> getCar2VolumesList() {
        return preferencesHelper.getCar2VolumesList();
    }

    /**
     * Signup completion, login state and PIN creation are separate booleans in preferences.
     * Setting one does not change the others.
     */
    @Override
    public boolean getSignupComplete() {
        return preferencesHelper.getSignupComplete();
    }

    @Override
    public void setSignupComplete(boolean complete) {
        preferencesHelper.setSignupComplete(complete);
    }

    @Override
    public boolean getUserLogin() {
        return preferencesHelper.getUserLogin();
    }

    @Override
    public void setUserLogin(boolean login) {
        preferencesHelper.setUserLogin(login);
    }

    /**
     * The phone number is stored on its own. The email address has a similar setter and getter
     * further down.
     */
    @Override
    public String getUserPhone() {
        return preferencesHelper.getUserPhone();
    }

    @Override
    public void setUserPhone(String phone) {
        preferencesHelper.setUserPhone(phone);
    }

    @Override
    public boolean getPinCreated() {
        return preferencesHelper.getPinCreated();
    }

    @Override
    public void setPinCreated(boolean pinCreated) {
        preferencesHelper.setPinCreated(pinCreated);
    }

    /**
     * Clears preference data in a single call. The database helper is not touched here.
     */
    @Override
    public void deleteAllData() {
        preferencesHelper.deleteAllData();
    }

    /**
     * Saves the whole UserInfo object. setUserRest below updates picture, expenses, rest and rest
     * date separately, with all four passed together in one call.
     */
    @Override
    public void setUserData(UserInfo user) {
        preferencesHelper.setUserData(user);
    }

    @Override
    public void setUserEmail(String userEmail) {
        preferencesHelper.setUserEmail(userEmail);
    }

    @Override
    public String getUserEmail() {
        return preferencesHelper.getUserEmail();
    }

    /**
     * Passes all four strings in the order profilePic, expenses, rest, restDate. Swapping
     * arguments would store values under the wrong keys, because all four share the String type.
     */
    @Override
    public void setUserRest(String profilePic, String expenses, String rest, String restDate) {
        preferencesHelper.setUserRest(profilePic, expenses, rest, restDate);
    }

    @Override
    public UserInfo getUserData() {
        return preferencesHelper.getUserData();
    }

    @Override
    public UserProfile getUserProfile() {
        return preferencesHelper.getUserProfile();
    }

    /**
     * Removes the stored user data through PreferencesHelper. It is a separate call from
     * deleteAllData and deleteAllCards, so callers choose how much to clear.
     */
    @Override
    public void deleteUserData() {
        preferencesHelper.deleteUserData();
    }

    /**
     * Stores a photo path string. Nothing here checks that a file exists at that path.
     */
    @Override
    public void setPhotoPath(String photoPath) {
        preferencesHelper.setPhotoPath(photoPath);
    }

    @Override
    public String getPhotoPath() {
        return preferencesHelper.getPhotoPath();
    }

    /**
     * Removes the card at cardIndex. If that card's type is "snnp", the stored loyalty card is
     * first marked as no longer registered for payment, so the two stay consistent.
     */
    @Override
    public void deleteCard(int cardIndex) {
        // The card type must be read before preferencesHelper.deleteCard runs, because after
        // deletion the index no longer refers to this card.
        String cardType = preferencesHelper.getCardData(cardIndex).getCardType();
        // The comparison ignores case, so a type of "SNNP" or "Snnp" also takes the loyalty
        // branch. Any other type skips straight to the deletion.
        if (cardType.equalsIgnoreCase("snnp")) {
            // Only the single stored loyalty card is checked. There is no per-index lookup, since
            // preferences hold one LoyaltyCardData.
            LoyaltyCardData data = preferencesHelper.getLoyaltyCardData();
            // If no loyalty card is stored, the flag update is skipped and the card is still
            // deleted.
            if (data != null) {
                data.setRegisteredAsPayment(false);
                preferencesHelper.setLoyaltyCardData(data);
            }
        }
        // Runs for every card type, after any loyalty flag update. For example, deleting index 1
        // whose type is "snnp" first saves the loyalty data with the registered-as-payment flag
        // false, then removes card 1.
        preferencesHelper.deleteCard(cardIndex);
    }

    /**
     * Clears all stored cards in one call. The separate card counter is kept through
     * resetNumberOfCards, so callers that rely on the count may need both calls.
     */
    @Override
    public void deleteAllCards() {
        preferencesHelper.deleteAllCards();
    }

    /**
     * The card count is a separate stored number that these increment and decrement calls change.
     * It is not worked out here from getAllCardsData, so callers keep it in step with adds and
     * deletes.
     */
    @Override
    public void incrementNumberOfCards() {
        preferencesHelper.incrementNumberOfCards();
    }

    @Override
    public void decrementNumberOfCards() {
        preferencesHelper.decrementNumberOfCards();
    }

    @Override
    public int getNumberOfCards() {
        return preferencesHelper.getNumberOfCards();
    }

    @Override
    public void resetNumberOfCards() {
        preferencesHelper.resetNumberOfCards();
    }

    /**
     * Stores which card number counts as the default. Nothing here checks it against the current
     * number of cards.
     */
    @Override
    public void setDefaultCardNumber(int number) {
        preferencesHelper.setDefaultCardNumber(number);
    }

    @Override
    public int getDefaultCardNumber() {
        return preferencesHelper.getDefaultCardNumber();
    }


    /**
     * Two overloads: this one passes no index and leaves the choice of slot to PreferencesHelper,
     * while the next one writes to the given cardIndex.
     */
    @Override
    public void setCardData(CardData cardData) {
        preferencesHelper.setCardData(cardData);
    }

    /**
     * Writes cardData at a caller-given index; range checking, if any, is done by
     * PreferencesHelper.
     */
    @Override
    public void setCardData(CardData cardData, int cardIndex) {
        preferencesHelper.setCardData(cardData, cardIndex);
    }

    @Override
    public CardData getCardData(int cardIndex) {
        return preferencesHelper.getCardData(cardIndex);
    }

    @Override
    public List<CardData> getAllCardsData() {
        return preferencesHelper.getAllCardsData();
    }

    /**
     * Asks PreferencesHelper whether a matching card is already stored. This lets callers avoid
     * adding a duplicate before calling setCardData.
     */
    @Override
    public boolean checkIfCardExists(CardData cardData) {
        return preferencesHelper.checkIfCardExists(cardData);
    }

    /**
     * Saves the single loyalty card record. deleteCard also rewrites this record when it removes
     * an "snnp" payment card.
     */
    @Override
    public void setLoyaltyCardData(LoyaltyCardData loyaltyCardData) {
        preferencesHelper.setLoyaltyCardData(loyaltyCardData);
    }

    @Override
    public LoyaltyCardData getLoyaltyCardData() {
        return preferencesHelper.getLoyaltyCardData();
    }

    /**
     * setBadgeCount and getBadgeCound share one stored number. The getter's name is spelled as the
     * interface declares it.
     */
    @Override
    public void setBadgeCount(int badgeCount) {
        preferencesHelper.setBadgeCount(badgeCount);
    }

    @Override
    public int getBadgeCound() {
        return preferencesHelper.getBadgeCound();
    }

    @Override
    public void deleteLoyaltyCard() {
        preferencesHelper.deleteLoyaltyCard();
    }

    /**
     * Car data is held by index. Here editCarData overwrites one slot, getCarsData returns them
     * all as an array, and getCarId reads the id from one slot.
     */
    @Override
    public void editCarData(MyCarData myCarData, int carIndex) {
        preferencesHelper.editCarData(myCarData, carIndex);
    }

    @Override
    public MyCarData[] getCarsData() {
        return preferencesHelper.getCarsData();
    }

    @Override
    public String getCarId(int carIndex) {
        return preferencesHelper.getCarId(carIndex);
    }

    /**
     * Resets the car slot at carIndex. Other slots keep their data.
     */
    @Override
    public void resetCarData(int carIndex) {
        preferencesHelper.resetCarData(carIndex);
    }

    /**
     * The getter returns an int while the setter takes a LoggedInMode. Any mapping between the
     * enum and the stored number lives in PreferencesHelper.
     */
    @Override
    public int getCurrentUserLoggedInMode() {
        return preferencesHelper.getCurrentUserLoggedInMode();
    }

    /**
     * Stores the given LoggedInMode. setUserAsLoggedOut does not call this; it goes through
     * updateUserInfo.
     */
    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode mode) {
        preferencesHelper.setCurrentUserLoggedInMode(mode);
    }

    /**
     * Stores the PIN attempt count as given. Counting attempts up or down is left to the caller.
     */
    @Override
    public void setPinAttempts(int pinAttempts) {
        preferencesHelper.setPinAttempts(pinAttempts);
    }

    @Override
    public int getPinAttempts() {
        return preferencesHelper.getPinAttempts();
    }

    /**
     * Boolean flag kept in preferences so a later screen can learn that an error came from a
     * WebView.
     */
    @Override
    public void setErrorFromWebView(boolean errorFromWebView) {
        preferencesHelper.setErrorFromWebView(errorFromWebView);
    }

    @Override
    public boolean getErrorFromWebView() {
        return preferencesHelper.getErrorFromWebView();
    }

    /**
     * Stores the fueling token string. isFuelingTokenExist below is a separate flag, so setting
     * the token does not by itself update it.
     */
    @Override
    public void setFuelingToken(String fuelingToken) {
        // The log call passes only a fixed tag and message. The token value is not handed to the
        // logger.
        Logger.d("DATA MANAGER", "FUELING TOKEN SET");
        preferencesHelper.setFuelingToken(fuelingToken);
    }

    @Override
    public String getFuelingToken() {
        return preferencesHelper.getFuelingToken();
    }

    /**
     * Reads a stored flag instead of checking getFuelingToken. It reflects only what
     * setIsFuelingTokenExist last wrote.
     */
    @Override
    public boolean isFuelingTokenExist() {
        return preferencesHelper.isFuelingTokenExist();
    }

    @Override
    public void setIsFuelingTokenExist(boolean isTokenExist) {
        preferencesHelper.setIsFuelingTokenExist(isTokenExist);
    }

    /**
     * Stores the FuelingEndedData object for later reading through getFuelingData.
     */
    @Override
    public void setFuelingData(FuelingEndedData fuelingData) {
        preferencesHelper.setFuelingData(fuelingData);
    }

    @Override
    public FuelingEndedData getFuelingData() {
        return preferencesHelper.getFuelingData();
    }

    /**
     * The loyalty card status is held as a free-form String, separate from the LoyaltyCardData
     * record.
     */
    @Override
    public void setSNNPLoyaltyCardStatus(String status) {
        preferencesHelper.setSNNPLoyaltyCardStatus(status);
    }

    @Override
    public String getSNNPLoyaltyCardStatus() {
        return preferencesHelper.getSNNPLoyaltyCardStatus();
    }

    @Override
    public void setMonthlyExpenses(String expenses) {
        preferencesHelper.setMonthlyExpenses(expenses);
    }

    @Override
    public String getMonthlyExpenses() {
        return preferencesHelper.getMonthlyExpenses();
    }

    /**
     * The agreement and dialog flags use boxed Boolean, both in and out. Values pass through
     * unchanged, so PreferencesHelper decides how a null is stored.
     */
    @Override
    public void setAgreementAccepted(Boolean agreementAccepted) {
        preferencesHelper.setAgreementAccepted(agreementAccepted);
    }

    @Override
    public Boolean getAgreementAccepted() {
        return preferencesHelper.getAgreementAccepted();
    }

    @Override
    public void setShowSnnpPaymentDialog(Boolean showSnnpPaymentDialog) {
        preferencesHelper.setShowSnnpPaymentDialog(showSnnpPaymentDialog);
    }

    @Override
    public Boolean getShowSnnpPaymentDialog() {
        return preferencesHelper.getShowSnnpPaymentDialog();
    }

    @Override
    public void setAgreementPersonalization(Boolean agreementPersonalization) {
        preferencesHelper.setAgreementPersonalization(agreementPersonalization);
    }

    @Override
    public Boolean getAgreementPersonalization() {
        return preferencesHelper.getAgreementPersonalization();
    }

    @Override
    public void setAgreementDeals(Boolean agreementDeals) {
        preferencesHelper.setAgreementDeals(agreementDeals);
    }

    @Override
    public Boolean getAgreementDeals() {
        return preferencesHelper.getAgreementDeals();
    }

    /**
     * Stores and returns a rooted-device flag as a plain boolean. How it is first worked out lies
     * outside this class.
     */
    @Override
    public boolean getIsRooted() {
        return preferencesHelper.getIsRooted();
    }

    @Override
    public void setIsRooted(boolean isRooted) {
        preferencesHelper.setIsRooted(isRooted);
    }


    /**
     * Calls updateUserInfo with LOGGED_IN_MODE_LOGGED_OUT as the mode and null for the access
     * token, user id, user name, profile picture path, phone number and car type. It does not call
     * setCurrentUserLoggedInMode or clear preferences directly.
     */
    @Override
    public void setUserAsLoggedOut() {
        // The null arguments follow updateUserInfo's parameter order: accessToken, userId, then
        // the mode, then userName, profilePicPath, phoneNumber and carType.
        updateUserInfo(
                null,
                null,
                LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT,
                null,
                null,
                null, null);
    }

    /**
     * Socket operations use a send-then-observe pattern. The send returns only a boolean from
     * SocketHelper, so the reply must be read from the matching observe Flowable. Callers
     * subscribe before or around the send so they do not miss the reply.
     */
    @Override
    public boolean initSignIn(InitSigninBody initSigninBody) {
        return socketHelper.initSignIn(initSigninBody);
    }

    /**
     * Stream of sign-in start replies, read together with observeInitSignInOrderId, which carries
     * the order id for the same operation.
     */
    @Override
    public Flowable<InitSigninResponse> observeInitSignInAnswer() {
        return socketHelper.observeInitSignInAnswer();
    }

    /**
     * The order id arrives on a separate stream from the answer. Callers can store it through
     * setOrderId.
     */
    @Override
    public Flowable<OrderId> observeInitSignInOrderId() {
        return socketHelper.observeInitSignInOrderId();
    }

    /**
     * Second sign-in step: takes an ActivationLoginBody, and its reply comes through
     * observeSignInAnswer and observeSignInOrderId.
     */
    @Override
    public boolean signIn(ActivationLoginBody activationLoginBody) {
        return socketHelper.signIn(activationLoginBody);
    }

    @Override
    public Flowable<ActivationLoginResponse> observeSignInAnswer() {
        return socketHelper.observeSignInAnswer();
    }

    @Override
    public Flowable<OrderId> observeSignInOrderId() {
        return socketHelper.observeSignInOrderId();
    }

    /**
     * User creation follows the same three-part pattern: send, then an answer stream and an order
     * id stream.
     */
    @Override
    public boolean createUser(CreateUserBody createUserBody) {
        return socketHelper.createUser(createUserBody);
    }

    @Override
    public Flowable<CreateUserResponse> observeCreateUserAnswer() {
        return socketHelper.observeCreateUserAnswer();
    }

    @Override
    public Flowable<OrderId> observeCreateUserOrderId() {
        return socketHelper.observeCreateUserOrderId();
    }

    @Override
    public boolean sendPhone(ValidatePhoneBody validatePhoneBody) {
        return socketHelper.sendPhone(validatePhoneBody);
    }

    @Override
    public Flowable<ValidatePhoneResponse> observeSendPhoneAnswer() {
        return socketHelper.observeSendPhoneAnswer();
    }

    @Override
    public Flowable<OrderId> observeSendPhoneOrderId() {
        return socketHelper.observeSendPhoneOrderId();
    }

    @Override
    public boolean sendPhoneActivation(ActivatePhoneBody activatePhoneBody) {
        return socketHelper.sendPhoneActivation(activatePhoneBody);
    }

    @Override
    public Flowable<ActivatePhoneResponse> observeSendPhoneActivationAnswer() {
        return socketHelper.observeSendPhoneActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeSendPhoneActivationOrderId() {
        return socketHelper.observeSendPhoneActivationOrderId();
    }

    @Override
    public boolean userData(UserDataBody userDataBody) {
        return socketHelper.userData(userDataBody);
    }

    @Override
    public Flowable<UserDataResponse> observeUserDataAnswer() {
        return socketHelper.observeUserDataAnswer();
    }

    @Override
    public Flowable<OrderId> observeUserDataOrderId() {
        return socketHelper.observeUserDataOrderId();
    }

    /**
     * A general stream of SocketIoEvent values from SocketHelper. It is separate from
     * observeSocketIoEvent and observeGetUserProfileEvents, which come from other SocketHelper
     * methods.
     */
    @Override
    public Flowable<SocketIoEvent> observeEvents() {
        return socketHelper.observeEvents();
    }

    /**
     * The only HTTP call here. It returns the raw ResponseBody stream instead of a parsed DTO, so
     * callers read the form content themselves. The params map is passed on unchanged.
     */
    @Override
    public Flowable<ResponseBody> getAddCardForm(Map<String, String> params) {
        return httpHelper.getAddCardForm(params);
    }

    /**
     * sendActivation and sendLoginActivation both take an ActivationBody and share one reply pair,
     * observeActivationAnswer and observeActivationOrderId. So a subscriber cannot tell from those
     * streams alone which send produced a reply.
     */
    @Override
    public boolean sendActivation(ActivationBody activationBody) {
        return socketHelper.sendActivation(activationBody);
    }

    /**
     * Login variant of sendActivation with the same body type. SocketHelper decides how it differs
     * on the wire.
     */
    @Override
    public boolean sendLoginActivation(ActivationBody activationBody) {
        return socketHelper.sendLoginActivation(activationBody);
    }

    @Override
    public Flowable<ActivationResponse> observeActivationAnswer() {
        return socketHelper.observeActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeActivationOrderId() {
        return socketHelper.observeActivationOrderId();
    }

    /**
     * Adding a card has two answer streams, an init answer and an add-card answer, and no order id
     * stream. So the flow is matched without an order id here.
     */
    @Override
    public boolean addCardInit(AddCardInitBody addCardInitBody) {
        return socketHelper.addCardInit(addCardInitBody);
    }

    @Override
    public Flowable<AddCardInitResponse> observeAddCardInitAnswer() {
        return socketHelper.observeAddCardInitAnswer();
    }

    /**
     * Separate from the init answer, so callers subscribe to both to follow the add-card flow to
     * the end.
     */
    @Override
    public Flowable<AddCardResponse> observeAddCardAnswer() {
        return socketHelper.observeAddCardAnswer();
    }

    @Override
    public boolean sendCreatePin(CreatePinBody createPinBody) {
        return socketHelper.sendCreatePin(createPinBody);
    }

    @Override
    public Flowable<CreatePinResponse> observeCreatePinAnswer() {
        return socketHelper.observeCreatePinAnswer();
    }

    @Override
    public Flowable<OrderId> observeCreatePinOrderId() {
        return socketHelper.observeCreatePinOrderId();
    }

    @Override
    public boolean addLoyaltyCard(AddLoyaltyCardBody addLoyaltyCardBody) {
        return socketHelper.addLoyaltyCard(addLoyaltyCardBody);
    }

    @Override
    public Flowable<AddLoyaltyCardResponse> observeAddLoyaltyCardAnswer() {
        return socketHelper.observeAddLoyaltyCardAnswer();
    }

    @Override
    public Flowable<OrderId> observeAddLoyaltyCardOrderId() {
        return socketHelper.observeAddLoyaltyCardOrderId();
    }

    @Override
    public boolean enterPin(EnterPinBody enterPinBody) {
        return socketHelper.enterPin(enterPinBody);
    }

    @Override
    public Flowable<EnterPinResponse> observeEnterPinAnswer() {
        return socketHelper.observeEnterPinAnswer();
    }

    @Override
    public Flowable<OrderId> observeEnterPinOrderId() {
        return socketHelper.observeEnterPinOrderId();
    }

    /**
     * Starting fueling follows the send-plus-two-streams pattern. The fueling token and
     * FuelingEndedData stored above are kept through the preference methods, not by these socket
     * calls.
     */
    @Override
    public boolean startFueling(StartFuelingBody startFuelingBody) {
        return socketHelper.startFueling(startFuelingBody);
    }

    @Override
    public Flowable<StartFuelingResponse> observeStartFuelingAnswer() {
        return socketHelper.observeStartFuelingAnswer();
    }

    @Override
    public Flowable<OrderId> observeStartFuelingOrderId() {
        return socketHelper.observeStartFuelingOrderId();
    }

    /**
     * Payment init sends an InitPaymentBody. Its reply and order id come through the two observe
     * methods that follow.
     */
    @Override
    public boolean initPayment(InitPaymentBody initPaymentBody) {
        return socketHelper.initPayment(initPaymentBody);
    }

    @Override
    public Flowable<InitPaymentResponse> observeInitPaymentAnswer() {
        return socketHelper.observeInitPaymentAnswer();
    }

    @Override
    public Flowable<OrderId> observeInitPaymentOrderId() {
        return socketHelper.observeInitPaymentOrderId();
    }

    @Override
    public boolean completeSurvey(CompleteSurveyBody completeSurveyBody) {
        return socketHelper.completeSurvey(completeSurveyBody);
    }

    @Override
    public Flowable<CompleteSurveyResponse> observeCompleteSurveyAnswer() {
        return socketHelper.observeCompleteSurveyAnswer();
    }

    @Override
    public Flowable<OrderId> observeCompleteSurveyOrderId() {
        return socketHelper.observeCompleteSurveyOrderId();
    }

    @Override
    public boolean resendActivation(ResendActivationBody resendActivationBody) {
        return socketHelper.resendActivation(resendActivationBody);
    }

    @Override
    public Flowable<ResendActivationResponse> observeResendActivationAnswer() {
        return socketHelper.observeResendActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeResendActivationOrderId() {
        return socketHelper.observeResendActivationOrderId();
    }

    @Override
    public boolean changePin(ManagePinChangeBody managePinChangeBody) {
        return socketHelper.changePin(managePinChangeBody);
    }

    @Override
    public Flowable<ManagePinResponse> observeChangePinAnswer() {
        return socketHelper.observeChangePinAnswer();
    }

    @Override
    public Flowable<OrderId> observeChangePinOrderId() {
        return socketHelper.observeChangePinOrderId();
    }

    @Override
    public boolean resetPin(ManagePinResetBody managePinResetBody) {
        return socketHelper.resetPin(managePinResetBody);
    }

    @Override
    public Flowable<ManagePinResponse> observeResetPinAnswer() {
        return socketHelper.observeResetPinAnswer();
    }

    @Override
    public Flowable<OrderId> observeResetPinOrderId() {
        return socketHelper.observeResetPinOrderId();
    }

    /**
     * The server-side user deletion request. It does not clear local preferences, so deleteAllData
     * or deleteUserData are separate calls.
     */
    @Override
    public boolean deleteUser(DeleteUserBody deleteUserBody) {
        return socketHelper.deleteUser(deleteUserBody);
    }

    @Override
    public Flowable<DeleteUserResponse> observeDeleteUserAnswer() {
        return socketHelper.observeDeleteUserAnswer();
    }

    @Override
    public Flowable<OrderId> observeDeleteUserOrderId() {
        return socketHelper.observeDeleteUserOrderId();
    }

    /**
     * addCar and editCar both report through the same pair, observeMyCarAnswer and
     * observeMyCarOrderId.
     */
    @Override
    public boolean addCar(AddCarBody addCarBody) {
        return socketHelper.addCar(addCarBody);
    }

    /**
     * Shares reply streams with addCar, so a subscriber sees the results of both operations on one
     * stream.
     */
    @Override
    public boolean editCar(EditCarBody editCarBody) {
        return socketHelper.editCar(editCarBody);
    }

    /**
     * Single answer stream used by both addCar and editCar.
     */
    @Override
    public Flowable<MyCarResponse> observeMyCarAnswer() {
        return socketHelper.observeMyCarAnswer();
    }

    @Override
    public Flowable<OrderId> observeMyCarOrderId() {
        return socketHelper.observeMyCarOrderId();
    }

    /**
     * Despite the get prefix, this sends a socket request and returns only the send's boolean. The
     * list itself arrives through observeSpinnerListAnswer, and callers can cache it with the list
     * setters above.
     */
    @Override
    public boolean getSpinnerList(MyCarSpinnerListBody myCarSpinnerListBody) {
        return socketHelper.getSpinnerList(myCarSpinnerListBody);
    }

    @Override
    public Flowable<MyCarSpinnerListResponse> observeSpinnerListAnswer() {
        return socketHelper.observeSpinnerListAnswer();
    }

    @Override
    public Flowable<OrderId> observeSpinnerListOrderId() {
        return socketHelper.observeSpinnerListOrderId();
    }

    @Override
    public boolean sendLoyaltyActivation(ActivationLoyaltyBody activationLoyaltyBody) {
        return socketHelper.sendLoyaltyActivation(activationLoyaltyBody);
    }

    @Override
    public Flowable<LoyaltyActivationResponse> observeLoyaltyActivationAnswer() {
        return socketHelper.observeLoyaltyActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeLoyaltyActivationOrderId() {
        return socketHelper.observeLoyaltyActivationOrderId();
    }

    @Override
    public boolean resendLoyaltyActivation(ResendLoyaltyActivationBody resendLoyaltyActivationBody) {
        return socketHelper.resendLoyaltyActivation(resendLoyaltyActivationBody);
    }

    @Override
    public Flowable<ResendLoyaltyActivationResponse> observeResendLoyaltyActivationAnswer() {
        return socketHelper.observeResendLoyaltyActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeResendLoyaltyActivationOrderId() {
        return socketHelper.observeResendLoyaltyActivationOrderId();
    }

    @Override
    public boolean resendPhoneActivation(ResendPhoneActivationBody resendPhoneActivationBody) {
        return socketHelper.resendPhoneActivation(resendPhoneActivationBody);
    }

    @Override
    public Flowable<ResendPhoneActivationResponse> observeResendPhoneActivationAnswer() {
        return socketHelper.observeResendPhoneActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeResendPhoneActivationOrderId() {
        return socketHelper.observeResendPhoneActivationOrderId();
    }

    @Override
    public boolean resendNewPhoneActivation(ResendNewPhoneActivationBody resendNewPhoneActivationBody) {
        return socketHelper.resendNewPhoneActivation(resendNewPhoneActivationBody);
    }

    @Override
    public Flowable<ResendNewPhoneActiovationResponse> observeResendNewPhoneActivationAnswer() {
        return socketHelper.observeResendNewPhoneActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeResendNewPhoneActivationOrderId() {
        return socketHelper.observeResendNewPhoneActivationOrderId();
    }

    /**
     * Server-side loyalty card deletion. Its answer stream is named observeDeleteLoyalty, without
     * the Answer suffix, and it does not call the local deleteLoyaltyCard.
     */
    @Override
    public boolean deleteLoyalty(DeleteLoyaltyCardBody deleteLoyaltyCardBody) {
        return socketHelper.deleteLoyalty(deleteLoyaltyCardBody);
    }

    @Override
    public Flowable<DeleteLoyaltyCardResponse> observeDeleteLoyalty() {
        return socketHelper.observeDeleteLoyalty();
    }

    @Override
    public Flowable<OrderId> observeDeleteLoyaltyOrderId() {
        return socketHelper.observeDeleteLoyaltyOrderId();
    }

    /**
     * No reply or order id stream is exposed for this request here, so the caller gets only the
     * send's boolean.
     */
    @Override
    public boolean cancelTransaction(CancelTransactionBody body) {
        return socketHelper.cancelTransaction(body);
    }

    /**
     * Another SocketIoEvent stream, taken from a different SocketHelper method than observeEvents.
     */
    @Override
    public Flowable<SocketIoEvent> observeSocketIoEvent() {
        return socketHelper.observeSocketIoEvent();
    }

    /**
     * SocketIoEvent stream tied to the user profile request, next to the typed
     * observeGetUserProfileResponse.
     */
    @Override
    public Flowable<SocketIoEvent> observeGetUserProfileEvents() {
        return socketHelper.observeGetUserProfileEvents();
    }

    /**
     * Like cancelTransaction, this has no dedicated answer stream in this class, only the send
     * result.
     */
    @Override
    public boolean checkOrder(CheckOrderBody body) {
        return socketHelper.checkOrder(body);
    }

    /**
     * Profile edits go out over the socket. Their reply types use the Response suffix instead of
     * Answer.
     */
    @Override
    public boolean editUser(EditProfileBody editProfileBody) {
        return socketHelper.editUser(editProfileBody);
    }

    @Override
    public Flowable<EditProfileResponse> observeEditUserResponse() {
        return socketHelper.observeEditUserResponse();
    }

    @Override
    public Flowable<OrderId> observeEditUserOrderId() {
        return socketHelper.observeEditUserOrderId();
    }

    @Override
    public boolean changeEmail(ChangeEmailBody changeEmailBody) {
        return socketHelper.changeEmail(changeEmailBody);
    }

    @Override
    public Flowable<ChangeEmailResponse> observeChangeEmailResponse() {
        return socketHelper.observeChangeEmailResponse();
    }

    @Override
    public Flowable<OrderId> observeChangeEmailOrderId() {
        return socketHelper.observeChangeEmailOrderId();
    }

    @Override
    public boolean activateEmail(ActivateEmailBody activateEmailBody) {
        return socketHelper.activateEmail(activateEmailBody);
    }

    @Override
    public Flowable<ActivateEmailResponse> observeActivateEmailResponse() {
        return socketHelper.observeActivateEmailResponse();
    }

    @Override
    public Flowable<OrderId> observeActivateEmailOrderId() {
        return socketHelper.observeActivateEmailOrderId();
    }

    @Override
    public boolean changePhone(ChangePhoneBody changePhoneBody) {
        return socketHelper.changePhone(changePhoneBody);
    }

    @Override
    public Flowable<ChangePhoneResponse> observeChangePhoneResponse() {
        return socketHelper.observeChangePhoneResponse();
    }

    @Override
    public Flowable<OrderId> observeChangePhoneOrderId() {
        return socketHelper.observeChangePhoneOrderId();
    }

    @Override
    public boolean activateNewPhone(ActivateNewPhoneBody activateNewPhoneBody) {
        return socketHelper.activateNewPhone(activateNewPhoneBody);
    }

    @Override
    public Flowable<ActivateNewPhoneResponse> observeActivateNewPhoneResponse() {
        return socketHelper.observeActivateNewPhoneResponse();
    }

    @Override
    public Flowable<OrderId> observeActivateNewPhoneOrderId() {
        return socketHelper.observeActivateNewPhoneOrderId();
    }

    /**
     * These observe methods come before their send method, resendNewActivation. The order in the
     * class does not matter, and callers still subscribe and then send.
     */
    @Override
    public Flowable<ResendNewActivationResponse> observeResendNewActivationAnswer() {
        return socketHelper.observeResendNewActivationAnswer();
    }

    @Override
    public Flowable<OrderId> observeResendNewActivationOrderId() {
        return socketHelper.observeResendNewActivationOrderId();
    }

    /**
     * Send side of the resend-new-activation exchange, whose replies come through the two observe
     * methods above.
     */
    @Override
    public boolean resendNewActivation(ResendNewActivationBody resendNewActivationBody) {
        return socketHelper.resendNewActivation(resendNewActivationBody);
    }


    /**
     * Asks the server to check a fueling token. The locally stored token and flag are not read or
     * changed here.
     */
    @Override
    public boolean checkFuelingToken(CheckFuelingTokenBody checkFuelingTokenBody) {
        return socketHelper.checkFuelingToken(checkFuelingTokenBody);
    }

    @Override
    public Flowable<CheckFuelingTokenResponse> observeCheckFuelingTokenResponse() {
        return socketHelper.observeCheckFuelingTokenResponse();
    }

    @Override
    public Flowable<OrderId> observeCheckFuelingTokenOrderId() {
        return socketHelper.observeCheckFuelingTokenOrderId();
    }

    /**
     * Overloads the no-argument getUserProfile. That one returns the cached UserProfile from
     * preferences, while this one sends a socket request and returns only the send's boolean.
     */
    @Override
    public boolean getUserProfile(GetUserProfileBody getUserProfileBody) {
        return socketHelper.getUserProfile(getUserProfileBody);
    }

    @Override
    public Flowable<GetUserProfileResponse> observeGetUserProfileResponse() {
        return socketHelper.observeGetUserProfileResponse();
    }

    @Override
    public Flowable<OrderId> observeGetUserProfileOrderId() {
        return socketHelper.observeGetUserProfileOrderId();
    }

    @Override
    public void updateUserInfo(String accessToken, Long userId, LoggedInMode loggedInMode, String userName, String profilePicPath, String phoneNumber, String carType) {

    }

}
