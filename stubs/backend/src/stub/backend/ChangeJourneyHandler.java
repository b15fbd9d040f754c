// Stand-in for the app's REST backend, which is not available here: change of journey for the
// wallet's tickets (data/wallets.json), with the reasons and admin fee of data/change-journey.json
// and the new services and fares of the ticket search (TicketSearchHandler).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A wallet ticket (found by booking reference or order id, and trip) can be changed when its
 * ticket type is one of "changeable-ticket-types" and its day (days from today, as the wallet
 * dates it) has not passed; RefundHandler's post-sale options carry that as
 * change-of-journey-outward (and UpgradeHandler's upgrade-seat-outward). GET train/ticket/changejourney/reasons lists the reasons.
 * POST train/ticket/changejourney/search {booking-reference, trip-id, outward-journey, reason-id,
 * additional-information, outward-time-type, outward-time} (or the ticket-id form: order-id,
 * ticket-id, outward-time...) answers the trains between the ticket's stations at that time, as the
 * ticket search does, with each fare priced at what the change costs: the new fare less what the
 * ticket cost (never below nothing) plus the admin fee, in pence as the ticket search sends it, under
 * a fare id the basket takes (CLASS-TYPE-pounds). 400 with a user-friendly title and detail when no reason (or no explanation
 * a reason needs) is given, no time, or the ticket can't be changed; 404 for an unknown booking.
 */
final class ChangeJourneyHandler implements Handler {

    private static final ZoneId LONDON = ZoneId.of("Europe/London");

    static final class Rules {
        @SerializedName("admin-fee") double adminFee;
        @SerializedName("changeable-ticket-types") List<String> changeableTypes;
        List<Map<String, Object>> reasons;
    }

    static final class SearchRequest {
        @SerializedName("booking-reference") String bookingReference;
        @SerializedName("order-id") String orderId;
        @SerializedName("ticket-id") String ticketId;
        @SerializedName("trip-id") Integer tripId;
        @SerializedName("reason-id") Integer reasonId;
        @SerializedName("additional-information") String explanation;
        @SerializedName("outward-time-type") String outwardTimeType;
        @SerializedName("outward-time") String outwardTime;
    }

    private static final Rules RULES = Json.load("change-journey.json", new TypeToken<Rules>() {}.getType());
    private static final Map<String, List<Map<String, Object>>> WALLETS =
            Json.load("wallets.json", new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());

    private final Rail rail;
    private final TicketSearchHandler search;

    ChangeJourneyHandler(Rail rail) {
        this.rail = rail;
        this.search = new TicketSearchHandler(rail);
    }

    @Override
    public void register(Router router) {
        router.get("train/ticket/changejourney/reasons", req -> Json.obj("data", Json.obj("reasons", RULES.reasons)));
        router.post("train/ticket/changejourney/search", req -> search(req.body(SearchRequest.class)));
    }

    /** The wallet ticket of the booking (reference or order id) and trip (any trip when null), or null. */
    private static Map<String, Object> ticket(String reference, Integer tripId) {
        for (List<Map<String, Object>> tickets : WALLETS.values()) {
            for (Map<String, Object> t : tickets) {
                boolean booking = reference != null && (reference.equals(t.get("booking-reference"))
                        || reference.equals(t.get("order-id")) || reference.equals(t.get("id")));
                if (booking && (tripId == null || tripId == ((Number) t.get("trip-id")).intValue())) return t;
            }
        }
        return null;
    }

    private static boolean changeable(Map<String, Object> t) {
        LocalDate day = LocalDate.now(LONDON).plusDays(((Number) t.get("days-from-today")).longValue());
        return RULES.changeableTypes.contains(t.get("ticket-type")) && !day.isBefore(LocalDate.now(LONDON));
    }

    /**
     * The change-of-journey and upgrade part of a booking's post-sale options, or null when the
     * booking is not one of the wallet's (RefundHandler adds the refund part).
     */
    static Map<String, Object> postSalesOptions(String reference, String tripId, Rail rail) {
        Map<String, Object> t = ticket(reference, tripId == null ? null : Integer.valueOf(tripId));
        if (t == null) return null;
        boolean changeable = changeable(t);
        boolean outward = !"RTN".equals(t.get("ticket-portion"));
        boolean upgradeable = UpgradeHandler.upgradeable(t, rail);
        return Json.obj("change-of-journey-outward", changeable && outward,
                "change-of-journey-return", changeable && !outward,
                "change-of-journey-admin-fee", (int) Math.round(RULES.adminFee * 100),
                "upgrade-seat-outward", upgradeable && outward,
                "upgrade-seat-return", upgradeable && !outward);
    }

    private Object search(SearchRequest request) {
        if (request == null || (request.bookingReference == null && request.orderId == null)) {
            return failure(400, "COJ_BAD_REQUEST", "Journey not changed", "The booking reference is missing.");
        }
        String reference = request.bookingReference != null ? request.bookingReference : request.orderId;
        Map<String, Object> t = request.ticketId != null ? ticket(request.ticketId, null) : ticket(reference, request.tripId);
        if (t == null) {
            return failure(404, "COJ_BOOKING_NOT_FOUND", "Booking not found", "We could not find booking " + reference + ".");
        }
        if (!changeable(t)) {
            return failure(400, "POST_SALE_NOT_POSSIBLE", "Journey can't be changed",
                    "A " + String.valueOf(t.get("fare-name")).toLowerCase() + " ticket can't be changed.");
        }
        if (request.orderId == null) {
            Map<String, Object> reason = null;
            for (Map<String, Object> r : RULES.reasons) {
                if (request.reasonId != null && request.reasonId == ((Number) r.get("id")).intValue()) reason = r;
            }
            if (reason == null) {
                return failure(400, "COJ_REASON_REQUIRED", "Reason needed", "Choose why you are changing your journey.");
            }
            if (Boolean.TRUE.equals(reason.get("explanation-mandatory"))
                    && (request.explanation == null || request.explanation.isBlank())) {
                return failure(400, "COJ_EXPLANATION_REQUIRED", "Explanation needed",
                        "Tell us more about why you are changing your journey.");
            }
        }
        if (request.outwardTime == null) {
            return failure(400, "COJ_TIME_REQUIRED", "Time needed", "Choose when you want to travel.");
        }
        TicketSearchHandler.Search s = new TicketSearchHandler.Search();
        s.journeyType = "single";
        s.originNlc = rail.requireStation((String) t.get("origin-crs")).nlc;
        s.destinationNlc = rail.requireStation((String) t.get("destination-crs")).nlc;
        s.outwardTime = request.outwardTime;
        s.outwardTimeType = request.outwardTimeType == null ? "leaving" : request.outwardTimeType.toLowerCase();
        boolean child = "CHILD".equals(t.get("age-group"));
        s.adults = child ? 0 : 1;
        s.children = child ? 1 : 0;
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) search.search(s)).get("data");
        double paid = ((Number) t.get("price")).doubleValue() / 100;
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> services = (List<Map<String, Object>>) data.get("outward");
        for (Map<String, Object> service : services) {
            @SuppressWarnings("unchecked")
            Map<String, List<Map<String, Object>>> fares = (Map<String, List<Map<String, Object>>>) service.get("single-fares");
            double cheapest = Double.MAX_VALUE;
            for (List<Map<String, Object>> byClass : fares.values()) {
                for (Map<String, Object> fare : byClass) {
                    double cost = Math.round((Math.max(0, (Double) fare.get("price") - paid) + RULES.adminFee) * 100) / 100.0;
                    fare.put("price", cost);
                    fare.put("id", fare.get("fare-class") + "-" + fare.get("fare-type") + "-" + cost);
                    cheapest = Math.min(cheapest, cost);
                }
            }
            service.put("cheapest-price", cheapest);
        }
        return TicketSearchHandler.inPence(Json.obj("data", data));
    }

    private static Router.Reply failure(int status, String code, String title, String detail) {
        return new Router.Reply(status, Json.obj("errors", List.of(Json.obj("error-code", code, "description", detail,
                "user-friendly", Json.obj("title", title, "detail", detail)))));
    }
}
