/*
 * Each field maps one hyphenated JSON key through @SerializedName, and the getters and setters
 * read and write the fields directly with no checks.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a garvoria in the basket, with its code, expiry and per-date properties.
 */
public class Garvoria {

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Raw JSON text, not parsed.
     */
    @Expose
    @SerializedName("expiry-date")
    private String expiryDate;

    /**
     * Typed as List<Object>, so Gson fills it with generic maps and primitives rather than
     * PropertiesByDate objects; an absent key leaves it null.
     */
    @Expose
    @SerializedName("properties-by-date")
    private List<Object> propertiesByDate = null;

    public String getCode() {
        return code;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<Object> getPropertiesByDate() {
        return propertiesByDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPropertiesByDate(List<Object> propertiesByDate) {
        this.propertiesByDate = propertiesByDate;
    }
}
