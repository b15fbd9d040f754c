/*
 * Stores a saved rail or bus place as a record that Gson maps and Java can serialize; id and type
 * come from the constructor and have no setters, while code, nlc, custom name, coordinates and the
 * isTod flag are set afterwards. The Favourites container matches entries on id, so two Favourites
 * with the same id replace each other there.
 */
package com.selridex.app.persistence;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Favourite extends BasePlace implements Serializable {

    /**
     * Holds the two string values meant for type; the constructor does not check the value it
     * receives against them.
     */
    public @interface FavouriteType {
        String FAVOURITE_TYPE_BUS = "favourite_type_bus";
        String FAVOURITE_TYPE_RAIL = "favourite_type_rail";
    }

    /**
     * Coordinate setters replace any value at or beyond plus or minus 181 with this sentinel, so
     * setLat(-200) or setLng(500) both store 181, and a stored 181 marks an out-of-range input.
     */
    public static double LOCATION_INVALID = 181;

    @SerializedName("id")
    private String id;

    @SerializedName("isTod")
    private boolean isTod;

    @SerializedName("customName")
    private String customName;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("type")
    @FavouriteType
    private String type;

    @SerializedName("code")
    private String code;

    @SerializedName("nlc")
    private String nlc;

    public Favourite(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getCustomName() {
        return customName;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getNlc() {
        return nlc;
    }

    public String getType() {
        return type;
    }

    public boolean isTod() {
        return isTod;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setLat(double lat) {
        if (lat >= LOCATION_INVALID || lat <= -LOCATION_INVALID) {
            lat = LOCATION_INVALID;
        }
        this.lat = lat;
    }

    public void setLng(double lng) {
        if (lng >= LOCATION_INVALID || lng <= -LOCATION_INVALID) {
            lng = LOCATION_INVALID;
        }
        this.lng = lng;
    }

    public void setNlc(String nlc) {
        this.nlc = nlc;
    }

    public void setTod(boolean tod) {
        isTod = tod;
    }
}
