/*
 * Lists seven named variants, each holding a lowercase identifier returned by getValue. No lookup
 * from that string back to a constant is provided.
 */
package com.selridex.app.model;

public enum FlavourName {
    FIRST_BUS("firstbus"),
    GREAT_WESTERN_RAILWAY("greatwesternrailway"),
    TRANSPENNINE_EXPRESS("transpennineexpress"),
    HULL_TRAINS("hulltrains"),
    SOUTH_WESTERN_RAILWAY("southwesternrailway"),
    EAST_COAST_TRAINS("eastcoasttrains"),
    AVANTI_WEST_COAST("avantiwestcoast");
    private final String value;
    FlavourName(String value) {
        this.value = value;
    }
    public final String getValue() {return value;}
}
