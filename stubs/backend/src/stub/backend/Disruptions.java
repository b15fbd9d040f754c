// Stand-in for the app's REST backend, which is not available here: the disruptions that the boards,
// routes and calling points carry, computed from the service-status incidents of data/incidents.json.
package stub.backend;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A station's disruptions at a time: the incidents naming the station (their `stations`) in force
 * then (one of their days, London time, between from and until), each as the app's Disruption
 * {type,id,attributes:{title,details,published}}: one detail a paragraph, published the incident's
 * start that day (UTC).
 */
final class Disruptions {

    private static final class Incident {
        String id;
        String title;
        List<String> days;
        String from;
        String until;
        List<List<String>> paragraphs;
        List<String> stations;
    }

    private static final class Data {
        List<Incident> incidents;
    }

    private final List<Incident> incidents = Json.<Data>load("incidents.json", Data.class).incidents;

    /** The disruptions at any of the stations (CRS codes) at the given time, each once. */
    List<Object> at(Collection<String> crs, Instant time) {
        ZonedDateTime local = time.atZone(Rail.LONDON);
        List<Object> out = new ArrayList<>();
        for (Incident i : incidents) {
            LocalTime from = LocalTime.parse(i.from);
            if (i.stations == null || i.stations.stream().noneMatch(crs::contains)
                    || !i.days.contains(local.getDayOfWeek().name())
                    || local.toLocalTime().isBefore(from) || !local.toLocalTime().isBefore(LocalTime.parse(i.until))) {
                continue;
            }
            List<String> details = new ArrayList<>();
            for (List<String> p : i.paragraphs) {
                details.add(String.join(" ", p));
            }
            out.add(Json.obj("type", "disruption", "id", i.id, "attributes", Json.obj(
                    "title", i.title, "details", details,
                    "published", Rail.utc(local.with(from).toInstant()))));
        }
        return out;
    }

    /** The disruptions along a run's calls from..to, each call at its scheduled time. */
    List<Object> along(Rail.Run run, int from, int to) {
        Map<String, Object> byId = new LinkedHashMap<>();
        for (int c = from; c <= to; c++) {
            for (Object d : at(List.of(run.call(c).crs), run.scheduled(c))) {
                byId.putIfAbsent((String) ((Map<?, ?>) d).get("id"), d);
            }
        }
        return new ArrayList<>(byId.values());
    }
}
