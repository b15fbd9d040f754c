// Stand-in for the app's REST backend, which is not available here: the marketing offers of
// data/offers.json.
package stub.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * GET notifications/{transport}?regionId= answers {"data":{type,offers:[{id,type,attributes:
 * {text,image-url,url}}..]}}: the offers of data/offers.json for that transport (train, bus) and,
 * for offers limited to some regions, that region; another transport is 404.
 */
final class NotificationsHandler implements Handler {

    private static final class Offer {
        String id;
        String transport;
        List<String> regions;
        String text;
        String imageUrl;
        String url;
    }

    private static final class Data {
        List<Offer> offers;
    }

    private final List<Offer> offers = Json.<Data>load("offers.json", Data.class).offers;

    @Override
    public void register(Router router) {
        router.get("notifications/{transport}", req -> {
            String transport = req.param("transport");
            if (offers.stream().noneMatch(o -> o.transport.equals(transport))) {
                throw Router.HttpError.notFound("No notifications for transport " + transport);
            }
            String region = req.query("regionId");
            List<Object> data = new ArrayList<>();
            for (Offer o : offers) {
                if (o.transport.equals(transport) && (o.regions.isEmpty() || o.regions.contains(region))) {
                    data.add(Json.obj("id", o.id, "type", "offer",
                            "attributes", Json.obj("text", o.text, "image-url", o.imageUrl, "url", o.url)));
                }
            }
            return Json.obj("data", Json.obj("type", transport, "offers", data));
        });
    }
}
