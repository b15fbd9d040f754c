// Stand-in for the app's REST backend, which is not available here: bus stops and their departures,
// from data/bus-stops.json.
package stub.backend;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bus stops and routes from data/bus-stops.json. Each route runs from "first" to "last" (London
 * times) every "every" minutes, "minutes-between" from one of its stops to the next.
 * bus/stop/find?name=&lat=&lng=&line= answers the stop of that name (or containing it; one served
 * by the line when a line is given; the nearest of several), 400 for a blank name, 404 for none.
 * bus/stop/nearby?lat=&lng= lists the stops within 1 km, nearest first.
 * bus/stop/{atco}/departure?time= answers, without a time, the next hour's departures as live
 * rows (one per line and direction: seconds to the first, the next three after it) and the two
 * hours after that as timetable rows; with a time (UTC, yyyy-MM-dd'T'HH:mm:ss'Z'), the next ten
 * departures from that minute as timetable rows. An unknown stop is 404; an unreadable time 400.
 * bus/route/search?line=&lat=&lng= lists the routes whose line starts with the text or whose
 * destination contains it (case ignored) and, with a position, that call within 10 km of it, the
 * nearest first; 400 for blank text. bus/stop/route/{line}/{dir}/{operator}?time= answers a route's
 * calling points (dir is the route's line-direction) from its first stop, and
 * bus/stop/{atco}/route/{line}/{dir}/{operator}?time= from that stop (404 when the route does not
 * call there); while the route is not running (before its first or after its last bus, London
 * time) future-scheduled-time is true and first-scheduled-time is its next first bus.
 */
final class BusHandler implements Handler {

    private static final ZoneId LONDON = ZoneId.of("Europe/London");
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneId.of("UTC"));

    static final class Stop {
        String atco, name, indicator;
        double lat, lng;
    }

    static final class Route {
        String line, operator, direction;
        @com.google.gson.annotations.SerializedName("operator-group") String operatorGroup;
        @com.google.gson.annotations.SerializedName("line-direction") String lineDirection;
        List<String> stops;
        String first, last;
        int every;
        @com.google.gson.annotations.SerializedName("minutes-between") int minutesBetween;
        boolean live;
    }

    private static final class Data {
        List<Stop> stops;
        List<Route> routes;
    }

    /** One scheduled call of a route at a stop. */
    private record Call(Route route, ZonedDateTime time) {}

    private final List<Stop> stops;
    private final List<Route> routes;

    BusHandler() {
        Data data = Json.load("bus-stops.json", Data.class);
        this.stops = data.stops;
        this.routes = data.routes;
    }

    @Override
    public void register(Router router) {
        router.get("bus/stop/find", req -> find(req.query("name"), number(req.query("lat")), number(req.query("lng")), req.query("line")));
        router.get("bus/stop/nearby", req -> nearby(number(req.query("lat")), number(req.query("lng"))));
        router.get("bus/stop/{atco}/departure", req -> departures(req.param("atco"), req.query("time")));
        router.get("bus/route/search", req -> searchRoutes(req.query("line"), req.query("lat"), req.query("lng")));
        router.get("bus/stop/route/{line}/{dir}/{operator}", req -> callingPoints(null, req.param("line"), req.param("dir"), req.param("operator")));
        router.get("bus/stop/{atco}/route/{line}/{dir}/{operator}", req -> callingPoints(req.param("atco"), req.param("line"), req.param("dir"), req.param("operator")));
    }

    private Object find(String name, double lat, double lng, String line) {
        if (name == null || name.isBlank()) {
            throw Router.HttpError.badRequest("a bus stop name is needed");
        }
        String q = name.trim().toLowerCase(Locale.ROOT);
        List<Stop> exact = new ArrayList<>(), partial = new ArrayList<>();
        for (Stop s : stops) {
            String n = s.name.toLowerCase(Locale.ROOT);
            if (n.equals(q)) exact.add(s);
            else if (n.contains(q)) partial.add(s);
        }
        List<Stop> found = exact.isEmpty() ? partial : exact;
        if (line != null && !line.isBlank()) {
            List<Stop> onLine = found.stream().filter(s -> servedBy(s, line)).toList();
            if (!onLine.isEmpty()) found = onLine;
        }
        Stop stop = found.stream().min(Comparator.comparingDouble(s -> metres(s, lat, lng)))
                .orElseThrow(() -> Router.HttpError.notFound("no bus stop named " + name));
        return Json.obj("data", Json.obj("id", stop.atco, "type", "bus-stop",
                "attributes", Json.obj("name", stop.name, "atco-code", stop.atco)));
    }

    private Object nearby(double lat, double lng) {
        List<Object> data = new ArrayList<>();
        stops.stream().filter(s -> metres(s, lat, lng) <= 1000)
                .sorted(Comparator.comparingDouble(s -> metres(s, lat, lng)))
                .forEach(s -> data.add(Json.obj("type", "bus-stop", "id", s.atco, "attributes", Json.obj(
                        "atco-code", s.atco, "name", s.name, "indicator", s.indicator,
                        "coords", Json.obj("latitude", s.lat, "longitude", s.lng)))));
        return Json.obj("data", data);
    }

    private Object departures(String atco, String timeText) {
        if (stops.stream().noneMatch(s -> s.atco.equals(atco))) {
            throw Router.HttpError.notFound("no bus stop " + atco);
        }
        ZonedDateTime now = ZonedDateTime.now(LONDON);
        List<Object> live = new ArrayList<>(), timetable = new ArrayList<>();
        if (timeText == null || timeText.isBlank()) {
            List<Call> calls = calls(atco, now, now.plusHours(3));
            Map<String, List<Call>> byLine = new LinkedHashMap<>();
            for (Call c : calls) {
                if (c.time.isBefore(now.plusHours(1))) {
                    byLine.computeIfAbsent(c.route.line + "/" + c.route.lineDirection, k -> new ArrayList<>()).add(c);
                } else {
                    timetable.add(timetableRow(c));
                }
            }
            for (List<Call> group : byLine.values()) {
                Call first = group.get(0);
                List<Object> next = new ArrayList<>();
                for (Call c : group.subList(1, Math.min(group.size(), 4))) {
                    next.add(Json.obj("expected-time-in-seconds", seconds(now, c.time), "is-live", c.route.live));
                }
                Map<String, Object> row = route(first.route);
                row.put("scheduled-time", UTC.format(first.time));
                row.put("expected-time-in-seconds", seconds(now, first.time));
                row.put("is-live", first.route.live);
                row.put("next", next);
                live.add(row);
            }
        } else {
            ZonedDateTime from;
            try {
                from = Instant.from(UTC.parse(timeText)).atZone(LONDON).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
            } catch (DateTimeParseException e) {
                throw Router.HttpError.badRequest("unreadable time " + timeText);
            }
            calls(atco, from, from.plusDays(1)).stream().limit(10).forEach(c -> timetable.add(timetableRow(c)));
        }
        return Json.obj("data", Json.obj("id", atco, "type", "bus-departures", "attributes",
                Json.obj("live-departures", live, "timetable-departures", timetable)));
    }

    private Object searchRoutes(String text, String latText, String lngText) {
        if (text == null || text.isBlank()) {
            throw Router.HttpError.badRequest("a line or destination is needed");
        }
        String q = text.trim().toLowerCase(Locale.ROOT);
        boolean located = latText != null && lngText != null;
        double lat = number(latText), lng = number(lngText);
        List<Object> data = new ArrayList<>();
        routes.stream()
                .filter(r -> r.line.toLowerCase(Locale.ROOT).startsWith(q) || r.direction.toLowerCase(Locale.ROOT).contains(q))
                .filter(r -> !located || nearest(r, lat, lng) <= 10_000)
                .sorted(Comparator.comparingDouble(r -> located ? nearest(r, lat, lng) : 0))
                .forEach(r -> data.add(Json.obj("type", "bus-route", "id", r.line + "/" + r.lineDirection + "/" + r.operator,
                        "attributes", Json.obj("line", r.line, "line-direction", r.lineDirection, "operator", r.operator,
                                "operator-group", r.operatorGroup, "destination-description", r.direction))));
        return Json.obj("data", data);
    }

    private Object callingPoints(String atco, String line, String dir, String operator) {
        Route route = routes.stream()
                .filter(r -> r.line.equalsIgnoreCase(line) && r.lineDirection.equalsIgnoreCase(dir) && r.operator.equalsIgnoreCase(operator))
                .findFirst().orElseThrow(() -> Router.HttpError.notFound("no bus route " + line + "/" + dir + "/" + operator));
        String origin = atco == null ? route.stops.get(0) : atco;
        if (!route.stops.contains(origin)) {
            throw Router.HttpError.notFound("bus route " + line + " does not call at " + atco);
        }
        List<Object> points = new ArrayList<>();
        for (int i = 0; i < route.stops.size(); i++) {
            Stop stop = stop(route.stops.get(i));
            List<Object> toNext = new ArrayList<>();
            if (i + 1 < route.stops.size()) {
                Stop next = stop(route.stops.get(i + 1));
                toNext.add(Json.obj("lat", (stop.lat + next.lat) / 2, "lng", (stop.lng + next.lng) / 2));
            }
            points.add(Json.obj("atco-code", stop.atco, "name", stop.name,
                    "coords", Json.obj("lat", stop.lat, "lng", stop.lng), "coords-to-next-stop", toNext));
        }
        ZonedDateTime now = ZonedDateTime.now(LONDON);
        long offset = (long) route.stops.indexOf(origin) * route.minutesBetween;
        ZonedDateTime first = now.toLocalDate().atTime(LocalTime.parse(route.first)).atZone(LONDON).plusMinutes(offset);
        ZonedDateTime last = now.toLocalDate().atTime(LocalTime.parse(route.last)).atZone(LONDON).plusMinutes(offset);
        boolean notRunning = now.isBefore(first) || now.isAfter(last);
        ZonedDateTime nextFirst = now.isAfter(last) ? first.plusDays(1) : first;
        return Json.obj("data", Json.obj("type", "bus-service", "id", line + "/" + dir + "/" + operator, "attributes", Json.obj(
                "operator", route.operator, "line", route.line, "destination", route.direction,
                "origin-atco-code", origin, "future-scheduled-time", notRunning,
                "first-scheduled-time", notRunning ? UTC.format(nextFirst) : null, "calling-points", points)));
    }

    private Stop stop(String atco) {
        return stops.stream().filter(s -> s.atco.equals(atco)).findFirst()
                .orElseThrow(() -> Router.HttpError.notFound("no bus stop " + atco));
    }

    /** How far the route's nearest stop is from the position. */
    private double nearest(Route r, double lat, double lng) {
        return r.stops.stream().mapToDouble(a -> metres(stop(a), lat, lng)).min().orElse(Double.MAX_VALUE);
    }

    /** The calls at the stop from (inclusive) to (exclusive), in time order; a route's last stop has none. */
    private List<Call> calls(String atco, ZonedDateTime from, ZonedDateTime to) {
        List<Call> calls = new ArrayList<>();
        for (Route r : routes) {
            int index = r.stops.indexOf(atco);
            if (index < 0 || index == r.stops.size() - 1) continue;
            for (LocalDate day = from.toLocalDate().minusDays(1); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
                LocalTime last = LocalTime.parse(r.last);
                for (LocalTime t = LocalTime.parse(r.first); !t.isAfter(last); t = t.plusMinutes(r.every)) {
                    ZonedDateTime at = day.atTime(t).atZone(LONDON).plusMinutes((long) index * r.minutesBetween);
                    if (!at.isBefore(from) && at.isBefore(to)) calls.add(new Call(r, at));
                    if (t.plusMinutes(r.every).isBefore(t)) break;
                }
            }
        }
        calls.sort(Comparator.comparing(Call::time));
        return calls;
    }

    private static Map<String, Object> timetableRow(Call c) {
        Map<String, Object> row = route(c.route);
        row.put("departure-time", UTC.format(c.time));
        return row;
    }

    private static Map<String, Object> route(Route r) {
        return Json.obj("line", r.line, "direction", r.direction, "line-direction", r.lineDirection,
                "operator", r.operator, "operator-group", r.operatorGroup);
    }

    private boolean servedBy(Stop stop, String line) {
        return routes.stream().anyMatch(r -> r.line.equalsIgnoreCase(line.trim()) && r.stops.contains(stop.atco));
    }

    private static int seconds(ZonedDateTime now, ZonedDateTime at) {
        return (int) Math.max(1, Duration.between(now, at).getSeconds());
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw Router.HttpError.badRequest("not a number: " + text);
        }
    }

    /** Distance on the ground, by the equirectangular approximation (fine within a town). */
    private static double metres(Stop s, double lat, double lng) {
        double x = Math.toRadians(lng - s.lng) * Math.cos(Math.toRadians((lat + s.lat) / 2));
        double y = Math.toRadians(lat - s.lat);
        return Math.sqrt(x * x + y * y) * 6_371_000;
    }
}
