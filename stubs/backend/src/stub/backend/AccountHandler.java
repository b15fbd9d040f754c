// Stand-in for the app's REST backend, which is not available here: the account service (sign in,
// register, sign out, the customer's details, device registration, OAuth client tokens).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Customers start from data/customers.json and are kept in memory; registration adds to them.
 * Signing in checks the stored password and opens a session whose token the app sends back in the
 * "RetailHubSession" header. A session token lasts SESSION_MILLIS; a call with an older token gets
 * 401 with a "new-token" (the app's TokenAuthenticator keeps it and repeats the call), and after
 * REFRESH_MILLIS a 401 without one. Five wrong passwords in a row lock the account.
 */
final class AccountHandler implements Handler {

    static final long SESSION_MILLIS = 15 * 60_000L;
    static final long REFRESH_MILLIS = 24 * 60 * 60_000L;
    private static final int MAX_ATTEMPTS = 5;
    private static final int MIN_PASSWORD = 8;

    private static final class Data {
        List<Map<String, String>> customers;
        @SerializedName("custom-fields")
        List<Map<String, Object>> customFields;
    }

    private static final class Session {
        final String email;
        final String refreshToken;
        final long issued;

        Session(String email, String refreshToken, long issued) {
            this.email = email;
            this.refreshToken = refreshToken;
            this.issued = issued;
        }
    }

    private final Map<String, Map<String, String>> customers = new HashMap<>();
    private final List<Map<String, Object>> customFields;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> failedAttempts = new HashMap<>();
    private final Map<String, List<String>> devices = new HashMap<>();
    private int nextCustomer = 200000;

    /** The running handler, for the account settings endpoints (AccountSettingsHandler). */
    static AccountHandler instance;

    /** The stored customer of the request's session, or the 401 reply. */
    synchronized Object customerOf(Router.Request req) {
        Object session = session(req);
        return session instanceof Session ? customers.get(key(((Session) session).email)) : session;
    }

    AccountHandler() {
        instance = this;
        Data data = Json.load("customers.json", Data.class);
        for (Map<String, String> c : data.customers) {
            customers.put(key(c.get("email")), new HashMap<>(c));
        }
        customFields = data.customFields;
    }

    @Override
    public void register(Router router) {
        router.post("account/login", req -> {
            Map<?, ?> body = body(req);
            String email = text(body, "email");
            Map<String, String> customer = customers.get(key(email));
            synchronized (this) {
                if (customer != null && failedAttempts.getOrDefault(key(email), 0) >= MAX_ATTEMPTS) {
                    return error(423, "LOCKOUT_ERROR", "This account is locked after too many failed sign-ins.");
                }
                if (customer == null || !customer.get("password").equals(text(body, "password"))) {
                    if (customer != null) failedAttempts.merge(key(email), 1, Integer::sum);
                    return error(400, "INVALID_INPUT_ERROR", "The email address or password is incorrect.");
                }
                failedAttempts.remove(key(email));
                return openSession(customer);
            }
        });
        router.post("account/register", req -> {
            Map<?, ?> body = body(req);
            String email = text(body, "email");
            String password = text(body, "password");
            if (email.isEmpty() || text(body, "firstname").isEmpty() || text(body, "lastname").isEmpty()) {
                return error(400, "INVALID_INPUT_ERROR", "Name and email address are required.");
            }
            if (!password.equals(text(body, "password-repeated")) || password.length() < MIN_PASSWORD) {
                return error(400, "INVALID_INPUT_ERROR", "The password does not meet the rules.");
            }
            if (password.equalsIgnoreCase(email)) {
                return error(400, "SAME_AS_EMAIL", "The password must not be the email address.");
            }
            synchronized (this) {
                if (customers.containsKey(key(email))) {
                    return error(409, "EMAIL_TAKEN", "An account with this email address already exists.");
                }
                Map<String, String> customer = new HashMap<>();
                customer.put("customer-id", "C" + nextCustomer++);
                customer.put("email", email);
                customer.put("password", password);
                customer.put("title", text(body, "title"));
                customer.put("first-name", text(body, "firstname"));
                customer.put("last-name", text(body, "lastname"));
                customer.put("mobile", text(body, "mobile"));
                customers.put(key(email), customer);
                return openSession(customer);
            }
        });
        router.post("account/logout", req -> {
            synchronized (this) {
                String token = req.headers.getFirst("RetailHubSession");
                String refresh = text(body(req), "refresh-token");
                sessions.entrySet().removeIf(e -> e.getKey().equals(token) || e.getValue().refreshToken.equals(refresh));
            }
            return Json.obj();
        });
        router.get("account/customer", req -> {
            Object session = session(req);
            if (session instanceof Router.Reply) return session;
            return Json.obj("settings", settings(customers.get(key(((Session) session).email))));
        });
        router.get("account/customer/settings", req -> {
            Object session = session(req);
            if (session instanceof Router.Reply) return session;
            return settings(customers.get(key(((Session) session).email)));
        });
        router.get("account/customfields", req -> Json.obj("data", customFields));
        router.post("account/device", req -> {
            Object session = session(req);
            if (session instanceof Router.Reply) return session;
            String token = text(body(req), "token");
            if (token.isEmpty()) return Json.obj("code", 101, "message", "No device token.");
            synchronized (this) {
                devices.computeIfAbsent(((Session) session).email, e -> new ArrayList<>()).add(token);
            }
            return Json.obj("code", 0, "message", "Device registered.");
        });
        router.post("account/oauth/token", req -> {
            Map<?, ?> body = body(req);
            if (text(body, "client-Id").isEmpty() || text(body, "client-Secret").isEmpty()) {
                return error(401, "INVALID_CLIENT", "Client credentials are required.");
            }
            return Json.obj("data", Json.obj("access-token", UUID.randomUUID().toString()));
        });
    }

    private Object openSession(Map<String, String> customer) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(token, new Session(customer.get("email"), refresh, System.currentTimeMillis()));
        return Json.obj("data", Json.obj(
                "type", "customer",
                "id", token,
                "access-token", token,
                "refresh-token", refresh,
                "customer-key", customer.get("customer-id")));
    }

    /** The session of the request's token, or the 401 reply (with a new token while refreshable). */
    private synchronized Object session(Router.Request req) {
        String token = req.headers.getFirst("RetailHubSession");
        Session session = token == null ? null : sessions.get(token);
        if (session == null) return error(401, "UNAUTHORISED", "Not signed in.");
        long age = System.currentTimeMillis() - session.issued;
        if (age <= SESSION_MILLIS) return session;
        sessions.remove(token);
        if (age > REFRESH_MILLIS) return error(401, "UNAUTHORISED", "The session has ended.");
        String newToken = UUID.randomUUID().toString();
        sessions.put(newToken, new Session(session.email, session.refreshToken, System.currentTimeMillis()));
        return new Router.Reply(401, Json.obj("new-token", newToken, "retail-hub-refresh-token-used", true));
    }

    private static Map<String, Object> settings(Map<String, String> customer) {
        return Json.obj("customer-id", customer.get("customer-id"),
                "first-name", customer.get("first-name"),
                "last-name", customer.get("last-name"));
    }

    private static Router.Reply error(int status, String code, String description) {
        return new Router.Reply(status, Json.error(code, description));
    }

    private static Map<?, ?> body(Router.Request req) {
        Map<?, ?> body = req.body == null || req.body.isBlank() ? null : req.body(Map.class);
        return body == null ? Map.of() : body;
    }

    private static String text(Map<?, ?> body, String name) {
        Object value = body.get(name);
        return value == null ? "" : value.toString().trim();
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }
}
