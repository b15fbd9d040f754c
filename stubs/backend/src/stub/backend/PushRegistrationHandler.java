// Stand-in for the app's REST backend, which is not available here: the account's enhanced
// registration, which ties a push device token to a subscriber key (the signed-in customer's id).
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * POST account/enhancedregistration {"subscriber-key": optional, "device-token": required}
 * answers {"success", "error", "token", "urn", "links"}: the token is the registration signed with
 * the stub's key, the urn names the device. A missing device token gets success false with an
 * error; without a subscriber key the device is registered anonymously.
 */
final class PushRegistrationHandler implements Handler {

    private static final byte[] SIGNING_KEY = "local-stub-push".getBytes(StandardCharsets.UTF_8);

    @Override
    public void register(Router router) {
        router.post("account/enhancedregistration", req -> {
            Map<?, ?> body = req.body == null || req.body.isBlank() ? null : req.body(Map.class);
            String subscriberKey = text(body, "subscriber-key");
            String deviceToken = text(body, "device-token");
            if (deviceToken == null) {
                return Json.obj("success", false, "error", "A device token is required.",
                        "links", Json.obj("self", "account/enhancedregistration"));
            }
            String urn = "urn:device:" + deviceToken;
            return Json.obj("success", true, "token", sign(subscriberKey + "|" + deviceToken),
                    "urn", urn, "links", Json.obj("self", "account/enhancedregistration/" + urn));
        });
    }

    private static String sign(String value) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGNING_KEY, "HmacSHA256"));
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(mac.doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    private static String text(Map<?, ?> body, String name) {
        Object value = body == null ? null : body.get(name);
        return value == null || value.toString().isBlank() ? null : value.toString().trim();
    }
}
