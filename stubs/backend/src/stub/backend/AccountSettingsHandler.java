// Stand-in for the app's REST backend, which is not available here: the account settings of a
// signed-in customer (titles for the registration form, password change).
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
