// Stand-in for the app's REST backend, which is not available here: the checkout of the basket that
// BasketHandler made (delivery options, payment methods, purchase and confirmation), the customer's
// saved payment cards, and the payment provider's hosted payment page.
package stub.backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The basket is BasketHandler's last one (its tickets and total in pounds); this handler keeps what
 * the checkout adds to it, by trip number: the chosen delivery option, the watch-dog version (new on
 * each change, and a purchase must name the current one), and whether it was bought.
 * <ul>
 * <li>GET train/basket: the basket as the app's BasketData (pence, details, delivery, watch-dog,
 * the journey's ticket types from data/ticket-types.json); its delivery names the collection
 * station (data/stations.json) and the smartcard's load-at station (data/smartcards.json); an
 * upgrade's basket (its ticket names the wallet ticket of data/wallets.json) costs what was paid
 * for that ticket and the upgrade, of which the ticket is paid already.</li>
 * <li>GET/POST train/basket/deliveryoptions: the options of data/delivery-options.json; a post
 * chooses one (collect at a station needs tod-location-nlc, a smartcard or loading one by the phone
 * an itso-isrn).</li>
 * <li>GET train/basket/paymentmethods: new card (handoff, on the hosted page), saved card (with
 * the customer's default card) when they have one, Google Pay, PayPal. Needs a signed-in customer
 * (RetailHubSession).</li>
 * <li>POST train/basket/purchase: checks watch-dog, delivery, amount and method (a saved card's
 * agreement-id must be one of the customer's cards) and opens a payment session whose
 * checkout-url is the hosted page; Google Pay gets its set-up instead.</li>
 * <li>GET/POST payment/hosted/{id}: the hosted page. It takes a card number (new card, or none for
 * a saved card's check; a bad number or an expiry past gets the page's message) and goes on to the
 * address the app's web view watches: http://success/
 * (a purchase), .../validatePayment.do (a purchase from the Pico flavour, which sends its device id) or
 * .../validateEnrollment.do (a card enrolment); "Cancel" goes to http://fail/.</li>
 * <li>POST train/basket/confirm: a session the page authorised is paid (booking reference, which
 * the basket keeps, and order id); session "UNKNOWN" or one not authorised is not; Google Pay
 * pays with its token. A booking to be loaded onto a smartcard by the phone goes to the wallet
 * (WalletHandler.bought).</li>
 * <li>GET train/customer/payment-cards, POST .../enrol (a session for the page) and .../confirm
 * (saves the card the page took; the same card twice gets NETS_0001).</li>
 * </ul>
 * Customers are told apart by the account stub's signed-in customer (AccountHandler.customerOf).
 */
final class CheckoutHandler implements Handler {

    static final class DeliveryOption {
        int id;
        @SerializedName("display-name") String displayName;
        @SerializedName("fulfilment-type-name") String fulfilmentType;
    }

    /** What the checkout holds for one basket. */
    static final class Checkout {
        DeliveryOption delivery;
        /** The collection station's name. */
        String collectAt;
        String smartcard;
        int version = 1;
        String bookingReference;
        Integer orderId;
    }

    /** One payment page session: a purchase or a card enrolment. */
    static final class Session {
        final String id;
        final int tripNo;
        final String method;
        final String customer;
        final String agreementId;
        String cardNumber;
        /** The app's Pico flavour (it sends its device id): its pages hand back to .do addresses. */
        boolean pico;
        boolean authorised;
        boolean done;

        Session(String id, int tripNo, String method, String customer, String agreementId) {
            this.id = id;
            this.tripNo = tripNo;
            this.method = method;
            this.customer = customer;
            this.agreementId = agreementId;
        }
    }

    static final String NEW_CARD = "nets-online";
    static final String SAVED_CARD = "nets-one-click";
    static final String GOOGLE_PAY = "googlepay";
    static final String PAYPAL = "paypal";
    static final String HANDOFF = "handoff";

    private final List<DeliveryOption> options = List.of(Json.load("delivery-options.json", DeliveryOption[].class));
    private final List<DeliveryHandler.Card> smartcards = List.of(Json.load("smartcards.json", DeliveryHandler.Card[].class));
    private final Rail rail;
    private static final List<Map<String, Object>> TICKET_TYPES =
            Json.load("ticket-types.json", new TypeToken<List<Map<String, Object>>>() {}.getType());
    private final Map<Integer, Checkout> checkouts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Saved cards by customer id. */
    private final Map<String, List<Map<String, Object>>> cards = new HashMap<>();
    private int nextOrder = 70001;

    CheckoutHandler(Rail rail) {
        this.rail = rail;
    }

    @Override
    public void register(Router router) {
        router.get("train/basket", req -> Json.obj("data", basket(current())));
        router.get("train/basket/deliveryoptions", req -> {
            current();
            return Json.obj("data", Json.obj("delivery-options", options, "itso-locations", List.of(), "goldcard-fare", false));
        });
        router.post("train/basket/deliveryoptions", req -> chooseDelivery(req));
        router.get("train/basket/paymentmethods", req -> paymentMethods(customer(req)));
        router.post("train/basket/purchase", req -> purchase(req));
        router.post("train/basket/confirm", req -> confirm(req));
        router.get("payment/hosted/{id}", req -> page(req, session(req.param("id")), null));
        router.post("payment/hosted/{id}", req -> submitPage(req));
        router.get("train/customer/payment-cards", req -> Json.obj("data", Json.obj("payment-cards", cardsOf(customer(req)))));
        router.post("train/customer/payment-cards/enrol", req -> enrol(req));
        router.post("train/customer/payment-cards/confirm", req -> confirmCard(req));
    }

    /** BasketHandler's last basket; 404 when there is none. */
    private static Map<String, Object> current() {
        Map<String, Object> basket = BasketHandler.current();
        if (basket == null) throw Router.HttpError.notFound("There is no basket");
        return basket;
    }

    private synchronized Checkout checkout(Map<String, Object> basket) {
        return checkouts.computeIfAbsent((Integer) basket.get("trip-no"), n -> new Checkout());
    }

    private static int pence(Map<String, Object> basket) {
        return (int) TicketSearchHandler.pence(basket.get("total-price"));
    }

    private static String watchDog(Map<String, Object> basket, Checkout checkout) {
        return "WD-" + basket.get("trip-no") + "-" + checkout.version;
    }

    private synchronized Map<String, Object> basket(Map<String, Object> basket) {
        Checkout checkout = checkout(basket);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> tickets = (List<Map<String, Object>>) basket.get("tickets");
        Map<String, Object> first = tickets.get(0);
        List<Map<String, Object>> journeys = new ArrayList<>();
        long ticketPence = 0;
        for (Map<String, Object> t : tickets) {
            ticketPence += TicketSearchHandler.pence(t.get("price"));
            journeys.add(Json.obj("origin", t.get("departure-location"), "destination", t.get("arrival-location"),
                    "departure-time", t.get("departure-time"), "arrival-time", t.get("arrival-time"),
                    "direction", t.get("direction"), "fare-class", t.get("fare-class"), "fare-type", t.get("fare-type")));
        }
        journeys.get(0).putAll(timetable(tickets));
        // In pence, as the app formats them; the tickets' cost leaves out the add-ons, and the fares
        // (a railcard's included) have no offer off them, so undiscounted is the same.
        Map<String, Object> details = Json.obj("cost", pence(basket), "ticket-cost", ticketPence, "undiscounted-cost", ticketPence,
                "origin", first.get("departure-location"), "destination", first.get("arrival-location"),
                "trip", Json.obj("id", basket.get("trip-no"), "journeys", journeys));
        ExtrasHandler.describe(basket, details, journeys.get(0));
        SeatsHandler.describe(basket, journeys.get(0));
        Map<String, Object> delivery = new LinkedHashMap<>();
        delivery.put("delivery-cost", 0.0);
        if (checkout.delivery != null) {
            delivery.put("selected-delivery-option", option(checkout));
        }
        if (checkout.smartcard != null) delivery.put("itso-smartcard-details", Json.obj("isrn", checkout.smartcard, "load-at-station", loadAt(checkout.smartcard)));
        long paid = paidFor(first.get("ticket-id"));
        Map<String, Object> answer = Json.obj("basket-details", List.of(details), "basket-delivery", delivery,
                "total-cost-pence", pence(basket) + paid, "total-to-pay-pence", checkout.bookingReference == null ? pence(basket) : 0,
                "basket-watch-dog", watchDog(basket, checkout),
                "state", checkout.bookingReference == null ? "OPEN" : "PURCHASED");
        if (first.get("ticket-id") != null) answer.put("existing-ticket-total-cost-pence", paid);
        return answer;
    }

    /** What was paid (pence) for the wallet ticket an upgrade's basket names; 0 for another basket. */
    private static long paidFor(Object ticketId) {
        Map<String, Object> t = UpgradeHandler.ticket((String) ticketId);
        return t == null ? 0 : ((Number) t.get("price")).longValue();
    }

    /**
     * The journey's timetable as the app's review screen reads it: one timetable journey (of one leg)
     * per ticket, outward or return by the ticket's direction, its stations, and its fares (price in
     * pence, the return half of a return as single-as-areturn "Y").
     */
    private static Map<String, Object> timetable(List<Map<String, Object>> tickets) {
        List<Map<String, Object>> outward = new ArrayList<>();
        List<Map<String, Object>> back = new ArrayList<>();
        List<Map<String, Object>> fares = new ArrayList<>();
        Map<Object, Map<String, Object>> locations = new LinkedHashMap<>();
        int id = 1;
        for (Map<String, Object> t : tickets) {
            boolean isReturn = "return".equals(t.get("direction"));
            Map<String, Object> leg = Json.obj("id", id, "departure-station", t.get("departure-location"),
                    "arrival-station", t.get("arrival-location"), "departure-time", t.get("departure-time"), "arrival-time", t.get("arrival-time"));
            (isReturn ? back : outward).add(Json.obj("id", id, "origin", t.get("departure-location"), "destination", t.get("arrival-location"),
                    "origin-departure", t.get("departure-time"), "destination-arrival", t.get("arrival-time"), "timetable-legs", List.of(leg)));
            fares.add(Json.obj("id", id, "total-fare", TicketSearchHandler.pence(t.get("price")),
                    "ticket-type", t.get("fare-type"), "single-as-areturn", isReturn ? "Y" : "N", "season-pov", 0));
            for (Object station : List.of(t.get("departure-location"), t.get("arrival-location"))) {
                locations.put(station, Json.obj("nlc", station, "description", station));
            }
            id++;
        }
        List<Map<String, Object>> ticketTypes = new ArrayList<>();
        for (Map<String, Object> type : TICKET_TYPES) {
            Map<String, Object> info = Json.obj("code", type.get("code"), "description", type.get("name"));
            for (Map<String, Object> t : tickets) {
                if (type.get("code").equals(t.get("fare-type")) && !ticketTypes.contains(info)) ticketTypes.add(info);
            }
        }
        return Json.obj("outward-timetable-journeys", outward, "return-timetable-journeys", back,
                "locations", new ArrayList<>(locations.values()), "fares", fares, "ticket-types", ticketTypes);
    }

    private static Map<String, Object> option(Checkout checkout) {
        return Json.obj("id", checkout.delivery.id, "display-name", checkout.delivery.displayName,
                "fulfilment-type-name", checkout.delivery.fulfilmentType, "collection-location", checkout.collectAt);
    }

    private synchronized Object chooseDelivery(Router.Request req) {
        Map<String, Object> basket = current();
        Checkout checkout = checkout(basket);
        if (checkout.bookingReference != null) throw Router.HttpError.badRequest("The basket is already bought");
        Map<?, ?> body = req.body(Map.class);
        String id = body == null ? null : text(body.get("delivery-option-id"));
        DeliveryOption chosen = null;
        for (DeliveryOption o : options) {
            if (String.valueOf(o.id).equals(id)) chosen = o;
        }
        if (chosen == null) throw new Router.HttpError(400, "DELIVERY_001", "Choose how the tickets are delivered.");
        String collectAt = text(body.get("tod-location-nlc"));
        String isrn = text(body.get("itso-isrn"));
        if ("TOD".equals(chosen.fulfilmentType) && collectAt == null) {
            throw new Router.HttpError(400, "DELIVERY_003", "Choose the station to collect the tickets from.");
        }
        boolean onCard = "ITSO".equals(chosen.fulfilmentType) || "DirectFulfilment".equals(chosen.fulfilmentType);
        if (onCard && (isrn == null || !isrn.matches("\\d{18}"))) {
            throw new Router.HttpError(400, "DELIVERY_004", "The smartcard number has 18 digits.");
        }
        checkout.delivery = chosen;
        checkout.collectAt = "TOD".equals(chosen.fulfilmentType) ? stationName(collectAt) : null;
        checkout.smartcard = onCard ? isrn : null;
        checkout.version++;
        return Json.obj("data", Json.obj("basket-watch-dog", watchDog(basket, checkout)));
    }

    /** The name of the station with that NLC; the NLC itself for a station the stub doesn't know. */
    private String stationName(String nlc) {
        for (Rail.Station s : rail.stations) {
            if (nlc.equals(s.nlc)) return s.name;
        }
        return nlc;
    }

    /** The load-at station of the smartcard with that ISRN; null for a card the stub doesn't know. */
    private String loadAt(String isrn) {
        for (DeliveryHandler.Card c : smartcards) {
            if (isrn.equals(c.isrn)) return c.loadAt;
        }
        return null;
    }

    /** The signed-in customer's id (AccountHandler's session); 401 when not signed in. */
    private static String customer(Router.Request req) {
        Object customer = AccountHandler.instance == null ? null : AccountHandler.instance.customerOf(req);
        if (!(customer instanceof Map)) throw new Router.HttpError(401, "UNAUTHORISED", "Not signed in.");
        return (String) ((Map<?, ?>) customer).get("customer-id");
    }

    private synchronized List<Map<String, Object>> cardsOf(String customer) {
        return cards.computeIfAbsent(customer, c -> new ArrayList<>());
    }

    private synchronized Object paymentMethods(String customer) {
        Map<String, Object> basket = current();
        List<Map<String, Object>> methods = new ArrayList<>();
        Map<String, Object> defaultCard = null;
        for (Map<String, Object> card : cardsOf(customer)) {
            if (Boolean.TRUE.equals(card.get("is-default"))) defaultCard = card;
        }
        if (defaultCard != null) methods.add(Json.obj("id", SAVED_CARD, "payment-card", defaultCard));
        // A new card is paid on the hosted page (the app's plain card, "handoff").
        methods.add(Json.obj("id", HANDOFF));
        methods.add(Json.obj("id", GOOGLE_PAY, "google-pay", googlePay(basket)));
        methods.add(Json.obj("id", PAYPAL));
        return Json.obj("payment-methods", methods, "previous-payment-method", methods.get(0));
    }

    private static Map<String, Object> googlePay(Map<String, Object> basket) {
        return Json.obj("gateway", "stubgateway", "gateway-merchant-id", "STUB-GATEWAY-" + basket.get("trip-no"),
                "merchant-id", "STUB-MERCHANT", "merchant-name", "Rail tickets",
                "allowed-card-auth-methods", List.of("PAN_ONLY", "CRYPTOGRAM_3DS"),
                "allowed-card-networks", List.of("VISA", "MASTERCARD", "AMEX"), "currency-code", "GBP", "countrycode", "GB");
    }

    private synchronized Object purchase(Router.Request req) {
        String customer = customer(req);
        Map<String, Object> basket = current();
        Checkout checkout = checkout(basket);
        Map<?, ?> body = req.body(Map.class);
        if (body == null) throw Router.HttpError.badRequest("No purchase request");
        if (checkout.bookingReference != null) return failure("BASKET_002", "This basket has already been bought.");
        if (!watchDog(basket, checkout).equals(text(body.get("basket-watch-dog")))) {
            return failure("BASKET_001", "The basket has changed. Please review it again.");
        }
        if (checkout.delivery == null) return failure("DELIVERY_001", "Choose how the tickets are delivered.");
        Object amount = body.get("amount");
        if (amount instanceof Number && ((Number) amount).intValue() != pence(basket)) {
            return failure("BASKET_003", "The amount does not match the basket.");
        }
        String method = text(body.get("payment-method"));
        String agreement = text(body.get("agreement-id"));
        if (SAVED_CARD.equals(method)) {
            if (agreement == null || findCard(customer, agreement) == null) {
                return failure("PAYMENT_001", "The saved card was not found.");
            }
        } else if (!NEW_CARD.equals(method) && !GOOGLE_PAY.equals(method) && !PAYPAL.equals(method) && !HANDOFF.equals(method)) {
            return failure("PAYMENT_002", "Unknown payment method.");
        }
        Session session = new Session(UUID.randomUUID().toString(), (Integer) basket.get("trip-no"), method, customer, agreement);
        session.pico = text(body.get("customer-device-id")) != null;
        sessions.put(session.id, session);
        if (GOOGLE_PAY.equals(method)) {
            return Json.obj("data", Json.obj("success", true, "payment-session-id", session.id, "google-pay", googlePay(basket)));
        }
        return Json.obj("data", Json.obj("success", true, "payment-session-id", session.id,
                "checkout-url", base(req) + "payment/hosted/" + session.id));
    }

    private static Map<String, Object> failure(String code, String message) {
        return Json.obj("data", Json.obj("success", false,
                "basket-messages", List.of(Json.obj("code", code, "type", "ERROR", "message", message))));
    }

    private Map<String, Object> findCard(String customer, String agreementId) {
        for (Map<String, Object> card : cardsOf(customer)) {
            if (agreementId.equals(card.get("agreement-id"))) return card;
        }
        return null;
    }

    private synchronized Session session(String id) {
        Session session = sessions.get(id);
        if (session == null) throw Router.HttpError.notFound("No payment session " + id);
        return session;
    }

    private static String base(Router.Request req) {
        return "http://" + req.headers.getFirst("Host") + "/";
    }

    /** The hosted page: the card form, or (after a good card) the step on to the app's address. */
    private Object page(Router.Request req, Session session, String error) {
        String self = base(req) + "payment/hosted/" + session.id;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Payment</title></head><body>");
        if (session.authorised) {
            // The Pico flavour's card provider hands back to its .do addresses (card enrolment is
            // Pico's only); the other flavour's payment page to http://success/.
            String next = session.tripNo < 0 ? self + "/validateEnrollment.do?session=" + session.id
                    : session.pico ? self + "/validatePayment.do?session=" + session.id
                    : "http://success/?session=" + session.id;
            html.append("<meta http-equiv=\"refresh\" content=\"0;url=").append(next).append("\">")
                    .append("<p>Card accepted.</p><a id=\"continue\" href=\"").append(next).append("\">Continue</a>");
        } else {
            if (error != null) html.append("<p id=\"error\">").append(error).append("</p>");
            boolean saved = SAVED_CARD.equals(session.method);
            html.append("<form method=\"post\" action=\"").append(self).append("\">");
            if (saved) {
                html.append("<p>Pay with your saved card</p><label>Security code <input name=\"cvv\" inputmode=\"numeric\"></label>");
            } else {
                html.append("<label>Card number <input name=\"card-number\" inputmode=\"numeric\"></label>")
                        .append("<label>Expiry (MM/YY) <input name=\"expiry\"></label>")
                        .append("<label>Security code <input name=\"cvv\" inputmode=\"numeric\"></label>");
            }
            html.append("<button type=\"submit\">").append(session.tripNo < 0 ? "Save card" : "Pay").append("</button></form>")
                    .append("<a id=\"cancel\" href=\"http://fail/\">Cancel</a>");
        }
        return new Router.Page(html.append("</body></html>").toString());
    }

    private Object submitPage(Router.Request req) {
        Session session = session(req.param("id"));
        Map<String, String> form = form(req.body);
        String error = null;
        synchronized (this) {
            if (session.done) return page(req, session, "This payment is finished.");
            String cvv = form.get("cvv");
            if (cvv == null || !cvv.matches("\\d{3,4}")) error = "Enter the card's 3 or 4 digit security code.";
            if (!SAVED_CARD.equals(session.method) && error == null) {
                String number = form.getOrDefault("card-number", "").replace(" ", "");
                String expiry = form.getOrDefault("expiry", "");
                if (!number.matches("\\d{12,19}") || !luhn(number)) error = "Enter a valid card number.";
                else if (!expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) error = "Enter the expiry date as MM/YY.";
                else if (YearMonth.parse(expiry, DateTimeFormatter.ofPattern("MM/yy")).isBefore(YearMonth.now(Rail.LONDON))) {
                    error = "The card has expired.";
                }
                else session.cardNumber = number;
            }
            if (error == null) session.authorised = true;
        }
        return page(req, session, error);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private synchronized Object confirm(Router.Request req) {
        Map<?, ?> body = req.body(Map.class);
        if (body == null) throw Router.HttpError.badRequest("No confirmation");
        String method = text(body.get("payment-method"));
        String id = text(body.get("payment-session-id"));
        Session session = id == null ? null : sessions.get(id);
        if (session == null && GOOGLE_PAY.equals(method) && text(body.get("payment-reference")) != null) {
            // Google Pay confirms with the wallet's token; the session is the basket's last one.
            for (Session s : sessions.values()) {
                if (GOOGLE_PAY.equals(s.method) && !s.done) session = s;
            }
            if (session != null) session.authorised = true;
        }
        if (session == null || session.done) {
            if (session != null) sessions.remove(session.id);
            return failure("PAYMENT_003", "The payment was not taken.");
        }
        session.done = true;
        Map<String, Object> basket = BasketHandler.BASKETS.get(session.tripNo);
        if (!session.authorised || basket == null) {
            return failure("PAYMENT_003", "The payment was not taken.");
        }
        Checkout checkout = checkout(basket);
        if (checkout.bookingReference == null) {
            checkout.orderId = nextOrder++;
            checkout.bookingReference = "BK" + Integer.toString(checkout.orderId * 7 + session.tripNo, 36).toUpperCase();
            basket.put("booking-reference", checkout.bookingReference);
            if ("DirectFulfilment".equals(checkout.delivery.fulfilmentType)) {
                WalletHandler.bought(session.customer, checkout.bookingReference, checkout.orderId, checkout.smartcard, basket);
            }
        }
        return Json.obj("data", Json.obj("success", true, "payment-session-id", session.id,
                "booking-reference", checkout.bookingReference, "order-id", checkout.orderId));
    }

    private synchronized Object enrol(Router.Request req) {
        String customer = customer(req);
        Session session = new Session(UUID.randomUUID().toString(), -1, NEW_CARD, customer, null);
        sessions.put(session.id, session);
        return Json.obj("data", Json.obj("payment-id", session.id, "shop-id", "STUB-SHOP",
                "authorization-url", base(req) + "payment/hosted/" + session.id));
    }

    private synchronized Object confirmCard(Router.Request req) {
        String customer = customer(req);
        Map<?, ?> body = req.body(Map.class);
        Session session = body == null ? null : sessions.get(text(body.get("payment-id")));
        if (session == null || session.tripNo >= 0 || !session.authorised || session.done || !customer.equals(session.customer)) {
            return new Router.Reply(400, Json.obj("data", null, "cardAgreementErrors",
                    List.of(Json.obj("title", "NETS_0002", "description", "The card was not confirmed."))));
        }
        session.done = true;
        String masked = "************" + session.cardNumber.substring(session.cardNumber.length() - 4);
        List<Map<String, Object>> saved = cardsOf(customer);
        for (Map<String, Object> card : saved) {
            if (masked.equals(card.get("card-number"))) {
                return new Router.Reply(400, Json.obj("data", null, "cardAgreementErrors",
                        List.of(Json.obj("title", "NETS_0001", "description", "This card is already saved."))));
            }
        }
        for (Map<String, Object> card : saved) card.put("is-default", false);
        Map<String, Object> card = Json.obj("agreement-id", "AG-" + session.id.substring(0, 8), "card-type", cardType(session.cardNumber),
                "card-number", masked, "is-default", true);
        saved.add(card);
        return Json.obj("data", Json.obj("added-payment-card", true, "payment-card", card));
    }

    private static String cardType(String number) {
        if (number.startsWith("4")) return "VISA";
        if (number.startsWith("5")) return "MASTERCARD";
        if (number.startsWith("3")) return "AMEX";
        return "CARD";
    }

    private static String text(Object value) {
        if (value == null) return null;
        String s = value instanceof Double && (Double) value % 1 == 0 ? String.valueOf(((Double) value).longValue()) : value.toString();
        return s.isEmpty() ? null : s;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null) return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
