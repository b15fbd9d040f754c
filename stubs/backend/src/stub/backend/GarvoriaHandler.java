// Stand-in for the app's REST backend, which is not available here: the digital-railcard service
// (add a railcard by its download code, the account's railcards, one railcard with its barcode).
package stub.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Download codes (data/digital-railcards.json) name a railcard type of data/railcards.json, a
 * holder and a card number. A signed-in customer (the "RetailHubSession" header) adds the first
 * card with POST account/device, which opens the customer's railcard account and answers its
 * access token and client credentials; later cards go through POST account/oauth/link with that
 * token ("Authorization"), which also reads the list and each card. A card runs a year from the day
 * it is added. Refused codes answer 200 with a code the app reads: 101 unknown, 102 already in this
 * account, 103 in another account.
 */
final class GarvoriaHandler implements Handler {

    private static final class Data {
        List<Map<String, String>> types;
        List<Map<String, String>> codes;
    }

    private static final class RailcardData {
        List<Map<String, Object>> railcards;
    }

    private static final class Account {
        final String clientId = UUID.randomUUID().toString();
        final String clientSecret = UUID.randomUUID().toString();
        final List<Map<String, String>> cards = new ArrayList<>();
    }

    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private final Map<String, Map<String, String>> types = new HashMap<>();
    private final Map<String, String> railcardNames = new HashMap<>();
    private final Map<String, Account> accountsBySession = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, Account> accountsByCode = new HashMap<>();
    private final Map<String, LocalDate> added = new HashMap<>();

    GarvoriaHandler() {
        Data data = Json.load("digital-railcards.json", Data.class);
        for (Map<String, String> t : data.types) types.put(t.get("railcard"), t);
        for (Map<String, String> c : data.codes) codes.put(c.get("code"), c);
        for (Map<String, Object> r : Json.<RailcardData>load("railcards.json", RailcardData.class).railcards) {
            railcardNames.put((String) r.get("id"), (String) r.get("name"));
        }
    }

    @Override
    public void register(Router router) {
        router.post("account/device", req -> {
            String session = req.headers.getFirst("RetailHubSession");
            if (session == null || session.isEmpty()) return unauthorised();
            String code = text(req, "token");
            synchronized (this) {
                Account account = accountsBySession.get(session);
                Map<String, Object> refused = refusal(code, account);
                if (refused != null) return refused;
                if (account == null) {
                    account = new Account();
                    accountsBySession.put(session, account);
                }
                add(account, code);
                String token = issueToken(account);
                return Json.obj("code", 0, "message", "Railcard added.", "token", token,
                        "device", Json.obj("id", account.clientId, "name", account.clientSecret));
            }
        });
        router.post("account/oauth/token", req -> {
            String clientId = text(req, "client-Id");
            String secret = text(req, "client-Secret");
            synchronized (this) {
                for (Account account : accountsBySession.values()) {
                    if (account.clientId.equals(clientId) && account.clientSecret.equals(secret)) {
                        return Json.obj("data", Json.obj("access-token", issueToken(account)));
                    }
                }
            }
            return new Router.Reply(403, Json.error("INVALID_CLIENT", "Unknown client credentials."));
        });
        router.post("account/oauth/link", req -> {
            synchronized (this) {
                Account account = account(req);
                if (account == null) return unknownToken();
                String code = text(req, "token");
                Map<String, Object> refused = refusal(code, account);
                if (refused != null) return refused;
                add(account, code);
                return Json.obj("code", 0, "message", "Railcard added.");
            }
        });
        router.get("account/railcards", req -> {
            synchronized (this) {
                Account account = account(req);
                if (account == null) return unknownToken();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, String> card : account.cards) list.add(summary(card));
                return Json.obj("data", Json.obj("app-settings-last-updated", LocalDate.now().toString(),
                        "rail-cards", list), "links", Json.obj("self", "account/railcards"));
            }
        });
        router.get("account/railcards/{id}", req -> {
            synchronized (this) {
                Account account = account(req);
                if (account == null) return unknownToken();
                for (Map<String, String> card : account.cards) {
                    if (card.get("number").replace(" ", "").equals(req.param("id"))) {
                        return Json.obj("data", detail(card), "links", Json.obj("self", "account/railcards/" + req.param("id")));
                    }
                }
            }
            return new Router.Reply(404, Json.error("NOT_FOUND", "No such railcard in this account."));
        });
    }

    /** The refusal for a code, or null when the code can be added to the account. */
    private Map<String, Object> refusal(String code, Account account) {
        if (!codes.containsKey(code)) {
            return Json.obj("code", 101, "message", "The code entered is not valid or has expired.");
        }
        Account holder = accountsByCode.get(code);
        if (holder != null && holder == account) {
            return Json.obj("code", 102, "message", "This railcard is already in your account.");
        }
        if (holder != null) {
            return Json.obj("code", 103, "message", "This railcard has been added to another account.");
        }
        return null;
    }

    private void add(Account account, String code) {
        account.cards.add(codes.get(code));
        accountsByCode.put(code, account);
        added.put(code, LocalDate.now());
    }

    private String issueToken(Account account) {
        accountsByToken.values().removeIf(a -> a == account);
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        return token;
    }

    private Account account(Router.Request req) {
        List<String> values = req.headers.get("Authorization");
        if (values == null) return null;
        for (String value : values) {
            Account account = accountsByToken.get(value.replaceFirst("^Bearer ", ""));
            if (account != null) return account;
        }
        return null;
    }

    private Map<String, Object> summary(Map<String, String> card) {
        Map<String, String> type = types.get(card.get("railcard"));
        LocalDate start = added.get(card.get("code"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("garvoria-id", card.get("number").replace(" ", ""));
        item.put("description", railcardNames.get(card.get("railcard")));
        item.put("garvoria-number", card.get("number"));
        item.put("start-date", start.toString());
        item.put("end-date", start.plusYears(1).toString());
        item.put("status", "active");
        item.put("garvoria-type", type.get("type"));
        item.put("issued-to-name1", card.get("holder"));
        item.put("background-colour-top", type.get("top"));
        item.put("background-colour-bottom", type.get("bottom"));
        return item;
    }

    private Map<String, Object> detail(Map<String, String> card) {
        Map<String, String> type = types.get(card.get("railcard"));
        LocalDate start = added.get(card.get("code"));
        LocalDate end = start.plusYears(1);
        List<Map<String, Object>> elements = new ArrayList<>();
        elements.add(Json.obj("name", "BACKGROUND_COLOUR_TOP", "value", type.get("top")));
        elements.add(Json.obj("name", "BACKGROUND_COLOUR_BOTTOM", "value", type.get("bottom")));
        elements.add(Json.obj("name", "GARVORIA_NUMBER_FIELD", "value", card.get("number")));
        elements.add(Json.obj("name", "ISSUED_TO_FIELD", "value", card.get("holder")));
        if (card.get("second") != null) {
            elements.add(Json.obj("name", "2ND_CARDHOLDER_FIELD", "value", card.get("second")));
        }
        elements.add(Json.obj("name", "BARCODE", "value", String.join("|", card.get("railcard"),
                card.get("number").replace(" ", ""), card.get("holder"), end.toString())));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("garvoria-id", card.get("number").replace(" ", ""));
        data.put("description", railcardNames.get(card.get("railcard")));
        data.put("garvoria-type", type.get("type"));
        data.put("garvoria-start-date-time", start + "T00:00:00");
        data.put("garvoria-end-date-time", end + "T23:59:59");
        data.put("layout-elements", elements);
        data.put("status", "active");
        return data;
    }

    private static String text(Router.Request req, String name) {
        Map<?, ?> body = req.body == null || req.body.isBlank() ? null : req.body(Map.class);
        Object value = body == null ? null : body.get(name);
        return value == null ? "" : value.toString().trim();
    }

    private static Router.Reply unauthorised() {
        return new Router.Reply(401, Json.error("UNAUTHORISED", "Not signed in."));
    }

    /**
     * 403, not 401: a 401 on a signed-in call reads to the app's authenticator as the end of the
     * customer's session.
     */
    private static Router.Reply unknownToken() {
        return new Router.Reply(403, Json.error("INVALID_TOKEN", "The railcard service does not know this token."));
    }
}
