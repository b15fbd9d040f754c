package app.analytics;

/**
 * Feedback events for entering and leaving the bottom-bar tabs.
 */
public interface TabTrackerContract {
    void trackTicketsExit();

    void trackLiveTimesExit();

    void trackInfoSelected();

    void trackInfoExit();

    void trackTicketsSelected();

    void trackSettingsExit();

    void trackPlanExit();

    void trackPlanSelected();

    void trackLiveTimesSelected();

    void trackSettingsSelected();
}
