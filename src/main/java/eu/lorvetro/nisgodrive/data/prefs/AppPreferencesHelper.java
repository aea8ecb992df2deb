/*
 * Keeps the app's local state in one private SharedPreferences file: access and order tokens,
 * login and sign-up flags, user profile fields, car lists and two car slots, saved payment cards,
 * a loyalty card, agreement answers and assorted flags. Each getter reads one fixed key with a
 * default, and each setter opens its own editor and calls apply(), so new values are visible in
 * memory at once and reach disk in the background. String lists and FuelingEndedData are stored as
 * JSON text through Gson. Payment cards and cars are stored as flat keys made of a field prefix
 * plus a 1-based slot number. NUM_CARDS records how many card slots are in use, and deleteCard
 * shifts later slots down so the remaining cards stay numbered from 1.
 */
package eu.lorvetro.nisgodrive.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;
import eu.lorvetro.nisgodrive.data.dto.token.Token;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.models.MyCarData;
import eu.lorvetro.nisgodrive.data.models.UserInfo;
import eu.lorvetro.nisgodrive.data.models.UserProfile;
import eu.lorvetro.nisgodrive.di.ApplicationContext;
import eu.lorvetro.nisgodrive.di.PreferenceInfo;
import eu.lorvetro.nisgodrive.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Every instance opens the same named file through the application context, and that context
 * returns one shared SharedPreferences object per name.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * These strings are the stored key names, not labels. Renaming one makes values already saved
     * under the old name unreachable.
     */
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_OLD_ACCESS_TOKEN = "PREF_KEY_OLD_ACCESS_TOKEN";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    /**
     * Holds the order id text that getOrderId wraps in an OrderId.
     */
    private static final String ORDER_ID = "ORDER_ID";
    private static final String CAR_MANUFACTURERS_LIST = "CAR_MANUFACTURERS_LIST";
    /**
     * The model and volume lists are kept per car slot, suffixed 1 and 2 like the two car slots
     * that getCarsData reads.
     */
    private static final String CAR1_MODELS_LIST = "CAR1_MODELS_LIST";
    private static final String CAR2_MODELS_LIST = "CAR2_MODELS_LIST";
    private static final String CAR1_VOLUMES_LIST = "CAR1_VOLUMES_LIST";
    private static final String CAR2_VOLUMES_LIST = "CAR2_VOLUMES_LIST";

    /**
     * Every method reads and writes through this one object, so all keys share a single namespace.
     * deleteAllData clears every one of them.
     */
    private final SharedPreferences mPrefs;
    private final Gson gson;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context,
                                @PreferenceInfo String prefFileName, Gson gson) {
        // MODE_PRIVATE keeps the file readable only by this app's user id.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public Token getAccessToken() {
        // If the token was never stored, or was stored as null, the Token is built around null
        // rather than an empty string.
        return new Token(mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null));
    }

    @Override
    public void setAccessToken(String accessToken) {
        // putString with null removes the key, so passing null makes getAccessToken fall back to
        // its null default.
        mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public OrderId getOrderId() {
        // Like getAccessToken, this wraps null when no order id has been stored.
        return new OrderId(mPrefs.getString(ORDER_ID, null));
    }

    @Override
    public void setOrderId(String orderId) {
        mPrefs.edit().putString(ORDER_ID, orderId).apply();
    }

    @Override
    public void setManufacturersList(List<String> manufacturersList) {
        // The list is stored as JSON array text. For example, ["A","B"] is saved under the key as
        // the string ["A","B"], and the getter below parses it back.
        mPrefs.edit().putString(CAR_MANUFACTURERS_LIST, gson.toJson(manufacturersList)).apply();
    }

    @Override
    public List<String> getManufacturersList() {
        String json = mPrefs.getString(CAR_MANUFACTURERS_LIST, null);
        // A missing key gives a new empty ArrayList, so a caller that has never stored a list gets
        // no null from this path.
        if (json != null) {
            Logger.d("PROIZVODJAC", "lista: " + json);
            // The anonymous TypeToken subclass carries the full List<String> type at runtime, so
            // Gson builds a list of strings rather than falling back on its untyped mapping.
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } else {
            Logger.d("PROIZVODJAC", "lista prazna: " + json);
            return new ArrayList<>();
        }
    }

    @Override
    public void setCar1ModelsList(List<String> modelsList) {
        mPrefs.edit().putString(CAR1_MODELS_LIST, gson.toJson(modelsList)).apply();
    }

    @Override
    public List<String> getCar1ModelsList() {
        // Follows the same absent-gives-empty-list pattern as getManufacturersList, but for the
        // slot-1 model list.
        String json = mPrefs.getString(CAR1_MODELS_LIST, null);
        if (json != null) {
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void setCar2ModelsList(List<String> modelsList) {
        mPrefs.edit().putString(CAR2_MODELS_LIST, gson.toJson(modelsList)).apply();
    }

    @Override
    public List<String> getCar2ModelsList() {
        // Reads the slot-2 model list the same way, with the empty-list fallback.
        String json = mPrefs.getString(CAR2_MODELS_LIST, null);
        if (json != null) {
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void setCar1VolumesList(List<String> volumesList) {
        mPrefs.edit().putString(CAR1_VOLUMES_LIST, gson.toJson(volumesList)).apply();
    }

    @Override
    public List<String> getCar1VolumesList() {
        // Reads the slot-1 volume list, with an empty list when nothing is stored.
        String json = mPrefs.getString(CAR1_VOLUMES_LIST, null);
        if (json != null) {
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void setCar2VolumesList(List<String> volumesList) {
        mPrefs.edit().putString(CAR2_VOLUMES_LIST, gson.toJson(volumesList)).apply();
    }

    @Override
    public List<String> getCar2VolumesList() {
        // Reads the slot-2 volume list, with an empty list when nothing is stored.
        String json = mPrefs.getString(CAR2_VOLUMES_LIST, null);
        if (json != null) {
            return gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    private static final String SIGNUP_COMPLETE = "SIGNUP_COMPLETE";

    @Override
    public boolean getSignupComplete() {
        // Sign-up counts as incomplete until setSignupComplete(true) has been stored.
        return mPrefs.getBoolean(SIGNUP_COMPLETE, false);
    }

    @Override
    public void setSignupComplete(boolean signupComplete) {
        mPrefs.edit().putBoolean(SIGNUP_COMPLETE, signupComplete).apply();
    }

    private static final String USER_LOGIN = "USER_LOGIN";

    @Override
    public boolean getUserLogin() {
        // Defaults to false, so a fresh install or a cleared file reads as not logged in.
        return mPrefs.getBoolean(USER_LOGIN, false);
    }

    @Override
    public void setUserLogin(boolean isLogin) {
        mPrefs.edit().putBoolean(USER_LOGIN, isLogin).apply();
    }

    private static final String USER_PHONE = "USER_PHONE";

    @Override
    public String getUserPhone() {
        // USER_PHONE is also written by setUserData and setUserRest, so this returns whichever of
        // the three setters ran last, or "" if none did.
        return mPrefs.getString(USER_PHONE, "");
    }

    @Override
    public void setUserPhone(String phone) {
        mPrefs.edit().putString(USER_PHONE, phone).apply();
    }

    private static final String PIN_CREATED = "PIN_CREATED";

    @Override
    public boolean getPinCreated() {
        // Defaults to false until setPinCreated(true) is stored.
        return mPrefs.getBoolean(PIN_CREATED, false);
    }

    @Override
    public void setPinCreated(boolean isCreated) {
        mPrefs.edit().putBoolean(PIN_CREATED, isCreated).apply();
    }

// add card data

    private static final String NUM_CARDS = "NUM_CARDS";

    @Override
    public void incrementNumberOfCards() {
        // This is a read-then-write on the count. Concurrent callers on different threads could
        // each read the same value before writing.
        int numOfCards = getNumberOfCards();
        mPrefs.edit().putInt(NUM_CARDS, numOfCards + 1).apply();
    }

    @Override
    public void decrementNumberOfCards() {
        int numOfCards = getNumberOfCards();
        // Lowers the stored count by one. setCardData uses the count to pick the next slot, and
        // getAllCardsData uses it to decide how many slots to read.
        mPrefs.edit().putInt(NUM_CARDS, numOfCards - 1).apply();
    }

    @Override
    public int getNumberOfCards() {
        // This is the number of occupied card slots. Valid ordinals run from 1 through this value,
        // and 0 means no cards.
        return mPrefs.getInt(NUM_CARDS, 0);
    }

    @Override
    public void resetNumberOfCards() {
        // Only the counter is reset here. The per-slot card keys stay unless deleteAllCards or
        // deleteCard removes them.
        mPrefs.edit().putInt(NUM_CARDS, 0).apply();
    }

    /**
     * Slots are numbered from 1, so this uses the same numbering as getCardData.
     */
    private static final String DEFAULT_CARD = "DEFAULT_CARD"; //ordinal of the default card
    @Override
    public void setDefaultCardNumber(int defaultCardNumber) {
        mPrefs.edit().putInt(DEFAULT_CARD, defaultCardNumber).apply();
    }

    @Override
    public int getDefaultCardNumber() {
        // Returns 1 when nothing has been stored, even if no card exists yet.
        return mPrefs.getInt(DEFAULT_CARD, 1);
    }

    /**
     * Each card field is stored under its prefix plus the slot number. For example, slot 3's type
     * lives under CARD_TYPE3.
     */
    private static final String CARD_TYPE = "CARD_TYPE";
    private static final String CARD_NUMBER = "CARD_NUMBER";
    private static final String WSPAY_NUMBER = "WSPAY_NUMBER";
    private static final String EXPIRY_DATE = "EXPIRY_DATE";
    private static final String CARD_TOKEN = "CARD_TOKEN";
    private static final String CARD_TOKEN_NUMBER = "CARD_TOKEN_NUMBER";
    private static final String CARD_ID = "CARD_ID";
    private static final String CARD_USERNAME = "CARD_USERNAME";

    @Override
    public void setCardData(CardData cardData) {
        Logger.d("offlineDebug", "newCard: " + cardData.toString());
        // The new card goes into the slot just past the current count. With 2 cards stored, key is
        // 3, the fields go under keys ending in 3, and the count then becomes 3.
        int key = getNumberOfCards() + 1;
        Logger.d("offlineDebug", "concat: " + CARD_TYPE + key);
        // Each field is written through its own editor and apply(), so the eight writes are
        // separate commits rather than one batch.
        mPrefs.edit().putString(CARD_TYPE + key, cardData.getCardType()).apply();
        mPrefs.edit().putString(CARD_NUMBER + key, cardData.getCardNumberMasked()).apply();
        mPrefs.edit().putString(WSPAY_NUMBER + key, cardData.getWsPayNumber()).apply();
        mPrefs.edit().putString(EXPIRY_DATE + key, cardData.getExpiryDate()).apply();
        mPrefs.edit().putString(CARD_TOKEN + key, cardData.getCardToken()).apply();
        mPrefs.edit().putString(CARD_TOKEN_NUMBER + key, cardData.getTokenNumber()).apply();
        mPrefs.edit().putString(CARD_ID + key, cardData.getCardId()).apply();
        mPrefs.edit().putString(CARD_USERNAME + key, cardData.getUsername()).apply();
        // The count is raised only after the fields are written. The new slot therefore becomes
        // part of getAllCardsData's range once its data is in place.
        incrementNumberOfCards();
        Logger.d("offlineDebug", "finished set card");
    }

    @Override
    public void setCardData(CardData cardData, int key) {
        Logger.d("offlineDebug", "newCard: " + cardData.toString());
        mPrefs.edit().putString(CARD_TYPE + key, cardData.getCardType()).apply();
        mPrefs.edit().putString(CARD_NUMBER + key, cardData.getCardNumberMasked()).apply();
        mPrefs.edit().putString(WSPAY_NUMBER + key, cardData.getWsPayNumber()).apply();
        mPrefs.edit().putString(EXPIRY_DATE + key, cardData.getExpiryDate()).apply();
        mPrefs.edit().putString(CARD_TOKEN + key, cardData.getCardToken()).apply();
        mPrefs.edit().putString(CARD_TOKEN_NUMBER + key, cardData.getTokenNumber()).apply();
        mPrefs.edit().putString(CARD_ID + key, cardData.getCardId()).apply();
        mPrefs.edit().putString(CARD_USERNAME + key, cardData.getUsername()).apply();
    }

    @Override
    public CardData getCardData(int ordinal) {
        // Any field missing from the slot reads as "". An ordinal that was never written therefore
        // gives a CardData made of empty strings, not null.
        String type = mPrefs.getString(CARD_TYPE + ordinal, "");
        String wsPayNumber = mPrefs.getString(WSPAY_NUMBER + ordinal, "");
        String cardNumber = mPrefs.getString(CARD_NUMBER + ordinal, "");
        String expiryDate = mPrefs.getString(EXPIRY_DATE + ordinal, "");
        String token = mPrefs.getString(CARD_TOKEN + ordinal, "");
        String tokenNumber = mPrefs.getString(CARD_TOKEN_NUMBER + ordinal, "");
        String username = mPrefs.getString(CARD_USERNAME + ordinal, "");
        String cardId = mPrefs.getString(CARD_ID + ordinal, "");
        // The constructor takes six of the stored fields plus a literal false. Username and card
        // id are set afterwards through setters.
        CardData cardData = new CardData(type, wsPayNumber, cardNumber, expiryDate, token, tokenNumber, false);
        cardData.setUsername(username);
        cardData.setCardId(cardId);
        return cardData;
    }

    @Override
    public List<CardData> getAllCardsData() {
        int numberOfCards = getNumberOfCards();
        List<CardData> allCardsList = new ArrayList<>();
        // Reads slots 1 to N in order. With a count of 3, this reads ordinals 1, 2 and 3, so the
        // list index is always the ordinal minus one.
        for (int i = 0; i < numberOfCards; i++) {
            allCardsList.add(getCardData(i + 1));
        }
        return allCardsList;
    }

    @Override
    public boolean checkIfCardExists(CardData cardData) {
        // compare with already added cards, if there's same card return true
        List<CardData> allCardsList = getAllCardsData();
        for (int i = 0; i < allCardsList.size(); i++) {
            CardData addedCard = allCardsList.get(i);
            // Two cards count as the same when type, WSPay number and expiry date all match. The
            // masked number, token and card id play no part. The passed card's fields are
            // dereferenced, so a null type, WSPay number or expiry on it throws
            // NullPointerException.
            if (cardData.getCardType().equals(addedCard.getCardType())
                    && cardData.getWsPayNumber().equals(addedCard.getWsPayNumber())
                    && cardData.getExpiryDate().equals(addedCard.getExpiryDate())) {
                return true;
            }
        }
        return false;
    }

// add loyalty card (SNNP) data

    private static final String LOYALTY_CARD_NUMBER = "LOYALTY_CARD_NUMBER";
    private static final String LOYALTY_CARD_ID = "LOYALTY_CARD_ID";
    private static final String LOYALTY_CARD_PAYMENT_POSSIBLE = "LOYALTY_CARD_PAYMENT_POSSIBLE";
    private static final String LOYALTY_CARD_PAYMENT_REGISTERED = "LOYALTY_CARD_PAYMENT_REGISTERED";
    private static final String LOYALTY_CARD_MOBILE_PHONE = "LOYALTY_CARD_MOBILE_PHONE";

    @Override
    public void setLoyaltyCardData(LoyaltyCardData loyaltyCardData) {
        // A non-null argument overwrites all five loyalty fields.
        if (loyaltyCardData != null) {
            mPrefs.edit().putString(LOYALTY_CARD_NUMBER, loyaltyCardData.getCardNumberMasked()).apply();
            mPrefs.edit().putString(LOYALTY_CARD_ID, loyaltyCardData.getId()).apply();
            mPrefs.edit().putBoolean(LOYALTY_CARD_PAYMENT_POSSIBLE, loyaltyCardData.isPaymentPossible()).apply();
            mPrefs.edit().putBoolean(LOYALTY_CARD_PAYMENT_REGISTERED, loyaltyCardData.isRegisteredAsPayment()).apply();
            mPrefs.edit().putString(LOYALTY_CARD_MOBILE_PHONE, loyaltyCardData.getMobilePhone()).apply();
        } else {
            // remove SNNP loyalty card data, no registered card
            mPrefs.edit().putString(LOYALTY_CARD_NUMBER, null).apply();
            // Putting null removes both keys, so getLoyaltyCardData then reads "" for number and
            // id. The payment flags and mobile phone keep their last stored values.
            mPrefs.edit().putString(LOYALTY_CARD_ID, null).apply();
        }
    }

    @Override
    public LoyaltyCardData getLoyaltyCardData() {
        // Always builds a LoyaltyCardData, never null. Fields with no stored value come back as ""
        // or false.
        String cardNumber = mPrefs.getString(LOYALTY_CARD_NUMBER, "");
        String cardId = mPrefs.getString(LOYALTY_CARD_ID, "");
        String mobilePhone = mPrefs.getString(LOYALTY_CARD_MOBILE_PHONE, "");
        boolean isPaymentRegistered = mPrefs.getBoolean(LOYALTY_CARD_PAYMENT_REGISTERED, false);
        boolean isPaymentPossible = mPrefs.getBoolean(LOYALTY_CARD_PAYMENT_POSSIBLE, false);
        return new LoyaltyCardData(cardNumber, cardId, mobilePhone, isPaymentPossible, isPaymentRegistered);
    }

    /**
     * Unlike the other keys, this one is public, so other classes can refer to the badge key name.
     */
    public static final String BADGE_COUNT = "BADGE_COUNT";

    @Override
    public void setBadgeCount(int badgeCount) {
        // Stores the count as given, with no range check.
        mPrefs.edit().putInt(BADGE_COUNT, badgeCount).apply();
    }

    @Override
    public int getBadgeCound() {
        // Returns 0 until a badge count has been stored.
        return mPrefs.getInt(BADGE_COUNT, 0);
    }

    @Override
    public void deleteLoyaltyCard() {
        // Removes only the number and id, like the null branch of setLoyaltyCardData. Phone and
        // payment flags remain.
        mPrefs.edit().remove(LOYALTY_CARD_NUMBER).apply();
        mPrefs.edit().remove(LOYALTY_CARD_ID).apply();
    }

// my car data

    private static final String CAR_ID = "CAR_ID";
    /**
     * Car fields use the same prefix-plus-slot scheme as cards, but only slots 1 and 2 are ever
     * read back by getCarsData.
     */
    private static final String CAR_TYPE = "CAR_TYPE";
    private static final String CAR_MANUFACTURER = "CAR_MANUFACTURER";
    private static final String CAR_MODEL = "CAR_MODEL";
    private static final String CAR_MANUFACTURE_DATE = "CAR_MANUFACTURE_DATE";
    private static final String CAR_FUEL_TYPE = "CAR_FUEL_TYPE";
    private static final String CAR_ENGINE_DISPLACEMENT = "CAR_ENGINE_DISPLACEMENT";
    private static final String CAR_REGISTRATION_EXPIRY = "CAR_REGISTRATION_EXPIRY";

    @Override
    public void editCarData(MyCarData carData, int id) {
        // The int id is appended as decimal text, so id 1 writes CAR_ID1, which is the same key
        // getCarsData reads with the suffix "1".
        mPrefs.edit().putString(CAR_ID + id, carData.getCarId()).apply();
        mPrefs.edit().putString(CAR_TYPE + id, carData.getType()).apply();
        mPrefs.edit().putString(CAR_MANUFACTURER + id, carData.getManufacturer()).apply();
        mPrefs.edit().putString(CAR_MODEL + id, carData.getModel()).apply();
        mPrefs.edit().putString(CAR_MANUFACTURE_DATE + id, carData.getManufactureDate()).apply();
        mPrefs.edit().putString(CAR_FUEL_TYPE + id, carData.getFuelType()).apply();
        mPrefs.edit().putString(CAR_ENGINE_DISPLACEMENT + id, carData.getEngineDisplacement()).apply();
        mPrefs.edit().putString(CAR_REGISTRATION_EXPIRY + id, carData.getRegistrationExpiry()).apply();
    }

    @Override
    public MyCarData[] getCarsData() {
        // Slot 1's fields are read first, then slot 2's. Any field never written comes back as "".
        String carId1 = mPrefs.getString(CAR_ID + "1", "");
        String carType1 = mPrefs.getString(CAR_TYPE + "1", "");
        String carManufaturer1 = mPrefs.getString(CAR_MANUFACTURER + "1", "");
        String carModel1 = mPrefs.getString(CAR_MODEL + "1", "");
        String carManufactureDate1 = mPrefs.getString(CAR_MANUFACTURE_DATE + "1", "");
        String carFuelType1 = mPrefs.getString(CAR_FUEL_TYPE + "1", "");
        String carEngineDisplacement1 = mPrefs.getString(CAR_ENGINE_DISPLACEMENT + "1", "");
        String carRegistrationExpiry1 = mPrefs.getString(CAR_REGISTRATION_EXPIRY + "1", "");
        String carId2 = mPrefs.getString(CAR_ID + "2", "");
        String carType2 = mPrefs.getString(CAR_TYPE + "2", "");
        String carManufaturer2 = mPrefs.getString(CAR_MANUFACTURER + "2", "");
        String carModel2 = mPrefs.getString(CAR_MODEL + "2", "");
        String carManufactureDate2 = mPrefs.getString(CAR_MANUFACTURE_DATE + "2", "");
        String carFuelType2 = mPrefs.getString(CAR_FUEL_TYPE + "2", "");
        String carEngineDisplacement2 = mPrefs.getString(CAR_ENGINE_DISPLACEMENT + "2", "");
        String carRegistrationExpiry2 = mPrefs.getString(CAR_REGISTRATION_EXPIRY + "2", "");
        // Both objects are always built, even for an empty slot, so callers must look at the field
        // values, such as an empty car id, to tell whether a slot holds a car.
        MyCarData carObject1 = new MyCarData(carId1, carType1, carManufaturer1, carModel1, carManufactureDate1, carFuelType1, carEngineDisplacement1, carRegistrationExpiry1);
        MyCarData carObject2 = new MyCarData(carId2, carType2, carManufaturer2, carModel2, carManufactureDate2, carFuelType2, carEngineDisplacement2, carRegistrationExpiry2);
        // Index 0 holds slot 1 and index 1 holds slot 2.
        return new MyCarData[]{carObject1, carObject2};
    }

    @Override
    public String getCarId(int id) {
        // Returns "" both for a slot that was reset and for one that was never written.
        return mPrefs.getString(CAR_ID + id, "");
    }

    @Override
    public void resetCarData(int id) {
        // The fields are overwritten with "" rather than removed. Readers default to "" as well,
        // so a reset slot reads the same as an unused one.
        mPrefs.edit().putString(CAR_ID + id, "").apply();
        mPrefs.edit().putString(CAR_TYPE + id, "").apply();
        mPrefs.edit().putString(CAR_MANUFACTURER + id, "").apply();
        mPrefs.edit().putString(CAR_MODEL + id, "").apply();
        mPrefs.edit().putString(CAR_MANUFACTURE_DATE + id, "").apply();
        mPrefs.edit().putString(CAR_FUEL_TYPE + id, "").apply();
        mPrefs.edit().putString(CAR_ENGINE_DISPLACEMENT + id, "").apply();
        mPrefs.edit().putString(CAR_REGISTRATION_EXPIRY + id, "").apply();
    }

// delete preferences

    @Override
    public void deleteAllData() {
        // Clears every key in this file, including access token, card slots and count, agreements
        // and login mode. Getters then return their defaults.
        mPrefs.edit().clear().apply();
    }

    private static final String USER_NAME = "USER_NAME";
    private static final String USER_EMAIL = "USER_EMAIL";

    @Override
    public void setUserData(UserInfo userInfo) {
        // Full name, email and phone are stored. The phone goes under the same USER_PHONE key that
        // setUserPhone and setUserRest write.
        mPrefs.edit().putString(USER_NAME, userInfo.getFullName()).apply();
        mPrefs.edit().putString(USER_EMAIL, userInfo.getEmail()).apply();
        mPrefs.edit().putString(USER_PHONE, userInfo.getPhone()).apply();
    }

    @Override
    public void setUserEmail(String email) {
        mPrefs.edit().putString(USER_EMAIL, email).apply();
    }

    @Override
    public String getUserEmail() {
        // Defaults to null, whereas getUserData and getUserProfile read the same key with "" as
        // the default.
        return mPrefs.getString(USER_EMAIL, null);
    }

    private static final String USER_CITY = "USER_CITY";
    private static final String USER_BIRTHDAY = "USER_BIRTHDAY";

    @Override
    public void setUserRest(String name, String phone, String city, String birthday) {
        // Overwrites name and phone along with city and birthday, and leaves email untouched.
        mPrefs.edit().putString(USER_NAME, name).apply();
        mPrefs.edit().putString(USER_PHONE, phone).apply();
        mPrefs.edit().putString(USER_CITY, city).apply();
        mPrefs.edit().putString(USER_BIRTHDAY, birthday).apply();
    }

    @Override
    public UserInfo getUserData() {
        String name = mPrefs.getString(USER_NAME, "");
        String email = mPrefs.getString(USER_EMAIL, "");
        String phone = mPrefs.getString(USER_PHONE, "");
        // Only name, email and phone are returned. City and birthday are available through
        // getUserProfile.
        return new UserInfo(name, email, phone);
    }

    @Override
    public UserProfile getUserProfile() {
        String name = mPrefs.getString(USER_NAME, "");
        String email = mPrefs.getString(USER_EMAIL, "");
        String phone = mPrefs.getString(USER_PHONE, "");
        String city = mPrefs.getString(USER_CITY, "");
        String birthday = mPrefs.getString(USER_BIRTHDAY, "");
        return new UserProfile(name, email, phone, city, birthday);
    }

    @Override
    public void deleteUserData() {
        // Removes name, email and phone only. City, birthday and photo path stay stored.
        mPrefs.edit().remove(USER_NAME).apply();
        mPrefs.edit().remove(USER_EMAIL).apply();
        mPrefs.edit().remove(USER_PHONE).apply();
    }

    private static final String PHOTO_PATH = "PHOTO_PATH";

    @Override
    public void setPhotoPath(String uri) {
        // The value is stored as plain text. Nothing here checks that the path or URI exists.
        mPrefs.edit().putString(PHOTO_PATH, uri).apply();
    }

    @Override
    public String getPhotoPath() {
        // Returns "" when no photo path has been stored.
        return mPrefs.getString(PHOTO_PATH, "");
    }

    @Override
    public void deleteCard(int ordinal) {
        // Trace with 3 cards, default 3 and ordinal 2. Slot 2's fields are removed. The default
        // moves from 3 to 2. The loop copies slot 3 into slot 2. The count drops to 2. Then the
        // fields under ordinal 3, the old count, are removed. Deleting the only card runs the loop
        // zero times, drops the count to 0 and skips the final removal.
        Logger.d("offlineDebug", "delete ordinal: " + ordinal);
        // delete card on ordinal, fix the default card ordinal, then shift all following cards down by one
        // delete card data
        mPrefs.edit().remove(CARD_TYPE + ordinal).apply();
        // Six fields are removed here. The CARD_ID and CARD_USERNAME keys of this slot are not
        // removed at this step.
        mPrefs.edit().remove(CARD_NUMBER + ordinal).apply();
        mPrefs.edit().remove(WSPAY_NUMBER + ordinal).apply();
        mPrefs.edit().remove(EXPIRY_DATE + ordinal).apply();
        mPrefs.edit().remove(CARD_TOKEN + ordinal).apply();
        mPrefs.edit().remove(CARD_TOKEN_NUMBER + ordinal).apply();
        // check default card number
        int defaultCardOrdinal = getDefaultCardNumber();
        // This keeps the default pointing at the same card after the shift. For example, with
        // default 4 and ordinal 2, the default becomes 3. A default below the deleted ordinal is
        // left unchanged.
        if (defaultCardOrdinal == ordinal) {
            // default card was deleted, first card becomes default
            setDefaultCardNumber(1);
        } else if (defaultCardOrdinal > ordinal) {
            // default card moves down by one
            setDefaultCardNumber(defaultCardOrdinal - 1);
        }
        // check number of cards
        int numberOfCards = getNumberOfCards();
        // restart from deleted card and correct data
        for (int i = ordinal + 1; i <= numberOfCards; i++) {
            // move card data from key i to key i-1
            CardData card = getCardData(i);
            // The loop runs upward, so each slot i is read before slot i becomes the target of the
            // next step. setCardData with a key copies all eight fields and leaves the count
            // unchanged.
            setCardData(card, i - 1);
        }
        // decrement number of cards
        decrementNumberOfCards();
        // remove last card
        if (getNumberOfCards() > 0) {
            // numberOfCards was read before the decrement, so it is the old last slot. After the
            // shift, that slot's card also sits one slot lower, and this step removes the leftover
            // copy.
            int ordinal2 = numberOfCards;
            mPrefs.edit().remove(CARD_TYPE + ordinal2).apply();
            mPrefs.edit().remove(CARD_NUMBER + ordinal2).apply();
            mPrefs.edit().remove(WSPAY_NUMBER + ordinal2).apply();
            mPrefs.edit().remove(EXPIRY_DATE + ordinal2).apply();
            mPrefs.edit().remove(CARD_TOKEN + ordinal2).apply();
            mPrefs.edit().remove(CARD_TOKEN_NUMBER + ordinal2).apply();
        }
    }

    @Override
    public void deleteAllCards() {
        // The old count is captured first because resetNumberOfCards sets it to 0, and the loop
        // needs the old count to know how many slots to clear.
        int numberOfCards = getNumberOfCards();
        resetNumberOfCards();
        for (int i = 1; i <= numberOfCards; i++) {
            mPrefs.edit().remove(CARD_TYPE + i).apply();
            mPrefs.edit().remove(CARD_NUMBER + i).apply();
            mPrefs.edit().remove(WSPAY_NUMBER + i).apply();
            mPrefs.edit().remove(EXPIRY_DATE + i).apply();
            mPrefs.edit().remove(CARD_TOKEN + i).apply();
            mPrefs.edit().remove(CARD_TOKEN_NUMBER + i).apply();
        }
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // Falls back to the logged-out mode's int type when no mode is stored. The value is the
        // raw int, not the enum.
        return mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode) {
        // Only the enum's int type is stored, so getCurrentUserLoggedInMode returns that int.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getType()).apply();
    }

    // PIN attempts

    private static final String PIN_ATTEMPTS = "PIN_ATTEMPTS";

    @Override
    public void setPinAttempts(int pinAttempts) {
        // Stores the number as given. Nothing here limits or resets it.
        mPrefs.edit().putInt(PIN_ATTEMPTS, pinAttempts).apply();
    }

    @Override
    public int getPinAttempts() {
        // Returns 0 until a value has been stored.
        return mPrefs.getInt(PIN_ATTEMPTS, 0);
    }

    private static final String WEB_VIEW_ERROR = "WEB_VIEW_ERROR";

    @Override
    public void setErrorFromWebView(boolean error) {
        // This is a plain flag. It stays set until it is written again or the file is cleared.
        mPrefs.edit().putBoolean(WEB_VIEW_ERROR, error).apply();
    }

    @Override
    public boolean getErrorFromWebView() {
        return mPrefs.getBoolean(WEB_VIEW_ERROR, false);
    }

    private static final String FUELING_TOKEN = "FUELING_TOKEN";

    @Override
    public void setFuelingToken(String token) {
        Logger.d("APP PREFERENCES", "FUELING TOKEN set");
        // Only the fact that a token was set is logged, not the token value itself.
        mPrefs.edit().putString(FUELING_TOKEN, token).apply();
    }

    @Override
    public String getFuelingToken() {

        // Returns "" when no fueling token has been stored.
        return mPrefs.getString(FUELING_TOKEN, "");
    }

    private static final String FUELING_TOKEN_EXIST = "FUELING_TOKEN_EXIST";

    @Override
    public boolean isFuelingTokenExist() {
        // This flag is stored on its own key. setFuelingToken does not change it, so callers keep
        // the flag and the token in step themselves.
        boolean isFuelingTokenExist = mPrefs.getBoolean(FUELING_TOKEN_EXIST, false);
        Logger.d("PREFERENCES HELPER", "F.TOKEN: " + isFuelingTokenExist);
        return isFuelingTokenExist;
    }

    @Override
    public void setIsFuelingTokenExist(boolean isFuelingTokenExist) {
        mPrefs.edit().putBoolean(FUELING_TOKEN_EXIST, isFuelingTokenExist).apply();
    }

    private static final String FUELING_DATA = "FUELING_DATA";

    @Override
    public void setFuelingData(FuelingEndedData data) {
        // Serialized with a newly created default Gson, not the injected gson field, and
        // getFuelingData parses it with another default instance.
        String json = new Gson().toJson(data);
        Logger.d("fueling data", "set: "+data);
        mPrefs.edit().putString(FUELING_DATA, json).apply();
    }

    @Override
    public FuelingEndedData getFuelingData() {
        // When nothing is stored, the parse input is "" instead of JSON text, and whatever Gson
        // returns for that input is passed on unchanged.
        FuelingEndedData data = new Gson().fromJson(mPrefs.getString(FUELING_DATA, ""), FuelingEndedData.class);
        Logger.d("fueling data", "get: "+data);
        return data;
    }

    private static final String SNNP_STATUS = "SNNP_STATUS";

    @Override
    public void setSNNPLoyaltyCardStatus(String snnpLoyaltyCardStatus) {
        // The status is stored as free text. The getter returns "" when it is unset.
        mPrefs.edit().putString(SNNP_STATUS, snnpLoyaltyCardStatus).apply();
    }

    @Override
    public String getSNNPLoyaltyCardStatus() {
        return mPrefs.getString(SNNP_STATUS, "");
    }

    private static final String MONTHLY_EXPENSES = "MONTHLY_EXPENSES";

    @Override
    public void setMonthlyExpenses(String monthlyExpenses) {
        // The value is stored as a string exactly as given. Nothing here parses it.
        mPrefs.edit().putString(MONTHLY_EXPENSES, monthlyExpenses).apply();
    }

    @Override
    public String getMonthlyExpenses() {
        return mPrefs.getString(MONTHLY_EXPENSES, "");
    }

    private static final String AGREEMENT_ACCEPT = "AGREEMENT_ACCEPT";
    private static final String AGREEMENT_PERSONALIZATION = "AGREEMENT_PERSONALIZATION";
    private static final String AGREEMENT_DEALS = "AGREEMENT_DEALS";

    @Override
    public void setAgreementAccepted(Boolean accept) {
        // This agreement flag has three states. null removes the key so it reads as unanswered,
        // while true and false are stored as given.
        if (accept == null) {
            if (mPrefs.contains(AGREEMENT_ACCEPT))
                mPrefs.edit().remove(AGREEMENT_ACCEPT).apply();
        } else
            mPrefs.edit().putBoolean(AGREEMENT_ACCEPT, accept).apply();
    }

    @Override
    public Boolean getAgreementAccepted() {
        // contains() separates never answered, which returns null, from an explicit false. The
        // default passed to getBoolean is never used on this path.
        if (!mPrefs.contains(AGREEMENT_ACCEPT))
            return null;
        return mPrefs.getBoolean(AGREEMENT_ACCEPT,false);
    }

    private static final String SNNP_SHOW_PAYMENT = "SNNP_SHOW_PAYMENT";

    @Override
    public void setShowSnnpPaymentDialog(Boolean show) {
        // The Boolean is unboxed to a primitive, so passing null throws NullPointerException
        // instead of clearing the key as the agreement setters do.
        mPrefs.edit().putBoolean(SNNP_SHOW_PAYMENT, show).apply();
    }

    @Override
    public Boolean getShowSnnpPaymentDialog() {
        // This getter has only two states. An unset key reads as false, never null.
        return mPrefs.getBoolean(SNNP_SHOW_PAYMENT,false);
    }

    @Override
    public void setAgreementPersonalization(Boolean accept) {
        // Uses the same three-state handling as setAgreementAccepted, where null removes the key.
        if (accept == null) {
            if (mPrefs.contains(AGREEMENT_PERSONALIZATION))
                mPrefs.edit().remove(AGREEMENT_PERSONALIZATION).apply();
        } else
            mPrefs.edit().putBoolean(AGREEMENT_PERSONALIZATION, accept).apply();
    }

    @Override
    public Boolean getAgreementPersonalization() {
        // Returns null when the user never answered, otherwise the stored value.
        if (!mPrefs.contains(AGREEMENT_PERSONALIZATION))
            return null;
        return mPrefs.getBoolean(AGREEMENT_PERSONALIZATION,false);
    }

    @Override
    public void setAgreementDeals(Boolean accept) {
        // Uses the same three-state handling as the other agreement setters.
        if (accept == null) {
            if (mPrefs.contains(AGREEMENT_DEALS))
                mPrefs.edit().remove(AGREEMENT_DEALS).apply();
        }else
            mPrefs.edit().putBoolean(AGREEMENT_DEALS, accept).apply();
    }

    @Override
    public Boolean getAgreementDeals() {
        // Returns null when the key is absent, otherwise the stored true or false.
        if (!mPrefs.contains(AGREEMENT_DEALS))
            return null;
        return mPrefs.getBoolean(AGREEMENT_DEALS,false);
    }

    private static final String IS_ROOTED = "IS_ROOTED";

    @Override
    public boolean getIsRooted() {
        // Returns false until setIsRooted stores a value. The flag only reflects what was last
        // written, not a fresh check.
        return mPrefs.getBoolean(IS_ROOTED,false);
    }

    @Override
    public void setIsRooted(boolean isRooted) {
        mPrefs.edit().putBoolean(IS_ROOTED,isRooted).apply();
    }
}
