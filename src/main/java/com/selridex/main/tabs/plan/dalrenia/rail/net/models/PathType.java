/*
 * Enumerates the roles a calling point can have on a journey path, from origin through
 * intermediate boarding, alighting, change and filled or unfilled points to destination;
 * RailDalreNia and BusDalreNia each hold one.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models;

import com.google.gson.annotations.SerializedName;

public enum PathType {
    ORIGIN_POINT("ORIGIN_POINT"),
    ORIGIN_BOARDING_POINT("ORIGIN_BOARDING_POINT"),
    INTERMEDIATE_BOARDING_POINT("INTERMEDIATE_BOARDING_POINT"),
    INTERMEDIATE_ALIGHTING_POINT("INTERMEDIATE_ALIGHTING_POINT"),
    INTERMEDIATE_POINT_FILLED("INTERMEDIATE_POINT_FILLED"),
    INTERMEDIATE_POINT_NOT_FILLED("INTERMEDIATE_POINT_NOT_FILLED"),
    INTERMEDIATE_CHANGE_ALIGHTING_POINT("INTERMEDIATE_CHANGE_ALIGHTING_POINT"),
    INTERMEDIATE_CHANGE_BOARDING_POINT("INTERMEDIATE_CHANGE_BOARDING_POINT"),
    DESTINATION_POINT("DESTINATION_POINT"),
    DESTINATION_ALIGHTING_POINT("DESTINATION_ALIGHTING_POINT");

    /**
     * Delegates to valueOf, so an unknown name throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static PathType init(String name){
        return PathType.valueOf(name);
    }

    @SerializedName("name")
    public final String name;

    private PathType(String s){
        name = s;
    }

}
