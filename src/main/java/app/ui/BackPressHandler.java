/*
 * Lets a component consume a back press, returning true when it handled it.
 */
package app.ui;

public interface BackPressHandler {

    boolean onBackPressHandled();
}
