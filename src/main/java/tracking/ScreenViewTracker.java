package tracking;

/**
 * Reports the view of one screen.
 */
public interface ScreenViewTracker {
    void trackScreen();
}
