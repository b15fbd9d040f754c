/*
 * Holds one live bus board as Gson reads it; unlike the stop models it is not Parcelable, so it
 * cannot be put into an Intent or Bundle as one.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import com.google.gson.annotations.SerializedName;

/**
 * One stop's live bus board: its id, type and attributes.
 */
public class RealTimeBusData {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private RealTimeBusDataAttributes attributes;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public RealTimeBusDataAttributes getAttributes() {
        return attributes;
    }

}
