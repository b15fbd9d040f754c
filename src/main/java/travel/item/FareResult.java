package travel.item;

/**
 * The travelcard chosen on the zone screen: its fare id, its cost in pence for each of the
 * passengers it is for, and the summary text shown for it (empty when no priced fare is chosen),
 * which is its fare code.
 */
public class FareResult {
    private double fareCost;
    private int passengers;
    private String fareId;
    private String description;

    /** The price in pence for all its passengers. */
    public double getTotalPrice() {
        return fareCost * passengers;
    }

    public void setFareCost(double fareCost) {
        this.fareCost = fareCost;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public String getFareId() {
        return fareId;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public String getFareCode() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
