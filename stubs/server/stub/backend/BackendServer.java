// Stand-in for the app's backend server, which can't be had here: it signs users in, commands fuel pumps and
// takes payments. It speaks socket.io (v5 / Engine.IO v4, polling and websocket) on 127.0.0.1:<port> through
// io.socket:socket.io-server on Jetty, takes each request event with one JSON object and answers on "response"
// (and on "orderId" where the app waits for an order id). Replies are computed from the
// request and the in-memory State; stations, offers, cars, loyalty cards, banks and the
// tax register's companies come from data.json. One-time codes go to
// System.out, where the e-mail or SMS would carry them. Payments and card tokenisation stay unpaid/declined
// unless a test calls markPaid(orderId). Run: java stub.backend.BackendServer <port>
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.http.HttpField;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.ServerUpgradeRequest;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String ERROR = "Error";
    private static final Gson GSON = new Gson();

    private final int port;
    private final JsonObject data;
    private final State state = new State();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Conn> conns = new HashMap<>();
    private final ExecutorService outbox = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "backend-outbox");
        t.setDaemon(true);
        return t;
    });
    private EngineIoServer engineIo;
    private Server jetty;

    /** One socket.io connection: its handshake token and device id, and the token last issued on it. */
    private static final class Conn {
        final SocketIoSocket socket;
        final String headerToken, deviceId;
        String token;
        String phoneSignInUser;

        Conn(SocketIoSocket socket, String headerToken, String deviceId) {
            this.socket = socket;
            this.headerToken = headerToken;
            this.deviceId = deviceId;
        }
    }

    public BackendServer(int port) {
        this.port = port;
        try (var in = BackendServer.class.getResourceAsStream("/stub/backend/data.json")) {
            if (in == null) throw new IllegalStateException("/stub/backend/data.json not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + server.getPort()
                + " (stdin: 'fuel <orderId> <liters>' ends a fueling)");
        // The console stands in for the pump when a person drives the app by hand. Payments stay
        // unpaid: only a test's own markPaid call marks an order paid.
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w.length == 3 && w[0].equals("fuel")) System.out.println("[backend] ended: " + server.finishFueling(w[1], Double.parseDouble(w[2])));
        }
        Thread.currentThread().join();
    }

    public synchronized BackendServer start() throws Exception {
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setAllowedCorsOrigins(null);
        engineIo = new EngineIoServer(options);
        SocketIoServer socketIo = new SocketIoServer(engineIo);
        socketIo.namespace("/").on("connection", args -> onConnection((SocketIoSocket) args[0]));

        jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler("/");
        ServletHolder polling = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engineIo.handleRequest(request, response);
            }
        });
        polling.setAsyncSupported(true);
        context.addServlet(polling, "/socket.io/*");
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) {
                response.setStatus(bankReturn(request.getPathInfo(), request.getParameter("ShoppingCartID")) ? 200 : 404);
            }
        }), "/payment/*");
        context.insertHandler(WebSocketUpgradeHandler.from(jetty, context,
                container -> container.addMapping("/socket.io/*", (req, resp, cb) -> new WebSocket(engineIo, req))));
        jetty.setHandler(context);
        jetty.start();
        return this;
    }

    /** Not synchronized: Jetty's stop waits for the handler threads, and a closing socket's handler takes this lock. */
    public void stop() throws Exception {
        outbox.shutdownNow();
        if (jetty != null) jetty.stop();
        if (engineIo != null) engineIo.shutdown();
    }

    /** The port listened on (the real one when 0 was given). */
    public int getPort() {
        return jetty == null ? port : ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    /** For tests: the last one-time code sent to this e-mail address or phone number, or null. */
    public synchronized String lastCode(String emailOrPhone) {
        return state.lastCodes.get(address(emailOrPhone));
    }

    /** For tests: the id of the newest order (card tokenisation, prepaid or fueling), or null. */
    public synchronized String lastOrderId() {
        return state.orderList.isEmpty() ? null : state.orderList.get(state.orderList.size() - 1).id;
    }

    /**
     * For tests only, standing in for the bank: marks the order paid (a card tokenised, a preauthorisation, a
     * fueling or an m-banking payment approved). Nothing else sets it. A waiting card or prepaid order hears of it at once.
     */
    public synchronized boolean markPaid(String orderId) {
        State.Order o = state.orders.get(orderId);
        if (o == null || o.status.equals("Canceled")) return false;
        o.paid = true;
        if (o.kind == State.Kind.CARD && o.status.equals("Pending")) {
            o.status = "Paid";
            state.users.get(o.userId).paymentCards.add(cardResult(o));
            send(o.socketId, "response", reply("Success", cardResult(o), null, null));
        } else if (o.kind == State.Kind.FUELING && o.prepaidAmount != null && o.status.equals("Pending")) {
            o.status = "Preauthorized";
            send(o.socketId, "response", reply("Success", prepaidResult(o), null, null));
        }
        return true;
    }

    /**
     * For tests: a user as a finished sign-up leaves one (e-mail confirmed, profile done, terms
     * accepted, this PIN), with a fresh token for it.
     */
    public synchronized String registeredUser(String email, String name, String pin) {
        State.User u = new State.User(id(), now());
        u.email = address(email);
        u.name = name;
        u.pin = pin;
        u.emailValidated = u.registrationCompleted = u.termsAndConditions = true;
        state.users.put(u.id, u);
        String token = id() + id();
        state.tokens.put(token, u.id);
        return token;
    }

    /** Stands in for the pump: the nozzle is hung up after this many liters; the app hears the fueling end. */
    public synchronized boolean finishFueling(String orderId, double liters) {
        State.Order o = state.orders.get(orderId);
        if (o == null || !o.status.equals("Fueling")) return false;
        end(o, liters);
        return true;
    }

    // ---------------------------------------------------------------- connections and dispatch

    private synchronized void onConnection(SocketIoSocket socket) {
        String auth = header(socket, "Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Conn c = new Conn(socket, token, header(socket, "DeviceID"));
        conns.put(socket.getId(), c);
        socket.on("disconnect", args -> {
            synchronized (this) {
                conns.remove(socket.getId());
            }
        });
        socket.registerAllEventListener((event, args) -> {
            JsonObject q = args.length > 0 && args[0] != null && !(args[0] == JSONObject.NULL)
                    ? JsonParser.parseString(args[0].toString()).getAsJsonObject() : new JsonObject();
            synchronized (this) {
                try {
                    handle(c, event, q);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    fail(c, 500, 99, "Server error: " + e);
                }
            }
        });
    }

    private static String header(SocketIoSocket socket, String name) {
        for (Map.Entry<String, List<String>> e : socket.getInitialHeaders().entrySet())
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        return null;
    }

    private void handle(Conn c, String event, JsonObject q) {
        System.out.println("[backend] <- " + event + " " + q);
        switch (event) {
            case "mobileVersionInfo": ok(c, data.get("minimumVersion"), c.token != null ? c.token : c.headerToken); return;
            case "getAllStations": ok(c, stations(q)); return;
            case "getStationDetails": stationDetails(c, q); return;
            case "signUp": signUp(c, q); return;
            case "initSignIn": initSignIn(c, q, false); return;
            case "resendEmailActivationCode": initSignIn(c, q, true); return;
            case "signIn": case "signInV2": case "confirmEmail": case "confirmEmailV2": confirmEmail(c, q); return;
            case "phoneNumberSignUp": phoneSignUp(c, q, false); return;
            case "resendPhoneActivationCode": phoneSignUp(c, q, true); return;
            case "confirmPhoneNumber": confirmPhone(c, q); return;
            case "refreshToken": case "refreshTokenV2": refreshToken(c, q); return;
            default:
        }
        State.User u = user(c);
        if (u == null) { fail(c, 401, 1, "Token missing or invalid"); return; }
        switch (event) {
            case "signUpComplete": signUpComplete(c, u, q); break;
            case "getProfile": getProfile(c, u, q); break;
            case "editProfile": editProfile(c, u, q); break;
            case "updateTermsAndConditions": agreement(c, u, q); break;
            case "changeEmail": changeEmail(c, u, q, false); break;
            case "resendNewEmailActivationCode": changeEmail(c, u, q, true); break;
            case "confirmNewEmail": confirmNewEmail(c, u, q); break;
            case "changePhoneNumber": changePhone(c, u, q, false); break;
            case "resendNewPhoneActivationCode": changePhone(c, u, q, true); break;
            case "confirmNewPhoneNumber": confirmNewPhone(c, u, q); break;
            case "createPIN": case "resetPIN": setPin(c, u, str(q, event.equals("createPIN") ? "pin" : "newPin")); break;
            case "changePIN": changePin(c, u, q); break;
            case "checkPIN": checkPin(c, u, q); break;
            case "registerPushToken": u.pushToken = str(q, "pushToken"); ok(c, null); break;
            case "deleteProfile": deleteProfile(c, u); break;
            case "addCar": case "editCar": car(c, u, q, event.equals("editCar")); break;
            case "getAllCars": ok(c, carList(q)); break;
            case "registerLoyaltyCard": registerLoyalty(c, u, q); break;
            case "resendLoyaltyCardActivationCode": resendLoyalty(c, u); break;
            case "activateLoyaltyCard": activateLoyalty(c, u, q); break;
            case "deleteLoyaltyCard": deleteLoyalty(c, u, q); break;
            case "registerSnnpPayment": registerSnnp(c, u, q); break;
            case "activateSnnpPayment": activateSnnp(c, u, q); break;
            case "getOffers": offers(c, u); break;
            case "getNotifications": notifications(c, u, null); break;
            case "getNotification": notifications(c, u, str(q, "campaign_id")); break;
            case "getTransactions": transactions(c, u); break;
            case "addCreditCard": addCard(c, u); break;
            case "checkFuelingToken": checkFuelingToken(c, u, q); break;
            case "startFueling": case "startFuelingCompletion": startFueling(c, u, q); break;
            case "checkOrder": checkOrder(c, u, q); break;
            case "cancelTransaction": cancel(c, u, q); break;
            case "prepaidPreauthorize": prepaid(c, u, q); break;
            case "initPayment": initPayment(c, u, q); break;
            case "completeSurvey": survey(c, u, q); break;
            case "getBanks": ok(c, data.getAsJsonArray("banks").deepCopy()); break;
            case "generateIPSDeepLink": ipsDeepLink(c, u, q); break;
            case "getIpsPaymentStatus": ipsPaymentStatus(c, u); break;
            case "registerPIB": registerPib(c, u, q); break;
            case "confirmPIB": confirmPib(c, u, q); break;
            default: fail(c, 404, 404, "Unknown event " + event);
        }
    }

    // ---------------------------------------------------------------- replies

    private JsonObject reply(String type, JsonElement results, String token, JsonObject error) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("documentId", id());
        if (token != null) r.addProperty("token", token);
        if (results != null && !results.isJsonNull()) r.add("results", results);
        if (error != null) r.add("error", error);
        return r;
    }

    private void send(String socketId, String event, JsonObject body) {
        Conn c = conns.get(socketId);
        if (c == null) return;
        body.addProperty("socketId", socketId);
        System.out.println("[backend] -> " + event + " " + body);
        deliver(c, event, body);
    }

    /**
     * Sends on the outbox thread: a connection's lock is never taken while the server's is held,
     * since a connection's thread holds its own while it waits for the server's.
     */
    private void deliver(Conn c, String event, JsonObject body) {
        String json = GSON.toJson(body);
        outbox.execute(() -> {
            try {
                c.socket.send(event, new JSONObject(json));
            } catch (Exception e) { // a checked JSONException in Android's org.json
                throw new IllegalStateException(e);
            }
        });
    }

    private void respond(Conn c, JsonObject body) {
        send(c.socket.getId(), "response", body);
    }

    private void ok(Conn c, JsonElement results) {
        respond(c, reply("Success", results, null, null));
    }

    private void ok(Conn c, JsonElement results, String token) {
        respond(c, reply("Success", results, token, null));
    }

    private void fail(Conn c, int status, int errorCode, String message) {
        respond(c, reply(ERROR, null, null, error(status, errorCode, message)));
    }

    private static JsonObject error(int status, int errorCode, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("status", status);
        e.addProperty("errorCode", errorCode);
        return e;
    }

    private static JsonObject orderIdBody(String orderId) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private String id() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 24; i++) b.append(Character.forDigit(random.nextInt(16), 16));
        return b.toString();
    }

    private static String now() {
        return Instant.now().toString();
    }

    private static String str(JsonObject q, String name) {
        JsonElement e = q.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Boolean bool(JsonObject q, String name) {
        JsonElement e = q.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    private static String address(String emailOrPhone) {
        if (emailOrPhone == null) return null;
        String a = emailOrPhone.replace(" ", "");
        return a.contains("@") ? a.toLowerCase() : a;
    }

    private State.User user(Conn c) {
        for (String t : new String[]{c.token, c.headerToken}) {
            String userId = t == null ? null : state.tokens.get(t);
            if (userId != null && state.users.containsKey(userId)) return state.users.get(userId);
        }
        return null;
    }

    /** Makes a one-time code for the purpose and "sends" it to the address (the log stands in for e-mail/SMS). */
    private void sendCode(State.User u, String purpose, String to) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(random.nextInt(10));
        u.codes.put(purpose, code.toString());
        state.lastCodes.put(address(to), code.toString());
        System.out.println("[backend] one-time code for " + to + " (" + purpose + "): " + code);
    }

    /** False (and the 406 reply) when the code was resent three times already. */
    private boolean resendAllowed(Conn c, State.User u, String purpose) {
        int n = u.resends.merge(purpose, 1, Integer::sum);
        if (n <= 3) return true;
        fail(c, 406, 7, "Resend limit reached");
        return false;
    }

    /** True when the code matches (and is used up); else answers 404 as the app expects for a wrong code. */
    private boolean codeOk(Conn c, State.User u, String purpose, String code) {
        if (u != null && code != null && code.equals(u.codes.get(purpose))) {
            u.codes.remove(purpose);
            u.resends.remove(purpose);
            return true;
        }
        fail(c, 404, 5, "Wrong activation code");
        return false;
    }

    /** Issues an access token (and a refresh token) for the user and ties it to this connection. */
    private String issueToken(Conn c, State.User u) {
        String token = id() + id();
        state.tokens.put(token, u.id);
        c.token = token;
        if (c.deviceId != null) u.deviceId = c.deviceId;
        return token;
    }

    private void okWithToken(Conn c, State.User u, JsonObject results) {
        String token = issueToken(c, u);
        String refresh = id() + id();
        state.refreshTokens.put(refresh, u.id);
        JsonObject body = reply("Success", results, token, null);
        body.addProperty("refreshToken", refresh);
        respond(c, body);
    }

    private JsonObject userResult(State.User u) {
        JsonObject r = new JsonObject();
        r.addProperty("_id", u.id);
        r.addProperty("isActive", true);
        r.addProperty("email", u.email);
        r.addProperty("phone", u.phone);
        r.addProperty("name", u.name);
        r.addProperty("birthDate", u.birthDate);
        r.addProperty("city", u.city);
        r.addProperty("deviceId", u.deviceId);
        r.addProperty("emailValidated", u.emailValidated);
        r.addProperty("phoneValidated", u.phoneValidated);
        r.addProperty("registrationCompleted", u.registrationCompleted);
        r.addProperty("personalizedOffers", u.personalizedOffers);
        r.addProperty("receiveNotifications", u.receiveNotifications);
        r.addProperty("termsAndConditions", u.termsAndConditions);
        r.addProperty("hasPin", u.pin != null);
        r.addProperty("createdAt", u.createdAt);
        r.addProperty("updatedAt", u.updatedAt);
        r.addProperty("__v", 0);
        r.add("cars", u.cars.deepCopy());
        JsonArray cards = new JsonArray();
        if (u.loyalty != null && u.loyalty.get("isActive").getAsBoolean()) cards.add(u.loyalty.deepCopy());
        r.add("cards", cards);
        r.add("paymentCards", u.paymentCards.deepCopy());
        r.addProperty("vatIdentifier", u.company == null ? null : u.company.get("pib").getAsString());
        r.addProperty("chooseBillType", u.chooseBillType);
        return r;
    }

    // ---------------------------------------------------------------- sign-up, sign-in, tokens

    private void signUp(Conn c, JsonObject q) {
        String email = address(str(q, "email"));
        if (email == null || !email.contains("@")) { fail(c, 400, 6, "E-mail missing"); return; }
        State.User u = state.byEmail(email);
        if (u != null && u.emailValidated) { fail(c, 406, 6, "E-mail already registered"); return; }
        if (u == null) {
            u = new State.User(id(), now());
            u.email = email;
            state.users.put(u.id, u);
        }
        sendCode(u, "email", email);
        ok(c, null);
    }

    private void initSignIn(Conn c, JsonObject q, boolean resend) {
        String email = address(str(q, "email"));
        State.User u = state.byEmail(email);
        if (u == null) { fail(c, 404, 3, "User not found"); return; }
        if (resend && !resendAllowed(c, u, "email")) return;
        sendCode(u, "email", email);
        ok(c, null);
    }

    /** signIn and confirmEmail: the e-mail code gives a token (sign-up goes on with the phone). */
    private void confirmEmail(Conn c, JsonObject q) {
        State.User u = state.byEmail(address(str(q, "email")));
        if (u == null) u = user(c);
        if (!codeOk(c, u, "email", str(q, "emailActivationCode"))) return;
        u.emailValidated = true;
        okWithToken(c, u, userResult(u));
    }

    /** With a signed-in user, adds the phone to it; without one, signs in the user who owns that phone. */
    private void phoneSignUp(Conn c, JsonObject q, boolean resend) {
        String phone = address(str(q, "phone"));
        if (phone == null) { fail(c, 400, 6, "Phone missing"); return; }
        State.User u = user(c);
        State.User owner = state.byPhone(phone);
        if (u == null) {
            if (owner == null) { fail(c, 404, 3, "User not found"); return; }
            u = owner;
            c.phoneSignInUser = owner.id;
        } else if (owner != null && owner != u) {
            fail(c, 409, 17, "Phone already in use");
            return;
        }
        if (resend && !resendAllowed(c, u, "phone")) return;
        u.pendingPhone = phone;
        sendCode(u, "phone", phone);
        ok(c, null);
    }

    private void confirmPhone(Conn c, JsonObject q) {
        State.User u = user(c);
        if (u == null && c.phoneSignInUser != null) u = state.users.get(c.phoneSignInUser);
        if (u == null) { fail(c, 401, 1, "Token missing or invalid"); return; }
        if (!codeOk(c, u, "phone", str(q, "phoneActivationCode"))) return;
        u.phone = u.pendingPhone;
        u.phoneValidated = true;
        c.phoneSignInUser = null;
        okWithToken(c, u, userResult(u));
    }

    private void refreshToken(Conn c, JsonObject q) {
        String old = str(q, "token");
        String userId = old == null ? null : state.tokens.get(old);
        if (userId == null && old != null) userId = state.refreshTokens.get(old);
        if (userId == null) {
            State.User u = user(c);
            userId = u == null ? null : u.id;
        }
        State.User u = userId == null ? null : state.users.get(userId);
        if (u == null) { fail(c, 401, 18, "Token expired"); return; }
        JsonObject r = new JsonObject();
        r.addProperty("receiveNotifications", u.receiveNotifications);
        r.addProperty("personalizedOffers", u.personalizedOffers);
        r.addProperty("termsAndConditions", u.termsAndConditions);
        okWithToken(c, u, r);
    }

    // ---------------------------------------------------------------- profile

    private void signUpComplete(Conn c, State.User u, JsonObject q) {
        u.name = str(q, "name");
        u.birthDate = str(q, "birthDate");
        u.city = str(q, "city");
        u.registrationCompleted = true;
        u.updatedAt = now();
        ok(c, userResult(u), c.token != null ? c.token : c.headerToken);
    }

    private void getProfile(Conn c, State.User u, JsonObject q) {
        JsonObject r = userResult(u);
        double spent = 0;
        String month = now().substring(0, 7);
        for (State.Order o : state.orderList)
            if (o.userId.equals(u.id) && o.status.equals("Paid") && o.kind == State.Kind.FUELING && o.endedAt.startsWith(month)) spent += o.money;
        r.addProperty("monthlyExpenses", String.valueOf(spent));
        r.addProperty("snnpLoyaltyCardStatus", u.loyalty == null ? ""
                : u.loyalty.get("isActive").getAsBoolean() ? "active" : "pending");
        r.addProperty("isRooted", bool(q, "isRooted"));
        ok(c, r);
    }

    private void editProfile(Conn c, State.User u, JsonObject q) {
        if (q.has("name")) u.name = str(q, "name");
        if (q.has("birthDate")) u.birthDate = str(q, "birthDate");
        if (q.has("city")) u.city = str(q, "city");
        u.updatedAt = now();
        ok(c, userResult(u));
    }

    private void agreement(Conn c, State.User u, JsonObject q) {
        if (q.has("receiveNotifications")) u.receiveNotifications = bool(q, "receiveNotifications");
        if (q.has("personalizedOffers")) u.personalizedOffers = bool(q, "personalizedOffers");
        if (q.has("termsAndConditions")) u.termsAndConditions = bool(q, "termsAndConditions");
        JsonObject r = new JsonObject();
        r.addProperty("receiveNotifications", u.receiveNotifications);
        r.addProperty("personalizedOffers", u.personalizedOffers);
        r.addProperty("termsAndConditions", u.termsAndConditions);
        ok(c, r, c.token != null ? c.token : c.headerToken);
    }

    private void changeEmail(Conn c, State.User u, JsonObject q, boolean resend) {
        String email = address(str(q, "email"));
        if (email == null) email = u.pendingEmail;
        State.User owner = state.byEmail(email);
        if (email == null || (owner != null && owner != u)) { fail(c, 406, 6, "E-mail already registered"); return; }
        if (resend && !resendAllowed(c, u, "newEmail")) return;
        u.pendingEmail = email;
        sendCode(u, "newEmail", email);
        ok(c, null);
    }

    private void confirmNewEmail(Conn c, State.User u, JsonObject q) {
        if (!codeOk(c, u, "newEmail", str(q, "emailActivationCode"))) return;
        u.email = u.pendingEmail;
        u.emailValidated = true;
        okWithToken(c, u, userResult(u));
    }

    private void changePhone(Conn c, State.User u, JsonObject q, boolean resend) {
        String phone = address(str(q, "phone"));
        // An empty number is none at all (a resend sends no number and takes the pending one).
        if ("".equals(phone)) { fail(c, 400, 6, "Phone missing"); return; }
        if (phone == null) phone = u.pendingPhone;
        State.User owner = state.byPhone(phone);
        if (phone == null || (owner != null && owner != u)) { fail(c, 409, 17, "Phone already in use"); return; }
        if (resend && !resendAllowed(c, u, "newPhone")) return;
        u.pendingPhone = phone;
        sendCode(u, "newPhone", phone);
        ok(c, null);
    }

    private void confirmNewPhone(Conn c, State.User u, JsonObject q) {
        if (!codeOk(c, u, "newPhone", str(q, "phoneActivationCode"))) return;
        u.phone = u.pendingPhone;
        u.phoneValidated = true;
        okWithToken(c, u, userResult(u));
    }

    private void setPin(Conn c, State.User u, String pin) {
        if (pin == null || !pin.matches("\\d{4,6}")) { fail(c, 400, 9, "PIN must be 4 to 6 digits"); return; }
        u.pin = pin;
        ok(c, null, c.token != null ? c.token : c.headerToken);
    }

    private void changePin(Conn c, State.User u, JsonObject q) {
        if (u.pin == null || !u.pin.equals(str(q, "oldPin"))) { fail(c, 401, 8, "Wrong PIN"); return; }
        setPin(c, u, str(q, "newPin"));
    }

    /** A right PIN gives a fueling token (CheckPinDto carries it at the top level). */
    private void checkPin(Conn c, State.User u, JsonObject q) {
        if (u.pin == null || !u.pin.equals(str(q, "pin"))) { fail(c, 401, 8, "Wrong PIN"); return; }
        String fuelingToken = id();
        long minutes = data.get("fuelingTokenMinutes").getAsLong();
        state.fuelingTokens.put(fuelingToken, new Object[]{u.id, System.currentTimeMillis() + minutes * 60_000});
        JsonObject body = reply("Success", null, null, null);
        body.addProperty("fuelingToken", fuelingToken);
        respond(c, body);
    }

    private void deleteProfile(Conn c, State.User u) {
        state.users.remove(u.id);
        state.tokens.values().removeIf(u.id::equals);
        state.refreshTokens.values().removeIf(u.id::equals);
        state.fuelingTokens.values().removeIf(v -> u.id.equals(v[0]));
        ok(c, null);
    }

    private JsonObject carsResult(State.User u) {
        JsonObject r = new JsonObject();
        r.add("cars", u.cars.deepCopy());
        return r;
    }

    /** The app's car form lists: the values of q.fieldToReturn in the catalogue, narrowed by the manufacturer and model given. */
    private JsonArray carList(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("cars")) {
            JsonObject car = e.getAsJsonObject();
            boolean match = true;
            for (String f : new String[]{"manufacturer", "model"}) match &= !q.has(f) || car.get(f).getAsString().equals(str(q, f));
            JsonElement value = car.get(str(q, "fieldToReturn"));
            if (match && value != null && !out.contains(value)) out.add(value);
        }
        return out;
    }

    private void car(Conn c, State.User u, JsonObject q, boolean edit) {
        JsonObject car = null;
        if (edit) {
            for (JsonElement e : u.cars) if (e.getAsJsonObject().get("_id").getAsString().equals(str(q, "carId"))) car = e.getAsJsonObject();
            if (car == null) { fail(c, 404, 2, "Car not found"); return; }
        } else {
            car = new JsonObject();
            car.addProperty("_id", id());
            u.cars.add(car);
        }
        for (String f : new String[]{"type", "manufacturer", "model", "manufactureDate", "fuelType", "engineDisplacement", "registrationExpiry"})
            if (q.has(f)) car.add(f, q.get(f));
        ok(c, carsResult(u));
    }

    // ---------------------------------------------------------------- loyalty card

    private JsonObject loyaltyCard(String cardNumber) {
        for (JsonElement e : data.getAsJsonArray("loyaltyCards"))
            if (e.getAsJsonObject().get("cardNumber").getAsString().equals(cardNumber)) return e.getAsJsonObject();
        return null;
    }

    private void registerLoyalty(Conn c, State.User u, JsonObject q) {
        String number = address(str(q, "cardNumber"));
        String phone = address(str(q, "phone"));
        JsonObject card = loyaltyCard(number);
        if (card == null) { fail(c, 404, 4, "Loyalty card not found"); return; }
        String cardState = card.get("state").getAsString();
        if (cardState.equals("cancelled") || cardState.equals("blocked")) {
            fail(c, 400, cardState.equals("cancelled") ? 22 : 23, "Loyalty card " + cardState);
            return;
        }
        for (State.User other : state.users.values())
            if (other != u && other.loyalty != null && number.equals(other.loyalty.get("cardNumber").getAsString())) {
                fail(c, 409, 13, "Loyalty card already registered");
                return;
            }
        String cardPhone = card.get("mobilePhone").getAsString();
        if (phone != null && !phone.equals(cardPhone)) { fail(c, 400, 20, "Phone does not match the loyalty card"); return; }
        JsonObject l = new JsonObject();
        l.addProperty("_id", id());
        l.addProperty("cardNumber", number);
        l.addProperty("mobilePhone", cardPhone);
        l.addProperty("isActive", false);
        // The app reads paymentCard as "this card can pay" (data.json says which cards can);
        // whether it is registered for paying is kept apart, set once the SNNP activation succeeds.
        l.addProperty("paymentCard", card.get("paymentCard").getAsBoolean());
        u.loyalty = l;
        sendCode(u, "loyalty", cardPhone);
        ok(c, l.deepCopy());
    }

    private void resendLoyalty(Conn c, State.User u) {
        if (u.loyalty == null) { fail(c, 404, 4, "Loyalty card not found"); return; }
        if (!resendAllowed(c, u, "loyalty")) return;
        sendCode(u, "loyalty", u.loyalty.get("mobilePhone").getAsString());
        ok(c, null);
    }

    private void activateLoyalty(Conn c, State.User u, JsonObject q) {
        if (u.loyalty == null) { fail(c, 404, 4, "Loyalty card not found"); return; }
        if (!codeOk(c, u, "loyalty", str(q, "activationCode"))) return;
        u.loyalty.addProperty("isActive", true);
        ok(c, u.loyalty.deepCopy(), c.token != null ? c.token : c.headerToken);
    }

    private void deleteLoyalty(Conn c, State.User u, JsonObject q) {
        if (u.loyalty == null || !u.loyalty.get("_id").getAsString().equals(str(q, "loyaltyCardId"))) {
            fail(c, 404, 4, "Loyalty card not found");
            return;
        }
        u.loyalty = null;
        ok(c, null);
    }

    /** Registers the loyalty card as a means of payment: a code goes to the card's phone. */
    private void registerSnnp(Conn c, State.User u, JsonObject q) {
        String number = address(str(q, "cardNumber"));
        if (u.loyalty == null || !u.loyalty.get("isActive").getAsBoolean() || !u.loyalty.get("cardNumber").getAsString().equals(number)) {
            fail(c, 404, 4, "Loyalty card not found");
            return;
        }
        String phone = address(str(q, "phone"));
        if (phone != null && !phone.equals(u.loyalty.get("mobilePhone").getAsString())) {
            fail(c, 400, 20, "Phone does not match the loyalty card");
            return;
        }
        if (!u.loyalty.get("paymentCard").getAsBoolean()) { fail(c, 400, 24, "The loyalty card can't pay"); return; }
        if (u.loyalty.has("registeredForPayment")) { fail(c, 409, 25, "The loyalty card already pays"); return; }
        sendCode(u, "snnp", u.loyalty.get("mobilePhone").getAsString());
        JsonObject r = new JsonObject();
        r.addProperty("username", u.id);
        ok(c, r);
    }

    private void activateSnnp(Conn c, State.User u, JsonObject q) {
        if (u.loyalty == null) { fail(c, 404, 4, "Loyalty card not found"); return; }
        if (!codeOk(c, u, "snnp", str(q, "activationCode"))) return;
        u.loyalty.addProperty("registeredForPayment", true);
        JsonObject r = new JsonObject();
        r.addProperty("cardId", u.loyalty.get("_id").getAsString());
        ok(c, r);
    }

    // ---------------------------------------------------------------- stations, offers, transactions

    private JsonObject station(String key) {
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("_id").getAsString().equals(key) || s.get("siteId").getAsString().equals(key)) return s;
        }
        return null;
    }

    private JsonArray stations(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            boolean match = true;
            if (q.has("fuels") && q.get("fuels").isJsonArray())
                for (JsonElement f : q.getAsJsonArray("fuels")) {
                    boolean has = false;
                    for (JsonElement g : s.getAsJsonArray("goriva")) has |= g.getAsJsonObject().get("sapSifra").getAsString().equalsIgnoreCase(f.getAsString());
                    match &= has;
                }
            if (q.has("services") && q.get("services").isJsonArray())
                for (JsonElement f : q.getAsJsonArray("services")) match &= s.has(f.getAsString()) && s.get(f.getAsString()).getAsBoolean();
            if (!match) continue;
            JsonObject r = new JsonObject();
            for (String f : new String[]{"_id", "name", "address", "brand", "location"}) r.add(f, s.get(f));
            out.add(r);
        }
        return out;
    }

    private void stationDetails(Conn c, JsonObject q) {
        JsonObject s = station(str(q, "stationId"));
        if (s == null) { fail(c, 404, 10, "Station not found"); return; }
        JsonObject r = s.deepCopy();
        r.remove("pumps");
        JsonArray days = data.getAsJsonArray("workingDays").deepCopy();
        for (JsonElement d : days) {
            d.getAsJsonObject().addProperty("pj", s.get("siteId").getAsString());
            d.getAsJsonObject().addProperty("companyCode", s.get("companyCode").getAsString());
        }
        r.add("radnoVreme", days);
        ok(c, r);
    }

    private void offers(Conn c, State.User u) {
        JsonArray out = data.getAsJsonArray("offers").deepCopy();
        String card = u.loyalty != null && u.loyalty.get("isActive").getAsBoolean() ? u.loyalty.get("cardNumber").getAsString() : null;
        for (JsonElement e : out) e.getAsJsonObject().addProperty("cardNumber", card);
        ok(c, out);
    }

    /** All notifications with the user's read flags, or the one asked for (which it marks read). */
    private void notifications(Conn c, State.User u, String campaignId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            String id = n.get("campaign_id").getAsString();
            if (campaignId != null && !campaignId.equals(id)) continue;
            if (campaignId != null) u.readNotifications.add(id);
            n.addProperty("read", u.readNotifications.contains(id));
            out.add(n);
        }
        if (campaignId == null) ok(c, out);
        else if (out.size() == 1) ok(c, out.get(0));
        else fail(c, 404, 31, "Notification not found");
    }

    private void transactions(Conn c, State.User u) {
        JsonArray out = new JsonArray();
        for (State.Order o : state.orderList) {
            if (!o.userId.equals(u.id) || o.kind != State.Kind.FUELING || !o.status.equals("Paid")) continue;
            JsonObject t = new JsonObject();
            t.addProperty("_id", o.id);
            t.addProperty("user", u.id);
            JsonObject st = new JsonObject();
            for (String f : new String[]{"name", "address", "siteId"}) st.add(f, o.station.get(f));
            t.add("station", st);
            t.addProperty("order", o.id);
            if (o.loyaltyCard != null) {
                JsonObject l = new JsonObject();
                l.addProperty("cardNumber", o.loyaltyCard);
                t.add("loyaltyCard", l);
            }
            t.addProperty("fuelAmount", o.liters);
            t.addProperty("pointsReceived", o.loyaltyCard != null ? Math.floor(o.liters) : 0);
            t.add("paymentMethod", o.paymentMethod);
            t.addProperty("fuelType", o.pump.get("fuel").getAsString());
            t.addProperty("literPrice", o.literPrice);
            t.addProperty("totalPrice", o.money);
            t.addProperty("fiscalBillNumber", "F-" + o.id.substring(0, 8).toUpperCase());
            t.addProperty("billNumber", "B-" + o.id.substring(16).toUpperCase());
            t.addProperty("completedDate", o.endedAt);
            t.addProperty("realizedDiscount", 0);
            if (o.survey != null) t.add("survey", o.survey);
            out.add(t);
        }
        ok(c, out);
    }

    // ---------------------------------------------------------------- card tokenisation (billing)

    private State.Order newOrder(State.Kind kind, State.User u, Conn c) {
        State.Order o = new State.Order(id(), kind, u.id, c.socket.getId());
        state.orders.put(o.id, o);
        state.orderList.add(o);
        return o;
    }

    /** Opens a tokenisation order; the app takes its form data from "orderId". The result waits for markPaid. */
    private void addCard(Conn c, State.User u) {
        State.Order o = newOrder(State.Kind.CARD, u, c);
        JsonObject shop = data.getAsJsonObject("cardShop");
        String amount = shop.get("verifyAmount").getAsString();
        String base = "http://127.0.0.1:" + getPort() + "/payment/";
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("shopID", shop.get("shopID").getAsString());
        r.addProperty("secretKey", shop.get("secretKey").getAsString());
        r.addProperty("totalAmount", amount);
        r.addProperty("successRoute", base + "success");
        r.addProperty("errorRoute", base + "error");
        r.addProperty("cancelRoute", base + "cancel");
        String secret = shop.get("secretKey").getAsString();
        String shown = amount.substring(0, amount.length() - 2) + "," + amount.substring(amount.length() - 2);
        r.addProperty("signature", sha512(shop.get("shopID").getAsString() + secret + o.id + secret + shown + secret));
        send(c.socket.getId(), "orderId", r);
    }

    /**
     * The card form's error and cancel routes, where the bank sends the browser back when it
     * declines the card or the user cancels. Only a test's own markPaid call tokenises a card.
     */
    private synchronized boolean bankReturn(String route, String orderId) {
        State.Order o = state.orders.get(orderId);
        if (o == null || o.kind != State.Kind.CARD || !o.status.equals("Pending")) return false;
        if ("/error".equals(route)) {
            o.status = "Declined";
            send(o.socketId, "response", reply(ERROR, null, null, error(7, 26, "The card was declined")));
        } else if ("/cancel".equals(route)) {
            o.status = "Canceled";
            send(o.socketId, "response", reply("Canceled", null, null, null));
        } else {
            return false;
        }
        return true;
    }

    private static String sha512(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject cardResult(State.Order o) {
        State.User u = state.users.get(o.userId);
        String digits = String.valueOf(Math.abs(o.id.hashCode()) % 10000 + 10000).substring(1);
        JsonObject r = new JsonObject();
        r.addProperty("ShoppingCartID", o.id);
        r.addProperty("WsPayOrderId", o.id);
        r.addProperty("CustomerEmail", u == null ? null : u.email);
        r.addProperty("CustomerPhone", u == null ? null : u.phone);
        r.addProperty("Amount", data.getAsJsonObject("cardShop").get("verifyAmount").getAsString());
        r.addProperty("PaymentType", "VISA");
        r.addProperty("CreditCardNumber", "411111******" + digits);
        r.addProperty("Token", "tok-" + o.id);
        r.addProperty("TokenNumber", digits);
        r.addProperty("TokenExp", "2812");
        r.addProperty("Success", "1");
        r.addProperty("ApprovalCode", o.id.substring(0, 6).toUpperCase());
        r.addProperty("DateTime", now());
        return r;
    }

    // ---------------------------------------------------------------- fueling

    private void checkFuelingToken(Conn c, State.User u, JsonObject q) {
        if (!fuelingTokenOk(c, u, str(q, "fuelingToken"))) return;
        JsonObject r = new JsonObject();
        r.addProperty("fuelingToken", str(q, "fuelingToken"));
        ok(c, r);
    }

    private boolean fuelingTokenOk(Conn c, State.User u, String token) {
        Object[] t = token == null ? null : state.fuelingTokens.get(token);
        if (t == null || !u.id.equals(t[0])) {
            fail(c, 404, 25, "Fueling token not found");
            return false;
        }
        if ((Long) t[1] < System.currentTimeMillis()) {
            fail(c, 401, 24, "Fueling token expired");
            return false;
        }
        return true;
    }

    /** Starts the scanned pump (optionally for a preauthorised prepaid order); the order id goes out on "orderId". */
    private void startFueling(Conn c, State.User u, JsonObject q) {
        if (!fuelingTokenOk(c, u, str(q, "fuelingToken"))) return;
        JsonObject s = station(str(q, "siteId"));
        if (s == null || !s.get("companyCode").getAsString().equals(str(q, "companyCode"))) {
            fail(c, 400, 14, "Station unavailable");
            return;
        }
        JsonObject pump = null;
        for (JsonElement p : s.getAsJsonArray("pumps")) if (p.getAsJsonObject().get("fpId").getAsString().equals(str(q, "fpId"))) pump = p.getAsJsonObject();
        if (pump == null) { fail(c, 400, 14, "Pump unavailable"); return; }
        for (State.Order o : state.orderList)
            if (o.status.equals("Fueling") && o.station == s && o.pump == pump) {
                // the app sends the same start again on every resume: its own running order is named again
                if (o.userId.equals(u.id)) send(c.socket.getId(), "orderId", orderIdBody(o.id));
                else fail(c, 400, 16, "Previous fueling on this pump has not ended");
                return;
            }
        State.Order o = state.orders.get(str(q, "orderId"));
        if (o != null && (!o.userId.equals(u.id) || o.prepaidAmount == null || !o.status.equals("Preauthorized"))) {
            fail(c, 402, 26, "Prepaid order not preauthorised");
            return;
        }
        if (o == null) o = newOrder(State.Kind.FUELING, u, c);
        o.socketId = c.socket.getId();
        o.station = s;
        o.pump = pump;
        for (JsonElement g : s.getAsJsonArray("goriva"))
            if (g.getAsJsonObject().get("sapSifra").getAsString().equals(pump.get("sapSifra").getAsString())) o.literPrice = g.getAsJsonObject().get("price").getAsDouble();
        o.status = "Fueling";
        o.startedAt = now();
        if (u.loyalty != null && u.loyalty.get("isActive").getAsBoolean()) o.loyaltyCard = u.loyalty.get("cardNumber").getAsString();
        System.out.println("[backend] pump " + pump.get("fpId").getAsString() + " at " + s.get("siteId").getAsString() + " started for order " + o.id);
        send(c.socket.getId(), "orderId", orderIdBody(o.id));
    }

    private void end(State.Order o, double liters) {
        o.liters = Math.round(liters * 100) / 100.0;
        o.money = Math.round(o.liters * o.literPrice * 100) / 100.0;
        o.endedAt = now();
        o.status = o.prepaidAmount != null ? "Paid" : "Ended";
        send(o.socketId, "response", reply("Success", fuelingResult(o), null, null));
    }

    private JsonObject fuelingResult(State.Order o) {
        JsonObject tx = new JsonObject();
        tx.addProperty("transId", Math.abs(o.id.hashCode() % 100000));
        tx.addProperty("productName", o.pump.get("fuel").getAsString());
        tx.addProperty("price", o.literPrice);
        tx.addProperty("quantity", o.liters);
        tx.addProperty("gradeId", o.pump.get("gradeId").getAsInt());
        tx.addProperty("money", o.money);
        tx.addProperty("domsTotal", o.money);
        tx.addProperty("startDateTime", o.startedAt);
        tx.addProperty("endDateTime", o.endedAt);
        tx.addProperty("transIsLocked", !o.status.equals("Paid"));
        JsonObject doms = new JsonObject();
        doms.addProperty("companyCode", o.station.get("companyCode").getAsString());
        doms.addProperty("siteId", o.station.get("siteId").getAsString());
        doms.addProperty("fpId", Integer.parseInt(o.pump.get("fpId").getAsString()));
        doms.addProperty("status", o.status);
        doms.add("fpTransaction", tx);
        doms.add("discountedRules", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("_id", o.id);
        r.addProperty("status", o.status);
        r.addProperty("station", o.station.get("siteId").getAsString());
        r.addProperty("user", o.userId);
        r.addProperty("order", o.id);
        r.add("domsResponse", doms);
        r.addProperty("fuelAmount", o.liters);
        r.addProperty("fuelType", o.pump.get("fuel").getAsString());
        r.addProperty("literPrice", o.literPrice);
        r.addProperty("realizedDiscount", "0");
        r.addProperty("totalPrice", o.money);
        r.addProperty("createdAt", o.startedAt);
        r.addProperty("updatedAt", o.endedAt);
        r.addProperty("__v", 0);
        return r;
    }

    /**
     * Card orders: unpaid ("Pending") until markPaid. Fueling orders: no results while the pump runs; a prepaid
     * pump stops by itself at the preauthorised amount; an ended fueling answers with its amounts.
     */
    private void checkOrder(Conn c, State.User u, JsonObject q) {
        State.Order o = state.orders.get(str(q, "orderId"));
        if (o == null || !o.userId.equals(u.id)) { fail(c, 404, 28, "Order not found"); return; }
        o.socketId = c.socket.getId();
        if (o.status.equals("Canceled")) {
            respond(c, reply("Canceled", null, null, null));
        } else if (o.kind == State.Kind.CARD) {
            if (o.paid) ok(c, cardResult(o));
            else respond(c, reply("Pending", null, null, error(402, 26, "Order not paid")));
        } else if (o.status.equals("Fueling") && o.prepaidAmount != null) {
            end(o, o.prepaidAmount / o.literPrice);
        } else if (o.status.equals("Ended") || o.status.equals("Paid")) {
            ok(c, fuelingResult(o));
        } else if (o.status.equals("Fueling")) {
            ok(c, null);
        } else {
            ok(c, prepaidResult(o));
        }
    }

    private void cancel(Conn c, State.User u, JsonObject q) {
        State.Order o = state.orders.get(str(q, "orderId"));
        if (o == null || !o.userId.equals(u.id)) { fail(c, 404, 28, "Order not found"); return; }
        if (o.status.equals("Ended") || o.status.equals("Paid")) { fail(c, 400, 29, "Order already finished"); return; }
        o.status = "Canceled";
        JsonObject r = new JsonObject();
        r.addProperty("hasErros", false);
        ok(c, r);
    }

    private JsonObject prepaidResult(State.Order o) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("amount", o.prepaidAmount);
        r.addProperty("status", o.status);
        return r;
    }

    private static JsonObject paymentMethod(JsonObject q) {
        JsonObject p = new JsonObject();
        p.addProperty("cardNumber", str(q, "creditCardNumber"));
        p.addProperty("cardName", str(q, "creditCardName"));
        p.addProperty("cardType", str(q, "creditCardName"));
        return p;
    }

    /** Preauthorises the amount on the card: declined unless markPaid(orderId) approved it. */
    private void prepaid(Conn c, State.User u, JsonObject q) {
        State.Order o = state.orders.get(str(q, "orderId"));
        if (o != null && !o.userId.equals(u.id)) o = null;
        if (o == null) {
            JsonElement amount = q.get("amount");
            if (amount == null || amount.isJsonNull() || amount.getAsDouble() <= 0) { fail(c, 400, 30, "Amount missing"); return; }
            o = newOrder(State.Kind.FUELING, u, c);
            o.prepaidAmount = amount.getAsDouble();
            send(c.socket.getId(), "orderId", orderIdBody(o.id));
        }
        o.socketId = c.socket.getId();
        o.paymentMethod = paymentMethod(q);
        if (o.paid && o.status.equals("Pending")) o.status = "Preauthorized";
        if (o.paid) ok(c, prepaidResult(o));
        else fail(c, 402, 26, "Preauthorisation declined");
    }

    /** Pays the user's last ended fueling with the card: declined unless markPaid(orderId) approved it. */
    private void initPayment(Conn c, State.User u, JsonObject q) {
        State.Order o = null;
        for (State.Order x : state.orderList) if (x.userId.equals(u.id) && x.kind == State.Kind.FUELING && x.status.equals("Ended")) o = x;
        if (o == null) { fail(c, 404, 28, "No fueling to pay"); return; }
        if (!o.paid) { fail(c, 402, 26, "Payment declined"); return; }
        o.status = "Paid";
        o.paymentMethod = paymentMethod(q);
        if (str(q, "loyaltyCard") != null && o.loyaltyCard == null) o.loyaltyCard = str(q, "loyaltyCard");
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("totalPrice", o.money);
        r.addProperty("status", o.status);
        ok(c, r);
    }

    private void survey(Conn c, State.User u, JsonObject q) {
        State.Order o = state.orders.get(str(q, "transaction"));
        if (o == null || !o.userId.equals(u.id) || o.kind != State.Kind.FUELING || o.endedAt == null) {
            fail(c, 404, 27, "Transaction not found");
            return;
        }
        JsonObject s = new JsonObject();
        s.add("score", q.get("score"));
        s.add("text", q.get("text"));
        o.survey = s;
        ok(c, null);
    }

    // ---------------------------------------------------------------- m-banking (IPS)

    /**
     * An IPS payment through a bank's m-banking app: the bank (from data.json) must serve the user's
     * kind of account (a company's link has "/pl/"). The link opens the bank's app with the order.
     */
    private void ipsDeepLink(Conn c, State.User u, JsonObject q) {
        JsonObject bank = null;
        for (JsonElement b : data.getAsJsonArray("banks"))
            if (b.getAsJsonObject().get("_id").getAsString().equals(str(q, "bankId"))) bank = b.getAsJsonObject();
        if (bank == null) { fail(c, 404, 40, "Bank not found"); return; }
        boolean legal = bank.get("url").getAsString().contains("/pl/");
        if (!(legal ? "legal" : "personal").equals(str(q, "userType"))) { fail(c, 400, 41, "The bank's link is not for this kind of account"); return; }
        State.Order o = new State.Order(id(), State.Kind.IPS, u.id, c.socket.getId());
        o.paymentMethod = bank.deepCopy();
        o.paymentMethod.addProperty("issueVatBill", Boolean.TRUE.equals(bool(q, "issueVatBill")));
        state.orders.put(o.id, o);
        state.orderList.add(o);
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("deepLink", bank.get("url").getAsString() + "?orderId=" + o.id);
        ok(c, r);
    }

    /** The user's last IPS payment: unpaid unless markPaid(orderId) marked it. */
    private void ipsPaymentStatus(Conn c, State.User u) {
        State.Order o = null;
        for (State.Order x : state.orderList) if (x.userId.equals(u.id) && x.kind == State.Kind.IPS) o = x;
        if (o == null) { fail(c, 404, 42, "No m-banking payment"); return; }
        if (o.paid) o.status = "Paid";
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("status", o.paid ? "Paid" : "Unpaid");
        ok(c, r);
    }

    // ---------------------------------------------------------------- my company (PIB)

    /** A PIB: nine digits, the last the ISO 7064 MOD 11,10 check digit of the first eight. */
    private static boolean pibValid(String pib) {
        if (pib == null || !pib.matches("\\d{9}")) return false;
        int p = 10;
        for (int i = 0; i < 8; i++) {
            int s = (pib.charAt(i) - '0' + p) % 10;
            p = (s == 0 ? 10 : s) * 2 % 11;
        }
        return (11 - p) % 10 == pib.charAt(8) - '0';
    }

    /** Looks the company up in the tax register (data.json) and keeps it for the user until confirmed. */
    private void registerPib(Conn c, State.User u, JsonObject q) {
        String pib = str(q, "vatIdentifier");
        if (!pibValid(pib)) { fail(c, 400, 31, "Invalid PIB"); return; }
        JsonObject company = null;
        for (JsonElement e : data.getAsJsonArray("companies")) if (e.getAsJsonObject().get("pib").getAsString().equals(pib)) company = e.getAsJsonObject();
        if (company == null) { fail(c, 404, 32, "Company not found"); return; }
        u.pendingCompany = company;
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.add("responseObject", company.deepCopy());
        ok(c, r);
    }

    /** Saves the company looked up last (only that PIB) on the profile, with the bill choice; answers with the profile. */
    private void confirmPib(Conn c, State.User u, JsonObject q) {
        String pib = str(q, "vatIdentifier");
        if (u.pendingCompany == null || !u.pendingCompany.get("pib").getAsString().equals(pib)) {
            fail(c, 404, 32, "No company looked up for this PIB");
            return;
        }
        u.company = u.pendingCompany;
        u.pendingCompany = null;
        Boolean choose = bool(q, "chooseBillType");
        u.chooseBillType = choose != null && choose;
        u.updatedAt = now();
        ok(c, userResult(u));
    }

    // ---------------------------------------------------------------- websocket transport

    /** Carries one Engine.IO websocket over Jetty's websocket API. Public, as Jetty calls it by reflection. */
    public static final class WebSocket extends EngineIoWebSocket implements Session.Listener.AutoDemanding {
        private final EngineIoServer server;
        private final Map<String, String> query = new HashMap<>();
        private final Map<String, List<String>> headers = new HashMap<>();
        private Session session;

        WebSocket(EngineIoServer server, ServerUpgradeRequest request) {
            this.server = server;
            String qs = request.getHttpURI().getQuery();
            if (qs != null)
                for (String p : qs.split("&")) {
                    int i = p.indexOf('=');
                    if (i > 0) query.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
                }
            for (HttpField f : request.getHeaders()) headers.computeIfAbsent(f.getName(), k -> new ArrayList<>()).add(f.getValue());
        }

        @Override public Map<String, String> getQuery() { return query; }
        @Override public Map<String, List<String>> getConnectionHeaders() { return headers; }
        @Override public void write(String message) { session.sendText(message, Callback.NOOP); }
        @Override public void write(byte[] message) { session.sendBinary(ByteBuffer.wrap(message), Callback.NOOP); }
        @Override public void close() { if (session != null) session.close(); }

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
            server.handleWebSocket(this);
        }

        @Override public void onWebSocketText(String message) { emit("message", message); }

        @Override
        public void onWebSocketBinary(ByteBuffer payload, Callback callback) {
            byte[] bytes = new byte[payload.remaining()];
            payload.get(bytes);
            emit("message", bytes);
            callback.succeed();
        }

        @Override
        public void onWebSocketClose(int code, String reason, Callback callback) {
            emit("close");
            callback.succeed();
        }

        @Override public void onWebSocketError(Throwable cause) { emit("error", "write error", cause.getMessage()); }
    }
}
