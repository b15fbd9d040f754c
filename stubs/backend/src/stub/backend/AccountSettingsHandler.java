// Stand-in for the app's REST backend, which is not available here: the account settings of a
// signed-in customer (titles for the registration form, password change, Nectar card).
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The registration form's titles come from data/account-settings.json. The other endpoints work on
 * the customer of the request's session, as AccountHandler keeps it: a password change checks the
 * current password and the account's password rules and stores the new one, so the next sign-in
 * needs it.
 */
final class AccountSettingsHandler implements Handler {

    private static final int MIN_PASSWORD = 8;

    private static final class Data {
        List<String> titles;
    }

    private final List<String> titles = ((Data) Json.load("account-settings.json", Data.class)).titles;

    @Override
    public void register(Router router) {
        router.get("account/titles", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String title : titles) list.add(Json.obj("title", title));
            return Json.obj("data", Json.obj("titles", list));
        });
        router.put("account/password", req -> changePassword(req));
        router.put("account/v2/password", req -> changePassword(req));
        router.post("account/nectar", req -> setNectar(req));
        router.post("account/v2/nectar", req -> setNectar(req));
    }

    private static final class NectarCards {
        String prefix;
        List<String> issued;
    }

    private final NectarCards nectarCards = (NectarCards) Json.load("nectar-cards.json", NectarCards.class);

    /**
     * Links a Nectar card to the customer of the session: the 11 digits after the card's prefix must
     * make a number whose Luhn check holds and that is one of the issued cards of nectar-cards.json;
     * else 400 NECTAR_CARD_INVALID.
     */
    @SuppressWarnings("unchecked")
    private Object setNectar(Router.Request req) {
        Object customer = AccountHandler.instance.customerOf(req);
        if (customer instanceof Router.Reply) return customer;
        Map<?, ?> body = req.body == null || req.body.isBlank() ? Map.of() : req.body(Map.class);
        String number = text(body, "loyalty-card-number");
        if (!number.matches("\\d{11}") || !luhn(nectarCards.prefix + number) || !nectarCards.issued.contains(number)) {
            return error(400, "NECTAR_CARD_INVALID", "No Nectar card has this number.");
        }
        synchronized (AccountHandler.instance) {
            ((Map<String, String>) customer).put("nectar-card-number", number);
        }
        return Json.obj();
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    @SuppressWarnings("unchecked")
    private static Object changePassword(Router.Request req) {
        Object customer = AccountHandler.instance.customerOf(req);
        if (customer instanceof Router.Reply) return customer;
        Map<String, String> stored = (Map<String, String>) customer;
        Map<?, ?> body = req.body == null || req.body.isBlank() ? Map.of() : req.body(Map.class);
        String existing = text(body, "existing-password");
        String password = text(body, "new-password");
        synchronized (AccountHandler.instance) {
            if (!stored.get("password").equals(existing)) {
                return error(400, "INVALID_INPUT_ERROR", "The current password is not right.");
            }
            if (!password.equals(text(body, "new-password-repeated")) || password.length() < MIN_PASSWORD) {
                return error(400, "INVALID_INPUT_ERROR", "The new password does not meet the rules.");
            }
            if (password.equalsIgnoreCase(stored.get("email"))) {
                return error(400, "SAME_AS_EMAIL", "The password must not be the email address.");
            }
            stored.put("password", password);
        }
        return Json.obj();
    }

    private static Router.Reply error(int status, String code, String description) {
        return new Router.Reply(status, Json.error(code, description));
    }

    private static String text(Map<?, ?> body, String name) {
        Object value = body.get(name);
        return value == null ? "" : value.toString();
    }
}
