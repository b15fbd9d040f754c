package app.tracking;

/**
 * The analytics of one screen: told when the screen is shown.
 */
public interface AnalyticsView {
    void trackScreen();
}
