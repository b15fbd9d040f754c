// Stand-in for the app's REST backend, which is not available here: upgrades of the wallet's
// tickets (data/wallets.json) to first class, priced from the ticket search's fares
// (TicketSearchHandler), into a basket the checkout reads (BasketHandler.BASKETS).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wallet ticket can be upgraded while its day has not passed, its fare is not first class
 * already and the timetable has both its stations; ChangeJourneyHandler's post-sale options carry that as upgrade-seat-outward (a ticket's
 * outward or single portion) or upgrade-seat-return (its return portion).
 * POST train/ticket/upgradejourney/search {ticket-id} answers the ticket's train (the first of its
 * day between its stations, as the ticket search finds it) with the first-class upgrade: the
 * first-class fare of the ticket's kind (single or return) less what the ticket cost, never below
 * nothing, as to-pay-pence, under the fare id "FIRST-SINGLE|RETURN-price" and the train's service id;
 * 404 for an unknown ticket, 400 POST_SALE_NOT_POSSIBLE for one that can't be upgraded.
 * POST train/ticket/upgradejourney/ticketandreservation takes the app's TicketRequest with those ids,
 * checks them against the upgrade the ticket has, and makes the basket (the upgrade's price, on the
 * ticket's train between its stations, as BasketHandler's baskets are); 400
 * with a user-friendly message when the ids are not the ticket's upgrade, or when the ticket's
 * upgrade has been paid for (its basket bought at the checkout).
 */
final class UpgradeHandler implements Handler {

    static final class SearchRequest {
        @SerializedName("ticket-id") String ticketId;
    }

    private static final Map<String, List<Map<String, Object>>> WALLETS =
            Json.load("wallets.json", new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());

    /** The trip number of the basket each ticket's upgrade (by ticket id) last went into. */
    private final Map<String, Integer> upgraded = new HashMap<>();
    private static int nextTrip = 5001;

    private final Rail rail;
    private final TicketSearchHandler search;

    UpgradeHandler(Rail rail) {
        this.rail = rail;
        this.search = new TicketSearchHandler(rail);
    }

    @Override
    public void register(Router router) {
        router.post("train/ticket/upgradejourney/search", req -> search(req.body(SearchRequest.class)));
        router.post("train/ticket/upgradejourney/ticketandreservation",
                req -> book(req.body(BasketHandler.TicketRequest.class)));
    }

    /**
     * Whether the wallet ticket can be upgraded: its day has not passed, it is not first class, and
     * the timetable has its stations (the upgrade is priced on its train).
     */
    static boolean upgradeable(Map<String, Object> t, Rail rail) {
        LocalDate day = LocalDate.now(Rail.LONDON).plusDays(((Number) t.get("days-from-today")).longValue());
        return !day.isBefore(LocalDate.now(Rail.LONDON)) && timetabled(rail, t.get("origin-crs"))
                && timetabled(rail, t.get("destination-crs"))
                && !String.valueOf(t.get("fare-name")).toLowerCase().startsWith("first");
    }

    private static boolean timetabled(Rail rail, Object crs) {
        Rail.Station s = rail.station((String) crs);
        return s != null && !s.group;
    }

    static Map<String, Object> ticket(String id) {
        for (List<Map<String, Object>> tickets : WALLETS.values()) {
            for (Map<String, Object> t : tickets) {
                if (id != null && id.equals(t.get("id"))) return t;
            }
        }
        return null;
    }

    /** The ticket's train (its fares in pence) with its first-class upgrade fare (service-id, fare-id, to-pay-pence). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> offer(Map<String, Object> t) {
        TicketSearchHandler.Search s = new TicketSearchHandler.Search();
        s.journeyType = "single";
        s.originNlc = rail.requireStation((String) t.get("origin-crs")).nlc;
        s.destinationNlc = rail.requireStation((String) t.get("destination-crs")).nlc;
        LocalDate day = LocalDate.now(Rail.LONDON).plusDays(((Number) t.get("days-from-today")).longValue());
        s.outwardTime = Rail.utc(day.atStartOfDay(Rail.LONDON).toInstant());
        s.outwardTimeType = "leaving";
        boolean child = "CHILD".equals(t.get("age-group"));
        s.adults = child ? 0 : 1;
        s.children = child ? 1 : 0;
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) search.search(s)).get("data");
        List<Map<String, Object>> services = (List<Map<String, Object>>) data.get("outward");
        if (services.isEmpty()) return null;
        Map<String, Object> service = services.get(0);
        boolean isReturn = String.valueOf(t.get("fare-name")).toLowerCase().contains("return");
        Map<String, List<Map<String, Object>>> fares = (Map<String, List<Map<String, Object>>>) service.get("single-fares");
        double first = (Double) fares.get("first-class").get(0).get("price");
        if (isReturn) first = Math.round(first * 1.9 * 100) / 100.0;
        long toPay = Math.max(0, Math.round(first * 100) - ((Number) t.get("price")).longValue());
        Map<String, Object> fare = Json.obj("departure-time", service.get("departure-time"), "to-pay-pence", toPay,
                "is-total-to-pay", true, "service-id", service.get("id"),
                "fare-id", "FIRST-" + (isReturn ? "RETURN" : "SINGLE") + "-" + toPay / 100.0);
        return Json.obj("service", TicketSearchHandler.serviceInPence(service), "first-class", fare);
    }

    private Object search(SearchRequest request) {
        Map<String, Object> t = ticket(request == null ? null : request.ticketId);
        if (t == null) {
            return failure(404, "UPGRADE_TICKET_NOT_FOUND", "Ticket not found", "We could not find that ticket.");
        }
        Map<String, Object> offer = upgradeable(t, rail) ? offer(t) : null;
        if (offer == null) {
            return failure(400, "POST_SALE_NOT_POSSIBLE", "No upgrade available",
                    "There is no first class upgrade for this ticket.");
        }
        boolean returnPortion = "RTN".equals(t.get("ticket-portion"));
        return Json.obj("data", Json.obj(returnPortion ? "return" : "outward", offer));
    }

    private Object book(BasketHandler.TicketRequest request) {
        BasketHandler.TicketSelected selected = request == null ? null : request.outward != null ? request.outward : request.inbound;
        if (selected == null || selected.serviceId == null || selected.fareId == null) {
            return failure(400, "UPGRADE_NOTHING_CHOSEN", "Nothing to upgrade", "Choose the journey to upgrade.");
        }
        Map<String, Object> chosen = null;
        String ticketId = null;
        String[] stations = selected.serviceId.split("!");
        for (List<Map<String, Object>> tickets : WALLETS.values()) {
            for (Map<String, Object> t : tickets) {
                // Only the tickets between the service's two stations can have its upgrade.
                if (stations.length != 3 || !stations[1].equals(t.get("origin-crs"))
                        || !stations[2].equals(t.get("destination-crs")) || !upgradeable(t, rail)) continue;
                Map<String, Object> offer = offer(t);
                if (offer == null) continue;
                @SuppressWarnings("unchecked")
                Map<String, Object> fare = (Map<String, Object>) offer.get("first-class");
                if (selected.serviceId.equals(fare.get("service-id")) && selected.fareId.equals(fare.get("fare-id"))) {
                    chosen = fare;
                    ticketId = (String) t.get("id");
                }
            }
        }
        if (chosen == null) {
            return failure(400, "UPGRADE_NOT_OFFERED", "Upgrade not available",
                    "This upgrade is no longer offered for your ticket.");
        }
        synchronized (UpgradeHandler.class) {
            Map<String, Object> last = BasketHandler.BASKETS.get(upgraded.get(ticketId));
            if (last != null && last.containsKey("booking-reference")) {
                return failure(400, "UPGRADE_ALREADY_BOUGHT", "Upgrade already bought",
                        "This ticket has already been upgraded to first class.");
            }
            int tripNo = nextTrip++;
            double price = ((Number) chosen.get("to-pay-pence")).longValue() / 100.0;
            Map<String, Object> ticket = Json.obj("ticket-id", ticketId, "service-id", selected.serviceId,
                    "fare-id", selected.fareId, "fare-class", "FIRST", "fare-type", selected.fareId.split("-")[1],
                    "direction", "outward", "price", price);
            // The train's run between the ticket's stations, as BasketHandler's tickets have it.
            Rail.Run run = rail.run(stations[0]);
            ticket.put("departure-location", rail.name(stations[1]));
            ticket.put("arrival-location", rail.name(stations[2]));
            ticket.put("departure-time", Rail.utc(run.scheduled(run.index(stations[1]))));
            ticket.put("arrival-time", Rail.utc(run.scheduled(run.index(stations[2]))));
            synchronized (BasketHandler.class) {
                BasketHandler.BASKETS.put(tripNo, Json.obj("trip-no", tripNo, "tickets", List.of(ticket), "total-price", price));
            }
            upgraded.put(ticketId, tripNo);
        }
        return Json.obj("data", Json.obj("outward-seat-reservation", "optional", "return-seat-reservation", "none",
                "bike-space", false, "travelcards", false, "caltaren", false, "firstbus", false));
    }

    private static Router.Reply failure(int status, String code, String title, String detail) {
        return new Router.Reply(status, Json.obj("errors", List.of(Json.obj("error-code", code, "description", detail,
                "user-friendly", Json.obj("title", title, "detail", detail)))));
    }
}
