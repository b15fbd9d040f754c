/*
 * Declares the tracking calls made for each outcome of the preferences migration.
 */
package com.selridex.app.persistence.analytics;

public interface PersistenceAnalytics {
    void trackPreferencesMigrationNewUser();
    void trackPreferencesMigrationSuccess();
    void trackPreferencesMigrationExitingUser();
}
