// Stand-in for the app's REST backend, which is not available here: station search and lookup.
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * train/station/search/{search} and train/station/live/search/{search} answer a
 * LocationSearchResult ({"meta":{"attributions":[..]},"included":[{id,type,attributes}]}); the live
 * search lists only stations that trains call at (no station groups). train/station/find answers a
 * TrainCodeResult ({"data":{type,id,attributes:{name,crs,tiploc,nlc}}}) for the station named, or
 * else the one nearest to lat/lng.
 */
final class StationHandler implements Handler {

    private final Rail rail;

    StationHandler(Rail rail) {
        this.rail = rail;
    }

    @Override
    public void register(Router router) {
        router.get("train/station/search/{search}", req -> search(req.param("search"), false));
        router.get("train/station/live/search/{search}", req -> search(req.param("search"), true));
        router.get("train/station/find", this::find);
    }

    private Object search(String text, boolean live) {
        String q = text.trim().toLowerCase(Locale.ROOT);
        List<Rail.Station> hits = new ArrayList<>();
        for (Rail.Station s : rail.stations) {
            if (live && (s.group || !calledAt(s.crs))) continue;
            if (rank(s, q) < 3) hits.add(s);
        }
        hits.sort(Comparator.<Rail.Station>comparingInt(s -> rank(s, q)).thenComparing(s -> s.name));
        List<Object> included = new ArrayList<>();
        for (Rail.Station s : hits) {
            included.add(Json.obj(
                    "id", s.crs,
                    "type", s.group ? "train-station-group" : "train-station",
                    "attributes", Json.obj("name", s.name, "nlc", s.nlc, "crs", s.crs, "tod", s.tod)));
        }
        return Json.obj(
                "meta", Json.obj("attributions", List.of(Json.obj("id", "stub-backend"))),
                "included", included);
    }

    /** 0: code or name equals the text, 1: name starts with it, 2: name or code contains it, 3: no match. */
    private static int rank(Rail.Station s, String q) {
        String name = s.name.toLowerCase(Locale.ROOT);
        String crs = s.crs.toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return 3;
        if (crs.equals(q) || name.equals(q)) return 0;
        if (name.startsWith(q)) return 1;
        if (name.contains(q) || crs.contains(q)) return 2;
        return 3;
    }

    private boolean calledAt(String crs) {
        for (Rail.Pattern p : rail.patterns) {
            for (Rail.Call c : p.calls) {
                if (c.crs.equalsIgnoreCase(crs)) return true;
            }
        }
        return false;
    }

    private Object find(Router.Request req) {
        String name = req.query("name");
        Double lat = number(req.query("lat"), "lat");
        Double lng = number(req.query("lng"), "lng");
        Rail.Station found = null;
        if (name != null) {
            String q = name.trim().toLowerCase(Locale.ROOT);
            for (Rail.Station s : rail.stations) {
                if (s.group) continue;
                int r = rank(s, q);
                if (r < 3 && (found == null || r < rank(found, q))) found = s;
            }
        }
        if (found == null && lat != null && lng != null) {
            double best = Double.MAX_VALUE;
            for (Rail.Station s : rail.stations) {
                double d = Math.pow(s.lat - lat, 2) + Math.pow((s.lon - lng) * Math.cos(Math.toRadians(lat)), 2);
                if (!s.group && d < best) {
                    best = d;
                    found = s;
                }
            }
        }
        if (found == null) {
            if (name == null && (lat == null || lng == null)) {
                throw Router.HttpError.badRequest("Give name, or lat and lng");
            }
            throw Router.HttpError.notFound("No station matches " + (name != null ? name : lat + "," + lng));
        }
        Map<String, Object> attributes = Json.obj("name", found.name, "crs", found.crs, "tiploc", found.tiploc, "nlc", found.nlc);
        return Json.obj("data", Json.obj("type", "train-station", "id", found.crs, "attributes", attributes));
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
