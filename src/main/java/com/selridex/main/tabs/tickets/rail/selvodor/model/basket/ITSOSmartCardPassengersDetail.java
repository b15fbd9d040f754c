/*
 * Holds one ITSO smart card passenger entry from JSON: an adult-child string, a trip number and a
 * card id.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class ITSOSmartCardPassengersDetail {
    /**
     * Stored as received, with no check limiting it to particular values.
     */
    @SerializedName("adult-child")
    private String mAdultChild;
    /**
     * A missing itso-trip-no key reads as 0.
     */
    @SerializedName("itso-trip-no")
    private int mItsoTripNo;
    @SerializedName("smart-card-id")
    private String mSmartCardId;

    public String getAdultChild() {
        return mAdultChild;
    }

    public int getItsoTripNo() {
        return mItsoTripNo;
    }

    public String getSmartCardId() {
        return mSmartCardId;
    }

    public void setAdultChild(String mAdultChild) {
        this.mAdultChild = mAdultChild;
    }

    public void setItsoTripNo(int mItsoTripNo) {
        this.mItsoTripNo = mItsoTripNo;
    }

    public void setSmartCardId(String mSmartCardId) {
        this.mSmartCardId = mSmartCardId;
    }
}
