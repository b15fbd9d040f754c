// Stand-in for the app's REST backend, which is not available here: the basket made from the
// services and fares the ticket search offered (TicketSearchHandler), and a service's running
// status from the timetable (data/services.json).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST train/ticketandreservation takes the app's TicketRequest ({"outward":{service-id,fare-id},
 * "return":{..}}) with the ids the ticket search gave ("UID-yyyyMMdd!DEP!ARR" and
 * "CLASS-TYPE-price-adults-children", the price in pounds for those passengers; one without them
 * is for one adult), checks each service runs between those stations and the fare is one the
 * search offers, and creates the basket (trip number, passengers, tickets, total): a return fare
 * on the outward service covers both ways (the return names no fare or the same one); two singles
 * are priced each. It answers TicketAndReservationData: seat
 * reservations optional for first class, none for standard; the outward train's free bike spaces,
 * PlusBus, and a Travelcard for a journey to or from London (ExtrasHandler).
 * DELETE train/basket/{tripno} deletes that basket (400 when there is none).
 * GET train/customer tells whether the request's session is a signed-in customer's.
 * GET train/service/status/{uid}/{enquiryId} tells whether the service (enquiryId = the search's
 * service id) is cancelled, with a notice.
 */
public final class BasketHandler implements Handler {

    static final class TicketRequest {
        TicketSelected outward;
        @SerializedName("return") TicketSelected inbound;
    }

    static final class TicketSelected {
        @SerializedName("service-id") String serviceId;
        @SerializedName("fare-id") String fareId;
    }

    /** The baskets made, by trip number; the checkout's endpoints read them from here. */
    static final Map<Integer, Map<String, Object>> BASKETS = new LinkedHashMap<>();
    private static int nextTrip = 1001;

    private final Rail rail;

    BasketHandler(Rail rail) {
        this.rail = rail;
    }

    /** The basket made last, or null. */
    public static synchronized Map<String, Object> current() {
        Map<String, Object> last = null;
        for (Map<String, Object> basket : BASKETS.values()) last = basket;
        return last;
    }

    @Override
    public void register(Router router) {
        router.post("train/ticketandreservation", req -> create(req.body(TicketRequest.class)));
        router.delete("train/basket/{tripno}", req -> delete(req.param("tripno")));
        router.get("train/service/status/{uid}/{enquiryId}", req -> status(req.param("uid"), req.param("enquiryId")));
        router.get("train/customer", this::customer);
    }

    private Object create(TicketRequest request) {
        if (request == null || request.outward == null || request.outward.serviceId == null || request.outward.fareId == null) {
            throw Router.HttpError.badRequest("An outward service and fare are required");
        }
        List<Map<String, Object>> tickets = new ArrayList<>();
        Map<String, Object> outward = ticket(request.outward, "outward");
        tickets.add(outward);
        String outwardType = (String) outward.get("fare-type");
        if (request.inbound != null && request.inbound.serviceId != null) {
            if ((request.inbound.fareId == null || request.inbound.fareId.equals(request.outward.fareId)) && "RETURN".equals(outwardType)) {
                Map<String, Object> back = leg(request.inbound.serviceId);
                back.put("direction", "return");
                back.put("fare-id", request.outward.fareId);
                back.put("fare-class", outward.get("fare-class"));
                back.put("fare-type", outwardType);
                back.put("price", 0.0);
                tickets.add(back);
            } else {
                tickets.add(ticket(request.inbound, "return"));
            }
        } else if ("RETURN".equals(outwardType)) {
            throw Router.HttpError.badRequest("A return fare needs a return service");
        }
        double total = 0;
        for (Map<String, Object> t : tickets) total += (Double) t.get("price");
        String firstClass = "FIRST";
        synchronized (BasketHandler.class) {
            int tripNo = nextTrip++;
            BASKETS.put(tripNo, Json.obj("trip-no", tripNo, "tickets", tickets, "total-price", Math.round(total * 100) / 100.0,
                    "adults", outward.get("adults"), "children", outward.get("children")));
        }
        return Json.obj("data", Json.obj(
                "outward-seat-reservation", firstClass.equals(outward.get("fare-class")) ? "optional" : "none",
                "return-seat-reservation", tickets.size() > 1 && firstClass.equals(tickets.get(1).get("fare-class")) ? "optional" : "none",
                "bike-space", true, "available-bike-spaces", ExtrasHandler.freeBikeSpaces((String) outward.get("service-id"), nextTrip - 1),
                "travelcards", ExtrasHandler.offersTravelcard(tickets), "caltaren", true, "firstbus", false));
    }

    /** One ticket: the service's leg with the fare's class, type and price. */
    private Map<String, Object> ticket(TicketSelected selected, String direction) {
        Map<String, Object> ticket = leg(selected.serviceId);
        String[] fare = selected.fareId == null ? new String[0] : selected.fareId.split("-");
        if (fare.length != 3 && fare.length != 5 || !(fare[0].equals("STANDARD") || fare[0].equals("FIRST"))
                || !(fare[1].equals("SINGLE") || fare[1].equals("RETURN"))) {
            throw Router.HttpError.badRequest("Unknown fare: " + selected.fareId);
        }
        try {
            ticket.put("price", Double.parseDouble(fare[2]));
            ticket.put("adults", fare.length == 5 ? Integer.parseInt(fare[3]) : 1);
            ticket.put("children", fare.length == 5 ? Integer.parseInt(fare[4]) : 0);
        } catch (NumberFormatException e) {
            throw Router.HttpError.badRequest("Unknown fare: " + selected.fareId);
        }
        ticket.put("direction", direction);
        ticket.put("fare-id", selected.fareId);
        ticket.put("fare-class", fare[0]);
        ticket.put("fare-type", fare[1]);
        return ticket;
    }

    /** The service's run between its two stations, as the search named it; 400 if there is none. */
    private Map<String, Object> leg(String serviceId) {
        String[] parts = serviceId.split("!");
        if (parts.length != 3) throw Router.HttpError.badRequest("Unknown service: " + serviceId);
        Rail.Run run;
        try {
            run = rail.run(parts[0]);
        } catch (Router.HttpError e) {
            throw Router.HttpError.badRequest("Unknown service: " + serviceId);
        }
        int from = run.index(parts[1]);
        int to = run.index(parts[2]);
        if (from < 0 || to <= from) throw Router.HttpError.badRequest("The service does not run from " + parts[1] + " to " + parts[2]);
        return Json.obj("service-id", serviceId, "departure-location", rail.name(parts[1]), "arrival-location", rail.name(parts[2]),
                "departure-time", Rail.utc(run.scheduled(from)), "arrival-time", Rail.utc(run.scheduled(to)));
    }

    /** Whether the request's session (AccountHandler's "RetailHubSession" token) is a signed-in customer's. */
    private Object customer(Router.Request req) {
        boolean loggedOn = AccountHandler.instance != null && AccountHandler.instance.customerOf(req) instanceof Map;
        return Json.obj("data", Json.obj("is-user-logged-on", loggedOn));
    }

    private Object delete(String tripNo) {
        Map<String, Object> removed;
        synchronized (BasketHandler.class) {
            try {
                removed = BASKETS.remove(Integer.parseInt(tripNo));
            } catch (NumberFormatException e) {
                removed = null;
            }
        }
        if (removed == null) throw Router.HttpError.badRequest("No basket " + tripNo);
        return Json.obj("data", Json.obj("trip-no", removed.get("trip-no"), "deleted", true));
    }

    private Object status(String uid, String enquiryId) {
        Rail.Run run = rail.run(enquiryId.split("!")[0]);
        if (!run.uid().equalsIgnoreCase(uid)) throw Router.HttpError.notFound("Unknown service: " + uid);
        List<String> notices = new ArrayList<>();
        if (run.cancelled()) notices.add("The " + Rail.londonHhMm(run.scheduled(0)) + " " + rail.name(run.call(0).crs)
                + " to " + rail.name(run.call(run.size() - 1).crs) + " is cancelled.");
        return Json.obj("data", Json.obj("is-cancelled", run.cancelled(), "notices", notices));
    }
}
