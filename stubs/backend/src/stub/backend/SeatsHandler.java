// Stand-in for the app's REST backend, which is not available here: seat reservation for the
// basket's trains, over the coach layouts in data/seat-coaches.json.
package stub.backend;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The trains are those of the basket made last (BasketHandler): its outward and return tickets.
 * Each train has the coaches of seat-coaches.json, four seats a row (1 and 4 window, 2 and 3 aisle,
 * the table rows' seats at a table; odd rows face forward; a /Q coach is quiet). Some seats are already taken when a
 * train is first asked about: every taken-every'th seat, counted from a point that follows the
 * train's service id; the seats reserved here are taken from then on (for this server's life).
 * A direction is "outward"/"O" or "return"/"R".
 *
 * A basket ticket on a train of a reservation-tocs operator gets a seat when the basket is first
 * seen here (as the reservation system allocates one): the first free seat in a coach of the
 * ticket's class (1ST for first, plain STD for standard). GET train/basket shows the basket's seats
 * under the journey's "reservations" (type S, direction O or R, the ticket's timetable journey and
 * leg, coach and place-id); see describe.
 *
 * POST train/seat/picker {direction, leg} answers the train's coaches, each with whether it has a
 * free seat and its seat map as SVG: a group per seat (id its number, data-seat-properties WIND or
 * AISL, TABL, FACE or BACK, QUIE) using the symbol #sfseat or #sbseat (forward or backward facing), #seattaken when
 * taken, and the seat number as text.
 * POST train/seat/reservation {direction, leg, seats: [{seat, coach}]} reserves those seats: 400
 * for a coach or seat the train has not; success false with nrs-info error-code NRS0006E when one
 * is taken already; else they are taken, the basket's seats in that direction become these (the
 * seats held before are freed) and nrs-info lists them as references.
 * POST train/ticket/{tripId}/reservation {outward, return, number-of-bicycles, preferences} gives
 * each asked direction of that basket one seat: the first free one that has all the preferences
 * (those codes), else the first free one (seating-preferences-not-met);
 * seat-not-available when the train is full, bicycle-reservation-not-available for more than two
 * bicycles; 404 for a trip no basket has, 400 for a return the basket has not. The seat given
 * replaces the basket's seat in that direction.
 */
public final class SeatsHandler implements Handler {

    static final class Layout {
        List<CoachLayout> coaches;
        @SerializedName("taken-every") int takenEvery;
        @SerializedName("reservation-tocs") List<String> reservationTocs;
    }

    static final class CoachLayout {
        @SerializedName("coach-code") String code;
        String description;
        @SerializedName("short-description") String shortDescription;
        int rows;
        @SerializedName("table-rows") List<Integer> tableRows;
    }

    static final class PickerRequest {
        String direction;
        Integer leg;
    }

    static final class SeatRequest {
        String direction;
        Integer leg;
        List<SeatRef> seats;
    }

    static final class SeatRef {
        String seat;
        String coach;
    }

    static final class ReservationRequest {
        boolean outward;
        @SerializedName("return") boolean inbound;
        @SerializedName("number-of-bicycles") int bicycles;
        @SerializedName("bicycle-reservations-only") boolean bicyclesOnly;
        List<String> preferences;
    }

    private static final Layout layout = Json.load("seat-coaches.json", Layout.class);

    /** Taken seats ("coach-seat") by service id. */
    private static final Map<String, Set<String>> taken = new HashMap<>();

    /** The basket's seats ("coach-seat") by direction ("outward", "return"), under this key of the basket. */
    private static final String SEATS = "seat-reservations";

    private static Rail rail;

    SeatsHandler(Rail rail) {
        SeatsHandler.rail = rail;
    }

    @Override
    public void register(Router router) {
        router.post("train/seat/picker", req -> picker(req.body(PickerRequest.class)));
        router.post("train/seat/reservation", req -> reserve(req.body(SeatRequest.class)));
        router.post("train/ticket/{tripId}/reservation", req -> reservation(req.param("tripId"), req.body(ReservationRequest.class)));
    }

    private static synchronized Object picker(PickerRequest request) {
        Map<String, Object> basket = BasketHandler.current();
        allocate(basket);
        String service = serviceOf(basket, request == null ? null : request.direction);
        List<Map<String, Object>> coaches = new ArrayList<>();
        for (CoachLayout coach : layout.coaches) {
            boolean free = false;
            for (int seat = 1; seat <= coach.rows * 4; seat++) free |= !isTaken(service, coach, seat);
            coaches.add(Json.obj("coach-code", coach.code, "description", coach.description,
                    "short-description", coach.shortDescription, "svg", svg(service, coach), "has-available-seats", free));
        }
        return Json.obj("data", Json.obj("coaches", coaches));
    }

    private static synchronized Object reserve(SeatRequest request) {
        if (request == null || request.seats == null || request.seats.isEmpty()) {
            throw Router.HttpError.badRequest("No seats to reserve");
        }
        Map<String, Object> basket = BasketHandler.current();
        allocate(basket);
        String service = serviceOf(basket, request.direction);
        List<String> held = seatsOf(basket).getOrDefault(direction(request.direction), List.of());
        List<String> keys = new ArrayList<>();
        for (SeatRef ref : request.seats) {
            CoachLayout coach = coach(ref.coach);
            int number = number(ref.seat);
            if (coach == null || number < 1 || number > coach.rows * 4) {
                throw Router.HttpError.badRequest("No seat " + ref.seat + " in coach " + ref.coach);
            }
            if (isTaken(service, coach, number) && !held.contains(coach.shortDescription + "-" + number)) {
                return Json.obj("data", Json.obj("success", false, "nrs-info", Json.obj("status", "FAILED",
                        "error-code", "NRS0006E", "message", "Seat " + ref.seat + " in coach " + ref.coach + " is not available",
                        "references", List.of())));
            }
            keys.add(coach.shortDescription + "-" + number);
        }
        takenOf(service).removeAll(held);
        takenOf(service).addAll(keys);
        seatsOf(basket).put(direction(request.direction), keys);
        return Json.obj("data", Json.obj("success", true, "nrs-info", Json.obj("status", "OK", "references", keys)));
    }

    private static synchronized Object reservation(String tripId, ReservationRequest request) {
        if (request != null && request.bicyclesOnly) return ExtrasHandler.reserveBikes(tripId, request.outward, request.inbound, request.bicycles);
        Map<String, Object> basket;
        try {
            basket = BasketHandler.BASKETS.get(Integer.parseInt(tripId));
        } catch (NumberFormatException e) {
            basket = null;
        }
        if (basket == null) throw Router.HttpError.notFound("No basket for trip " + tripId);
        if (request == null) throw Router.HttpError.badRequest("No reservation asked for");
        allocate(basket);
        Map<String, Object> info = new LinkedHashMap<>();
        List<String> directions = new ArrayList<>();
        if (request.outward) directions.add("outward");
        if (request.inbound) directions.add("return");
        boolean preferencesMet = true;
        for (String direction : directions) {
            String service = serviceOf(basket, direction);
            String seat = firstFree(service, request.preferences);
            if (seat == null) {
                preferencesMet = false;
                seat = firstFree(service, null);
            }
            if (seat == null) {
                info.put("seat-not-available", "No seats left on the " + direction + " train");
            } else {
                takenOf(service).removeAll(seatsOf(basket).getOrDefault(direction, List.of()));
                takenOf(service).add(seat);
                seatsOf(basket).put(direction, List.of(seat));
            }
        }
        if (!preferencesMet && !info.containsKey("seat-not-available")) {
            info.put("seating-preferences-not-met", "Seats were reserved without all the preferences");
        }
        if (request.bicycles > 2) {
            info.put("bicycle-reservation-not-available", "At most two bicycles can be reserved");
        }
        info.put("success", String.valueOf(!info.containsKey("seat-not-available")));
        return Json.obj("data", Json.obj("info", info));
    }

    /** The service id of the basket's ticket in that direction (outward when none is named). */
    @SuppressWarnings("unchecked")
    private static String serviceOf(Map<String, Object> basket, String direction) {
        if (basket == null) throw Router.HttpError.badRequest("No basket to reserve seats in");
        String wanted = direction(direction);
        for (Map<String, Object> ticket : (List<Map<String, Object>>) basket.get("tickets")) {
            if (wanted.equals(ticket.get("direction"))) return (String) ticket.get("service-id");
        }
        throw Router.HttpError.badRequest("The basket has no " + wanted + " train");
    }

    /** "outward" for O, outward or none; "return" for R or return; else the word as it came. */
    private static String direction(String direction) {
        if (direction == null) return "outward";
        String word = direction.toLowerCase();
        return word.equals("o") ? "outward" : word.equals("r") ? "return" : word;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<String>> seatsOf(Map<String, Object> basket) {
        return (Map<String, List<String>>) basket.computeIfAbsent(SEATS, k -> new LinkedHashMap<String, List<String>>());
    }

    /**
     * Gives each ticket of the basket on a reservation operator's train a seat of its class, once
     * (the basket remembers it has been allocated).
     */
    @SuppressWarnings("unchecked")
    static synchronized void allocate(Map<String, Object> basket) {
        if (basket == null || basket.containsKey(SEATS)) return;
        Map<String, List<String>> seats = seatsOf(basket);
        for (Map<String, Object> ticket : (List<Map<String, Object>>) basket.get("tickets")) {
            String service = (String) ticket.get("service-id");
            String toc;
            try {
                toc = rail.run(service.split("!")[0]).pattern.toc;
            } catch (RuntimeException e) {
                continue; // not a train of the timetable: no seat
            }
            if (!layout.reservationTocs.contains(toc)) continue;
            String seat = firstFree(service, null, "FIRST".equals(ticket.get("fare-class")) ? "1ST" : "STD");
            if (seat == null) continue;
            takenOf(service).add(seat);
            seats.put((String) ticket.get("direction"), List.of(seat));
        }
    }

    /**
     * Puts the basket's seats under the journey's "reservations" as GET train/basket answers them:
     * one seat reservation a direction, on the timetable journey and leg of that direction's ticket
     * (numbered from 1 in ticket order, as the basket's timetable is).
     */
    @SuppressWarnings("unchecked")
    static synchronized void describe(Map<String, Object> basket, Map<String, Object> journey) {
        allocate(basket);
        List<Map<String, Object>> reservations = new ArrayList<>();
        Object before = journey.get("reservations");
        if (before instanceof List) reservations.addAll((List<Map<String, Object>>) before);
        List<Map<String, Object>> tickets = (List<Map<String, Object>>) basket.get("tickets");
        for (int i = 0; i < tickets.size(); i++) {
            String direction = (String) tickets.get(i).get("direction");
            List<String> seats = seatsOf(basket).get(direction);
            if (seats == null || seats.isEmpty()) continue;
            List<Map<String, Object>> places = new ArrayList<>();
            for (String seat : seats) {
                String[] coachAndNumber = seat.split("-", 2);
                places.add(Json.obj("place", Json.obj("coach", coachAndNumber[0],
                        "place-id", String.format("%02d", Integer.parseInt(coachAndNumber[1])))));
            }
            reservations.add(Json.obj("type", "S", "direction", "return".equals(direction) ? "R" : "O",
                    "timetable-journey-id", i + 1, "timetable-leg-id", i + 1, "places-reserved", places.size(), "places", places));
        }
        journey.put("reservations", reservations);
    }

    /** The first free seat ("coach-seat") with all the preferences, or null. */
    private static String firstFree(String service, List<String> preferences) {
        return firstFree(service, preferences, null);
    }

    /** The first free seat with all the preferences in a coach of that description (any when null), or null. */
    private static String firstFree(String service, List<String> preferences, String description) {
        for (CoachLayout coach : layout.coaches) {
            if (description != null && !coach.description.replace("/Q", "").equals(description)) continue;
            for (int seat = 1; seat <= coach.rows * 4; seat++) {
                if (isTaken(service, coach, seat)) continue;
                List<String> has = properties(coach, seat);
                if (preferences == null || has.containsAll(preferences)) return coach.shortDescription + "-" + seat;
            }
        }
        return null;
    }

    private static boolean isTaken(String service, CoachLayout coach, int seat) {
        int start = Math.floorMod(service.hashCode() + coach.code.hashCode(), layout.takenEvery);
        return seat % layout.takenEvery == start || takenOf(service).contains(coach.shortDescription + "-" + seat);
    }

    private static Set<String> takenOf(String service) {
        return taken.computeIfAbsent(service, s -> new HashSet<>());
    }

    private static CoachLayout coach(String name) {
        for (CoachLayout coach : layout.coaches) {
            if (coach.shortDescription.equals(name) || coach.code.equals(name)) return coach;
        }
        return null;
    }

    private static int number(String seat) {
        try {
            return Integer.parseInt(seat == null ? "" : seat.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static List<String> properties(CoachLayout coach, int seat) {
        List<String> has = new ArrayList<>();
        int position = (seat - 1) % 4;
        has.add(position == 0 || position == 3 ? "WIND" : "AISL");
        if (coach.tableRows.contains((seat - 1) / 4 + 1)) has.add("TABL");
        has.add((seat - 1) / 4 % 2 == 0 ? "FACE" : "BACK");
        if (coach.description.contains("/Q")) has.add("QUIE");
        return has;
    }

    /** The coach's seat map: its seats in rows of four, the aisle between the second and third. */
    private static String svg(String service, CoachLayout coach) {
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\""
                + " width=\"200\" height=\"" + (coach.rows * 40 + 20) + "\"><defs>"
                + "<symbol id=\"sfseat\"><rect width=\"30\" height=\"30\" rx=\"6\" fill=\"#dde6f0\"/></symbol>"
                + "<symbol id=\"sfseatselected\"><rect width=\"30\" height=\"30\" rx=\"6\" fill=\"#1a3c8c\"/></symbol>"
                + "<symbol id=\"sbseat\"><rect width=\"30\" height=\"30\" rx=\"2\" fill=\"#dde6f0\"/></symbol>"
                + "<symbol id=\"sbseatselected\"><rect width=\"30\" height=\"30\" rx=\"2\" fill=\"#1a3c8c\"/></symbol>"
                + "<symbol id=\"seattaken\"><rect width=\"30\" height=\"30\" rx=\"4\" fill=\"#9e9e9e\"/></symbol></defs>");
        for (int seat = 1; seat <= coach.rows * 4; seat++) {
            int row = (seat - 1) / 4;
            int position = (seat - 1) % 4;
            int x = 10 + position * 40 + (position > 1 ? 20 : 0);
            int y = 10 + row * 40;
            String symbol = isTaken(service, coach, seat) ? "#seattaken" : (row % 2 == 0 ? "#sfseat" : "#sbseat");
            String id = String.format("%02d", seat);
            svg.append("<g id=\"").append(id).append("\" data-seat-properties=\"").append(String.join(",", properties(coach, seat)))
                    .append("\"><use xlink:href=\"").append(symbol).append("\" x=\"").append(x).append("\" y=\"").append(y).append("\"/></g>")
                    .append("<text x=\"").append(x + 8).append("\" y=\"").append(y + 20)
                    .append("\" style=\"stroke:rgb(0,0,0); stroke-width:0.5; fill:rgb(0,0,0);\">").append(id).append("</text>");
        }
        return svg.append("</svg>").toString();
    }
}
