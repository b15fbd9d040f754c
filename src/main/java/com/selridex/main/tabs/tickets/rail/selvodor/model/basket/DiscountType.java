/*
 * Holds a discount code, an expiry string and a list of PropertiesByDate, all bound from JSON
 * keys.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountType {

    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Kept as a raw string, so no date parsing or expiry check happens here.
     */
    @Expose
    @SerializedName("expiry-date")
    private String expiryDate;
    /**
     * Null when the properties-by-date key is absent. The getter returns this list itself, not a
     * copy.
     */
    @Expose
    @SerializedName("properties-by-date")
    private List<PropertiesByDate> propertiesByDate = null;

    public String getCode() {
        return code;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<PropertiesByDate> getPropertiesByDate() {
        return propertiesByDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPropertiesByDate(List<PropertiesByDate> propertiesByDate) {
        this.propertiesByDate = propertiesByDate;
    }
}
