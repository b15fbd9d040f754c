// Stand-in for the app's REST backend, which is not available here: the railcards a search can
// apply (data/railcards.json).
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET braroza answers {"data":[{id,attributes:{name,max-adults,min-adults,min-children,
 * max-children,must-specify-number}}..]}: the railcards of data/railcards.json by name, each with
 * the passengers it can cover and whether the traveller must say how many it covers.
 */
final class BrarozaHandler implements Handler {

    private static final class Railcard {
        String id;
        String name;
        int maxAdults;
        int minAdults;
        int minChildren;
        int maxChildren;
        boolean mustSpecifyNumber;
    }

    private static final class Data {
        List<Railcard> railcards;
    }

    private final List<Railcard> railcards;

    BrarozaHandler() {
        railcards = new ArrayList<>(Json.<Data>load("railcards.json", Data.class).railcards);
        railcards.sort(Comparator.comparing(r -> r.name));
    }

    @Override
    public void register(Router router) {
        router.get("braroza", req -> {
            List<Object> data = new ArrayList<>();
            for (Railcard r : railcards) {
                data.add(Json.obj("id", r.id, "attributes", Json.obj(
                        "name", r.name,
                        "max-adults", r.maxAdults,
                        "min-adults", r.minAdults,
                        "min-children", r.minChildren,
                        "max-children", r.maxChildren,
                        "must-specify-number", r.mustSpecifyNumber)));
            }
            return Json.obj("data", data);
        });
    }
}
