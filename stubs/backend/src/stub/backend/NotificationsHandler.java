// Stand-in for the app's REST backend, which is not available here: the marketing offers of
// data/offers.json, and their pictures (plain blocks of the offer's colour).
package stub.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * GET notifications/{transport}?regionId= answers {"data":{type,offers:[{id,type,attributes:
 * {text,image-url,url}}..]}}: the offers of data/offers.json for that transport (train, bus) and,
 * for offers limited to some regions, that region; another transport is 404. image-url is the
 * offer's picture on this server: GET offers/{id}/image answers a PNG, a block of the offer's colour.
 */
final class NotificationsHandler implements Handler {

    private static final class Offer {
        String id;
        String transport;
        List<String> regions;
        String text;
        String imageUrl;
        String colour;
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
                            "attributes", Json.obj("text", o.text, "image-url", "http://" + req.headers.getFirst("Host") + "/" + o.imageUrl, "url", o.url)));
                }
            }
            return Json.obj("data", Json.obj("type", transport, "offers", data));
        });
        router.get("offers/{id}/image", req -> {
            Offer offer = offers.stream().filter(o -> o.id.equals(req.param("id"))).findFirst()
                    .orElseThrow(() -> Router.HttpError.notFound("No offer " + req.param("id")));
            BufferedImage picture = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(Color.decode(offer.colour));
            g.fillRect(0, 0, 600, 200);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            return new Router.Image(png.toByteArray());
        });
    }
}
