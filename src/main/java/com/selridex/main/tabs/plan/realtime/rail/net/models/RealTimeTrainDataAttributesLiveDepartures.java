package com.selridex.main.tabs.plan.realtime.rail.net.models;

import hy.c_2;

/**
 * One departure or arrival row; every field maps from the hyphenated JSON key in its annotation.
 */
public class RealTimeTrainDataAttributesLiveDepartures {

    @c_2("platform")
    private String platform;

    @c_2("status")
    private String status;

    @c_2("origin")
    private String origin;

    @c_2("destination")
    private String destination;

    /**
     * Scheduled and expected times are kept as the raw strings received; nothing here parses or
     * compares them.
     */
    @c_2("scheduled-time")
    private String timeScheduled;

    @c_2("expected-time")
    private String timeExpected;

    @c_2("service")
    private String service;

    @c_2("train-uid")
    private String trainUID;

    @c_2("service-id")
    private String serviceID;

    /**
     * Boxed so a missing value stays null rather than zero; callers must null-check before doing
     * arithmetic or unboxing.
     */
    @c_2("mins-till-arrival")
    private Integer minsTillArrival;

    @c_2("mins-till-departure")
    private Integer minsTillDeparture;


    /**
     * Takes all eleven fields in declaration order; the two minute counts are the only non-string
     * arguments.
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
     * The service ID, arrival minutes and departure minutes have no setters, so after construction
     * only deserialisation can change them.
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
