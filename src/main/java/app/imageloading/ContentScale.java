/*
 * Enumerates two scaling modes, FILL and FIT, with no attached behaviour or state.
 */
package app.imageloading;

public enum ContentScale {

    FILL, FIT
}
