// Stand-in for the app's REST backend, which is not available here: the plan dashboard's nearby
// stations, from the stations StationHandler knows (data/stations.json).
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET train/station/nearby?lat=&lng= lists the stations (not station groups) within 5 km of the
 * point, nearest first, as {"data":[{type,id,attributes:{crs,name,coords:{latitude,longitude}}}]};
 * a missing or unreadable coordinate is 400. (bus/stop/nearby is BusHandler's, notifications/{transport}
 * NotificationsHandler's.)
 */
final class DashboardHandler implements Handler {

    private static final double RADIUS_METRES = 5000;

    private final Rail rail;

    DashboardHandler(Rail rail) {
        this.rail = rail;
    }

    @Override
    public void register(Router router) {
        router.get("train/station/nearby", req -> {
            double lat = number(req.query("lat"));
            double lng = number(req.query("lng"));
            List<Object> data = new ArrayList<>();
            rail.stations.stream().filter(s -> !s.group && metres(s, lat, lng) <= RADIUS_METRES)
                    .sorted(Comparator.comparingDouble(s -> metres(s, lat, lng)))
                    .forEach(s -> data.add(Json.obj("type", "train-station", "id", s.crs, "attributes", Json.obj(
                            "crs", s.crs, "name", s.name,
                            "coords", Json.obj("latitude", s.lat, "longitude", s.lon)))));
            return Json.obj("data", data);
        });
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            throw Router.HttpError.badRequest("not a coordinate: " + text);
        }
    }

    private static double metres(Rail.Station s, double lat, double lng) {
        double x = Math.toRadians(lng - s.lon) * Math.cos(Math.toRadians((lat + s.lat) / 2));
        double y = Math.toRadians(lat - s.lat);
        return Math.sqrt(x * x + y * y) * 6_371_000;
    }
}
