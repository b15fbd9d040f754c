/*
 * Wraps the real-time train payload found under the JSON key data, extending BaseRefreshResponse
 * so the response also carries that base class's fields.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models;

import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link BaseRefreshResponse} describing a {@link RealTimeTrainData}
 */
public class RealTimeTrainResult extends BaseRefreshResponse {

    @SerializedName("data")
    private RealTimeTrainData data;

    public RealTimeTrainResult(RealTimeTrainData data) {
        this.data = data;
    }

    /**
     * Leaves data null until Gson or setData fills it, so getData can return null.
     */
    public RealTimeTrainResult() {
    }

    public RealTimeTrainData getData() {
        return data;
    }

    public void setData(RealTimeTrainData data) {
        this.data = data;
    }
}
