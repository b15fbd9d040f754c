// Stand-in for the app's REST backend, which is not available here: the place search (the
// geocoding/places provider behind the backend) for the journey planner's location pickers.
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * place/search/{search}?lat&lng&searchFieldKey answers a LocationSearchResult of the places of
 * places.json and the stations of stations.json whose name (or station code) matches the text:
 * the name equal to it first, then starting with it, then containing it; within each, nearest to
 * lat/lng when given, else by name; at most ten. place/details/{id} answers the position of one of
 * them ({"data":{id,type,attributes:{name,location:{lat,lng}}}}), 404 for an unknown id.
 */
final class PlaceSearchHandler implements Handler {

    private static final int LIMIT = 10;

    private static final class Place {
        String id;
        String name;
        String type;
        double lat;
        double lng;
        String crs;
        String nlc;
        boolean tod;
    }

    private static final class Data {
        List<Place> places;
    }

    private final List<Place> places = new ArrayList<>();

    PlaceSearchHandler(Rail rail) {
        for (Place p : ((Data) Json.load("places.json", Data.class)).places) {
            p.type = "place";
            places.add(p);
        }
        for (Rail.Station s : rail.stations) {
            Place p = new Place();
            p.id = s.crs;
            p.name = s.name;
            p.type = s.group ? "train-station-group" : "train-station";
            p.lat = s.lat;
            p.lng = s.lon;
            p.crs = s.crs;
            p.nlc = s.nlc;
            p.tod = s.tod;
            places.add(p);
        }
    }

    @Override
    public void register(Router router) {
        router.get("place/search/{search}", req -> search(req.param("search"),
                number(req.query("lat"), "lat"), number(req.query("lng"), "lng")));
        router.get("place/details/{id}", req -> details(req.param("id")));
    }

    private Object search(String text, Double lat, Double lng) {
        String q = text.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            throw Router.HttpError.badRequest("Give a place to search for");
        }
        List<Place> hits = new ArrayList<>();
        for (Place p : places) {
            if (rank(p, q) < 3) hits.add(p);
        }
        Comparator<Place> order = Comparator.comparingInt(p -> rank(p, q));
        order = lat != null && lng != null
                ? order.thenComparingDouble(p -> distance(p, lat, lng))
                : order.thenComparing(p -> p.name);
        hits.sort(order);
        List<Object> included = new ArrayList<>();
        for (Place p : hits.subList(0, Math.min(LIMIT, hits.size()))) {
            included.add(Json.obj("id", p.id, "type", p.type,
                    "attributes", Json.obj("name", p.name, "nlc", p.nlc, "crs", p.crs, "tod", p.tod)));
        }
        return Json.obj(
                "meta", Json.obj("attributions", List.of(Json.obj("id", "stub-places"))),
                "included", included);
    }

    private Object details(String id) {
        for (Place p : places) {
            if (p.id.equals(id)) {
                return Json.obj("data", Json.obj("id", p.id, "type", p.type,
                        "attributes", Json.obj("name", p.name, "location", Json.obj("lat", p.lat, "lng", p.lng))));
            }
        }
        throw Router.HttpError.notFound("No place with id " + id);
    }

    /** 0: name or code equals the text, 1: name starts with it, 2: name or code contains it, 3: no match. */
    private static int rank(Place p, String q) {
        String name = p.name.toLowerCase(Locale.ROOT);
        String code = p.crs == null ? "" : p.crs.toLowerCase(Locale.ROOT);
        if (name.equals(q) || code.equals(q)) return 0;
        if (name.startsWith(q)) return 1;
        if (name.contains(q) || (!code.isEmpty() && code.contains(q))) return 2;
        return 3;
    }

    private static double distance(Place p, double lat, double lng) {
        return Math.pow(p.lat - lat, 2) + Math.pow((p.lng - lng) * Math.cos(Math.toRadians(lat)), 2);
    }

    private static Double number(String value, String name) {
        if (value == null) return null;
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw Router.HttpError.badRequest("Not a number: " + name + "=" + value);
        }
    }
}
