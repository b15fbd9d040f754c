/*
 * Actions the settings screen can trigger, from navigation and clearing searches to walking
 * distance.
 */
package app.settings;

public interface SettingsListener {
    void onBack();

    void onClearAllSearches();

    void openLocationSettings();

    void onClearData();

    void onResetSettings();

    void openOnboarding();

    void openRegionSelection();

    void setWalkingDistance(int distance);
}
