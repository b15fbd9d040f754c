package app.tickets;

import com.google.gson.annotations.SerializedName;
import com.selridex.app.model.regions.Region;

import java.util.List;

/**
 * The answer of bus/regions: the regions the user can choose from.
 */
public class TicketSummaryResult {

    @SerializedName("data")
    private List<Region> regions;

    public List<Region> getRegions() {
        return regions;
    }
}
