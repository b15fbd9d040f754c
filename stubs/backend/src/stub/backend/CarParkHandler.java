// Stand-in for the app's REST backend, which is not available here: station car park search and
// car park details, from data/carparks.json.
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * carpark/search/{q} answers a CarParkSearchResponse ({"data":{"results":[{carpark-name,site-id}]}})
 * with the car parks whose name, town, station name or station code contains the text (none for
 * blank text). carpark/info/{id} answers a CarParkInfoResponse ({"data":{site-id,..,rates:[..]}})
 * with percentage worked out from occupied and capacity; an unknown id is 404.
 */
final class CarParkHandler implements Handler {

    /** The data file: each car park under the app's own JSON names, plus the station's code. */
    private static final class Data {
        List<Map<String, Object>> carparks;
    }

    private final Rail rail;
    private final List<Map<String, Object>> carParks;

    CarParkHandler(Rail rail) {
        this.rail = rail;
        this.carParks = Json.<Data>load("carparks.json", Data.class).carparks;
    }

    @Override
    public void register(Router router) {
        router.get("carpark/search/{q}", req -> search(req.param("q")));
        router.get("carpark/info/{id}", req -> info(req.param("id")));
    }

    private Object search(String text) {
        String q = text.trim().toLowerCase(Locale.ROOT);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> c : carParks) {
            if (q.isEmpty()) break;
            String station = String.valueOf(c.get("station"));
            String haystack = (c.get("site-name") + " " + c.get("city") + " " + station + " " + stationName(station))
                    .toLowerCase(Locale.ROOT);
            if (haystack.contains(q)) {
                results.add(Json.obj("carpark-name", c.get("site-name"), "site-id", id(c)));
            }
        }
        return Json.obj("data", Json.obj("results", results));
    }

    private Object info(String idText) {
        for (Map<String, Object> c : carParks) {
            if (String.valueOf(id(c)).equals(idText.trim())) {
                Map<String, Object> data = new LinkedHashMap<>(c);
                data.remove("station");
                Object occupied = c.get("occupied");
                int capacity = ((Number) c.get("capacity")).intValue();
                data.put("occupied", occupied == null ? null : ((Number) occupied).intValue());
                data.put("percentage", occupied == null || capacity == 0 ? null
                        : ((Number) occupied).intValue() * 100 / capacity);
                data.put("counter-ref-id", occupied == null ? 0 : id(c));
                data.put("counter-ref-server-id", occupied == null ? 0 : 1);
                data.put("further-information", firstDescription(c));
                putRateFlags(data, c);
                return Json.obj("data", data);
            }
        }
        throw Router.HttpError.notFound("no car park with site id " + idText);
    }

    @SuppressWarnings("unchecked")
    private static void putRateFlags(Map<String, Object> data, Map<String, Object> c) {
        boolean subRates = false, rate2 = false, rate3 = false;
        for (Map<String, Object> rate : (List<Map<String, Object>>) c.get("rates")) {
            List<Map<String, Object>> subs = (List<Map<String, Object>>) rate.get("sub-rates");
            subRates |= subs.size() > 1;
            for (Map<String, Object> s : subs) {
                rate2 |= !String.valueOf(s.get("rate2")).isEmpty();
                rate3 |= !String.valueOf(s.get("rate3")).isEmpty();
            }
        }
        data.put("has-sub-rates", subRates);
        data.put("has-rate2", rate2);
        data.put("has-rate3", rate3);
    }

    @SuppressWarnings("unchecked")
    private static String firstDescription(Map<String, Object> c) {
        for (Map<String, Object> rate : (List<Map<String, Object>>) c.get("rates")) {
            if (rate.get("description") != null) return (String) rate.get("description");
        }
        return null;
    }

    private static int id(Map<String, Object> c) {
        return ((Number) c.get("site-id")).intValue();
    }

    private String stationName(String crs) {
        for (Rail.Station s : rail.stations) {
            if (s.crs.equalsIgnoreCase(crs)) return s.name;
        }
        return "";
    }
}
