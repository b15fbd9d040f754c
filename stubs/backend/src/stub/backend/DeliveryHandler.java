// Stand-in for the app's REST backend, which is not available here: the signed-in customer's ITSO
// smartcards and the season-ticket holder details that the delivery screens read and save.
package stub.backend;

import com.google.gson.annotations.SerializedName;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>GET train/customer/smartcards: the customer's cards of data/smartcards.json, each to be
 * collected from tomorrow at its load-at station.</li>
 * <li>GET train/customer/seasonuserdetails: the details saved last, else the account's title,
 * first initial and surname.</li>
 * <li>POST train/basket/seasonuserdetails: saves them; initials and surname are required, a
 * photocard id has 1 to 10 letters or digits and a postcode is a UK postcode, else 400.</li>
 * </ul>
 * Both need a signed-in customer (401 otherwise).
 */
final class DeliveryHandler implements Handler {

    static final class Card {
        @SerializedName("customer-id") String customerId;
        String isrn;
        @SerializedName("card-description") String description;
        @SerializedName("load-at-station") String loadAt;
    }

    private final List<Card> cards = List.of(Json.load("smartcards.json", Card[].class));
    private final Map<String, Map<String, Object>> seasonDetails = new HashMap<>();

    @Override
    public void register(Router router) {
        router.get("train/customer/smartcards", req -> smartcards(customer(req)));
        router.get("train/customer/seasonuserdetails", req -> Json.obj("data", Json.obj("season-user-detail", details(customer(req)))));
        router.post("train/basket/seasonuserdetails", req -> saveDetails(customer(req), req.body(Map.class)));
    }

    private static Map<?, ?> customer(Router.Request req) {
        Object customer = AccountHandler.instance == null ? null : AccountHandler.instance.customerOf(req);
        if (!(customer instanceof Map)) throw new Router.HttpError(401, "UNAUTHORISED", "Not signed in.");
        return (Map<?, ?>) customer;
    }

    private Object smartcards(Map<?, ?> customer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card c : cards) {
            if (c.customerId.equals(customer.get("customer-id"))) {
                list.add(Json.obj("isrn", c.isrn, "card-description", c.description, "load-at-station", c.loadAt,
                        "collection-date", LocalDate.now().plusDays(1).toString()));
            }
        }
        return Json.obj("data", Json.obj("itso-smartcards", list));
    }

    private synchronized Map<String, Object> details(Map<?, ?> customer) {
        Map<String, Object> saved = seasonDetails.get((String) customer.get("customer-id"));
        if (saved != null) return saved;
        String first = (String) customer.get("first-name");
        return Json.obj("title", customer.get("title"), "initials", first == null || first.isEmpty() ? null : first.substring(0, 1),
                "surname", customer.get("last-name"));
    }

    private synchronized Object saveDetails(Map<?, ?> customer, Map<?, ?> body) {
        if (body == null) throw Router.HttpError.badRequest("Enter the season ticket holder's details.");
        String initials = text(body.get("passenger-initials"));
        String surname = text(body.get("passenger-surname"));
        String photocard = text(body.get("photocard-id"));
        String postcode = text(body.get("postcode"));
        if (initials == null || surname == null) throw Router.HttpError.badRequest("Enter the season ticket holder's initials and surname.");
        if (photocard != null && !photocard.matches("[A-Za-z0-9]{1,10}")) {
            throw Router.HttpError.badRequest("A photocard number has up to 10 letters and digits.");
        }
        if (postcode != null && !postcode.toUpperCase().matches("[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}")) {
            throw Router.HttpError.badRequest("Enter a valid UK postcode.");
        }
        Map<String, Object> details = Json.obj("title", text(body.get("passenger-title")), "initials", initials, "surname", surname,
                "photocard-id", photocard, "postcode", postcode);
        seasonDetails.put((String) customer.get("customer-id"), details);
        return Json.obj("data", Json.obj("season-user-detail", details, "update-season-user-details-result", true));
    }

    private static String text(Object value) {
        return value == null || value.toString().trim().isEmpty() ? null : value.toString().trim();
    }
}
