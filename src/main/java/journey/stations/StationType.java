/*
 * Station roles for a journey, each carrying the string resource id of its display title.
 */
package journey.stations;

import com.southwesttrains.journeyplanner.R;

public enum StationType {
    VIA(R.string.journey_station_via_title),
    AVOID(R.string.journey_station_avoid_title);

    private final int label;

    StationType(final int label) {
        this.label = label;
    }

    public final int getLabel() {
        return label;
    }
}
