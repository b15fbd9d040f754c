/*
 * Enumerates three precision modes, EXACT, INEXACT and AUTOMATIC, with no extra state.
 */
package app.imageloading;

public enum Precision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
