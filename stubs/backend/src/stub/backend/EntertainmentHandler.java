// Stand-in for the on-board entertainment site, an outside host that is not available here: the
// page the TV tab's "Watch now" opens (remote config go_media_url), listing data/entertainment.json.
package stub.backend;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * GET entertainment answers an HTML page of the programmes of data/entertainment.json under their
 * kinds (in name order), each with its running time.
 */
final class EntertainmentHandler implements Handler {

    private static final class Programme {
        String title;
        String kind;
        int minutes;
    }

    private static final class Data {
        List<Programme> programmes;
    }

    private final List<Programme> programmes = Json.<Data>load("entertainment.json", Data.class).programmes;

    @Override
    public void register(Router router) {
        router.get("entertainment", req -> {
            Map<String, StringBuilder> byKind = new TreeMap<>();
            for (Programme p : programmes) {
                byKind.computeIfAbsent(p.kind, k -> new StringBuilder())
                        .append("<li>").append(p.title).append(" (").append(p.minutes).append(" min)</li>");
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>On-board entertainment</title></head><body><h1>On-board entertainment</h1>");
            byKind.forEach((k, items) -> html.append("<h2>").append(k).append("</h2><ul>").append(items).append("</ul>"));
            return new Router.Page(html.append("</body></html>").toString());
        });
    }
}
