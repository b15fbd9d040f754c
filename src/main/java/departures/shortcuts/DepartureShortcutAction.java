package departures.shortcuts;

/**
 * Provides an interface for running shortcuts.
 */

public interface DepartureShortcutAction {


    /**
     * Runs the shortcut's side effect; takes no arguments and returns nothing.
     */
    void run();
}
