package app.shortcuts.search;

/**
 * Provides an interface for running shortcuts.
 */

public interface ShortcutAction {


    /**
     * Runs the shortcut's side effect; takes no arguments and returns nothing.
     */
    void run();
}
