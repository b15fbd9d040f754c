/*
 * Represents one origin-to-destination search stamped with when it was last made. Two searches are
 * equal when their origin and destination ids match, whatever their timestamps, and they sort
 * newest first, so a list can drop duplicates by equality and order by recency.
 */
package com.selridex.app.model.search;

import com.selridex.app.model.route.RouteResultLocation;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RecentSearch implements Comparable<RecentSearch> {

    @SerializedName("origin")
    private RouteResultLocation origin;

    @SerializedName("destination")
    private RouteResultLocation destination;

    @SerializedName("lastUpdate")
    private long lastUpdate;

    public RecentSearch(RouteResultLocation origin, RouteResultLocation destination) {
        this.origin = origin;
        this.destination = destination;
        // Stamps the creation time, so a new search sorts ahead of older ones.
        setLastUpdate();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecentSearch that = (RecentSearch) o;

        // Only the location ids count and lastUpdate is ignored, so repeating the same route
        // matches the stored entry.
        if (!origin.getId().equals(that.origin.getId())) return false;
        return destination.getId().equals(that.destination.getId());
    }

    @Override
    public int hashCode() {
        int result = origin.getId().hashCode();
        result = 31 * result + destination.getId().hashCode();
        return result;
    }

    public RouteResultLocation getDestination() {
        return destination;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public RouteResultLocation getOrigin() {
        return origin;
    }

    public void setLastUpdate() {
        lastUpdate = new Date().getTime();
    }

    @Override
    public int compareTo(RecentSearch searchToCompare) {
        // Reversed order: a lastUpdate of 2000 against 1000 gives -1, so the later search sorts
        // first.
        if (lastUpdate > searchToCompare.lastUpdate) {
            return -1;
        } else if (lastUpdate < searchToCompare.lastUpdate) {
            return 1;
        }
        return 0;
    }
}
