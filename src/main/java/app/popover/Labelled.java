/*
 * Single-method contract for objects that expose a text label through getLabel.
 */
package app.popover;

public interface Labelled {
    String getLabel();
}
