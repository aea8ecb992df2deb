// Stand-in for the app's backend server (which signs users in, commands fuel pumps and takes payments): the
// in-memory records it keeps per user and per order. Used only by BackendServer in this package.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final class User {
        final String id;
        String email, phone, name, birthDate, city, deviceId, pin, pushToken;
        String pendingEmail, pendingPhone;
        boolean emailValidated, phoneValidated, registrationCompleted;
        Boolean receiveNotifications, personalizedOffers, termsAndConditions;
        final String createdAt;
        String updatedAt;
        /** one-time code per purpose ("email", "phone", "newEmail", "newPhone", "loyalty", "snnp") */
        final Map<String, String> codes = new HashMap<>();
        final Map<String, Integer> resends = new HashMap<>();
        final Set<String> readNotifications = new HashSet<>();
        final JsonArray cars = new JsonArray();
        /** payment cards tokenised through a paid card order */
        final JsonArray paymentCards = new JsonArray();
        /** the loyalty card: {_id, cardNumber, mobilePhone, isActive, paymentCard}, or null */
        JsonObject loyalty;
        /** the company whose PIB is saved on the profile, and the one looked up last (a data.json company), or null */
        JsonObject company, pendingCompany;
        /** whether the bill type is asked at every payment (saved with the company) */
        boolean chooseBillType;

        User(String id, String now) {
            this.id = id;
            this.createdAt = now;
            this.updatedAt = now;
        }
    }

    enum Kind { CARD, FUELING, IPS }

    static final class Order {
        final String id;
        final Kind kind;
        final String userId;
        String socketId;
        /** "Pending", "Preauthorized", "Fueling", "Ended", "Paid", "Canceled" */
        String status = "Pending";
        boolean paid;
        Double prepaidAmount;
        JsonObject station, pump;
        double literPrice, liters, money;
        String startedAt, endedAt;
        JsonObject paymentMethod, survey;
        String loyaltyCard;

        Order(String id, Kind kind, String userId, String socketId) {
            this.id = id;
            this.kind = kind;
            this.userId = userId;
            this.socketId = socketId;
        }
    }

    final Map<String, User> users = new HashMap<>();
    /** access and refresh tokens to user id */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** fueling token to {userId, expires (ms)} */
    final Map<String, Object[]> fuelingTokens = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final List<Order> orderList = new ArrayList<>();
    /** last one-time code sent to an e-mail address or phone number */
    final Map<String, String> lastCodes = new HashMap<>();

    User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    User byPhone(String phone) {
        if (phone == null) return null;
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }
}
