// Stand-in for the app's REST backend, which is not available here: one train's calling points,
// computed from the timetable in data/services.json.
package stub.backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * train/service/{id} answers a RailServiceResult ({"data":{type,id,attributes:{calling-points,..}}})
 * for a run id as the boards give it (UID-yyyyMMdd). train/service/journey/{id} answers a
 * RailServiceMultiLegResult ({"data":[..]}, one entry a leg); its id is a run id, or the app's
 * comma-separated leg keys FROM!TO!RUN-ID!date, each giving the part of a run from FROM to TO.
 */
final class ServiceHandler implements Handler {

    private final Rail rail;
    private final Disruptions disruptions = new Disruptions();

    ServiceHandler(Rail rail) {
        this.rail = rail;
    }

    @Override
    public void register(Router router) {
        router.get("train/service/{id}", req -> {
            Rail.Run run = rail.run(req.param("id"));
            return Json.obj("data", service(run, 0, run.size() - 1));
        });
        router.get("train/service/journey/{id}", req -> {
            List<Object> legs = new ArrayList<>();
            for (String key : req.param("id").split(",")) {
                legs.add(leg(key.trim()));
            }
            return Json.obj("data", legs);
        });
    }

    private Map<String, Object> leg(String key) {
        String[] parts = key.split("!");
        if (parts.length == 1) {
            Rail.Run run = rail.run(parts[0]);
            return service(run, 0, run.size() - 1);
        }
        if (parts.length < 3) throw Router.HttpError.badRequest("Unreadable leg: " + key);
        Rail.Run run = rail.run(parts[2]);
        int from = run.index(parts[0]);
        int to = run.index(parts[1]);
        if (from < 0 || to <= from) {
            throw Router.HttpError.notFound("Service " + parts[2] + " does not run from " + parts[0] + " to " + parts[1]);
        }
        return service(run, from, to);
    }

    /** The run's calls from..to, with where the train is now. */
    private Map<String, Object> service(Rail.Run run, int from, int to) {
        Instant now = Instant.now();
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            points.add(point(run, i, from, to, now));
        }
        Object latest = null;
        boolean running = !run.cancelled() && !now.isBefore(run.expected(from)) && now.isBefore(run.expected(to));
        if (!run.cancelled()) {
            for (int i = to; i >= from; i--) {
                if (!run.expected(i).isAfter(now)) {
                    float distance = 0f;
                    if (i < to) {
                        long leg = run.expected(i + 1).getEpochSecond() - run.expected(i).getEpochSecond();
                        distance = leg <= 0 ? 0f : (now.getEpochSecond() - run.expected(i).getEpochSecond()) / (float) leg;
                    }
                    latest = Json.obj("point", points.get(i - from), "distance-from", distance);
                    break;
                }
            }
        }
        return Json.obj(
                "type", "train-service",
                "id", run.id(),
                "attributes", Json.obj(
                        "disruptions", disruptions.along(run, from, to),
                        "calling-points", points,
                        "destination", points.get(points.size() - 1),
                        "latest-calling-point", latest,
                        "show-service-icon", running,
                        "toc-code", run.pattern.toc,
                        "calling-points-available", true));
    }

    private Map<String, Object> point(Rail.Run run, int i, int from, int to, Instant now) {
        Rail.Station station = rail.station(run.call(i).crs);
        Instant expected = run.cancelled() ? null : run.expected(i);
        return Json.obj(
                "station-tiploc", station == null ? null : station.tiploc,
                "station-crs", run.call(i).crs,
                "platform", run.call(i).platform,
                "status", run.status(),
                "station-name", rail.name(run.call(i).crs),
                "scheduled-time", Rail.utc(run.scheduled(i)),
                "expected-time", Rail.utc(expected),
                "actual-time", expected != null && !expected.isAfter(now) ? Rail.utc(expected) : null,
                "pathType", i == from ? "ORIGIN_POINT" : i == to ? "DESTINATION_POINT" : "INTERMEDIATE_POINT_NOT_FILLED");
    }
}
