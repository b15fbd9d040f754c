// Stand-in for the app's REST backend, which is not available here: the post-sale options and the
// refund of a booking's tickets (data/refund-tickets.json, the admin fee, reasons and refundable
// ticket types in data/refund-reasons.json), and of the tickets in the customers' wallets (data/wallets.json).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * GET train/ticket/postsalesoptions/{ref}?tripid=N (or /{ticket-id}; a booking by reference or
 * order id) says whether the trip's (or ticket's) tickets can still be refunded, with their ids and
 * the admin fee, by one rule: a ticket of one of the "refundable-ticket-types" whose validity has not
 * ended and that was not refunded yet; for a wallet ticket the answer also carries its change of
 * journey and upgrade options (ChangeJourneyHandler). GET train/ticket/refund/reasons lists the reasons. POST train/ticket/refund/begin
 * takes the booking, trip and chosen ticket ids (none or all-tickets: every refundable one) and
 * quotes: total paid (the tickets' prices), the admin fee, and the refund (total less the fee, not
 * below nothing), under a refund token. POST .../confirm with the token marks those tickets
 * refunded (kept for this server's life; GET train/ticket/refund/status/{ticket-id} tells it);
 * POST .../cancel drops the token.
 *
 * Wallet tickets are dated from today as the wallet gives them. A season ticket (of type SEASON) is
 * refunded by its unused days: the begin request's ticket-last-used-date (yyyy-MM-dd, within the
 * season) leaves the days after it to the season's end unused, and the refund is the price's share
 * for those days (the whole price when no date is given: the season has not been used), less the
 * admin fee. A date outside the season is refused.
 */
public final class RefundHandler implements Handler {

    static final class TicketRow {
        String id;
        @SerializedName("booking-reference") String bookingReference;
        @SerializedName("trip-id") int tripId;
        @SerializedName("order-id") String orderId;
        @SerializedName("origin-name") String originName;
        @SerializedName("destination-name") String destinationName;
        @SerializedName("fare-name") String fareName;
        @SerializedName("age-group") String ageGroup;
        @SerializedName("ready-to-use-from") String readyToUseFrom;
        @SerializedName("ready-to-use-to") String readyToUseTo;
        @SerializedName("ticket-type") String ticketType;
        int price;
        /** A wallet season ticket: its first and last days of validity; null for other tickets. */
        transient LocalDate seasonFrom;
        transient LocalDate seasonTo;
    }

    static final class Reasons {
        @SerializedName("admin-fee") int adminFee;
        @SerializedName("refundable-ticket-types") List<String> refundableTypes;
        List<Map<String, Object>> reasons;
    }

    static final class BeginRequest {
        @SerializedName("ticket-id") String ticketId;
        @SerializedName("booking-reference") String bookingReference;
        @SerializedName("trip-id") Integer tripId;
        @SerializedName("tickets") List<String> tickets;
        @SerializedName("all-tickets") boolean allTickets;
        @SerializedName("ticket-last-used-date") String ticketLastUsedDate;
    }

    static final class TokenRequest {
        @SerializedName("refund-token") String refundToken;
    }

    private final List<TicketRow> tickets = Json.load("refund-tickets.json", new TypeToken<List<TicketRow>>() { }.getType());
    private final Reasons reasons = Json.load("refund-reasons.json", Reasons.class);
    private final List<TicketRow> walletTickets = walletTickets(
            Json.load("wallets.json", new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType()));

    private final Rail rail;

    RefundHandler(Rail rail) {
        this.rail = rail;
    }

    private static final ZoneId LONDON = ZoneId.of("Europe/London");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    /** The wallets' tickets, dated as the wallet dates them (from today); a season ticket keeps its days. */
    private static List<TicketRow> walletTickets(Map<String, List<Map<String, Object>>> wallets) {
        LocalDate today = LocalDate.now(LONDON);
        List<TicketRow> rows = new ArrayList<>();
        for (List<Map<String, Object>> wallet : wallets.values()) {
            for (Map<String, Object> t : wallet) {
                TicketRow row = new TicketRow();
                row.id = (String) t.get("id");
                row.bookingReference = (String) t.get("booking-reference");
                row.tripId = ((Number) t.get("trip-id")).intValue();
                row.orderId = (String) t.get("order-id");
                row.originName = (String) t.get("origin");
                row.destinationName = (String) t.get("destination");
                row.fareName = (String) t.get("fare-name");
                row.ageGroup = (String) t.get("age-group");
                row.price = ((Number) t.get("price")).intValue();
                row.ticketType = (String) t.get("ticket-type");
                LocalDate from = today.plusDays(((Number) t.get("days-from-today")).longValue());
                LocalDate to = from.plusDays(((Number) t.get("valid-days")).longValue() - 1);
                if ("SEASON".equals(row.ticketType)) {
                    row.seasonFrom = from;
                    row.seasonTo = to;
                }
                row.readyToUseFrom = from.atStartOfDay(LONDON).withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME);
                row.readyToUseTo = to.plusDays(1).atStartOfDay(LONDON).minusSeconds(1)
                        .withZoneSameInstant(ZoneOffset.UTC).format(DATE_TIME);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * What a season ticket refunds: the price's share for the days after the last used one (all of
     * them when it was not used), or null when that date lies outside the season.
     */
    private static Integer seasonValue(TicketRow t, String lastUsed) {
        long days = ChronoUnit.DAYS.between(t.seasonFrom, t.seasonTo) + 1;
        if (lastUsed == null) return t.price;
        LocalDate last;
        try {
            last = LocalDate.parse(lastUsed);
        } catch (DateTimeParseException e) {
            return null;
        }
        if (last.isBefore(t.seasonFrom) || last.isAfter(t.seasonTo)) return null;
        long unused = ChronoUnit.DAYS.between(last, t.seasonTo);
        return (int) (t.price * unused / days);
    }

    /** Whether the ticket can be refunded: a refundable type, still valid (London days), not refunded yet. */
    private boolean refundable(TicketRow t) {
        LocalDate lastDay = java.time.Instant.parse(t.readyToUseTo).atZone(LONDON).toLocalDate();
        return reasons.refundableTypes.contains(t.ticketType) && !LocalDate.now(LONDON).isAfter(lastDay)
                && !REFUNDED.contains(t.id);
    }

    /** Ticket ids refunded so far. */
    static final Set<String> REFUNDED = new HashSet<>();
    /** Begun refunds by token: the ticket ids they cover. */
    private final Map<String, List<String>> begun = new LinkedHashMap<>();

    /** Whether the ticket was refunded through this server. */
    public static synchronized boolean isRefunded(String ticketId) {
        return REFUNDED.contains(ticketId);
    }

    @Override
    public void register(Router router) {
        router.get("train/ticket/postsalesoptions/{ref}", req -> options(req.param("ref"), req.query("tripid")));
        router.get("train/ticket/refund/reasons", req -> Json.obj("data", Json.obj("reasons", reasons.reasons)));
        router.get("train/ticket/refund/status/{ticketId}", req -> status(req.param("ticketId")));
        router.post("train/ticket/refund/begin", req -> begin(req.body(BeginRequest.class)));
        router.post("train/ticket/refund/confirm", req -> confirm(req.body(TokenRequest.class)));
        router.post("train/ticket/refund/cancel", req -> cancel(req.body(TokenRequest.class)));
    }

    /** The booking's (by reference or order id) trip's tickets, or the one ticket when no trip is given. */
    private List<TicketRow> find(String ref, Integer tripId) {
        List<TicketRow> found = new ArrayList<>();
        List<TicketRow> all = new ArrayList<>(tickets);
        all.addAll(walletTickets);
        for (TicketRow t : all) {
            boolean booking = t.bookingReference.equals(ref) || t.orderId.equals(ref);
            boolean match = tripId == null ? t.id.equals(ref) || booking : booking && t.tripId == tripId;
            if (match) found.add(t);
        }
        if (found.isEmpty()) throw Router.HttpError.notFound("No booking or ticket " + ref);
        return found;
    }

    private synchronized Object options(String ref, String tripId) {
        List<String> refundable = new ArrayList<>();
        for (TicketRow t : find(ref, tripId == null ? null : Integer.valueOf(tripId))) {
            if (refundable(t)) refundable.add(t.id);
        }
        Map<String, Object> options = ChangeJourneyHandler.postSalesOptions(ref, tripId, rail);
        if (options == null) options = new LinkedHashMap<>();
        options.put("refund", !refundable.isEmpty());
        options.put("refunds-admin-fee", reasons.adminFee);
        options.put("tickets", refundable);
        return Json.obj("data", options);
    }

    private synchronized Object status(String ticketId) {
        find(ticketId, null);
        return Json.obj("data", Json.obj("ticket-id", ticketId, "refunded", REFUNDED.contains(ticketId)));
    }

    private synchronized Object begin(BeginRequest request) {
        if (request == null || (request.bookingReference == null && request.ticketId == null)) {
            throw Router.HttpError.badRequest("A booking reference or ticket id is needed");
        }
        List<TicketRow> trip = request.bookingReference != null
                ? find(request.bookingReference, request.tripId)
                : find(request.ticketId, null);
        List<TicketRow> chosen = new ArrayList<>();
        for (TicketRow t : trip) {
            boolean picked = request.allTickets || request.tickets == null || request.tickets.isEmpty()
                    || request.tickets.contains(t.id) || t.id.equals(request.ticketId);
            if (picked) chosen.add(t);
        }
        int total = 0;
        int value = 0;
        int adults = 0;
        int children = 0;
        List<String> ids = new ArrayList<>();
        for (TicketRow t : chosen) {
            if (!refundable(t)) {
                return new Router.Reply(400, Json.obj("errors", List.of(Json.obj(
                        "error-code", "POST_SALE_NOT_POSSIBLE",
                        "description", "Ticket " + t.id + " can't be refunded"))));
            }
            total += t.price;
            Integer share = t.seasonFrom == null ? Integer.valueOf(t.price) : seasonValue(t, request.ticketLastUsedDate);
            if (share == null) {
                return new Router.Reply(400, Json.obj("errors", List.of(Json.obj(
                        "error-code", "POST_SALE_NOT_POSSIBLE",
                        "description", "The last used date must fall within the season ticket's validity"))));
            }
            value += share;
            if ("CHILD".equals(t.ageGroup)) children++; else adults++;
            ids.add(t.id);
        }
        int fee = Math.min(reasons.adminFee, value);
        String token = UUID.randomUUID().toString();
        begun.put(token, ids);
        TicketRow first = chosen.get(0);
        return Json.obj("data", Json.obj(
                "refund-token", token,
                "order-id", first.orderId,
                "total", total,
                "tickets-total", total,
                "admin-fee", fee,
                "refund-amount", value - fee,
                "adults-count", adults,
                "children-count", children,
                "outward-journey", Json.obj(
                        "departure-time", first.readyToUseFrom,
                        "departure-location", first.originName,
                        "arrival-location", first.destinationName,
                        "expiryDate", first.readyToUseTo,
                        "ticket-type", first.fareName)));
    }

    private synchronized Object confirm(TokenRequest request) {
        List<String> ids = request == null ? null : begun.remove(request.refundToken);
        if (ids == null) {
            return new Router.Reply(400, Json.obj("errors", List.of(Json.obj(
                    "error-code", "POST_SALE_REFUND_FAILED",
                    "description", "No refund was begun with that token"))));
        }
        REFUNDED.addAll(ids);
        return Json.obj("data", Json.obj("success", true, "automatic", true));
    }

    private synchronized Object cancel(TokenRequest request) {
        boolean dropped = request != null && begun.remove(request.refundToken) != null;
        return Json.obj("data", Json.obj("success", dropped));
    }
}
