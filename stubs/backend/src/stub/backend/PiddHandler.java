// Stand-in for the app's REST backend, which is not available here: the service status (PIDD)
// computed from data/incidents.json at the time of the request.
package stub.backend;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * GET pidd/status answers {"pidd-status":{rag,incidents:[{id,title,description:{lines:[{lines}]},
 * further-info,marketing-info,timestamp,type,rag}]}}: the incidents of data/incidents.json in force
 * now (London time: one of their days, between from and until), stamped with today's start; the
 * overall rag is the worst of theirs, green when none is in force. ?at=ISO-8601 asks for another time.
 */
final class PiddHandler implements Handler {

    private static final ZoneId LONDON = ZoneId.of("Europe/London");
    private static final List<String> RAGS = List.of("green", "amber", "red");

    private static final class Incident {
        String id;
        String title;
        String type;
        String rag;
        List<String> days;
        String from;
        String until;
        List<List<String>> paragraphs;
        String furtherInfo;
        String marketingInfo;
    }

    private static final class Data {
        List<Incident> incidents;
    }

    private final List<Incident> incidents = Json.<Data>load("incidents.json", Data.class).incidents;

    @Override
    public void register(Router router) {
        router.get("pidd/status", req -> {
            String at = req.query("at");
            ZonedDateTime now = at == null || at.isEmpty() ? ZonedDateTime.now(LONDON)
                    : ZonedDateTime.parse(at).withZoneSameInstant(LONDON);
            String overall = "green";
            List<Object> active = new ArrayList<>();
            for (Incident i : incidents) {
                LocalTime from = LocalTime.parse(i.from);
                LocalTime until = LocalTime.parse(i.until);
                LocalTime time = now.toLocalTime();
                if (!i.days.contains(now.getDayOfWeek().name()) || time.isBefore(from) || !time.isBefore(until)) {
                    continue;
                }
                if (RAGS.indexOf(i.rag) > RAGS.indexOf(overall)) {
                    overall = i.rag;
                }
                List<Object> lines = new ArrayList<>();
                for (List<String> p : i.paragraphs) {
                    lines.add(Json.obj("lines", p));
                }
                active.add(Json.obj("id", i.id, "title", i.title,
                        "description", Json.obj("lines", lines),
                        "further-info", i.furtherInfo, "marketing-info", i.marketingInfo,
                        "timestamp", now.with(from).toOffsetDateTime().toInstant().toString(),
                        "type", i.type, "rag", i.rag));
            }
            return Json.obj("pidd-status", Json.obj("rag", overall, "incidents", active));
        });
    }
}
