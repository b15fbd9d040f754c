package com.selridex.main.tabs.plan.realtime.rail.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * One station's live board: the station's type and id (its CRS) and its attributes.
 */
public class RealTimeTrainData {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private RealTimeTrainDataAttributes attributes;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public RealTimeTrainDataAttributes getAttributes() {
        return attributes;
    }
}
