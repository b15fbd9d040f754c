/*
 * Represents one entry of the live-departures list, filled by Gson from hyphenated JSON keys or
 * built directly through the all-argument constructor. Scheduled and expected times stay as the
 * raw strings of the response, with no parsing here, while the two countdowns are boxed Integers.
 * Every field has a getter; every string field except serviceID also has a setter, and neither
 * countdown has one.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models;

import com.google.gson.annotations.SerializedName;

public class RealTimeTrainDataAttributesLiveDepartures {

    @SerializedName("platform")
    private String platform;

    @SerializedName("status")
    private String status;

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    /**
     * Kept as the string the server sends; nothing here checks its format, so any comparison or
     * ordering of times is left to callers.
     */
    @SerializedName("scheduled-time")
    private String timeScheduled;

    @SerializedName("expected-time")
    private String timeExpected;

    @SerializedName("service")
    private String service;

    @SerializedName("train-uid")
    private String trainUID;

    @SerializedName("service-id")
    private String serviceID;

    /**
     * Null when the key is absent, which callers must tell apart from a real value of zero
     * minutes; the same holds for minsTillDeparture.
     */
    @SerializedName("mins-till-arrival")
    private Integer minsTillArrival;

    @SerializedName("mins-till-departure")
    private Integer minsTillDeparture;


    /**
     * Arguments follow the field declaration order; with eleven positional parameters, nine of
     * them Strings, swapping two string arguments still compiles, so check the order at each call
     * site.
     */
    public RealTimeTrainDataAttributesLiveDepartures(String platform,
                                                     String status,
                                                     String origin,
                                                     String destination,
                                                     String timeScheduled,
                                                     String timeExpected,
                                                     String service,
                                                     String trainUID,
                                                     String serviceID,
                                                     Integer minsTillArrival,
                                                     Integer minsTillDeparture) {
        this.platform = platform;
        this.status = status;
        this.origin = origin;
        this.destination = destination;
        this.timeScheduled = timeScheduled;
        this.timeExpected = timeExpected;
        this.service = service;
        this.trainUID = trainUID;
        this.serviceID = serviceID;
        this.minsTillArrival = minsTillArrival;
        this.minsTillDeparture = minsTillDeparture;
    }

    public String getDestination() {
        return destination;
    }

    public Integer getMinsTillArrival() {
        return minsTillArrival;
    }

    public Integer getMinsTillDeparture() {
        return minsTillDeparture;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPlatform() {
        return platform;
    }

    public String getService() {
        return service;
    }

    /**
     * Has no matching setter, so the service ID changes only through the constructor or
     * deserialisation.
     */
    public String getServiceID() {
        return serviceID;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeExpected() {
        return timeExpected;
    }

    public String getTimeScheduled() {
        return timeScheduled;
    }

    public String getTrainUID() {
        return trainUID;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeExpected(String timeExpected) {
        this.timeExpected = timeExpected;
    }

    public void setTimeScheduled(String timeScheduled) {
        this.timeScheduled = timeScheduled;
    }

    public void setTrainUID(String trainUID) {
        this.trainUID = trainUID;
    }




}
