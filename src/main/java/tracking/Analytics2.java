package tracking;

/**
 * Reports the view of one screen.
 */
public interface Analytics2 {
    void trackScreen();
}
