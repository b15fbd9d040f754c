package app.ui;

/**
 * Callbacks from the origin and destination input fields and the swap control.
 */
public interface JourneyFieldListener {
    void onOriginChanged(String text);

    void onDestinationChanged(String text);

    void swapLocations();
}
