// Stand-in for the app's REST backend, which is not available here: delay repay claims for the
// wallet's journeys (data/wallets.json), judged against the delays in data/delay-repay.json.
package stub.backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST delay-repay/link {source, booking-reference, claim-reference, journeys}: with source
 * CREATE_CLAIM it makes a claim for the journey (the request's first journey, or else the booking's
 * outward journey in wallets.json, found by booking reference or order id) when that journey is over, within the claim window, not claimed
 * yet, and ran at least "qualifying-minutes" late by delay-repay.json (days from today, like the
 * wallet); a delay of "approved-minutes" or more is APPROVED at once, a shorter one PROCESSING. It
 * answers the claim's portal link, or 400 with a user-friendly title and detail saying which check
 * failed. With a claim action as source (VIEW_CLAIM, ...) it answers the link of that claim.
 * GET delay-repay/info/{booking-reference} gives the booking's default actions, its ticket (by e-ticket number) and claims;
 * POST delay-repay/actions {bookings: [{booking-reference}]} the same for several bookings.
 * Claims are kept for this server's life.
 */
final class DelayRepayHandler implements Handler {

    private static final ZoneId LONDON = ZoneId.of("Europe/London");

    static final class Delay {
        @SerializedName("origin-crs") String originCrs;
        @SerializedName("destination-crs") String destinationCrs;
        @SerializedName("days-from-today") int daysFromToday;
        @SerializedName("delay-minutes") int delayMinutes;
    }

    static final class Rules {
        @SerializedName("qualifying-minutes") int qualifyingMinutes;
        @SerializedName("approved-minutes") int approvedMinutes;
        @SerializedName("claim-window-days") int claimWindowDays;
        /** Stations' NLC codes by CRS (illustrative, as in stations.json). */
        Map<String, String> nlc;
        List<Delay> delays;
    }

    static final class Station {
        @SerializedName("crs-code") String crs;
        String name;
    }

    static final class JourneyDto {
        Station origin;
        Station destination;
        @SerializedName("public-departure-time") String departure;
        @SerializedName("public-arrival-time") String arrival;
    }

    static final class LinkRequest {
        String source;
        @SerializedName("booking-reference") String bookingReference;
        @SerializedName("claim-reference") String claimReference;
        List<JourneyDto> journeys;
    }

    static final class BookingRef {
        @SerializedName("booking-reference") String bookingReference;
    }

    static final class ActionsRequest {
        List<BookingRef> bookings;
    }

    /** A journey to claim for: its stations, the day it ran and its public times (UTC; null if not known). */
    private static final class Journey {
        String originCrs, originName, destinationCrs, destinationName;
        LocalDate date;
        String departure, arrival;
    }

    private final Rules rules = Json.load("delay-repay.json", Rules.class);
    private final Map<String, List<Map<String, Object>>> wallets =
            Json.load("wallets.json", new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
    /** Claims made so far, by booking reference (a claim asked for by order id is the booking's too). */
    private final Map<String, List<Map<String, Object>>> claims = new LinkedHashMap<>();

    @Override
    public void register(Router router) {
        router.post("delay-repay/link", req -> link(req, req.body(LinkRequest.class)));
        router.get("delay-repay/info/{ref}", req -> info(req.param("ref")));
        router.post("delay-repay/actions", req -> {
            ActionsRequest body = req.body(ActionsRequest.class);
            List<Object> bookings = new ArrayList<>();
            if (body != null && body.bookings != null) {
                for (BookingRef b : body.bookings) bookings.add(info(b.bookingReference));
            }
            return Json.obj("bookings", bookings);
        });
    }

    private synchronized Object link(Router.Request req, LinkRequest body) {
        if (body == null || body.bookingReference == null || body.source == null) {
            return failure(400, "DR_BAD_REQUEST", "Claim not started", "The booking reference is missing.");
        }
        String portal = "http://" + req.headers.getFirst("Host") + "/delay-repay/portal/";
        List<Map<String, Object>> made = claims.computeIfAbsent(bookingOf(body.bookingReference), k -> new ArrayList<>());
        if (!"CREATE_CLAIM".equals(body.source)) {
            for (Map<String, Object> claim : made) {
                if (claim.get("reference").equals(body.claimReference)) {
                    return Json.obj("action-link", portal + body.claimReference + "?action=" + body.source,
                            "link-expiry-time", expiry());
                }
            }
            return failure(404, "DR_CLAIM_NOT_FOUND", "Claim not found",
                    "There is no claim " + body.claimReference + " on booking " + body.bookingReference + ".");
        }
        Journey journey = journeyOf(body);
        if (journey == null) {
            return failure(404, "DR_BOOKING_NOT_FOUND", "Journey not found",
                    "We could not find the journey of booking " + body.bookingReference + ".");
        }
        LocalDate today = LocalDate.now(LONDON);
        if (!journey.date.isBefore(today)) {
            return failure(400, "DR_JOURNEY_NOT_COMPLETE", "Journey not complete yet",
                    "You can claim once your journey on " + journey.date + " is complete.");
        }
        if (journey.date.isBefore(today.minusDays(rules.claimWindowDays))) {
            return failure(400, "DR_CLAIM_WINDOW_CLOSED", "Too late to claim",
                    "Claims must be made within " + rules.claimWindowDays + " days of travel.");
        }
        for (Map<String, Object> claim : made) {
            if (journey.originCrs.equals(claim.get("origin-crs")) && journey.destinationCrs.equals(claim.get("destination-crs"))) {
                return failure(400, "DR_CLAIM_EXISTS", "Already claimed",
                        "Claim " + claim.get("reference") + " has already been made for this journey.");
            }
        }
        int delay = 0;
        for (Delay d : rules.delays) {
            if (d.originCrs.equals(journey.originCrs) && d.destinationCrs.equals(journey.destinationCrs)
                    && today.plusDays(d.daysFromToday).equals(journey.date)) {
                delay = d.delayMinutes;
            }
        }
        if (delay < rules.qualifyingMinutes) {
            return failure(400, "DR_NO_QUALIFYING_DELAY", "No qualifying delay",
                    "Your train arrived " + delay + " minutes late; claims start at " + rules.qualifyingMinutes + " minutes.");
        }
        String reference = "DR" + body.bookingReference + "-" + (made.size() + 1);
        Map<String, Object> claim = new LinkedHashMap<>();
        claim.put("reference", reference);
        claim.put("status", delay >= rules.approvedMinutes ? "APPROVED" : "PROCESSING");
        claim.put("actions", List.of("VIEW_CLAIM"));
        claim.put("origin-crs", journey.originCrs);
        claim.put("origin-name", journey.originName);
        claim.put("destination-crs", journey.destinationCrs);
        claim.put("destination-name", journey.destinationName);
        claim.put("date", journey.date.toString());
        claim.put("departure", journey.departure);
        claim.put("arrival", journey.arrival);
        made.add(claim);
        return Json.obj("action-link", portal + reference, "link-expiry-time", expiry());
    }

    /** The request's first journey, or the booking's outward journey in the wallets; null if neither. */
    private Journey journeyOf(LinkRequest body) {
        Journey journey = new Journey();
        if (body.journeys != null && !body.journeys.isEmpty() && body.journeys.get(0).departure != null) {
            JourneyDto j = body.journeys.get(0);
            journey.originCrs = j.origin.crs;
            journey.originName = j.origin.name != null ? j.origin.name : j.origin.crs;
            journey.destinationCrs = j.destination.crs;
            journey.destinationName = j.destination.name != null ? j.destination.name : j.destination.crs;
            journey.date = LocalDate.parse(j.departure.substring(0, 10));
            journey.departure = j.departure;
            journey.arrival = j.arrival;
            return journey;
        }
        Map<String, Object> ticket = walletTicket(body.bookingReference);
        if (ticket == null) return null;
        journey.originCrs = (String) ticket.get("origin-crs");
        journey.originName = (String) ticket.get("origin");
        journey.destinationCrs = (String) ticket.get("destination-crs");
        journey.destinationName = (String) ticket.get("destination");
        journey.date = LocalDate.now(LONDON).plusDays(((Number) ticket.get("days-from-today")).longValue());
        // A reserved ticket's train, as the wallet gives it: at the reserved departure, arriving "minutes" later.
        if (ticket.get("reserved-departure") != null && ticket.get("train") instanceof Map) {
            ZonedDateTime departs = journey.date.atTime(LocalTime.parse((String) ticket.get("reserved-departure"))).atZone(LONDON);
            journey.departure = Rail.utc(departs.toInstant());
            journey.arrival = Rail.utc(departs.plusMinutes(((Number) ((Map<?, ?>) ticket.get("train")).get("minutes")).longValue()).toInstant());
        }
        return journey;
    }

    private Map<String, Object> walletTicket(String bookingReference) {
        for (List<Map<String, Object>> tickets : wallets.values()) {
            for (Map<String, Object> t : tickets) {
                if (bookingReference.equals(t.get("booking-reference")) || bookingReference.equals(t.get("order-id"))) return t;
            }
        }
        return null;
    }

    /** The booking reference of the wallet ticket the reference (booking reference or order id) names, or the reference itself. */
    private String bookingOf(String reference) {
        Map<String, Object> ticket = walletTicket(reference);
        return ticket != null ? (String) ticket.get("booking-reference") : reference;
    }

    /** The booking's actions and claims: a new claim is offered while a journey is left unclaimed. */
    private synchronized Map<String, Object> info(String bookingReference) {
        List<Map<String, Object>> made = claims.getOrDefault(bookingOf(bookingReference), List.of());
        Map<String, Object> ticket = walletTicket(bookingReference);
        int journeys = ticket != null && String.valueOf(ticket.get("fare-name")).contains("Return") ? 2 : 1;
        List<Object> claimDtos = new ArrayList<>();
        for (Map<String, Object> c : made) {
            // A journey whose times are not known is given the start of its day (UTC) for both.
            String departure = c.get("departure") != null ? (String) c.get("departure") : c.get("date") + "T00:00:00Z";
            String arrival = c.get("arrival") != null ? (String) c.get("arrival") : departure;
            claimDtos.add(Json.obj("reference", c.get("reference"), "status", c.get("status"), "actions", c.get("actions"),
                    "journey", List.of(Json.obj(
                            "origin", station(c.get("origin-crs"), c.get("origin-name")),
                            "destination", station(c.get("destination-crs"), c.get("destination-name")),
                            "public-departure-time", departure, "public-arrival-time", arrival))));
        }
        List<String> defaults = made.size() < journeys ? List.of("CREATE_CLAIM") : List.of("VIEW_HISTORY");
        // The ticket is named by its e-ticket number (UTN), which the app matches with its wallet ticket.
        List<Object> identifiers = ticket == null ? List.of() : List.of(Json.obj("id-type", "UTN", "id-value", ticket.get("id")));
        return Json.obj("booking-reference", bookingReference,
                "default-action", Json.obj("actions", defaults, "tickets-expired-within-days", String.valueOf(rules.claimWindowDays)),
                "tickets", List.of(Json.obj("actions", defaults, "identifiers", identifiers, "claims", claimDtos)));
    }

    /** A station as the app reads it: every key present (an unknown station's NLC is its CRS). */
    private Map<String, Object> station(Object crs, Object name) {
        return Json.obj("crs-code", crs, "nlc-code", rules.nlc.getOrDefault(String.valueOf(crs), String.valueOf(crs)), "name", name);
    }

    /** Links are good for half an hour. */
    private static String expiry() {
        return java.time.Instant.now().plusSeconds(1800).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    private static Router.Reply failure(int status, String code, String title, String detail) {
        return new Router.Reply(status, Json.obj("errors", List.of(Json.obj("error-code", code, "description", detail,
                "user-friendly", Json.obj("title", title, "detail", detail)))));
    }
}
