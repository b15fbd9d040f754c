package travel.item;

/**
 * The travelcard chosen on the zone screen: its fare id, its cost in pence and the summary text
 * shown for it (empty when no priced fare is chosen).
 */
public class FareResult {
    private double fareCost;
    private String fareId;
    private String description;

    public double getFareCost() {
        return fareCost;
    }

    public void setFareCost(double fareCost) {
        this.fareCost = fareCost;
    }

    public String getFareId() {
        return fareId;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
