// Stand-in for the app's REST backend, which is not available here: the bus regions.
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** bus/regions answers {"data":[{id,name}..]}: the regions of data/regions.json, by name. */
final class RegionHandler implements Handler {

    private static final class Data {
        List<Map<String, String>> regions;
    }

    private final List<Map<String, String>> regions;

    RegionHandler() {
        regions = new ArrayList<>(Json.<Data>load("regions.json", Data.class).regions);
        regions.sort(Comparator.comparing(r -> r.get("name")));
    }

    @Override
    public void register(Router router) {
        router.get("bus/regions", req -> {
            List<Object> data = new ArrayList<>();
            for (Map<String, String> r : regions) {
                data.add(Json.obj("id", r.get("id"), "name", r.get("name")));
            }
            return Json.obj("data", data);
        });
    }
}
