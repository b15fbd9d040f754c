// Stand-in for the app's REST backend, which is not available here: the ticket search (services
// and fares between two stations, computed from the timetable in data/services.json and the
// stations' distance) and the dates on which tickets can't be bought (data/unavailable-dates.json).
package stub.backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * POST train/ticket/search takes the app's JourneyParams and answers a SelvoDorResult
 * ({"data":{journey-type,outward:[..],return:[..]}}): the trains from origin-nlc to destination-nlc
 * leaving at or after outward-time (outward-time-type "leaving") or arriving by it ("arriving"),
 * through via-nlc and not calling at avoid-nlc; return services the other way for a "return"
 * journey. Fares: 30p a km for an adult single in standard class, first class half as much
 * again, a child half, a railcard group a third off, a return 1.9 singles; the answer gives each
 * fare's price and a service's cheapest-price in pence, as the app's fare model reads them (the fare
 * id "CLASS-TYPE-pounds-adults-children" names the price for the passengers searched). A date in
 * unavailable-dates.json is refused with 400 (DATE_UNAVAILABLE).
 * GET train/unavailabledates answers those dates (yyyy-MM-dd) for the coming year.
 */
final class TicketSearchHandler implements Handler {

    static final class Search {
        @SerializedName("journey-type") String journeyType;
        @SerializedName("origin-nlc") String originNlc;
        @SerializedName("destination-nlc") String destinationNlc;
        @SerializedName("outward-time") String outwardTime;
        @SerializedName("outward-time-type") String outwardTimeType;
        @SerializedName("return-time") String returnTime;
        @SerializedName("return-time-type") String returnTimeType;
        @SerializedName("via-nlc") String viaNlc;
        @SerializedName("avoid-nlc") String avoidNlc;
        @SerializedName("passenger-groups") List<Group> groups;
        int adults;
        int children;
    }

    static final class Group {
        @SerializedName("garvoria-code") String code;
        int adults;
        int children;
    }

    private static final class Closures {
        List<String> dates;
    }

    private static final int RESULTS = 5;

    private final Rail rail;
    private final List<MonthDay> closures = new ArrayList<>();

    TicketSearchHandler(Rail rail) {
        this.rail = rail;
        Closures data = Json.load("unavailable-dates.json", new TypeToken<Closures>() {}.getType());
        for (String date : data.dates) {
            closures.add(MonthDay.parse("--" + date));
        }
    }

    @Override
    public void register(Router router) {
        router.get("train/unavailabledates", req -> Json.obj("unavailable-dates", unavailableDates(LocalDate.now(Rail.LONDON))));
        router.post("train/ticket/search", req -> inPence(search(req.body(Search.class))));
        router.get("train/ticket/search/extend", req -> inPence(extend(req.query("timeDirection"), req.query("serviceDirection"))));
    }

    private List<String> unavailableDates(LocalDate from) {
        List<String> dates = new ArrayList<>();
        for (LocalDate d = from; d.isBefore(from.plusYears(1)); d = d.plusDays(1)) {
            if (closures.contains(MonthDay.from(d))) dates.add(d.toString());
        }
        return dates;
    }

    Object search(Search s) {
        if (s == null || s.originNlc == null || s.destinationNlc == null) {
            throw Router.HttpError.badRequest("origin-nlc and destination-nlc are required");
        }
        Rail.Station from = byNlc(s.originNlc);
        Rail.Station to = byNlc(s.destinationNlc);
        if (from == to) throw Router.HttpError.badRequest("Origin and destination are the same station");
        Instant outward = Rail.parseTime(s.outwardTime);
        refuseClosed(outward);
        String via = s.viaNlc == null ? null : byNlc(s.viaNlc).crs;
        String avoid = s.avoidNlc == null ? null : byNlc(s.avoidNlc).crs;
        boolean isReturn = "return".equalsIgnoreCase(s.journeyType);
        double price = singlePrice(s, from, to);
        Map<String, Object> data = Json.obj("journey-type", s.journeyType, "is-group-search", false,
                "outward", services(s, from, to, outward, "arriving".equalsIgnoreCase(s.outwardTimeType), via, avoid, price, isReturn));
        if (isReturn && s.returnTime != null) {
            Instant back = Rail.parseTime(s.returnTime);
            refuseClosed(back);
            data.put("return", services(s, to, from, back, "arriving".equalsIgnoreCase(s.returnTimeType), via, avoid, price, true));
        }
        lastSearch = s;
        lastData = data;
        return Json.obj("data", data);
    }

    /** The last search and the services it (or an extension of it) showed, which extend moves on from. */
    private Search lastSearch;
    private Map<String, Object> lastData;

    /**
     * GET train/ticket/search/extend?timeDirection=earlier|later&serviceDirection=outward|return: the
     * next services of the last search after the last one shown, or those arriving before the first one shown.
     */
    @SuppressWarnings("unchecked")
    private synchronized Object extend(String timeDirection, String serviceDirection) {
        boolean back = "return".equalsIgnoreCase(serviceDirection);
        List<Map<String, Object>> shown = lastData == null ? null : (List<Map<String, Object>>) lastData.get(back ? "return" : "outward");
        if (shown == null || shown.isEmpty()) throw Router.HttpError.badRequest("No search to extend");
        Search s = lastSearch;
        Rail.Station from = byNlc(back ? s.destinationNlc : s.originNlc);
        Rail.Station to = byNlc(back ? s.originNlc : s.destinationNlc);
        boolean later = "later".equalsIgnoreCase(timeDirection);
        Instant time = later
                ? Rail.parseTime((String) shown.get(shown.size() - 1).get("departure-time")).plusSeconds(60)
                : Rail.parseTime((String) shown.get(0).get("arrival-time")).minusSeconds(60);
        List<Map<String, Object>> found = services(s, from, to, time, !later,
                s.viaNlc == null ? null : byNlc(s.viaNlc).crs, s.avoidNlc == null ? null : byNlc(s.avoidNlc).crs,
                singlePrice(s, from, to), back || "return".equalsIgnoreCase(s.journeyType));
        if (!found.isEmpty()) lastData.put(back ? "return" : "outward", found);
        return Json.obj("data", Json.obj("journey-type", s.journeyType, "is-group-search", false,
                back ? "return" : "outward", found));
    }

    private void refuseClosed(Instant time) {
        if (closures.contains(MonthDay.from(time.atZone(Rail.LONDON)))) {
            throw new Router.HttpError(400, "DATE_UNAVAILABLE", "No trains run on " + time.atZone(Rail.LONDON).toLocalDate());
        }
    }

    private Rail.Station byNlc(String nlc) {
        for (Rail.Station st : rail.stations) {
            if (nlc.equals(st.nlc) && !st.group) return st;
        }
        throw Router.HttpError.notFound("Unknown station: " + nlc);
    }

    /** Leaving at or after `time`, or (arriving) the last ones arriving by it, earliest first. */
    private List<Map<String, Object>> services(Search s, Rail.Station from, Rail.Station to, Instant time, boolean arriving,
                                               String via, String avoid, double single, boolean isReturn) {
        Instant start = arriving ? time.minus(Duration.ofHours(6)) : time;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Rail.Stop stop : rail.stops(from.crs, start, to.crs, false, 500)) {
            Rail.Run run = stop.run;
            int j = run.index(to.crs);
            if (via != null && !(run.index(via) > stop.index && run.index(via) < j)) continue;
            if (avoid != null && run.index(avoid) >= 0) continue;
            if (arriving && run.scheduled(j).isAfter(time)) continue;
            found.add(service(run, stop.index, j, single, isReturn, "-" + adults(s) + "-" + children(s)));
        }
        if (arriving) return new ArrayList<>(found.subList(Math.max(0, found.size() - RESULTS), found.size()));
        return found.size() > RESULTS ? new ArrayList<>(found.subList(0, RESULTS)) : found;
    }

    private Map<String, Object> service(Rail.Run run, int i, int j, double single, boolean isReturn, String passengers) {
        Instant dep = run.scheduled(i);
        Instant arr = run.scheduled(j);
        String depCrs = run.call(i).crs;
        String arrCrs = run.call(j).crs;
        Map<String, Object> leg = Json.obj("departure-location", rail.name(depCrs), "arrival-location", rail.name(arrCrs),
                "departure-time", Rail.utc(dep), "arrival-time", Rail.utc(arr), "mode", "TRAIN",
                "operator-name", run.pattern.operator != null ? run.pattern.operator : run.pattern.toc, "service-location", run.id());
        Map<String, Object> service = Json.obj("id", run.id() + "!" + depCrs + "!" + arrCrs, "uid", run.uid(),
                "departure-location", rail.name(depCrs), "arrival-location", rail.name(arrCrs),
                "departure-crs", depCrs, "arrival-crs", arrCrs,
                "departure-nlc", rail.station(depCrs).nlc, "arrival-nlc", rail.station(arrCrs).nlc,
                "departure-time", Rail.utc(dep), "arrival-time", Rail.utc(arr),
                "duration", Rail.hms((int) Duration.between(dep, arr).toMinutes()), "changes", 0,
                "can-purchase-online", true, "cheapest-price", single, "legs", List.of(leg),
                "single-fares", fares(single, "SINGLE", passengers));
        if (isReturn) service.put("return-fares", fares(round(single * 1.9), "RETURN", passengers));
        // A train of standard class only (the timetable's "firstClass": false) sells no first-class fares.
        if (!run.pattern.firstClass) {
            ((Map<?, ?>) service.get("single-fares")).remove("first-class");
            if (isReturn) ((Map<?, ?>) service.get("return-fares")).remove("first-class");
        }
        // The service status check (train/service/status/{uid}/{enquiryId}) names the service by its id.
        service.put("enquiry-id", service.get("id"));
        return service;
    }

    /** The answer with its fares' prices and services' cheapest-price in pence. */
    @SuppressWarnings("unchecked")
    static Object inPence(Object answer) {
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) answer).get("data");
        for (String direction : List.of("outward", "return")) {
            for (Map<String, Object> service : (List<Map<String, Object>>) data.getOrDefault(direction, List.of())) {
                serviceInPence(service);
            }
        }
        return answer;
    }

    /** The service with its fares' prices and cheapest-price in pence, as the app's TicketService reads them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> serviceInPence(Map<String, Object> service) {
        service.put("cheapest-price", pence(service.get("cheapest-price")));
        for (String kind : List.of("single-fares", "return-fares")) {
            Map<String, List<Map<String, Object>>> fares = (Map<String, List<Map<String, Object>>>) service.get(kind);
            if (fares == null) continue;
            for (List<Map<String, Object>> byClass : fares.values()) {
                for (Map<String, Object> fare : byClass) fare.put("price", pence(fare.get("price")));
            }
        }
        return service;
    }

    static long pence(Object pounds) {
        return Math.round(((Number) pounds).doubleValue() * 100);
    }

    private static Map<String, Object> fares(double standard, String type, String passengers) {
        return Json.obj("standard-class", List.of(fare(standard, "STANDARD", type, passengers)),
                "first-class", List.of(fare(round(standard * 1.5), "FIRST", type, passengers)));
    }

    private static Map<String, Object> fare(double price, String fareClass, String type, String passengers) {
        return Json.obj("id", fareClass + "-" + type + "-" + price + passengers, "price", price, "fare-class", fareClass,
                "fare-type", type, "fare-name", ("FIRST".equals(fareClass) ? "First " : "Anytime ") + type.toLowerCase());
    }

    private static int adults(Search s) {
        int inGroups = 0;
        if (s.groups != null) for (Group g : s.groups) inGroups += g.adults;
        return Math.max(s.adults, inGroups);
    }

    private static int children(Search s) {
        int inGroups = 0;
        if (s.groups != null) for (Group g : s.groups) inGroups += g.children;
        return Math.max(s.children, inGroups);
    }

    /** All passengers' standard single: 30p a km, children half, those in railcard groups a third off. */
    private static double singlePrice(Search s, Rail.Station from, Rail.Station to) {
        double adult = Math.max(1.5, 0.30 * km(from, to));
        int cardAdults = 0;
        int cardChildren = 0;
        if (s.groups != null) {
            for (Group g : s.groups) {
                if (g.code == null) continue;
                cardAdults += g.adults;
                cardChildren += g.children;
            }
        }
        int adults = adults(s);
        int children = children(s);
        double total = (adults - cardAdults) * adult + (children - cardChildren) * adult / 2
                + cardAdults * adult * 2 / 3 + cardChildren * adult / 3;
        return round(total);
    }

    private static double km(Rail.Station a, Rail.Station b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.lat))
                * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double round(double price) {
        return Math.round(price * 100) / 100.0;
    }
}
