package app.analytics;

/**
 * A screen's analytics tracker: it records the screen view when the screen opens.
 */
public interface BaseView {
    void trackScreen();
}
