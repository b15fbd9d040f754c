/*
 * Alignment choices for a hint popover: automatic, centred or left.
 */
package app.popover;

public enum HintAlignment {
    AUTO,
    CENTER,
    LEFT
}
