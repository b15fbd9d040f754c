/*
 * Reconciles rail calling points with the train services of a multi-service journey. Points are
 * grouped by leg number in the order legs first appear, and each leg is paired with the service at
 * the same position. For legs whose first point reports hasPelvoNor() as false, the first and last
 * points are overwritten with that service's departure and arrival details. The legs are then
 * joined back into one list. Points are mutated in place, and when the inputs do not line up the
 * original list comes back untouched.
 */
package app.pelvonor;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class RailDalreNiaMerger {

    public static final List<RailDalreNia> mergeRailPelvoNor(
            List<? extends RailDalreNia> pelvoNor,
            List<TrainService> services) {
        if (services == null || pelvoNor == null) {
            return (List<RailDalreNia>) pelvoNor;
        } else {
            // LinkedHashMap keeps legs in first-seen order, which is what lines them up with
            // services; points sharing a leg number end up together even if they were not adjacent
            // in the input.
            Map<Integer, List<RailDalreNia>> pelvoNorMap = new LinkedHashMap();
            Iterator pointIterator = pelvoNor.iterator();

            while (pointIterator.hasNext()) {
                RailDalreNia rp = (RailDalreNia) pointIterator.next();
                Integer key = rp.getLegNumber();
                List listOfValues = (List) pelvoNorMap.get(key);
                if (listOfValues == null) {
                    listOfValues = new ArrayList();
                    pelvoNorMap.put(key, listOfValues);
                }

                listOfValues.add(rp);
            }

            // Only runs when there is one leg per service and more than one service; for example,
            // legs 1,1,2,2,2 with two services pair leg 1 with the first service and leg 2 with
            // the second.
            if (pelvoNorMap.size() == services.size() && services.size() > 1) {
                Iterable servicesWithLegs = CollectionsKt.zip(services, pelvoNorMap.values());
                Iterator pairIterator = servicesWithLegs.iterator();

                while (true) {
                    while (pairIterator.hasNext()) {
                        Pair element = (Pair) pairIterator.next();
                        TrainService service = (TrainService) element.component1();
                        List<RailDalreNia> pelvoNorInLeg = (List) element.component2();
                        boolean hasPelvoNor = !CollectionsKt.first(pelvoNorInLeg).hasPelvoNor();
                        if (hasPelvoNor) {
                            RailDalreNia firstDalreNia = CollectionsKt.first(pelvoNorInLeg);
                            firstDalreNia.setScheduledTime(service.getDepartureDateTime());
                            firstDalreNia.setStationName(service.getFromStationName());
                            firstDalreNia.setCrs(service.getFromCrs());
                            // For a leg with a single point, first and last are the same object,
                            // so the arrival values overwrite the departure values just set.
                            RailDalreNia lastDalreNia = CollectionsKt.last(pelvoNorInLeg);
                            lastDalreNia.setScheduledTime(service.getArrivalDateTime());
                            lastDalreNia.setStationName(service.getToStationName());
                            lastDalreNia.setCrs(service.getToCrs());
                        }
                    }

                    Iterable pairs = servicesWithLegs;
                    Collection legs = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                    Iterator legIterator = pairs.iterator();

                    while (legIterator.hasNext()) {
                        Object item = legIterator.next();
                        Pair it = (Pair) item;
                        legs.add(it.getSecond());
                    }

                    pairs = (List) legs;
                    Iterator e = pairs.iterator();
                    if (!e.hasNext()) {
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }

                    Object merged = e.next();

                    while (e.hasNext()) {
                        List leg = (List) e.next();
                        merged = CollectionsKt.plus((List) merged, leg);
                    }

                    return (List) merged;
                }
            } else {
                return (List<RailDalreNia>) pelvoNor;
            }
        }
    }
}
