/*
 * Reports the outcome of a secure-preferences migration check to the analytics tracker, with one
 * event for each outcome.
 */
package com.selridex.app.persistence.analytics

import app.analytics.event.AnalyticsEvent
import app.analytics6.AnalyticsTracker

class PersistenceAnalyticsImpl(private val analytics: AnalyticsTracker) : PersistenceAnalytics {

    /**
     * All three events share the "Secure Preferences" category and differ only in action and
     * label, so reports can group them under one category.
     */
    override fun trackPreferencesMigrationExitingUser() {
        analytics.track(
            AnalyticsEvent
                .builder()
                .category("Secure Preferences")
                .action("Migration Not Needed (Existing User)")
                .label("Migration was not needed for an existing or previously migrated user")
                .build())
    }

    override fun trackPreferencesMigrationNewUser() {
        analytics.track(
            AnalyticsEvent
                .builder()
                .category("Secure Preferences")
                .action("Migration Not Needed (New User)")
                .label("Migration was not needed for a new user")
                .build())
    }

    /**
     * Only this event records a migration that actually ran; the other two record that none was
     * needed.
     */
    override fun trackPreferencesMigrationSuccess() {
        analytics.track(
            AnalyticsEvent
                .builder()
                .category("Secure Preferences")
                .action("Successful Migration (Existing User)")
                .label("Migration was performed successfully for an existing user")
                .build())
    }
}
