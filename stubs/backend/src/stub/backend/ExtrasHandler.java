// Stand-in for the app's REST backend, which is not available here: the extras of a basket's trains
// (bike spaces) and its add-ons (PlusBus at each arrival station, a London Travelcard), computed
// from the basket the ticket search made (BasketHandler).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bike spaces: each train has BIKE_SPACES of them, held for this server's life by the baskets that
 * reserve them. POST train/ticket/{tripId}/reservation with bicycle-reservations-only (SeatsHandler
 * hands such a request here; tripId is a basket's trip number, or 1 for the current basket's trip,
 * as the order review sends it) sets the basket's bike spaces on each asked direction's train to
 * number-of-bicycles (0 gives them back): the basket then lists a cycle reservation ("type" C,
 * "places-reserved", on that direction's timetable journey) per direction under the journey's
 * "reservations" (describe). More than the train has free answers
 * success "N" with bicycle-reservation-not-available "Y" and changes nothing.
 * <p>
 * Add-ons: each basket offers, under "basket-optional-items", a PlusBus ticket ("CaltaRen for
 * {arrival station} on {d MMM yy}") per ticket's direction (O, R), PLUS_BUS_PENCE a passenger, and a
 * London Travelcard when a ticket starts or ends at a London station (zones 1-2, 1-4, 1-6, any time
 * or off-peak fares), for the basket's passengers (BasketHandler: those the fare was searched
 * for). POST train/basket/addons/{tripno} takes "additional-option-item-selections": each names
 * an offered add-on's id, the state ("Selected" commits it, "None" takes it off), number-of equal to
 * the basket's passengers, and for a Travelcard one of its fare ids; the add-on's price joins the
 * basket's total. Anything else is a 400 with the reason, and nothing changes.
 */
public final class ExtrasHandler implements Handler {

    static final int BIKE_SPACES = 2;
    static final String[] FLAGS = {"nrs-not-available", "seat-not-available", "sleeper-not-available",
            "price-promise-reservation-failed", "bicycle-reservation-not-available", "default-reservation-not-attempted",
            "seating-preferences-not-met", "store-order-failed", "confirmation-email-failed", "cancel-seat-reservations-failed",
            "cancel-bicycle-reservations-failed", "amend-reservations-failed", "make-reservations-failed", "return-before-outward"};

    /** Bike spaces reserved by service id, by trip number. */
    private static final Map<String, Map<Integer, Integer>> BIKES = new HashMap<>();

    static final int PLUS_BUS_PENCE = 350;
    private static final int TRAVELCARD_ID = 900;
    /** Zone, any-time pence, off-peak pence. */
    private static final Object[][] ZONES = {{"1-2", 1520, 1210}, {"1-4", 1890, 1350}, {"1-6", 2180, 1560}};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d MMM yy", Locale.UK).withZone(Rail.LONDON);

    static final class Selections {
        @SerializedName("additional-option-item-selections") List<Selection> selections;
    }

    static final class Selection {
        int id;
        @SerializedName("number-of") int numberOf;
        String state;
        @SerializedName("direction-type") String directionType;
        @SerializedName("travelcard-selected-fare-id") String fareId;
    }

    @Override
    public void register(Router router) {
        router.post("train/basket/addons/{tripno}", req -> addons(req.param("tripno"), req.body(Selections.class)));
    }

    /**
     * Adds the basket's add-ons (those taken also as fares of the journey, beside its tickets'; a taken
     * Travelcard also as a journey of the trip after the tickets', to its zone's code, of the ticket type
     * "Anytime Day Travelcard" or "Off-Peak Day Travelcard" by its fare), passengers and bike
     * reservations to the basket details and first journey GET train/basket answers.
     */
    @SuppressWarnings("unchecked")
    static synchronized void describe(Map<String, Object> basket, Map<String, Object> details, Map<String, Object> journey) {
        details.put("basket-optional-items", optionalItems(basket));
        List<Map<String, Object>> fares = new ArrayList<>((List<Map<String, Object>>) journey.getOrDefault("fares", List.of()));
        for (Map<String, Object> item : optionalItems(basket)) {
            if (!"SelectionCommitted".equals(item.get("state"))) continue;
            Map<String, Object> option = (Map<String, Object>) item.get("additional-option");
            fares.add(Json.obj("id", fares.size() + 1, "total-fare", item.get("cost"), "ticket-type", option.get("code"),
                    "single-as-areturn", "N", "season-pov", 0));
            if ("Travelcard".equals(item.get("name"))) {
                String fareId = (String) item.get("selected-fare-id");
                ((List<Map<String, Object>>) ((Map<String, Object>) details.get("trip")).get("journeys")).add(Json.obj(
                        "destination", fareId.substring(0, fareId.indexOf('-')), "ticket-types", List.of(Json.obj("code", fareId,
                                "description", fareId.endsWith("-OFF") ? "Off-Peak Day Travelcard" : "Anytime Day Travelcard"))));
            }
        }
        journey.put("fares", fares);
        details.put("search-passenger-groups", List.of(Json.obj("number-of-adults", adults(basket), "number-of-children", children(basket))));
        journey.put("passengers", List.of(Json.obj("adults", adults(basket), "children", children(basket))));
        journey.put("reservations", new ArrayList<>((List<Map<String, Object>>) basket.getOrDefault("reservations", List.of())));
    }

    private static int adults(Map<String, Object> basket) {
        return ((Number) basket.getOrDefault("adults", 1)).intValue();
    }

    private static int children(Map<String, Object> basket) {
        return ((Number) basket.getOrDefault("children", 0)).intValue();
    }

    /** Whether a basket of these tickets offers a Travelcard: one starts or ends at a London station. */
    static boolean offersTravelcard(List<Map<String, Object>> tickets) {
        for (Map<String, Object> ticket : tickets) {
            if (((String) ticket.get("arrival-location")).startsWith("London")
                    || ((String) ticket.get("departure-location")).startsWith("London")) return true;
        }
        return false;
    }

    /** The basket's add-ons, made from its tickets the first time they are asked for. */
    @SuppressWarnings("unchecked")
    static synchronized List<Map<String, Object>> optionalItems(Map<String, Object> basket) {
        List<Map<String, Object>> items = (List<Map<String, Object>>) basket.get("optional-items");
        if (items != null) return items;
        items = new ArrayList<>();
        int id = 1;
        List<Map<String, Object>> tickets = (List<Map<String, Object>>) basket.get("tickets");
        for (Map<String, Object> ticket : tickets) {
            String arrival = (String) ticket.get("arrival-location");
            String day = DAY.format(Instant.parse((String) ticket.get("departure-time")));
            String direction = "return".equals(ticket.get("direction")) ? "R" : "O";
            int cost = PLUS_BUS_PENCE * (adults(basket) + children(basket));
            items.add(Json.obj("name", "CaltaRen for " + arrival + " on " + day, "cost", cost,
                    "number-of-adults", adults(basket), "number-of-children", children(basket), "state", "None",
                    "additional-option", Json.obj("name", "CaltaRen", "additional-option-id", id, "direction-type", direction,
                            "total-cost-all-passengers-in-pence", (double) cost, "code", "PB" + id)));
            id++;
        }
        if (offersTravelcard(tickets)) {
            List<Map<String, Object>> zones = new ArrayList<>();
            for (Object[] zone : ZONES) {
                String code = "TC" + ((String) zone[0]).replace("-", "");
                zones.add(Json.obj("description", zone[0], "zone-code", code,
                        "peak-fare-cost-pence", String.valueOf(zone[1]), "peak-fare-id", code + "-ANY",
                        "off-peak-unrestricted-cost-pence", String.valueOf(zone[2]), "off-peak-unrestricted-fare-id", code + "-OFF",
                        "off-peak-restricted-cost-pence", String.valueOf(zone[2]), "off-peak-restricted-fare_id", code + "-OFF"));
            }
            items.add(Json.obj("name", "Travelcard", "number-of-adults", adults(basket), "number-of-children", children(basket), "state", "None",
                    "additional-option", Json.obj("name", "Travelcard", "additional-option-id", TRAVELCARD_ID, "direction-type", "O",
                            "zone-detail-item", zones, "code", "TC")));
        }
        basket.put("optional-items", items);
        return items;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Object addons(String tripNo, Selections request) {
        Map<String, Object> basket = basket(tripNo);
        if (request == null || request.selections == null || request.selections.isEmpty()) {
            throw Router.HttpError.badRequest("No add-on was chosen");
        }
        List<Map<String, Object>> items = optionalItems(basket);
        List<Object[]> changes = new ArrayList<>();
        for (Selection selection : request.selections) {
            Map<String, Object> item = null;
            for (Map<String, Object> it : items) {
                Map<String, Object> option = (Map<String, Object>) it.get("additional-option");
                if (((Number) option.get("additional-option-id")).intValue() == selection.id) item = it;
            }
            if (item == null) throw Router.HttpError.badRequest("The basket offers no add-on " + selection.id);
            if (!"Selected".equals(selection.state) && !"None".equals(selection.state)) {
                throw Router.HttpError.badRequest("Unknown add-on state: " + selection.state);
            }
            int passengers = adults(basket) + children(basket);
            if (selection.numberOf != passengers) {
                throw Router.HttpError.badRequest("The add-on must be for all " + passengers + " passengers of the basket");
            }
            int cost = PLUS_BUS_PENCE * passengers;
            if ("Travelcard".equals(item.get("name"))) {
                cost = -1;
                Map<String, Object> option = (Map<String, Object>) item.get("additional-option");
                for (Map<String, Object> zone : (List<Map<String, Object>>) option.get("zone-detail-item")) {
                    if (zone.get("peak-fare-id").equals(selection.fareId)) cost = Integer.parseInt((String) zone.get("peak-fare-cost-pence"));
                    if (zone.get("off-peak-unrestricted-fare-id").equals(selection.fareId)) {
                        cost = Integer.parseInt((String) zone.get("off-peak-unrestricted-cost-pence"));
                    }
                }
                if (cost < 0) throw Router.HttpError.badRequest("Unknown Travelcard fare: " + selection.fareId);
                cost *= passengers;
            }
            changes.add(new Object[]{item, selection, cost});
        }
        for (Object[] change : changes) {
            Map<String, Object> item = (Map<String, Object>) change[0];
            Selection selection = (Selection) change[1];
            int cost = (Integer) change[2];
            boolean held = "SelectionCommitted".equals(item.get("state"));
            double total = ((Number) basket.get("total-price")).doubleValue();
            if (held) total -= ((Number) item.get("cost")).intValue() / 100.0;
            if ("Selected".equals(selection.state)) {
                item.put("state", "SelectionCommitted");
                item.put("cost", cost);
                if (selection.fareId != null && !selection.fareId.isEmpty()) item.put("selected-fare-id", selection.fareId);
                total += cost / 100.0;
            } else {
                item.put("state", "None");
            }
            basket.put("total-price", Math.round(total * 100) / 100.0);
        }
        int committed = 0;
        for (Map<String, Object> item : items) if ("SelectionCommitted".equals(item.get("state"))) committed++;
        return Json.obj("data", Json.obj("basket-watch-dog", "WD-" + basket.get("trip-no") + "-addons-" + committed));
    }

    /** The basket of that trip number, or the current basket for its trip's position (1, its only trip). */
    static Map<String, Object> basket(String tripId) {
        int trip;
        try {
            trip = Integer.parseInt(tripId);
        } catch (NumberFormatException e) {
            throw Router.HttpError.notFound("No basket for trip " + tripId);
        }
        Map<String, Object> basket = BasketHandler.BASKETS.get(trip);
        if (basket == null && trip == 1) basket = BasketHandler.current();
        if (basket == null) throw Router.HttpError.notFound("No basket for trip " + tripId);
        return basket;
    }

    /** The free bike spaces on the basket's train in that direction. */
    static synchronized int freeBikeSpaces(String serviceId, int tripNo) {
        int taken = 0;
        for (Map.Entry<Integer, Integer> e : BIKES.getOrDefault(serviceId, Map.of()).entrySet()) {
            if (e.getKey() != tripNo) taken += e.getValue();
        }
        return Math.max(0, BIKE_SPACES - taken);
    }

    @SuppressWarnings("unchecked")
    static synchronized Object reserveBikes(String tripId, boolean outward, boolean inbound, int bicycles) {
        Map<String, Object> basket = basket(tripId);
        int tripNo = (Integer) basket.get("trip-no");
        Map<String, String> services = new LinkedHashMap<>();
        for (Map<String, Object> ticket : (List<Map<String, Object>>) basket.get("tickets")) {
            String direction = (String) ticket.get("direction");
            if (outward && "outward".equals(direction) || inbound && "return".equals(direction)) {
                services.put(direction, (String) ticket.get("service-id"));
            }
        }
        if (services.isEmpty() || inbound && !services.containsKey("return")) {
            throw Router.HttpError.badRequest("The basket has no such train to reserve bike spaces on");
        }
        if (bicycles < 0) throw Router.HttpError.badRequest("A number of bicycles is required");
        Map<String, Object> info = new LinkedHashMap<>();
        for (String flag : FLAGS) info.put(flag, "N");
        for (String service : services.values()) {
            if (bicycles > freeBikeSpaces(service, tripNo)) {
                info.put("bicycle-reservation-not-available", "Y");
                info.put("success", "N");
                return Json.obj("data", Json.obj("info", info));
            }
        }
        for (String service : services.values()) BIKES.computeIfAbsent(service, s -> new HashMap<>()).put(tripNo, bicycles);
        List<Map<String, Object>> reservations = new ArrayList<>();
        List<Map<String, Object>> tickets = (List<Map<String, Object>>) basket.get("tickets");
        for (int i = 0; i < tickets.size(); i++) {
            String service = (String) tickets.get(i).get("service-id");
            int held = BIKES.getOrDefault(service, Map.of()).getOrDefault(tripNo, 0);
            if (held > 0) {
                // The basket's timetable journeys are numbered from 1 in ticket order (CheckoutHandler).
                reservations.add(Json.obj("type", "C", "direction", "return".equals(tickets.get(i).get("direction")) ? "R" : "O",
                        "places-reserved", held, "service-id", service, "timetable-journey-id", i + 1, "timetable-leg-id", i + 1));
            }
        }
        basket.put("reservations", reservations);
        info.put("success", "Y");
        return Json.obj("data", Json.obj("info", info));
    }
}
