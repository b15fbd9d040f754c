/*
 * Marks a journey time as arrival or departure, with lowercase strings exposed through getTitle.
 */
package com.selridex.app.model;

public enum JourneyTimeType {
    ARRIVING("arriving"),
    LEAVING("leaving");

    private final String title;

    JourneyTimeType(String value) {
        this.title = value;
    }

    public final String getTitle() {
        return this.title;
    }
}
