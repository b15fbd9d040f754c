/*
 * Groups the two departure lists of a realtime bus response as Gson maps them: live predictions
 * under "live-departures" and scheduled times under "timetable-departures". A list stays null if
 * its key is absent from the JSON. Unlike its element types, this class is not Parcelable.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealTimeBusDataAttributes {
    @SerializedName("live-departures")
    private List<RealTimeBusDataAttributesLive> liveDepartures;
    @SerializedName("timetable-departures")
    private List<RealTimeBusDataAttributesTimetable> timetableDepartures;

    /**
     * The constructor takes the timetable list first and the live list second, which is the
     * reverse of the field order above.
     */
    public RealTimeBusDataAttributes(List<RealTimeBusDataAttributesTimetable> timetableDepartures, List<RealTimeBusDataAttributesLive> liveDepartures) {
        this.timetableDepartures = timetableDepartures;
        this.liveDepartures = liveDepartures;
    }

    public List<RealTimeBusDataAttributesLive> getLiveDepartures() {
        return liveDepartures;
    }

    public List<RealTimeBusDataAttributesTimetable> getTimetableDepartures() {
        return timetableDepartures;
    }

    public void setLiveDepartures(List<RealTimeBusDataAttributesLive> liveDepartures) {
        this.liveDepartures = liveDepartures;
    }

    public void setTimetableDepartures(List<RealTimeBusDataAttributesTimetable> timetableDepartures) {
        this.timetableDepartures = timetableDepartures;
    }



}
