// Stand-in for the app's REST backend, which is not available here: live departure and arrival
// boards, computed from the timetable in data/services.json.
package stub.backend;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * train/station/{crs}/departure?callingAt=&time= and train/station/{crs}/arrival?via=&time= answer
 * a RealTimeTrainResult ({"data":{type,id,attributes:{name,disruptions,live-departures:[..],..}}}).
 * train/station/{crs}/departure/{callingAt}[?time=] answers a RealTimeTrainMultiLegResult: the
 * direct trains when there are any, else journeys with one change. Times in the answers are UTC
 * yyyy-MM-dd'T'HH:mm:ss'Z', except a leg's scheduled-time and expected-time (London HH:mm).
 */
final class DepartureHandler implements Handler {

    static final int MAX_ROWS = 10;
    static final int MAX_COUNTDOWN_MINS = 15;
    static final int NOW_ARRIVING_MINS = 1;
    static final Duration MIN_CHANGE = Duration.ofMinutes(4);

    private final Rail rail;
    private final Disruptions disruptions = new Disruptions();

    DepartureHandler(Rail rail) {
        this.rail = rail;
    }

    @Override
    public void register(Router router) {
        router.get("train/station/{crs}/departure",
                req -> Json.obj("data", board(req.param("crs"), req.query("callingAt"), req.query("time"), false)));
        router.get("train/station/{crs}/arrival",
                req -> Json.obj("data", board(req.param("crs"), req.query("via"), req.query("time"), true)));
        router.get("train/station/{crs}/departure/{callingAt}", this::journeys);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> board(String crs, String other, String time, boolean arriving) {
        Rail.Station station = rail.requireStation(crs);
        String otherCrs = other == null ? null : rail.requireStation(other).crs;
        Map<String, Object> board = board(station, rail.stops(station.crs, Rail.parseTime(time), otherCrs, arriving, MAX_ROWS));
        ((Map<String, Object>) board.get("attributes")).put("disruptions", disruptions.at(List.of(station.crs), Rail.parseTime(time)));
        return board;
    }

    private Map<String, Object> board(Rail.Station station, List<Rail.Stop> stops) {
        List<Object> rows = new ArrayList<>();
        for (Rail.Stop stop : stops) {
            Rail.Run run = stop.run;
            Instant expected = run.cancelled() ? null : run.expected(stop.index);
            Integer minutes = expected == null ? null : Rail.minutesFromNow(expected);
            rows.add(Json.obj(
                    "platform", run.call(stop.index).platform,
                    "status", run.status(),
                    "origin", rail.name(run.call(0).crs),
                    "destination", rail.name(run.call(run.size() - 1).crs),
                    "scheduled-time", Rail.utc(run.scheduled(stop.index)),
                    "expected-time", Rail.utc(expected),
                    "service", run.pattern.toc,
                    "train-uid", run.uid(),
                    "service-id", run.id(),
                    "mins-till-arrival", minutes,
                    "mins-till-departure", minutes));
        }
        return Json.obj(
                "type", "train-station",
                "id", station.crs,
                "attributes", Json.obj(
                        "name", station.name,
                        "disruptions", List.of(),
                        "live-departures", rows,
                        "max-countdown-display-mins", MAX_COUNTDOWN_MINS,
                        "now-arriving-display-threshold-mins", NOW_ARRIVING_MINS));
    }

    /** Part of one run: boarding at call `from`, alighting at call `to`. */
    private static final class Leg {
        final Rail.Run run;
        final int from;
        final int to;

        Leg(Rail.Run run, int from, int to) {
            this.run = run;
            this.from = from;
            this.to = to;
        }
    }

    private Object journeys(Router.Request req) {
        Rail.Station from = rail.requireStation(req.param("crs"));
        Rail.Station to = rail.requireStation(req.param("callingAt"));
        Instant time = Rail.parseTime(req.query("time"));
        List<Rail.Stop> direct = rail.stops(from.crs, time, to.crs, false, MAX_ROWS);
        List<List<Leg>> routes = new ArrayList<>();
        for (Rail.Stop stop : direct) {
            routes.add(List.of(new Leg(stop.run, stop.index, stop.run.index(to.crs))));
        }
        if (direct.isEmpty()) {
            routes.addAll(withOneChange(from.crs, to.crs, time));
        }
        List<Object> available = new ArrayList<>();
        for (List<Leg> route : routes) {
            available.add(route(route));
        }
        return Json.obj("data", Json.obj(
                "is-direct", !direct.isEmpty(),
                "available-routes", available,
                "has-routes", !available.isEmpty(),
                "direct-route", direct.isEmpty() ? null : board(from, direct),
                "disruptions", disruptions.at(List.of(from.crs, to.crs), time),
                "has-disruptions", !disruptions.at(List.of(from.crs, to.crs), time).isEmpty()));
    }

    /** For each train leaving `from`, the earliest arrival at `to` with one change on its way. */
    private List<List<Leg>> withOneChange(String from, String to, Instant time) {
        Map<String, List<Leg>> bySecondLeg = new LinkedHashMap<>();
        for (Rail.Stop first : rail.stops(from, time, null, false, 4 * MAX_ROWS)) {
            Rail.Run run = first.run;
            if (run.cancelled()) continue;
            List<Leg> best = null;
            Instant bestArrival = null;
            for (int j = first.index + 1; j < run.size(); j++) {
                Instant ready = run.expected(j).plus(MIN_CHANGE);
                for (Rail.Stop second : rail.stops(run.call(j).crs, ready, to, false, 3)) {
                    if (second.run.pattern == run.pattern || second.run.cancelled()) continue;
                    int k = second.run.index(to);
                    Instant arrival = second.run.scheduled(k);
                    if (bestArrival == null || arrival.isBefore(bestArrival)) {
                        best = List.of(new Leg(run, first.index, j), new Leg(second.run, second.index, k));
                        bestArrival = arrival;
                    }
                    break;
                }
            }
            if (best != null) {
                // A later first train making the same connection replaces an earlier one.
                bySecondLeg.remove(best.get(1).run.id());
                bySecondLeg.put(best.get(1).run.id(), best);
            }
        }
        List<List<Leg>> routes = new ArrayList<>(bySecondLeg.values());
        routes.sort((a, b) -> a.get(0).run.scheduled(a.get(0).from).compareTo(b.get(0).run.scheduled(b.get(0).from)));
        return routes.size() > MAX_ROWS ? routes.subList(0, MAX_ROWS) : routes;
    }

    private Map<String, Object> route(List<Leg> legs) {
        Leg first = legs.get(0);
        Leg last = legs.get(legs.size() - 1);
        Instant departure = first.run.scheduled(first.from);
        Instant arrival = last.run.scheduled(last.to);
        List<Object> services = new ArrayList<>();
        boolean delays = false;
        for (Leg leg : legs) {
            services.add(trainService(leg));
            delays |= leg.run.delay() > 0;
        }
        return Json.obj(
                "departure-time", Rail.utc(departure),
                "arrival-time", Rail.utc(arrival),
                "duration", String.valueOf(Duration.between(departure, arrival).getSeconds()),
                "from-station", rail.name(first.run.call(first.from).crs),
                "from-crs-code", first.run.call(first.from).crs,
                "to-station", rail.name(last.run.call(last.to).crs),
                "to-crs-code", last.run.call(last.to).crs,
                "max-countdown-display-mins", MAX_COUNTDOWN_MINS,
                "now-arriving-display-threshold-mins", NOW_ARRIVING_MINS,
                "changes", legs.size() - 1,
                "platform", first.run.call(first.from).platform,
                "has-delays", delays,
                "delay-time", Rail.hms(first.run.delay()),
                "services", services);
    }

    private Map<String, Object> trainService(Leg leg) {
        Rail.Run run = leg.run;
        Instant scheduled = run.scheduled(leg.from);
        Instant expected = run.expected(leg.from);
        return Json.obj(
                "service-id", run.id(),
                "from-crs", run.call(leg.from).crs,
                "from-station-name", rail.name(run.call(leg.from).crs),
                "to-crs", run.call(leg.to).crs,
                "to-station-name", rail.name(run.call(leg.to).crs),
                "scheduled-time", Rail.londonHhMm(scheduled),
                "expected-time", Rail.londonHhMm(expected),
                "delay-time", Rail.hms(run.delay()),
                "is-delayed", run.delay() > 0,
                "platform", run.call(leg.from).platform,
                "scheduled-date-time", Rail.utc(scheduled),
                "expected-date-time", Rail.utc(expected),
                "departure-date-time", Rail.utc(scheduled),
                "arrival-date-time", Rail.utc(run.scheduled(leg.to)),
                "status", run.status(),
                "mins-till-arrival", Rail.minutesFromNow(run.expected(leg.to)),
                "mins-till-departure", Rail.minutesFromNow(expected));
    }
}
