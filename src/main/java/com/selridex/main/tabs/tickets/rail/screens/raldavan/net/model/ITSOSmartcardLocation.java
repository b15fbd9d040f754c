/*
 * Pairs a location NLC with a readable description. toString returns only the description, so
 * anything that renders the object as text shows the description and never the code.
 */
package com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model;

public class ITSOSmartcardLocation {

    String itsoSmartcardLocationNLC;

    String itsoSmartcardLocationDescription;

    public ITSOSmartcardLocation(String itsoSmartcardLocationNLC, String itsoSmartcardLocationDescription) {
        this.itsoSmartcardLocationNLC = itsoSmartcardLocationNLC;
        this.itsoSmartcardLocationDescription = itsoSmartcardLocationDescription;
    }

    public String getItsoSmartcardLocationDescription() {
        return itsoSmartcardLocationDescription;
    }

    public String getItsoSmartcardLocationNLC() {
        return itsoSmartcardLocationNLC;
    }

    public void setItsoSmartcardLocationDescription(String itsoSmartcardLocationDescription) {
        this.itsoSmartcardLocationDescription = itsoSmartcardLocationDescription;
    }

    public void setItsoSmartcardLocationNLC(String itsoSmartcardLocationNLC) {
        this.itsoSmartcardLocationNLC = itsoSmartcardLocationNLC;
    }

    @Override
    public String toString() {
        // Returns null when the description is null. The code stays reachable only through
        // getItsoSmartcardLocationNLC.
        return this.itsoSmartcardLocationDescription;
}
}
