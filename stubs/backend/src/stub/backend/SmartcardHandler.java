// Stand-in for the app's REST backend, which is not available here: the report that tickets were
// loaded onto a smartcard.
package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * PUT train/ticket/wallet {booking-reference, ipe-instance-id}: the app reports a booking's tickets
 * loaded onto the smartcard under that fulfilment (IPE instance) reference; the report is kept and
 * answered {"order-status":true}. A report without either reference is 400.
 * {@link #loaded()} lists what was reported, each as "booking/reference".
 */
public final class SmartcardHandler implements Handler {

    private static final List<String> LOADED = new ArrayList<>();

    public static synchronized List<String> loaded() {
        return new ArrayList<>(LOADED);
    }

    @Override
    public void register(Router router) {
        router.put("train/ticket/wallet", req -> {
            Map<?, ?> body = req.body(Map.class);
            String booking = body == null ? null : text(body.get("booking-reference"));
            String reference = body == null ? null : text(body.get("ipe-instance-id"));
            if (booking == null || reference == null) {
                throw Router.HttpError.badRequest("A loaded ticket needs its booking and smartcard references.");
            }
            synchronized (SmartcardHandler.class) {
                if (!LOADED.contains(booking + "/" + reference)) LOADED.add(booking + "/" + reference);
            }
            return Json.obj("order-status", true);
        });
    }

    private static String text(Object value) {
        return value == null || value.toString().isBlank() ? null : value.toString();
    }
}
