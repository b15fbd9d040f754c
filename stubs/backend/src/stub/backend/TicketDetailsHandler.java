// Stand-in for the app's REST backend, which is not available here: the conditions of a ticket
// type (data/ticket-types.json) and the Google Wallet pass of a booking's tickets (the tickets of
// data/refund-tickets.json, which the refunds' post-sale options also read, and the signed-in
// customer's wallet tickets).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * GET train/ticket/details/{type} answers the conditions of the ticket type named by its code or
 * its name (404 for an unknown one). POST train/ticket/wallet/google {"ticket-id"} takes a ticket
 * id, a booking reference or an order id (of refund-tickets.json, or of the signed-in customer's
 * wallet) and answers {"data":{"jwt-token"}}: an unsigned JWT (header.payload.) whose payload
 * lists the booking's tickets as the pass's objects; 404 when no ticket matches,
 * 400 without an id. The post-sale options of a ticket are RefundHandler's.
 */
final class TicketDetailsHandler implements Handler {

    private static final class TicketType {
        String code;
        String name;
        String operator;
        String description;
        String validity;
        String refunds;
        String changes;
    }

    private static final class WalletRequest {
        @SerializedName("ticket-id") String ticketId;
    }

    private final List<TicketType> types = Json.load("ticket-types.json", new TypeToken<List<TicketType>>() { }.getType());
    private final List<RefundHandler.TicketRow> tickets =
            Json.load("refund-tickets.json", new TypeToken<List<RefundHandler.TicketRow>>() { }.getType());

    @Override
    public void register(Router router) {
        router.get("train/ticket/details/{type}", req -> details(req.param("type")));
        router.post("train/ticket/wallet/google", req -> walletPass(req.body(WalletRequest.class),
                AccountHandler.instance.customerOf(req)));
    }

    private Object details(String type) {
        for (TicketType t : types) {
            if (t.code.equalsIgnoreCase(type) || t.name.equalsIgnoreCase(type)) {
                return Json.obj("data", Json.obj(
                        "ticket-name", t.name,
                        "ticket-description", t.description,
                        "train-operator", t.operator,
                        "validity", t.validity,
                        "refunds", t.refunds,
                        "changes", t.changes));
            }
        }
        throw Router.HttpError.notFound("No ticket type " + type);
    }

    private Object walletPass(WalletRequest request, Object customer) {
        if (request == null || request.ticketId == null || request.ticketId.isEmpty()) {
            throw Router.HttpError.badRequest("A ticket id is needed");
        }
        List<Object> objects = new ArrayList<>();
        for (RefundHandler.TicketRow t : tickets) {
            if (request.ticketId.equals(t.id) || request.ticketId.equals(t.bookingReference)
                    || request.ticketId.equals(t.orderId)) {
                objects.add(Json.obj("id", t.id, "booking-reference", t.bookingReference,
                        "origin", t.originName, "destination", t.destinationName, "fare", t.fareName,
                        "valid-from", t.readyToUseFrom, "valid-to", t.readyToUseTo));
            }
        }
        if (customer instanceof Map) {
            for (Map<String, Object> t : WalletHandler.instance.tickets(customer, LocalDate.now(ZoneId.of("Europe/London")))) {
                if (request.ticketId.equals(t.get("id")) || request.ticketId.equals(t.get("booking-reference"))
                        || request.ticketId.equals(t.get("order-id"))) {
                    objects.add(Json.obj("id", t.get("id"), "booking-reference", t.get("booking-reference"),
                            "origin", t.get("origin-name"), "destination", t.get("destination-name"), "fare", t.get("fare-name"),
                            "valid-from", t.get("ready-to-use-from"), "valid-to", t.get("ready-to-use-to")));
                }
            }
        }
        if (objects.isEmpty()) {
            throw Router.HttpError.notFound("No ticket " + request.ticketId);
        }
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(Json.GSON.toJson(Json.obj("typ", "savetowallet",
                "payload", Json.obj("transitObjects", objects))).getBytes(StandardCharsets.UTF_8));
        return Json.obj("data", Json.obj("jwt-token", header + "." + payload + "."));
    }
}
