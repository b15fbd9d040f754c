// Stand-in for the backend's wallet service (the signed-in customer's tickets).
package stub.backend;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in customer's tickets ("my tickets"), from wallets.json keyed by customer id. Each
 * ticket's dates are given in days from today (London), so a ticket is upcoming, valid now or past
 * whatever day the stub runs. Each ticket's number is its id, and its barcode ("qr-code") holds
 * its id, booking, stations, dates, fare and age group; a ticket's train is its outward leg, dated
 * from now for a ticket of today (so today's tickets lists it). Both wallet calls need the session header
 * (401 otherwise).
 *
 * GET train/ticket/wallet?before=EARLIEST&after=LATEST: the tickets whose validity lies within the
 * two dates (yyyy-MM-dd, either may be absent), with the wallet's own earliest and latest dates.
 * POST train/ticket/wallet?fromDate=DAYS {"cached-booking-references": [...]}: the tickets still
 * valid DAYS days ago (all without fromDate), less the bookings the device already holds; the held
 * references the customer has no ticket for come back as "invalid-booking-references". Both answer
 * the bus add-ons bought with the tickets under "add-ons", and the bookings bought through the
 * checkout to be loaded onto a smartcard by the phone (delivery "DirectFulfilment", see
 * {@link #bought}) under "direct-fulfilment-tickets".
 */
final class WalletHandler implements Handler {

    private static final ZoneId LONDON = ZoneId.of("Europe/London");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /** Bookings bought for loading onto a smartcard, by customer id (see {@link #bought}). */
    private static final Map<String, List<Map<String, Object>>> TO_LOAD = new HashMap<>();

    private final Map<String, List<Map<String, Object>>> wallets =
            Json.load("wallets.json", new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());

    /** The running handler, for the save-to-wallet pass of a wallet ticket (TicketDetailsHandler). */
    static WalletHandler instance;

    WalletHandler() {
        instance = this;
    }

    @Override
    public void register(Router router) {
        router.get("train/ticket/wallet", req -> {
            Object customer = AccountHandler.instance.customerOf(req);
            if (!(customer instanceof Map)) return customer;
            LocalDate today = LocalDate.now(LONDON);
            List<Map<String, Object>> tickets = tickets(customer, today);
            String earliest = req.query("before");
            String latest = req.query("after");
            String booking = req.query("booking-reference");
            List<Map<String, Object>> inRange = new ArrayList<>();
            for (Map<String, Object> t : tickets) {
                if ((booking == null || booking.equals(t.get("booking-reference")) || booking.equals(t.get("id")))
                        && (earliest == null || ((String) t.get("valid-to")).compareTo(earliest) >= 0)
                        && (latest == null || ((String) t.get("valid-from")).compareTo(latest) <= 0)) {
                    inRange.add(t);
                }
            }
            return wallet(inRange, addOns(customer, inRange), bound(tickets, "valid-from", true),
                    bound(tickets, "valid-to", false), List.of(), toLoad(customer, booking));
        });
        router.post("train/ticket/wallet", req -> {
            Object customer = AccountHandler.instance.customerOf(req);
            if (!(customer instanceof Map)) return customer;
            LocalDate today = LocalDate.now(LONDON);
            String fromDate = req.query("fromDate");
            Map<?, ?> body = req.body == null || req.body.isBlank() ? Map.of() : req.body(Map.class);
            Object cachedList = body.get("cached-booking-references");
            Set<String> cached = new HashSet<>();
            if (cachedList instanceof Collection) {
                for (Object ref : (Collection<?>) cachedList) cached.add(String.valueOf(ref));
            }
            String since = fromDate == null ? null : today.minusDays(Long.parseLong(fromDate)).toString();
            List<Map<String, Object>> tickets = tickets(customer, today);
            Set<String> known = new HashSet<>();
            List<Map<String, Object>> sent = new ArrayList<>();
            List<Map<String, Object>> current = new ArrayList<>();
            for (Map<String, Object> t : tickets) {
                String ref = (String) t.get("booking-reference");
                known.add(ref);
                if (since == null || ((String) t.get("valid-to")).compareTo(since) >= 0) current.add(t);
                if (!cached.contains(ref) && (since == null || ((String) t.get("valid-to")).compareTo(since) >= 0)) {
                    sent.add(t);
                }
            }
            List<String> invalid = new ArrayList<>(cached);
            invalid.removeAll(known);
            // The add-ons come whole each time (the app replaces its held ones), cached bookings' too.
            return wallet(sent, addOns(customer, current), bound(tickets, "valid-from", true),
                    bound(tickets, "valid-to", false), invalid, toLoad(customer, null));
        });
    }

    /** The customer's tickets as the app reads them, dated from today. */
    List<Map<String, Object>> tickets(Object customer, LocalDate today) {
        String id = String.valueOf(((Map<?, ?>) customer).get("customer-id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : wallets.getOrDefault(id, List.of())) {
            LocalDate from = today.plusDays(((Number) t.get("days-from-today")).longValue());
            LocalDate to = from.plusDays(((Number) t.get("valid-days")).longValue() - 1);
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("id", t.get("id"));
            ticket.put("booking-reference", t.get("booking-reference"));
            ticket.put("order-id", t.get("order-id"));
            ticket.put("order-status", "ACTIVE");
            // A ticket refunded through this server: its refund is complete.
            if (RefundHandler.isRefunded((String) t.get("id"))) ticket.put("refund-status", "C");
            ticket.put("trip-id", ((Number) t.get("trip-id")).longValue());
            ticket.put("origin-name", t.get("origin"));
            ticket.put("origin-print-name", t.get("origin"));
            ticket.put("origin-crs", t.get("origin-crs"));
            ticket.put("destination-name", t.get("destination"));
            ticket.put("destination-print-name", t.get("destination"));
            ticket.put("destination-crs", t.get("destination-crs"));
            ticket.put("fare-name", t.get("fare-name"));
            ticket.put("fare-print-name", t.get("fare-name"));
            ticket.put("ticket-type", t.get("ticket-type"));
            ticket.put("journey-type", t.get("journey-type"));
            ticket.put("ticket-portion", t.get("ticket-portion"));
            ticket.put("age-group", t.get("age-group"));
            ticket.put("price", ((Number) t.get("price")).longValue());
            ticket.put("valid-from", from.toString());
            ticket.put("valid-to", to.toString());
            ticket.put("ready-to-use-from", from.atStartOfDay(LONDON).withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME));
            ticket.put("ready-to-use-to", to.plusDays(1).atStartOfDay(LONDON).minusSeconds(1)
                    .withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME));
            // A reserved (advance) ticket's train: its departure on the ticket's day.
            if (t.get("reserved-departure") != null) {
                ticket.put("reservation", from.atTime(LocalTime.parse((String) t.get("reserved-departure"))).atZone(LONDON)
                        .withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME));
            }
            // Its train ("train", none for a season), the outward leg: at the reserved departure on the ticket's day,
            // else "departs-in-minutes" from now; it arrives "minutes" later.
            if (t.get("train") instanceof Map) {
                Map<?, ?> train = (Map<?, ?>) t.get("train");
                ZonedDateTime departs = t.get("reserved-departure") != null
                        ? from.atTime(LocalTime.parse((String) t.get("reserved-departure"))).atZone(LONDON)
                        : ZonedDateTime.now(LONDON).truncatedTo(ChronoUnit.MINUTES)
                                .plusMinutes(((Number) train.get("departs-in-minutes")).longValue());
                ticket.put("outward-legs", List.of(Json.obj("origin-name", t.get("origin"), "destination-name", t.get("destination"),
                        "aimed-departure-time", departs.withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME),
                        "aimed-arrival-time", departs.plusMinutes(((Number) train.get("minutes")).longValue())
                                .withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME),
                        "mode", "TRAIN", "operator", train.get("operator"), "reservations", List.of())));
            }
            ticket.put("purchased", today.minusDays(((Number) t.get("purchased-days-ago")).longValue())
                    .atTime(9, 0).atZone(LONDON).withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME));
            // The ticket number is the ticket's id, as the app looks a barcode's ticket up by it.
            ticket.put("ticket-number", t.get("id"));
            ticket.put("qr-code", String.join("|", "TKT", (String) t.get("id"), (String) t.get("booking-reference"),
                    (String) t.get("origin-crs"), (String) t.get("destination-crs"), from.toString(), to.toString(),
                    (String) t.get("fare-name"), (String) t.get("age-group")));
            ticket.put("delivery-type", "E-Ticket");
            // No ticket carries terms of its own beyond its fare's; each names its passenger, the customer, with
            // the ticket's age group and a season's photocard (the app's wallet needs the key without one too).
            ticket.put("terms-and-conditions", List.of());
            Map<?, ?> holder = (Map<?, ?>) customer;
            ticket.put("passenger", Json.obj("full-name", holder.get("first-name") + " " + holder.get("last-name"),
                    "photocard-id", t.get("photocard-id") != null ? t.get("photocard-id") : Json.NULL,
                    "age-group", t.get("age-group")));
            out.add(ticket);
        }
        return out;
    }

    /**
     * The bus add-ons bought with the given tickets (a wallets.json ticket's "bus-add-on": its type
     * and region), each valid over its rail ticket's own times, for the customer by name.
     */
    private List<Map<String, Object>> addOns(Object customer, List<Map<String, Object>> tickets) {
        Map<?, ?> holder = (Map<?, ?>) customer;
        String id = String.valueOf(holder.get("customer-id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : wallets.getOrDefault(id, List.of())) {
            if (!(t.get("bus-add-on") instanceof Map)) continue;
            Map<?, ?> bus = (Map<?, ?>) t.get("bus-add-on");
            for (Map<String, Object> ticket : tickets) {
                if (!t.get("id").equals(ticket.get("id"))) continue;
                Map<String, Object> addOn = new LinkedHashMap<>();
                addOn.put("booking-reference", ticket.get("booking-reference"));
                addOn.put("id", ticket.get("id") + "-BUS");
                addOn.put("purchased", ticket.get("purchased"));
                addOn.put("ready-to-use-from", ticket.get("ready-to-use-from"));
                addOn.put("ready-to-use-to", ticket.get("ready-to-use-to"));
                addOn.put("ticket-type-description", bus.get("ticket-type-description"));
                addOn.put("age-group", ticket.get("age-group"));
                addOn.put("region", bus.get("region"));
                addOn.put("passenger", Json.obj("full-name", holder.get("first-name") + " " + holder.get("last-name")));
                out.add(addOn);
            }
        }
        return out;
    }

    /**
     * The checkout's confirm of a basket delivered "DirectFulfilment": the booking is held for the
     * customer as a ticket waiting to be loaded onto their smartcard (its ISRN as the card reports
     * it, in groups of 6, 4, 4 and 4 digits) under a fulfilment reference made from the order id.
     */
    @SuppressWarnings("unchecked")
    static synchronized void bought(String customer, String bookingReference, int orderId, String isrn,
                                    Map<String, Object> basket) {
        Map<String, Object> first = ((List<Map<String, Object>>) basket.get("tickets")).get(0);
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("id", bookingReference + "-DF");
        ticket.put("status", "DirectSmartcardAcknowledged");
        ticket.put("booking-reference", bookingReference);
        ticket.put("order-id", String.valueOf(orderId));
        ticket.put("trip-id", basket.get("trip-no"));
        ticket.put("fare-name", first.get("fare-type"));
        ticket.put("departure-location", first.get("departure-location"));
        ticket.put("arrival-location", first.get("arrival-location"));
        // Each leg's times, the ticket valid from its departure to its arrival (the wallet reads its dates from them).
        for (Map<String, Object> leg : (List<Map<String, Object>>) basket.get("tickets")) {
            ticket.put((String) leg.get("direction"), Json.obj("departure-time", leg.get("departure-time"),
                    "arrival-time", leg.get("arrival-time"), "valid-from-date", leg.get("departure-time"),
                    "valid-to-date", leg.get("arrival-time"), "ticket-type", leg.get("fare-type")));
        }
        ticket.put("price", TicketSearchHandler.pence(basket.get("total-price")));
        ticket.put("purchase-date", LocalDate.now(LONDON).toString());
        ticket.put("is-ready-for-direct-fulfilment", true);
        ticket.put("smartcard-fulfilment-reference", "IPE-" + orderId);
        ticket.put("smartcard-number", isrn.substring(0, 6) + " " + isrn.substring(6, 10) + " "
                + isrn.substring(10, 14) + " " + isrn.substring(14, 18));
        TO_LOAD.computeIfAbsent(customer, c -> new ArrayList<>()).add(ticket);
    }

    /** The customer's bookings waiting to be loaded onto a smartcard (one booking's, when given). */
    private static synchronized List<Map<String, Object>> toLoad(Object customer, String booking) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : TO_LOAD.getOrDefault(String.valueOf(((Map<?, ?>) customer).get("customer-id")), List.of())) {
            if (booking == null || booking.equals(t.get("booking-reference"))) out.add(t);
        }
        return out;
    }

    /** The earliest (or latest) of the tickets' dates under the key, or null without tickets. */
    private static String bound(List<Map<String, Object>> tickets, String key, boolean earliest) {
        String bound = null;
        for (Map<String, Object> t : tickets) {
            String date = (String) t.get(key);
            if (bound == null || (earliest ? date.compareTo(bound) < 0 : date.compareTo(bound) > 0)) bound = date;
        }
        return bound;
    }

    private static Map<String, Object> wallet(List<Map<String, Object>> tickets, List<Map<String, Object>> addOns,
                                              String earliest, String latest, List<String> invalid,
                                              List<Map<String, Object>> toLoad) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("tickets", tickets);
        attributes.put("add-ons", addOns);
        if (!toLoad.isEmpty()) attributes.put("direct-fulfilment-tickets", toLoad);
        attributes.put("earliest-date", earliest);
        attributes.put("latest-date", latest);
        return Json.obj("data", Json.obj("type", "wallet", "id", "wallet", "attributes", attributes),
                "invalid-booking-references", invalid);
    }
}
