// Stand-in for the app's REST backend, which is not available here: the door-to-door journey
// planner (walk to a station, a train, walk from the station) behind the plan tab's route search.
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * route/search?origin&destination&(departureTime|arrivalTime) plans door-to-door routes between two
 * places: a walk (80 m a minute, the straight-line distance) to one of the three stations nearest
 * the origin, a train of services.json to one of the three stations nearest the destination, and a
 * walk from it. Leaving at a time: the five routes arriving earliest that set off then or later;
 * arriving by a time: the five that arrive by then and set off latest. A place is "place_id:ID" (a
 * place of places.json or a station code), "lat,lng", or a place or station name. Answers
 * {"meta","data":{origin,destination},"included":[routes]}; no train between the stations gives an
 * empty list; an unknown place 404, no time or both times 400. route/{id} answers {"data":route}
 * for a route a search gave (its id says how to build it again).
 */
final class RouteHandler implements Handler {

    private static final double WALK_METRES_PER_MINUTE = 80;
    private static final int NEAREST = 3;
    private static final int ROUTES = 5;

    private static final class Place {
        String id;
        String name;
        double lat;
        double lng;
        /** Set when the place is a station. */
        String crs;
    }

    private static final class Places {
        List<Place> places;
    }

    private final Rail rail;
    private final List<Place> places;

    RouteHandler(Rail rail) {
        this.rail = rail;
        this.places = ((Places) Json.load("places.json", Places.class)).places;
    }

    @Override
    public void register(Router router) {
        router.get("route/search", req -> search(req.query("origin"), req.query("destination"),
                req.query("departureTime"), req.query("arrivalTime")));
        router.get("route/{id}", req -> Json.obj("data", details(req.param("id"))));
    }

    private Object search(String originValue, String destinationValue, String departureTime, String arrivalTime) {
        boolean leaving = departureTime != null && !departureTime.isEmpty();
        boolean arriving = arrivalTime != null && !arrivalTime.isEmpty();
        if (leaving == arriving) {
            throw Router.HttpError.badRequest("Give either a departure time or an arrival time");
        }
        Place origin = place(originValue);
        Place destination = place(destinationValue);
        Instant time = Rail.parseTime(leaving ? departureTime : arrivalTime);

        List<Map<String, Object>> routes = new ArrayList<>();
        if (!same(origin, destination)) {
            List<Option> options = options(origin, destination, time, leaving);
            for (Option o : options) {
                routes.add(route(originValue, destinationValue, origin, destination, o));
            }
        }
        return Json.obj(
                "meta", Json.obj("attributions", List.of()),
                "data", Json.obj("id", "route-search", "type", "route-search", "attributes", Json.obj(
                        "origin", location(origin), "destination", location(destination))),
                "included", routes);
    }

    /** The route a search answered under this id, built again from what the id names. */
    private Object details(String id) {
        String[] parts;
        try {
            parts = new String(Base64.getUrlDecoder().decode(id), StandardCharsets.UTF_8).split("\n", -1);
        } catch (IllegalArgumentException e) {
            throw Router.HttpError.notFound("Unknown route: " + id);
        }
        if (parts.length != 5) {
            throw Router.HttpError.notFound("Unknown route: " + id);
        }
        Place origin = place(parts[0]);
        Place destination = place(parts[1]);
        Rail.Run run = rail.run(parts[2]);
        int from = run.index(parts[3]);
        int to = run.index(parts[4]);
        if (from < 0 || to <= from) {
            throw Router.HttpError.notFound("Unknown route: " + id);
        }
        return route(parts[0], parts[1], origin, destination, option(origin, destination, new Rail.Stop(run, from), to));
    }

    /** One way to go: walk to the train, the train between two of its calls, walk from it. */
    private static final class Option {
        Rail.Run run;
        int from;
        int to;
        Place boardAt;
        Place alightAt;
        int walkTo;
        int walkFrom;

        Instant leave() {
            return run.scheduled(from).minus(Duration.ofMinutes(walkTo));
        }

        Instant arrive() {
            return run.scheduled(to).plus(Duration.ofMinutes(walkFrom));
        }
    }

    private List<Option> options(Place origin, Place destination, Instant time, boolean leaving) {
        List<Place> starts = nearestStations(origin);
        List<Place> ends = nearestStations(destination);
        Map<String, Option> best = new LinkedHashMap<>();
        for (Place start : starts) {
            int walkTo = walkMinutes(origin, start);
            // Leaving: trains from the station once the walk there is done. Arriving: look back far
            // enough for any train of the day that could still arrive by the time.
            Instant from = leaving ? time.plus(Duration.ofMinutes(walkTo)) : time.minus(Duration.ofHours(6));
            for (Place end : ends) {
                if (end.crs.equals(start.crs)) continue;
                for (Rail.Stop stop : rail.stops(start.crs, from, end.crs, false, leaving ? ROUTES * 2 : 500)) {
                    if (stop.run.cancelled()) continue;
                    Option o = option(origin, destination, stop, stop.run.index(end.crs));
                    if (!leaving && o.arrive().isAfter(time)) continue;
                    String key = stop.run.id();
                    Option known = best.get(key);
                    if (known == null || o.arrive().isBefore(known.arrive())
                            || (o.arrive().equals(known.arrive()) && o.leave().isAfter(known.leave()))) {
                        best.put(key, o);
                    }
                }
            }
        }
        List<Option> all = new ArrayList<>(best.values());
        if (leaving) {
            all.sort(Comparator.comparing(Option::arrive).thenComparing(Option::leave, Comparator.reverseOrder()));
            return all.size() > ROUTES ? all.subList(0, ROUTES) : all;
        }
        all.sort(Comparator.comparing(Option::leave).reversed().thenComparing(Option::arrive));
        List<Option> latest = all.size() > ROUTES ? new ArrayList<>(all.subList(0, ROUTES)) : all;
        latest.sort(Comparator.comparing(Option::leave));
        return latest;
    }

    private Option option(Place origin, Place destination, Rail.Stop stop, int to) {
        Option o = new Option();
        o.run = stop.run;
        o.from = stop.index;
        o.to = to;
        o.boardAt = stationPlace(stop.run.call(stop.index).crs);
        o.alightAt = stationPlace(stop.run.call(to).crs);
        o.walkTo = walkMinutes(origin, o.boardAt);
        o.walkFrom = walkMinutes(o.alightAt, destination);
        return o;
    }

    private Map<String, Object> route(String originValue, String destinationValue, Place origin, Place destination, Option o) {
        String id = Base64.getUrlEncoder().withoutPadding().encodeToString(String.join("\n",
                originValue, destinationValue, o.run.id(), o.boardAt.crs, o.alightAt.crs).getBytes(StandardCharsets.UTF_8));
        Instant board = o.run.scheduled(o.from);
        Instant alight = o.run.scheduled(o.to);
        List<Object> steps = new ArrayList<>();
        if (o.walkTo > 0) {
            steps.add(walk(origin, o.boardAt, o.leave(), board));
        }
        Map<String, Object> train = Json.obj(
                "duration", String.valueOf(Duration.between(board, alight).getSeconds()),
                "transport", Json.obj("type", "HEAVY_RAIL", "name", o.run.pattern.toc, "provider", o.run.pattern.toc,
                        "headsign", rail.name(o.run.call(o.run.size() - 1).crs), "number-of-stops", o.to - o.from,
                        "color", "#1F4E9A"),
                "departure-location-coords", coords(o.boardAt),
                "arrival-location-coords", coords(o.alightAt),
                "departure-time", Rail.utc(board),
                "arrival-time", Rail.utc(alight),
                "departure-location", o.boardAt.name,
                "arrival-location", o.alightAt.name,
                "departure-train-station", station(o.boardAt.crs),
                "arrival-train-station", station(o.alightAt.crs),
                "has-directions", false,
                "polyline", Polyline.encode(o.boardAt, o.alightAt),
                "expected-time", Rail.utc(o.run.expected(o.from)),
                "status", o.run.status(),
                "train-platform", o.run.call(o.from).platform);
        steps.add(train);
        if (o.walkFrom > 0) {
            steps.add(walk(o.alightAt, destination, alight, o.arrive()));
        }
        return Json.obj("id", id, "type", "route", "attributes", Json.obj(
                "departure-time", Rail.utc(o.leave()),
                "arrival-time", Rail.utc(o.arrive()),
                "departure-location", origin.name,
                "arrival-location", destination.name,
                "polyline", Polyline.encode(origin, o.boardAt, o.alightAt, destination),
                "duration", (int) Duration.between(o.leave(), o.arrive()).getSeconds(),
                "steps", steps,
                "warnings", List.of(),
                "disruptions", List.of(),
                "continuous-train-journey", Json.obj(
                        "departure-train-station", station(o.boardAt.crs),
                        "arrival-train-station", station(o.alightAt.crs),
                        "departure-time", Rail.utc(board)),
                "has-multiple-train-steps", false));
    }

    private static Map<String, Object> walk(Place from, Place to, Instant leave, Instant arrive) {
        return Json.obj(
                "duration", String.valueOf(Duration.between(leave, arrive).getSeconds()),
                "transport", Json.obj("type", "WALKING", "name", "Walk", "color", "#6B6B6B"),
                "departure-location-coords", coords(from),
                "arrival-location-coords", coords(to),
                "departure-time", Rail.utc(leave),
                "arrival-time", Rail.utc(arrive),
                "departure-location", from.name,
                "arrival-location", to.name,
                "has-directions", true,
                "polyline", Polyline.encode(from, to));
    }

    private static Map<String, Object> coords(Place p) {
        return Json.obj("lat", p.lat, "lng", p.lng);
    }

    private Map<String, Object> station(String crs) {
        Rail.Station s = rail.requireStation(crs);
        return Json.obj("type", "train-station", "id", s.crs,
                "attributes", Json.obj("name", s.name, "crs", s.crs, "tiploc", s.tiploc, "nlc", s.nlc));
    }

    private static Map<String, Object> location(Place p) {
        return Json.obj("id", p.id, "attributes", Json.obj("name", p.name));
    }

    /** The place a request names, or 404. */
    private Place place(String value) {
        if (value == null || value.trim().isEmpty()) {
            throw Router.HttpError.badRequest("Give an origin and a destination");
        }
        String v = value.trim();
        if (v.startsWith("place_id:")) {
            String id = v.substring("place_id:".length());
            for (Place p : places) {
                if (p.id.equals(id)) return p;
            }
            if (rail.station(id) != null && !rail.station(id).group) return stationPlace(id);
        } else if (v.matches("-?\\d+(\\.\\d+)?,\\s*-?\\d+(\\.\\d+)?")) {
            String[] ll = v.split(",");
            Place p = new Place();
            p.id = v;
            p.name = "Current location";
            p.lat = Double.parseDouble(ll[0].trim());
            p.lng = Double.parseDouble(ll[1].trim());
            return p;
        } else {
            for (Place p : places) {
                if (p.name.equalsIgnoreCase(v)) return p;
            }
            for (Rail.Station s : rail.stations) {
                if (!s.group && (s.name.equalsIgnoreCase(v) || s.crs.equalsIgnoreCase(v))) return stationPlace(s.crs);
            }
        }
        throw Router.HttpError.notFound("Unknown place: " + value);
    }

    private Place stationPlace(String crs) {
        Rail.Station s = rail.requireStation(crs);
        Place p = new Place();
        p.id = s.crs;
        p.name = s.name;
        p.lat = s.lat;
        p.lng = s.lon;
        p.crs = s.crs;
        return p;
    }

    /** The station itself for a station, else the three stations nearest the place. */
    private List<Place> nearestStations(Place p) {
        if (p.crs != null) return List.of(p);
        List<Rail.Station> all = new ArrayList<>();
        for (Rail.Station s : rail.stations) {
            if (!s.group) all.add(s);
        }
        all.sort(Comparator.comparingDouble(s -> metres(p.lat, p.lng, s.lat, s.lon)));
        List<Place> nearest = new ArrayList<>();
        for (Rail.Station s : all.subList(0, Math.min(NEAREST, all.size()))) {
            nearest.add(stationPlace(s.crs));
        }
        return nearest;
    }

    private static boolean same(Place a, Place b) {
        return metres(a.lat, a.lng, b.lat, b.lng) < 1;
    }

    private static int walkMinutes(Place a, Place b) {
        return (int) Math.ceil(metres(a.lat, a.lng, b.lat, b.lng) / WALK_METRES_PER_MINUTE);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Google's encoded polyline format, through the given places. */
    private static final class Polyline {
        static String encode(Place... points) {
            StringBuilder out = new StringBuilder();
            long lastLat = 0;
            long lastLng = 0;
            for (Place p : points) {
                long lat = Math.round(p.lat * 1e5);
                long lng = Math.round(p.lng * 1e5);
                value(lat - lastLat, out);
                value(lng - lastLng, out);
                lastLat = lat;
                lastLng = lng;
            }
            return out.toString();
        }

        private static void value(long v, StringBuilder out) {
            v = v < 0 ? ~(v << 1) : v << 1;
            while (v >= 0x20) {
                out.append((char) ((0x20 | (v & 0x1f)) + 63));
                v >>= 5;
            }
            out.append((char) (v + 63));
        }
    }
}
