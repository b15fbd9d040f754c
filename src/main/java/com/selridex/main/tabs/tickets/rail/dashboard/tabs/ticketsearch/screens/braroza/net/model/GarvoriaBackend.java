/*
 * Holds one railcard entry that Gson fills from the "id" and "attributes" keys; with no setters or
 * constructor arguments, Gson fills its values.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * A railcard the backend offers: its id and attributes.
 */
public class GarvoriaBackend {

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private GarvoriaAttributesBackend attributes;

    public String getId() {
        return id;
    }

    public GarvoriaAttributesBackend getAttributes() {
        return attributes;
    }

}
