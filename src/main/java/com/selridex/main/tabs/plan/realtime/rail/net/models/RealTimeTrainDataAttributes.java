/*
 * Holds the attribute block of a real-time train response as Gson deserialises it, mapping
 * hyphenated JSON keys onto fields through @SerializedName. It carries a station name, its
 * disruptions, its live departures and two minute thresholds. The two Integer thresholds have
 * getters but no setters, so outside deserialisation they keep their parsed values.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models;

import com.selridex.app.model.route.Disruption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealTimeTrainDataAttributes {

    @SerializedName("disruptions")
    private List<Disruption> disruptions;

    @SerializedName("live-departures")
    private List<RealTimeTrainDataAttributesLiveDepartures> liveDepartures;

    /**
     * Boxed Integer rather than int, so a key absent from the JSON leaves null, not zero, and
     * callers reading either threshold must handle null.
     */
    @SerializedName("max-countdown-display-mins")
    private Integer maxCountDownDisplayMins;

    @SerializedName("name")
    private String name;

    @SerializedName("now-arriving-display-threshold-mins")
    private Integer nowArrivingThresholdMins;


    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public List<RealTimeTrainDataAttributesLiveDepartures> getLiveDepartures() {
        return liveDepartures;
    }

    public Integer getMaxCountDownDisplayMins() {
        return maxCountDownDisplayMins;
    }

    public String getName() {
        return name;
    }


    public Integer getNowArrivingThresholdMins() { return nowArrivingThresholdMins; }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public void setLiveDepartures(List<RealTimeTrainDataAttributesLiveDepartures> liveDepartures) {
        this.liveDepartures = liveDepartures;
    }

    public void setName(String name) {
        this.name = name;
    }

}
