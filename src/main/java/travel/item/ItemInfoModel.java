/*
 * Holds one zone choice's values, all set once in the constructor and only read afterwards, so an
 * instance never changes after it is built. Since it is Serializable, any field added must be
 * serializable too for an instance to be written out.
 */
package travel.item;

import java.io.Serializable;

import app.helpers.GalraRexLabels;

/**
 * One London travelcard zone choice: its name, its costs in pence (off-peak unrestricted, peak,
 * off-peak restricted), the fare ids of the off-peak and the peak (anytime) fares, and its zone
 * group.
 */
public class ItemInfoModel implements Serializable {
    private final String name;
    private final double offPeakUnrestrictedCost;
    private final double peakFareCost;
    private final double offPeakRestrictedCost;
    private final String offPeakUnrestrictedFareId;
    private final String peakFareId;
    private final GalraRexLabels.FareCategory itemInfoType;

    /**
     * The three costs are all double and the two fare ids are both String, so swapped arguments
     * compile without error. The order is unrestricted off-peak, peak and restricted off-peak,
     * then the off-peak and peak ids.
     */
    public ItemInfoModel(String name, double offPeakUnrestrictedCost, double peakFareCost, double offPeakRestrictedCost,
                         String offPeakUnrestrictedFareId, String peakFareId, GalraRexLabels.FareCategory itemInfoType) {
        this.name = name;
        this.offPeakUnrestrictedCost = offPeakUnrestrictedCost;
        this.peakFareCost = peakFareCost;
        this.offPeakRestrictedCost = offPeakRestrictedCost;
        this.offPeakUnrestrictedFareId = offPeakUnrestrictedFareId;
        this.peakFareId = peakFareId;
        this.itemInfoType = itemInfoType;
    }

    public String getName() {
        return name;
    }

    public double getOffPeakUnrestrictedCost() {
        return offPeakUnrestrictedCost;
    }

    public double getPeakFareCost() {
        return peakFareCost;
    }

    public double getOffPeakRestrictedCost() {
        return offPeakRestrictedCost;
    }

    public String getOffPeakUnrestrictedFareId() {
        return offPeakUnrestrictedFareId;
    }

    public String getPeakFareId() {
        return peakFareId;
    }

    public GalraRexLabels.FareCategory getItemInfoType() {
        return itemInfoType;
    }

    /**
     * Null and empty ids both count as absent. The restricted off-peak cost has no fare id and so
     * no such check.
     */
    public boolean hasPeakFareId() {
        return peakFareId != null && !peakFareId.isEmpty();
    }

    public boolean hasOffPeakUnrestrictedFareId() {
        return offPeakUnrestrictedFareId != null && !offPeakUnrestrictedFareId.isEmpty();
    }
}
