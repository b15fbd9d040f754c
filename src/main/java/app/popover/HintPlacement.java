/*
 * Four constants naming regions relative to a hint: outside, anywhere, the target view and the
 * hint's own view.
 */
package app.popover;

public enum HintPlacement {
    OUTSIDE,
    ANYWHERE,
    TARGET_VIEW,
    SELF_VIEW
}
