package app.evronex;

/**
 * Reports that the user left the dashboard's full-screen nearby map (the stops-and-stations view);
 * the dashboard calls it when the nearby search is reset.
 */
public interface EvroNexExitEvents {
    void trackExit();
}
