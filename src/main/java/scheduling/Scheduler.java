package scheduling;

import app.tickets.TicketSummaryResult;
import com.selridex.app.model.regions.Region;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the bus/regions answer into the list the region screen shows. The list is a fresh,
 * modifiable copy, since the screen inserts its "no region" entry at the top.
 */
public class Scheduler implements Function<TicketSummaryResult, List<Region>> {

    @Override
    public List<Region> apply(TicketSummaryResult result) {
        List<Region> regions = new ArrayList<>();
        if (result.getRegions() != null) {
            regions.addAll(result.getRegions());
        }
        return regions;
    }
}
