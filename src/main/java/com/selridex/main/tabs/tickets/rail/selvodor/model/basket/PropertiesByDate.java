/*
 * Gson target for one set of passenger limits and the dates that bound it: minimum and maximum
 * adults, children and total passengers, a children-as-adults flag kept as a string, and wef and
 * weu dates kept as raw text. Setters store values as given, and nothing here checks that a
 * minimum stays at or below its maximum.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertiesByDate {

    /**
     * A key missing from the JSON leaves its int at 0, which cannot be told apart from an explicit
     * 0; for {"min-adults":1,"max-adults":4}, both child limits and both passenger limits read 0.
     */
    @Expose
    @SerializedName("min-adults")
    private int minAdults;

    @Expose
    @SerializedName("max-adults")
    private int maxAdults;

    @Expose
    @SerializedName("min-children")
    private int minChildren;

    @Expose
    @SerializedName("max-children")
    private int maxChildren;

    @Expose
    @SerializedName("min-passengers")
    private int minPassengers;

    @Expose
    @SerializedName("max-passengers")
    private int maxPassengers;

    /**
     * A JSON true arrives as the text "true", because Gson's String adapter also accepts boolean
     * and number tokens.
     */
    @Expose
    @SerializedName("children-allowed-as-adults")
    private String childrenAllowedAsAdults;

    @Expose
    @SerializedName("wef-date")
    private String wefDate;

    @Expose
    @SerializedName("weu-date")
    private String weuDate;

    public String getChildrenAllowedAsAdults() {
        return childrenAllowedAsAdults;
    }

    public int getMaxAdults() {
        return maxAdults;
    }

    public int getMaxChildren() {
        return maxChildren;
    }

    public int getMaxPassengers() {
        return maxPassengers;
    }

    public int getMinAdults() {
        return minAdults;
    }

    public int getMinChildren() {
        return minChildren;
    }

    public int getMinPassengers() {
        return minPassengers;
    }

    public String getWefDate() {
        return wefDate;
    }

    public String getWeuDate() {
        return weuDate;
    }

    public void setChildrenAllowedAsAdults(String childrenAllowedAsAdults) {
        this.childrenAllowedAsAdults = childrenAllowedAsAdults;
    }

    public void setMaxAdults(int maxAdults) {
        this.maxAdults = maxAdults;
    }

    public void setMaxChildren(int maxChildren) {
        this.maxChildren = maxChildren;
    }

    public void setMaxPassengers(int maxPassengers) {
        this.maxPassengers = maxPassengers;
    }

    public void setMinAdults(int minAdults) {
        this.minAdults = minAdults;
    }

    public void setMinChildren(int minChildren) {
        this.minChildren = minChildren;
    }

    public void setMinPassengers(int minPassengers) {
        this.minPassengers = minPassengers;
    }

    public void setWefDate(String wefDate) {
        this.wefDate = wefDate;
    }

    public void setWeuDate(String weuDate) {
        this.weuDate = weuDate;
    }
}
